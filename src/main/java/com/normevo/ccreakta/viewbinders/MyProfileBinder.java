/*
 * Binds one profile row: a label plus a value, shown either as read-only text or, when the entry
 * is editable, as an EditText pre-filled with the same value. bindView reads back the holder from
 * the view's tag, where createViewHolder's holder is expected to be.
 */
package com.normevo.ccreakta.viewbinders;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.normevo.ccreakta.R;
import com.normevo.ccreakta.model.UserInfoList;
import com.normevo.ccreakta.viewbinders.abstracts.ViewBinder;

public class MyProfileBinder extends ViewBinder<UserInfoList> {


    private Context context;
    private View.OnClickListener listener;

    public MyProfileBinder(Context context, View.OnClickListener listener) {
        super(R.layout.list_item_my_profile);
        this.context = context;
        this.listener = listener;

    }


    @Override
    public void bindView(UserInfoList data, int position, int orientation, View view, Activity activity) {
                ViewHolder holder = (ViewHolder) view.getTag();

        UserInfoList userInfoList= data;
        holder.txtLblMenu.setText(userInfoList.getLabel());
        holder.txtTabValue.setText(userInfoList.getValue());
        holder.edtTabValue.setText(userInfoList.getValue());

        // Both value views always receive the text, so edit mode only swaps which one is visible.
        // This binder never reads typed changes back into the UserInfoList.
        if(userInfoList.isEdit())
        {
            holder.txtTabValue.setVisibility(View.GONE);
            holder.edtTabValue.setVisibility(View.VISIBLE);
        }
        else
        {
            holder.txtTabValue.setVisibility(View.VISIBLE);
            holder.edtTabValue.setVisibility(View.GONE);
        }

    }

    @Override
    public ViewBinder.BaseViewHolder createViewHolder(View view) {
        return new ViewHolder(view);
    }


    protected static class ViewHolder extends ViewBinder.BaseViewHolder {

        TextView txtLblMenu;
        TextView txtTabValue;
        EditText edtTabValue;


        /**
         * Looks up the label, read-only value and editable value views from list_item_my_profile.
         */
        ViewHolder(View view) {
            txtLblMenu = (TextView) view.findViewById(R.id.txtLblMenu);
            txtTabValue = (TextView) view.findViewById(R.id.txtTabValue);
            edtTabValue = (EditText) view.findViewById(R.id.edtTabValue);
        }
    }
}
