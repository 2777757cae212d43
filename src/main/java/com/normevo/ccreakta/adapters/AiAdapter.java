/*
 * Renders a chat thread of AIChat messages in a RecyclerView, using one row layout that holds both
 * a right-hand and a left-hand bubble. The user's own messages show only the right bubble in the
 * theme's secondary colors, and all other messages show only the left bubble in primary colors.
 * New messages are appended through addAll, which redraws the whole list.
 */
package com.normevo.ccreakta.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.normevo.ccreakta.BaseApplication;
import com.normevo.ccreakta.R;
import com.normevo.ccreakta.model.ai.AIChat;

import java.util.ArrayList;
import java.util.List;

public class AiAdapter extends RecyclerView.Adapter<AiAdapter.AiChatHolder> {
    /**
     * The constructor replaces this with the caller's list, so appends made by addAll are visible
     * to the caller.
     */
    private List<AIChat> aiChats = new ArrayList<>();
    private Context mContext;
    View.OnClickListener listener;


    public AiAdapter(final Context context, List<AIChat> aiChats, View.OnClickListener listener) {
        this.aiChats = aiChats;
        this.mContext = context;
        this.listener = listener;
    }

    /**
     * New messages are appended rather than swapped in, so the earlier ones stay. A null or empty
     * response clears the whole thread instead. For example, with 3 messages shown, adding 2 gives
     * 5, but adding an empty list gives 0.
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
        AIChat aiChat = aiChats.get(position);
        // Both branches set the visibility of both bubbles, because a recycled view may come from
        // a message on the other side.
        if (aiChat.isMe()) {
            holder.linRight.setVisibility(View.VISIBLE);
            holder.linLeft.setVisibility(View.GONE);
            holder.txtRightText.setText(aiChat.getMessage());
            BaseApplication.themeManager.setShapeBackgroundColor(holder.linRight.getBackground(), BaseApplication.theme.getPalette().getSecondaryColor().getColorCode());
            BaseApplication.themeManager.applySecondaryFontColor(holder.txtRightText);
        } else {
            holder.linRight.setVisibility(View.GONE);
            holder.linLeft.setVisibility(View.VISIBLE);
            holder.txtLeftText.setText(aiChat.getMessage());
            BaseApplication.themeManager.setShapeBackgroundColor(holder.linLeft.getBackground(), BaseApplication.theme.getPalette().getPrimaryColor().getColorCode());
            BaseApplication.themeManager.applyPrimaryFontColor(holder.txtLeftText);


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
     * Caches the bubble views of list_item_chat. Only one of linLeft and linRight is visible per
     * row.
     */
    public class AiChatHolder extends RecyclerView.ViewHolder {
        TextView txtRightText, txtLeftText;
        RelativeLayout linLeft;
        RelativeLayout linRight;

        public AiChatHolder(View view) {
            super(view);

            txtRightText = view.findViewById(R.id.txtRightText);
            txtLeftText = view.findViewById(R.id.txtLeftText);
            linLeft = view.findViewById(R.id.linLeft);
            linRight = view.findViewById(R.id.linRight);
        }

    }

}
