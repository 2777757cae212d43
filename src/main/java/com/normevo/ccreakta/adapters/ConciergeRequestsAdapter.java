/*
 * Lists concierge requests in a RecyclerView, showing each request's message and its status
 * prefixed with "Status: ". The divider colour comes from the app theme and is applied on every
 * bind, so a theme change shows on rows as they rebind. The list is held by reference, and the
 * count is 0 when it is null.
 */
package com.normevo.ccreakta.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.normevo.ccreakta.BaseApplication;
import com.normevo.ccreakta.R;
import com.normevo.ccreakta.customviews.AnyTextView;
import com.normevo.ccreakta.dao.conciergerequests.ConciergeRequest;

import java.util.List;

public class ConciergeRequestsAdapter extends RecyclerView.Adapter<ConciergeRequestsAdapter.ConciergeRequestsHolder> {

    private Context mContext;
    private List<ConciergeRequest> conciergeRequests;
    /**
     * Overwritten on each bind, so it only ever holds the request bound most recently.
     */
    ConciergeRequest conciergeRequest;
    View.OnClickListener listener;

    public ConciergeRequestsAdapter(Context context, List<ConciergeRequest> list, View.OnClickListener listener) {
        this.conciergeRequests = list;
        this.mContext = context;
        this.listener=listener;
    }

    @Override
    public void onBindViewHolder(ConciergeRequestsHolder conciergeRequestsHolder, int i) {
        conciergeRequest = conciergeRequests.get(i);
        conciergeRequestsHolder.txtConciergeRequestInfo.setText(conciergeRequest.getConciergeMessage());
        // The status is built as "Status: " followed by the lifecycle status text from the
        // request.
        conciergeRequestsHolder.txtStatus.setText("Status: "+conciergeRequest.getLifeCycleStatusText());

        BaseApplication.themeManager.applyDividerColor(conciergeRequestsHolder.viewDivider);
    }

    private String getImageUrl(ConciergeRequest request) {
        return null;
    }

    @Override
    public ConciergeRequestsHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.list_item_my_concierge_requests, viewGroup, false);
        return new ConciergeRequestsHolder(v);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the RecyclerView shows nothing rather than failing.
        return conciergeRequests != null ? conciergeRequests.size() : 0;
    }

    public class ConciergeRequestsHolder extends RecyclerView.ViewHolder {

        AnyTextView txtConciergeRequestInfo;
        AnyTextView txtStatus;
        ImageView imgActivityType;
        View viewDivider;

        /**
         * Looks up the text, image and divider views once; onBindViewHolder fills the two text
         * views and the divider.
         */
        public ConciergeRequestsHolder(View itemView) {
            super(itemView);
            txtConciergeRequestInfo = (AnyTextView) itemView.findViewById(R.id.txtConciergeRequestInfo);
            txtStatus = (AnyTextView) itemView.findViewById(R.id.txtStatus);
            imgActivityType = (ImageView) itemView.findViewById(R.id.imgActivityType);
            viewDivider=itemView.findViewById(R.id.viewDivider);
        }
    }
}
