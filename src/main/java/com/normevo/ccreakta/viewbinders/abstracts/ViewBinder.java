/*
 * Base for list row binders: createView inflates the binder's layout and tags the view with the
 * subclass's holder, and bindView later fills that reused view for one item.
 */
package com.normevo.ccreakta.viewbinders.abstracts;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;

public abstract class ViewBinder<T> {

    public static class BaseViewHolder {
        protected BaseViewHolder() {}
    }

    int mLayoutResId;

    public ViewBinder(int layoutResId) {
        mLayoutResId = layoutResId;
    }

    public View createView(Activity ctx) {
        LayoutInflater inf = (LayoutInflater) ctx.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
        // With a null parent, the layout_ attributes on the root element of the layout are not
        // applied.
        View view = inf.inflate(mLayoutResId, null);
        // Storing the holder in the tag lets bindView get it back without looking up each child
        // again.
        view.setTag(createViewHolder(view));
        return view;
    }

    public abstract BaseViewHolder createViewHolder(View view);

    public abstract void bindView(T item, int position, int totalSize, View convertView, Activity ctx);
}
