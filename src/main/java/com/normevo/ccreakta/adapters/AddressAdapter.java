/*
 * Shows address names in a RecyclerView and plays a zoom-in animation on entries flagged as
 * selected. Each row's container carries its AddressHolder data object as its tag. The list passed
 * in is held by reference and read on every bind, so changes to it appear once the adapter is
 * notified.
 */
package com.normevo.ccreakta.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.normevo.ccreakta.R;

import java.util.ArrayList;

public class AddressAdapter extends RecyclerView.Adapter<AddressAdapter.AddressHolder> {

    String[] data;
    private final Animation animZoomIn, animZoomOut;
    /**
     * The name is fully qualified because the inner view holder is also called AddressHolder and
     * would hide the data class inside this adapter.
     */
    ArrayList<com.normevo.ccreakta.adapters.AddressHolder> mData;
    private final Animation animZoomOut_;

    /**
     * Each animation is loaded once and then shared, so the same Animation object is started on
     * every selected row.
     */
    public AddressAdapter(ArrayList<com.normevo.ccreakta.adapters.AddressHolder> mData, Context context) {
        animZoomIn = AnimationUtils.loadAnimation(context, R.anim.zoom_in);
        animZoomOut = AnimationUtils.loadAnimation(context, R.anim.zoom_out);
        animZoomOut_ = AnimationUtils.loadAnimation(context, R.anim.zoom_out_);
        this.mData = mData;
    }

    @Override
    public AddressAdapter.AddressHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_address_item, parent, false);
        AddressAdapter.AddressHolder vh = new AddressAdapter.AddressHolder(v);
        return vh;
    }

    @Override
    public void onBindViewHolder(AddressAdapter.AddressHolder holder, int position) {
        holder.txtLbl.setText(mData.get(position).getAddressName());
        // Only selected rows start the zoom-in, and it plays again each time such a row is bound.
        if (mData.get(position).isSelected()) {
            holder.txtLbl.startAnimation(animZoomIn);
        }
        holder.linParentContainer.setTag(mData.get(position));
        holder.linParentContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public class AddressHolder extends RecyclerView.ViewHolder {
        TextView txtLbl;
        LinearLayout linParentContainer;

        public AddressHolder(View itemView) {
            super(itemView);
            txtLbl = itemView.findViewById(R.id.txtLbl);
            linParentContainer = itemView.findViewById(R.id.linParentContainer);
        }
    }

    /**
     * Returns null only when the list is null. A bad position throws IndexOutOfBoundsException.
     */
    public com.normevo.ccreakta.adapters.AddressHolder getItem(int position) {
        if (mData == null)
            return null;
        return mData.get(position);
    }
}
