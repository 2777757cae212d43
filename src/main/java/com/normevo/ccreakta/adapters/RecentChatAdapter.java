package com.normevo.ccreakta.adapters;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility;
import com.google.gson.Gson;
import com.normevo.ccreakta.BaseApplication;
import com.normevo.ccreakta.R;
import com.normevo.ccreakta.callbacks.OnReceivedCallBack;
import com.normevo.ccreakta.dao.Configuration;
import com.normevo.ccreakta.dao.Constants;
import com.normevo.ccreakta.model.chat.Constants.MessageType;
import com.normevo.ccreakta.model.chat.RecentMessage;
import com.normevo.ccreakta.model.chat.ReferenceTypes;
import com.normevo.ccreakta.model.chat.SocketResponse;
import com.normevo.ccreakta.model.member.ChatConfigurations;
import com.normevo.websockets.utils.EncryptionDecryption;
import com.normevo.ccreakta.utils.NorthstarJSON;
import com.normevo.ccreakta.utils.RoundedTransform;
import com.normevo.ccreakta.utils.Utilities;
import com.squareup.picasso.RequestCreator;

import jp.wasabeef.picasso.transformations.RoundedCornersTransformation;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONObject;

/**
 * Adapter for the recent chats list. Each row shows a group or a buddy with the last message, time
 * and unread count. It also acts as the image-load callback so that a row is redrawn once its
 * group picture arrives.
 */
public class RecentChatAdapter extends RecyclerView.Adapter<RecentChatAdapter.RecentChatHolder>
        implements OnReceivedCallBack {
    @Override
    public RecentChatHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with a null parent, so the row's root layout params are not resolved against
        // the RecyclerView.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_chat_members, null);
        return new RecentChatHolder(v);
    }

    private List<RecentMessage> recentMessages = new ArrayList<>();
    private Context mContext;
    private String caption;
    private String LABEL_YOU = "You:";
    private String nsKey;
    private final ChatConfigurations chatConfigurations;
    private final TransferUtility transferUtility;
    View.OnClickListener listener;
    View.OnLongClickListener longClickListener;
    private RoundedTransform roundedTransform;
    Gson gson = new Gson();

    public RecentChatAdapter(Context context, List<RecentMessage> lst, View.OnClickListener listener, View.OnLongClickListener longClickListener,
                             ChatConfigurations chatConfigurations, String nsKey, TransferUtility transferUtility) {
        this.recentMessages = lst;
        this.mContext = context;
        this.listener = listener;
        this.longClickListener = longClickListener;
        this.chatConfigurations = chatConfigurations;
        this.transferUtility = transferUtility;
        this.nsKey = nsKey;
        // Rounded transform with radius 50 and a 3 px border drawn in the theme's divider color.
        roundedTransform = new RoundedTransform(50,
                3, BaseApplication.theme.getPalette().getDividerColor().getColorCode());
        BaseApplication.themeManager
                .getColoredDrawable(Utilities.getDrawableForViews(mContext, R.drawable.ic_group_avatar),
                        BaseApplication.theme.getTypography().getFontColor().getFontBackgroundColor().getColorCode());

    }

    /**
     * Labels a row by calendar day, not by elapsed hours. Both dates are cut to MM/dd/yyyy before
     * counting days, so 23:50 yesterday and 00:10 today give 1 day, which shows "Yesterday". Any
     * parse failure is logged and leaves the previous text in the view.
     */
    private void addTime(Date lastMessageTime, Date now, TextView textView) {
        try {
            Date todayDate = Utilities.getDateFromCustomFormat(now, "MM/dd/yyyy");
            Date lastMessage = Utilities.getDateFromCustomFormat(lastMessageTime, "MM/dd/yyyy");
            int days = Utilities.computeDaysBetweenDates(lastMessage, todayDate);
            if (days == 0) {
                textView.setText(Utilities.getFormattedDateInLocalTime(lastMessageTime, "h:mm a"));
            } else if (days == 1) {
                textView.setText("Yesterday");
            } else {
                textView.setText(Utilities.getFormattedDate(lastMessageTime, "MMM dd yyyy"));
            }
        } catch (Exception ex) {
            Utilities.log(Constants.KEY_PACKAGE, ex.getMessage());
        }
    }

    /**
     * Media messages carry a JSON body whose "caption" field is encrypted with nsKey. This returns
     * the decrypted caption. A null message, malformed JSON or a failed decrypt all give null, and
     * callers then fall back to a generic label.
     */
    private String getParsedMessage(String msg, String nsKey) {
        try {
            if (msg != null) {
                JSONObject jsonObject = new JSONObject(msg);
                return EncryptionDecryption.decrypt(jsonObject.getString("caption"), nsKey);
            } else
                return null;

        } catch (Exception ex) {
            Utilities.log(Constants.KEY_PACKAGE, ex.getMessage());
            return null;
        }
    }

    /**
     * A non-empty typing indicator takes priority over the last message. Otherwise the text is a
     * sender prefix ("You:" for the current member, "Name:" for other group senders, nothing for a
     * direct buddy) followed by a body chosen by message type. An unknown type leaves only the
     * prefix. If getMessage() is null the view is left untouched.
     */
    private void handleLastMessage(RecentMessage recentMessage, TextView message) {
        try {
            if (recentMessage.getMessage() != null) {
                String msgRoMarquee = "";
                // getTyping() must be non-null here. A null throws, is caught below, and the row
                // keeps its old text.
                if (!recentMessage.getMessage().getTyping().isEmpty()) {
                    msgRoMarquee = recentMessage.getMessage().getTyping();
                } else {
                    StringBuilder builder = new StringBuilder();
                    // Compared with ==, so this holds only while both ids are primitive numbers.
                    // With boxed values it would compare references.
                    if (recentMessage.getMessage().getSenderId() == Configuration.getInstance().getMember().getMemberId()) {
                        builder.append(LABEL_YOU);
                    } else if (recentMessage.getMessage().getGroupMsgSenderName() != null && !recentMessage.getMessage().getGroupMsgSenderName().isEmpty()) {
                        builder.append(recentMessage.getMessage().getGroupMsgSenderName() + ":");
                    }
                    // message types: 1 text, 2 image, 3 video, 4 document, 21 tee time, 23 event, 32 dining, 210 activities
                    switch (recentMessage.getMessage().getMessageType()) {
                        // Text bodies are stored encrypted and are decrypted with the adapter's
                        // nsKey field.
                        case MessageType.text:
                            if (recentMessage.getMessage().getMessage() != null) {
                                msgRoMarquee = EncryptionDecryption.decrypt(recentMessage.getMessage().getMessage(), nsKey);
                                builder.append(msgRoMarquee);
                            }
                            break;
                        // Image, video and document share one rule: show the decrypted caption
                        // when there is one, else the type name. caption is a field that is
                        // overwritten on every bind.
                        case MessageType.image:
                            caption = getParsedMessage(recentMessage.getMessage().getMessage(), getNsKey());
                            if (caption != null && !caption.isEmpty())
                                builder.append(caption);
                            else
                                builder.append("Image");
                            break;
                        case MessageType.video:
                            caption = getParsedMessage(recentMessage.getMessage().getMessage(), getNsKey());
                            if (caption != null && !caption.isEmpty())
                                builder.append(caption);
                            else
                                builder.append("Video");
                            break;
                        case MessageType.pdf:
                            caption = getParsedMessage(recentMessage.getMessage().getMessage(), getNsKey());
                            if (caption != null && !caption.isEmpty())
                                builder.append(caption);
                            else
                                builder.append("Document");
                            break;
                        case MessageType.teetime:
                            builder.append("TeeTime");
                            break;
                        case MessageType.activities:
                            builder.append("Activities");
                            break;
                        case MessageType.dining:
                            builder.append("Dining");
                            break;
                        case MessageType.event:
                            builder.append("Event");
                            break;
                        default:
                            break;
                    }
                    msgRoMarquee = builder.toString();
                }

                message.setText(msgRoMarquee);

            }
        } catch (Exception ex) {
            Utilities.log(Constants.KEY_PACKAGE, ex.getMessage());
        }
    }

    /**
     * Applies a typing notice from the socket. The response payload is parsed into a reference
     * type and id, and every matching row is updated and redrawn. A group id and a member id are
     * never compared against each other.
     */
    public void showTyping(SocketResponse response) {
        try {
            ReferenceTypes referenceTypes = (ReferenceTypes) NorthstarJSON.getJsonEncodedObjectGson(response.getResponse(), ReferenceTypes.class);
            boolean isGroup = false;
            if (referenceTypes != null) {
                // reference type 8 denotes a group
                if (referenceTypes.getReferenceType() == 8) {
                    isGroup = true;
                }
                for (int i = 0; i < recentMessages.size(); i++) {
                    RecentMessage recentMessage = recentMessages.get(i);
                    if (isGroup) {
                        if (recentMessage.getGroup() != null && recentMessage.getGroup().getGroupId() == referenceTypes.getReferenceId()) {
                            // Assumes the row has a message object. If it does not, the exception
                            // is caught and the remaining rows are skipped.
                            recentMessage.getMessage().setTyping(response.getMessage());
                            notifyItemChanged(i);
                        }
                    } else {
                        if (recentMessage.getBuddy() != null && recentMessage.getBuddy().getMemberId() == referenceTypes.getReferenceId()) {
                            recentMessage.getMessage().setTyping(response.getMessage());
                            notifyItemChanged(i);
                        }
                    }
                }
            }
        } catch (Exception ex) {
            Utilities.log(Constants.KEY_PACKAGE, ex.getMessage());
        }
    }

    /**
     * The whole bind runs inside one try. If anything fails midway, the rest of the row keeps
     * values from the previously bound item, including the click listeners.
     */
    @Override
    public void onBindViewHolder(RecentChatHolder viewHolder, int position) {
        final RecentMessage recentMessage = recentMessages.get(position);
        if (recentMessage != null) {
            try {
                // Alternating row shading based on position parity.
                if (position % 2 == 1) {
                    viewHolder.linRoot.setBackgroundColor(Color.parseColor("#eeeeee"));
                } else {
                    viewHolder.linRoot.setBackgroundColor(Color.parseColor("#ffffff"));
                }
                handleLastMessage(recentMessage, viewHolder.txtLastMessage);
                // Group rows need both the group flag and a group object. Otherwise the row is
                // treated as a buddy row. If neither applies, name and picture are not reset and
                // keep recycled values.
                if (recentMessage.getMessage().isGroupMsg() && recentMessage.getGroup() != null) {
                    if (recentMessage.getGroup().getGroupPicture() != null) {
                        // Loads the group picture from the chat bucket under the group root path.
                        // The adapter and position are passed so onReceived can refresh this row
                        // when the download finishes.
                        Utilities.displayImageChatGroup(mContext, com.normevo.ccreakta.model.chat.Constants.CHAT_FILE_ROOT_GROUP +
                                recentMessage.getGroup().getGroupPicture(), viewHolder.profilePicture, transferUtility, this, position, R.drawable.ic_group,
                                new RoundedCornersTransformation(20, 2), chatConfigurations.getBucketName());
                    } else {
                        RequestCreator requestCreator = Utilities.picasso(mContext).load(R.drawable.ic_group);
                        requestCreator.placeholder(R.drawable.ic_group);
                        requestCreator.into(viewHolder.profilePicture);
                    }
                    viewHolder.txtName.setText(recentMessage.getGroup().getGroupName());
                    // Online status is meaningful only for buddies, so it is hidden for groups.
                    // INVISIBLE keeps the layout space.
                    viewHolder.imgStatus.setVisibility(View.INVISIBLE);
                } else if (recentMessage.getBuddy() != null) {
                    viewHolder.imgStatus.setVisibility(View.VISIBLE);
                    viewHolder.txtName.setText(recentMessage.getBuddy().getName());
                    // When the buddy has no picture info, the placeholder is shown.
                    if (recentMessage.getBuddy().getPicture() != null && recentMessage.getBuddy().getPicture().getImageInfo() != null) {
                        Utilities.displayImage(mContext, recentMessage.getBuddy().getPicture().getImageInfo(), viewHolder.profilePicture, R.drawable.ic_chat_place_holder);
                    } else {
                        viewHolder.profilePicture.setImageResource(R.drawable.ic_chat_place_holder);
                    }
                    // Green only when online and not blocked in either direction.
                    if ((recentMessage.getBuddy().isOnline() && !recentMessage.getBuddy().isYouBlockedBuddy() && !recentMessage.getBuddy().isBuddyBlockedYou()))
                        viewHolder.imgStatus.setImageResource(R.drawable.ic_circle_green);
                    else
                        viewHolder.imgStatus.setImageResource(R.drawable.ic_circle_grey);
                }
                if (recentMessage.getMessage().getSentDate() != null)
                    addTime(recentMessage.getMessage().getSentDate(), new Date(), viewHolder.txtTime);

                if (recentMessage.getUnreadMsgCount() > 0) {
                    viewHolder.txtCount.setVisibility(View.VISIBLE);
                    viewHolder.txtCount.setText(Integer.toString(recentMessage.getUnreadMsgCount()));
                } else {
                    viewHolder.txtCount.setVisibility(View.INVISIBLE);
                }

                BaseApplication.themeManager.applyIconsColorFilter(viewHolder.imgArrowRight, BaseApplication.theme.getAccentColor());
                viewHolder.imgArrowRight.setVisibility(View.VISIBLE);
                BaseApplication.themeManager.applyCustomFontColor(viewHolder.txtLastMessage, "#989898");
                BaseApplication.themeManager.applyH2TextStyle(viewHolder.txtName);
                BaseApplication.themeManager.applyCustomFontColor(viewHolder.txtName, "#323C47");
                BaseApplication.themeManager.applyCustomFontColor(viewHolder.txtTime, "#989898");
                BaseApplication.themeManager.applyAccentFontColor(viewHolder.txtCount);
                // The click and long-click listeners read the RecentMessage from this tag.
                viewHolder.linRoot.setTag(recentMessage);
                viewHolder.linRoot.setOnClickListener(listener);
                viewHolder.linRoot.setOnLongClickListener(longClickListener);

            } catch (Exception ex) {
                Utilities.log(Constants.KEY_PACKAGE, ex.getMessage());
            }

        }
    }

    @Override
    public int getItemCount() {
        return (null != recentMessages ? recentMessages.size() : 0);
    }

    /**
     * Replaces the contents of the backing list, which is the same list passed to the constructor.
     * Null or empty input clears it. A full refresh is always posted.
     */
    public void addAll(ArrayList<RecentMessage> items) {
        try {
            if (items != null && !items.isEmpty()) {
                recentMessages.clear();
                recentMessages.addAll(items);
            } else
                recentMessages.clear();
            notifyDataSetChanged();
        } catch (Exception ex) {
            Utilities.log(Constants.KEY_PACKAGE, ex.getMessage());
        }
    }

    public void clear() {
        try {
            if (recentMessages != null) {
                recentMessages.clear();
            }
            notifyDataSetChanged();
        } catch (Exception ex) {
            Utilities.log(Constants.KEY_PACKAGE, ex.getMessage());
        }
    }

    public class RecentChatHolder extends RecyclerView.ViewHolder {
        RelativeLayout linRoot;
        ImageView imgStatus, profilePicture, imgArrowRight;
        TextView txtName, txtTime, txtLastMessage, txtCount;

        public RecentChatHolder(View v) {
            super(v);
            linRoot = v.findViewById(R.id.linRoot);
            profilePicture = v.findViewById(R.id.profilePicture);
            imgStatus = v.findViewById(R.id.imgStatus);
            imgArrowRight = v.findViewById(R.id.imgArrowRight);
            txtName = v.findViewById(R.id.txtName);
            txtTime = v.findViewById(R.id.txtTime);
            txtLastMessage = v.findViewById(R.id.txtLastMessage);
            txtCount = v.findViewById(R.id.txtCount);
            // The last-message text is always italic on top of its existing typeface.
            txtLastMessage.setTypeface(txtLastMessage.getTypeface(), Typeface.ITALIC);
        }
    }

    /**
     * Image-load callback. loc is the adapter position captured at bind time, so the item at that
     * position is redrawn.
     */
    @Override
    public void onReceived(Object object, int loc) {
        try {
            notifyItemChanged(loc);
        } catch (Exception ex) {
            Utilities.log(Constants.KEY_PACKAGE, ex.getMessage());
        }
    }

    public String getNsKey() {
        return nsKey;
    }

    public void setNsKey(String nsKey) {
        this.nsKey = nsKey;
    }
}
