/*
 * Backs a BaseAdapter with a list and hands the views to a ViewBinder. createView runs only when
 * no recycled view is offered, and bindView runs on every getView with the item, position, count
 * and context. The list given is used as it is, not copied, and null becomes a new empty list.
 * Every change method notifies so shown rows rebind.
 */
package com.normevo.ccreakta.adapters.abstracts;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.normevo.ccreakta.viewbinders.abstracts.ViewBinder;

import java.util.ArrayList;
import java.util.List;

/**
 * List adapter over an ArrayList: each row view is made and bound by the ViewBinder given.
 */
public class ArrayListAdapter<T> extends BaseAdapter {

    protected Activity mContext;
    protected List<T> mCollection;
    protected ViewBinder<T> viewBinder;

    public ArrayListAdapter(Activity context, List<T> collection, ViewBinder<T> viewBinder) {
        this.mContext = context;
        this.mCollection = collection != null ? collection : new ArrayList<T>();
        this.viewBinder = viewBinder;
    }

    public ArrayListAdapter(Activity context, ViewBinder<T> viewBinder) {
        this(context, new ArrayList<T>(), viewBinder);
    }

    @Override
    public int getCount() {
        return mCollection.size();
    }

    @Override
    public T getItem(int position) {
        return mCollection.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they change when items are added or removed before a row.
        return position;
    }

    public List<T> getList() {
        return mCollection;
    }

    public void add(T item) {
        mCollection.add(item);
        notifyDataSetChanged();
    }

    /**
     * Appends the items; the adapter's own list passed back in is left as it is.
     */
    public void addAll(List<T> items) {
        if (items != null && items != mCollection) {
            mCollection.addAll(items);
        }
        // Notifies even when items is null or nothing was added.
        notifyDataSetChanged();
    }

    public void removeItem(T item) {
        mCollection.remove(item);
        notifyDataSetChanged();
    }

    public void clearList() {
        mCollection.clear();
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        // A recycled view is bound again without createView, so bindView must reset everything it
        // sets.
        if (view == null) {
            view = viewBinder.createView(mContext);
        }
        viewBinder.bindView(getItem(position), position, getCount(), view, mContext);
        return view;
    }
}
