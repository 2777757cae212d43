/*
 * Renders a mixed chat thread in a RecyclerView. Each entry is either an AIChat message or a
 * Publishable event, and all are drawn with one two-bubble row layout. Messages go to the right or
 * left bubble by sender, as text only. Events go in the left bubble with their title and, when
 * available, their picture. addAll appends only AIChat messages, so events enter only through the
 * list given to the constructor.
 */
package com.normevo.ccreakta.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.normevo.ccreakta.BaseApplication;
import com.normevo.ccreakta.R;
import com.normevo.ccreakta.dao.calendar.Publishable;
import com.normevo.ccreakta.model.ai.AIChat;
import com.normevo.ccreakta.utils.Utilities;

import java.util.ArrayList;
import java.util.List;

public class AiChatAdapter extends RecyclerView.Adapter<AiChatAdapter.AiChatHolder> {
    /**
     * Holds AIChat and Publishable objects only. Any other type fails the Publishable cast in
     * onBindViewHolder with a ClassCastException.
     */
    private List<Object> aiChats = new ArrayList<>();
    private Context mContext;
    View.OnClickListener listener;
    /**
     * These fields are overwritten on every bind, so they hold only the item of the row most
     * recently bound.
     */
    Publishable event;
    AIChat aiChat;


    public AiChatAdapter(final Context context, List<Object> aiChats, View.OnClickListener listener) {
        this.aiChats = aiChats;
        this.mContext = context;
        this.listener = listener;
    }

    /**
     * Appends messages, keeping the earlier entries. A null or empty response clears everything,
     * events included.
     */
    public void addAll(ArrayList<AIChat> response) {
        if (response != null && !response.isEmpty()) {
            aiChats.addAll(response);
        } else {
            aiChats.clear();
        }
        notifyDataSetChanged();
    }

    @Override
    public AiChatHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View rootView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_chat, null);
        return new AiChatHolder(rootView);
    }

    @Override
    public void onBindViewHolder(AiChatHolder holder, int position) {
        Object object = aiChats.get(position);
        // Anything that is not an AIChat is treated as an event.
        if (object instanceof AIChat) {
            aiChat = (AIChat) object;
            // Message rows always hide the image on their side, so a view recycled from an event
            // row drops its picture.
            if (aiChat.isMe()) {
                holder.linRight.setVisibility(View.VISIBLE);
                holder.imgRight.setVisibility(View.GONE);
                holder.linLeft.setVisibility(View.GONE);
                holder.txtRightText.setText(aiChat.getMessage());
                BaseApplication.themeManager.setShapeBackgroundColor(holder.linRight.getBackground(), BaseApplication.theme.getPalette().getSecondaryColor().getColorCode());
                BaseApplication.themeManager.applySecondaryFontColor(holder.txtRightText);
            } else {
                holder.linRight.setVisibility(View.GONE);
                holder.linLeft.setVisibility(View.VISIBLE);
                holder.imageLeftImage.setVisibility(View.GONE);
                holder.txtLeftText.setText(aiChat.getMessage());
                BaseApplication.themeManager.setShapeBackgroundColor(holder.linLeft.getBackground(), BaseApplication.theme.getPalette().getPrimaryColor().getColorCode());
                BaseApplication.themeManager.applyPrimaryFontColor(holder.txtLeftText);
            }
        } else {
            // Events are drawn as left-side bubbles showing the title, with the image view shown
            // when the event has a picture.
            event = (Publishable) object;
            holder.linRight.setVisibility(View.GONE);
            holder.linLeft.setVisibility(View.VISIBLE);
            holder.imageLeftImage.setVisibility(View.VISIBLE);
            holder.txtLeftText.setText(event.getTitle());
            BaseApplication.themeManager.setShapeBackgroundColor(holder.linLeft.getBackground(), BaseApplication.theme.getPalette().getPrimaryColor().getColorCode());
            BaseApplication.themeManager.applyPrimaryFontColor(holder.txtLeftText);
            // With no picture the image view is hidden, so it cannot show the image from a
            // previously bound row.
            if (event.getPicture() != null && event.getPicture().getImageInfo() != null && Utilities.picasso(mContext) != null) {
                Utilities.displayImage(mContext, event.getPicture().getImageInfo(), holder.imageLeftImage);
            } else {
                holder.imageLeftImage.setVisibility(View.GONE);
            }

        }

    }


    @Override
    public int getItemCount() {
        if (aiChats != null) {
            return aiChats.size();
        } else {
            return 0;
        }
    }


    /**
     * Caches both bubbles and their image views from list_item_chat. Each of these ids must exist
     * in that layout, or binding throws.
     */
    public class AiChatHolder extends RecyclerView.ViewHolder {
        TextView txtRightText, txtLeftText;
        RelativeLayout linLeft;
        RelativeLayout linRight;
        ImageView imageLeftImage, imgRight;

        public AiChatHolder(View view) {
            super(view);

            txtRightText = view.findViewById(R.id.txtRightText);
            txtLeftText = view.findViewById(R.id.txtLeftText);
            linLeft = view.findViewById(R.id.linLeft);
            linRight = view.findViewById(R.id.linRight);
            imageLeftImage = view.findViewById(R.id.imageLeftImage);
            imgRight = view.findViewById(R.id.imgRight);
        }

    }

}
