/*
 * Binds a chat conversation held in a list of MessageResponse items to a RecyclerView, giving each
 * item one of three row kinds: messages sent by the current member, messages from others, and
 * header rows. onBindViewHolder hands each item to its holder's bind. That sends the body through
 * handleMessage (text, image, video, PDF, event-style cards or a deleted label) and the day
 * heading through handleHeader, and received group messages also go through handleGroupSenderName.
 * Text and captions are decrypted with nsKey. Media loads are passed this adapter and the row
 * position, and onReceived re-binds that position. handleHeader and handleGroupSenderName both
 * read the item before the current one, so list order decides headings and name visibility.
 */
package com.normevo.ccreakta.adapters;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility;
import com.google.gson.Gson;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.normevo.ccreakta.BaseApplication;
import com.normevo.ccreakta.R;
import com.normevo.ccreakta.callbacks.OnReceivedCallBack;
import com.normevo.ccreakta.customviews.AnyTextView;
import com.normevo.ccreakta.dao.Constants;
import com.normevo.ccreakta.model.chat.Constants.MessageStatus;
import com.normevo.ccreakta.model.chat.Constants.MessageType;
import com.normevo.ccreakta.model.chat.MessageResponse;
import com.normevo.ccreakta.model.event.EventChat;
import com.normevo.ccreakta.model.member.ChatConfigurations;
import com.normevo.websockets.utils.EncryptionDecryption;
import com.normevo.ccreakta.utils.Utilities;

import java.util.Date;
import java.util.List;

import org.json.JSONObject;

@Instrumented
public class BuddyChatAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements com.normevo.ccreakta.callbacks.OnReceivedCallBack {
    private static final String TAG = BuddyChatAdapter.class.getSimpleName();
    View.OnLongClickListener longClickListener;
    Gson gson=new Gson();
    private Context mContext;
    private List<MessageResponse> mMessageList;
    private final View.OnClickListener listener;
    private final TransferUtility transferUtility;
    private final ChatConfigurations chatConfigurations;
    /**
     * Compared with each message's sender id in getItemViewType to choose between sent and
     * received rows.
     */
    private final int memberId;
    private static final int VIEW_TYPE_MESSAGE_SENT = 1;
    private static final int VIEW_TYPE_MESSAGE_RECEIVED = 2;
    private static final int VIEW_TYPE_HEADER = 3;
    /**
     * Key handed to EncryptionDecryption.decrypt for message text and media captions; getNsKey
     * returns it.
     */
    private String nsKey = "";
    private String LABEL_DELETED="This message has been deleted";
    private String LABEL_DELETED_FOR_ME="This message is deleted for you";
    /**
     * May be null; handleHeader reports to it whether the current row shows its own day heading.
     */
    private final OnReceivedCallBack dateCallBack;
    /**
     * Loaded once here and drawn to the left of the text of PDF messages only.
     */
    Drawable pdfHolder;

    public BuddyChatAdapter(Context mContext, List<MessageResponse> mMessageList, int
            memberId, View.OnClickListener listener, View.OnLongClickListener
                                    longClickListener, TransferUtility transferUtility, ChatConfigurations chatConfigurations, String nsKey, OnReceivedCallBack callback) {
        this.mContext = mContext;
        this.mMessageList = mMessageList;
        this.memberId = memberId;
        this.listener = listener;
        this.longClickListener = longClickListener;
        this.transferUtility = transferUtility;
        this.chatConfigurations = chatConfigurations;
        this.nsKey = nsKey;
        pdfHolder = Utilities.getDrawableForViews(mContext,R.drawable.ic_pdf_holder);
        dateCallBack=callback;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        // The view type comes from getItemViewType, which returns only these three values, so the
        // null fallback below is not reached by the adapter's own types.
        if (viewType == VIEW_TYPE_MESSAGE_SENT) {
            view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.list_item_receiver, parent, false);
            return new SenderHolder(view);
        } else if (viewType == VIEW_TYPE_MESSAGE_RECEIVED) {
            view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.list_item_sender, parent, false);
            return new ReceiverHolder(view);
        } else if (viewType == VIEW_TYPE_HEADER) {
            view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.list_item_recent_heading_x1, parent, false);
            return new HeaderHolder(view);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MessageResponse message = mMessageList.get(position);
        // Switching on the holder's view type keeps each cast in step with the holder that
        // onCreateViewHolder built for that type.
        switch (holder.getItemViewType()) {
            case VIEW_TYPE_MESSAGE_SENT:
                ((SenderHolder) holder).bind(message, position);
                break;
            case VIEW_TYPE_MESSAGE_RECEIVED:
                ((ReceiverHolder) holder).bind(message, position);
                break;
            case VIEW_TYPE_HEADER:
                ((HeaderHolder) holder).bind(message, position);
                break;
        }
    }

    @Override
    public int getItemViewType(int position) {
        MessageResponse message = mMessageList.get(position);
        // The sender check runs first, so the member's own messages are always sent rows even when
        // typed as headers. A header row needs both the header type and sender id 0; for example,
        // sender 0 with a text type becomes a received row.
        if (message.getSenderId() == memberId) {
            return VIEW_TYPE_MESSAGE_SENT;
        } else {
            if ((message.getMessageType() == MessageType.header) && (message.getSenderId() == 0))
                return VIEW_TYPE_HEADER;
            else
                return VIEW_TYPE_MESSAGE_RECEIVED;
        }
        /*
         * Message types: 444 heading, 1 text, 2 image, 3 video, 4 PDF.
         * Statuses: 1 unseen, 2 seen, 3 deleted for me, 7 and above deleted.
         */
    }

    @Override
    public int getItemCount() {
        return mMessageList.size();
    }

    @Override
    public void onReceived(Object object, int position) {
        try {
            // Called with a row position once a media load finishes; the object is ignored and the
            // row is simply re-bound, with any failure only logged.
            notifyItemChanged(position);
        } catch (Exception ex) {
            Utilities.log(Constants.KEY_PACKAGE, ex.getMessage());
        }
    }

    private void addHeader(Date currentDate, Date compareDate, AnyTextView lblRecent, LinearLayout viewDate) {
        try {
            viewDate.setVisibility(View.VISIBLE);
            String strDate = "";
            // Both dates are cut down to day precision through the MM/dd/yyyy format, so time of
            // day does not matter. Callers pass the current time as compareDate, so a result of 0
            // reads "Today", 1 reads "Yesterday", and any other value shows the full date as "MMM
            // dd yyyy".
            int dateDifference = Utilities.computeDaysBetweenDates(Utilities.getDateFromCustomFormat(currentDate, "MM/dd/yyyy"), Utilities.getDateFromCustomFormat(compareDate, "MM/dd/yyyy"));
            if (dateDifference == 0) {
                strDate = "Today";
            } else if (dateDifference == 1) {
                strDate = "Yesterday";
            } else {
                strDate = Utilities.getFormattedDate(currentDate, "MMM dd yyyy");
            }
            lblRecent.setText(strDate);
        } catch (Exception ex) {
            Utilities.log(Constants.KEY_PACKAGE, ex.getMessage());
        }
    }

    private void handleTickStatus(ImageView imageTick, MessageResponse message) {
        try {
            // Received rows pass null here, so they never get a tick.
            if (imageTick != null) {
                // The four delete-for-everyone statuses leave the tick as it is; unread and read
                // set their icons; any other status hides the tick but keeps its space
                // (INVISIBLE).
                switch (message.getStatus()) {
                    case MessageStatus.delete4EveryOne:
                    case MessageStatus.delete4EveryOneNSender:
                    case MessageStatus.delete4EveryOneNRecipient:
                    case MessageStatus.delete4EveryOneNSenderNRecipient:
                        break;
                    case MessageStatus.unread:
                        imageTick.setImageResource(R.drawable.ic_tick_unread);
                        imageTick.setVisibility(View.VISIBLE);
                        break;
                    case MessageStatus.read:
                        imageTick.setImageResource(R.drawable.ic_tick_read);
                        imageTick.setVisibility(View.VISIBLE);
                        break;
                    default:
                        imageTick.setVisibility(View.INVISIBLE);
                        break;
                }
            }
        } catch (Exception ex) {
            Utilities.log(Constants.KEY_PACKAGE, ex.getMessage());
        }
    }

    private void handleGroupSenderName(MessageResponse messageWrapper, int objectPosition, AnyTextView txtNameAbove) {
        try {
            // The first item always shows the sender name; later items hide it when the previous
            // item has the same sender id. For example, two consecutive messages from sender 12
            // show the name only above the first.
            if (objectPosition == 0) {
                txtNameAbove.setVisibility(View.VISIBLE);

            } else {
                MessageResponse prevObj = mMessageList.get(objectPosition - 1);
                if (messageWrapper.getSenderId() == (prevObj.getSenderId())) {
                    txtNameAbove.setVisibility(View.GONE);
                } else {
                    txtNameAbove.setVisibility(View.VISIBLE);
                }
            }
        } catch (Exception ex) {
            Utilities.log(Constants.KEY_PACKAGE, ex.getMessage());
        }
    }

    /**
     * Shows the date heading above a message when its day differs from the previous message.
     *
     * @param currentPosition adapter position of the message
     * @param object          the message being bound
     * @param lblRecent       text of the date heading
     * @param viewDate        layout holding the date heading
     */
    private void handleHeader(int currentPosition, MessageResponse object, AnyTextView lblRecent, LinearLayout viewDate) {
        try {
            Utilities.log(TAG, "Position: " + currentPosition);
            // The first row always gets a heading, since there is no earlier message to share a
            // day with.
            if (currentPosition == 0) {
                addHeader(object.getSentDate(), new Date(), lblRecent, viewDate);
                if (dateCallBack != null) {
                    // Null with 9 is sent whenever this row shows its own heading.
                    dateCallBack.onReceived(null, 9);
                }
            } else {
                MessageResponse prevObject = null;
                prevObject = mMessageList.get(currentPosition - 1);
                // Compares the day of the previous item with this one; the previous item may
                // itself be a header row with its own sent date.
                Date strOne = Utilities.getDateFromCustomFormat(prevObject.getSentDate(), "MM/dd/yyyy");
                Date strTwo = Utilities.getDateFromCustomFormat(mMessageList.get(currentPosition).getSentDate(), "MM/dd/yyyy");
                int isDifference = Utilities.computeDaysBetweenDates(strOne, strTwo);
                Utilities.log(TAG, "Difference: " + isDifference);
                // On the same day as the previous item the heading is hidden, and this message's
                // day, formatted as "MMM dd yyyy", is passed to the callback instead.
                if (isDifference == 0) {
                    viewDate.setVisibility(View.GONE);
                    if (dateCallBack != null) {
                        String currentDate=Utilities.getFormattedDate(object.getSentDate(), "MMM dd yyyy");
                        dateCallBack.onReceived(currentDate, 9);
                    }
                } else {
                    addHeader(mMessageList.get(currentPosition).getSentDate(), new Date(), lblRecent, viewDate);
                    if (dateCallBack != null) {
                        dateCallBack.onReceived(null, 9);
                    }
                }
            }
            // The heading colour is reapplied on every bind, whichever branch ran.
            BaseApplication.themeManager.applyCustomFontColor(lblRecent, "#575E62");
        } catch (Exception ex) {
            Utilities.log(Constants.KEY_PACKAGE, ex.getMessage());
        }
    }

    /**
     * Fills the message views according to the message status and type.
     */
    private void handleMessage(final MessageResponse messageWrapper, ImageView
            imageHolder, final AnyTextView
                                       txtMessage, ImageView imageTick,
                               final int position, ImageView videoPreview,
                               final ProgressBar
                                       progressbar) {
        try {
            // A status at or above delete4EveryOne shows LABEL_DELETED, exactly delete shows
            // LABEL_DELETED_FOR_ME, and every other status renders the content.
            if (messageWrapper.getStatus()>=MessageStatus.delete4EveryOne || messageWrapper.getStatus()==MessageStatus.delete) {
                if(messageWrapper.getStatus()>=MessageStatus.delete4EveryOne)
                    handleDeleteStatus(txtMessage, messageWrapper, progressbar, imageTick, imageHolder, videoPreview,LABEL_DELETED);
                else if(messageWrapper.getStatus()==MessageStatus.delete)
                    handleDeleteStatus(txtMessage, messageWrapper, progressbar, imageTick, imageHolder, videoPreview,LABEL_DELETED_FOR_ME);
            }else {
                // Resets to black, normal text because a recycled view may still carry the grey
                // italic style set by handleDeleteStatus.
                txtMessage.setTextColor(Color.parseColor("#000000"));
                txtMessage.setTypeface(txtMessage.getTypeface(), Typeface.NORMAL);
                // Media rows tag the image with the message so the click and long-click listeners
                // can find it; text rows only hide the spinner.
                if(messageWrapper.getMessageType() != MessageType.text){
                    imageHolder.setVisibility(View.VISIBLE);
                    imageHolder.setTag(messageWrapper);
                    imageHolder.setOnClickListener(listener);
                    imageHolder.setOnLongClickListener(longClickListener);
                } else{
                    progressbar.setVisibility(View.GONE);
                }
                // Clears any leftover left icon so that only PDF rows show pdfHolder on recycled
                // views.
                if(messageWrapper.getMessageType()!= MessageType.pdf) {
                    txtMessage.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                }
                switch (messageWrapper.getMessageType()) {
                    case MessageType.text: {
                        // For text messages the body itself is the encrypted string.
                        txtMessage.setText(EncryptionDecryption.decrypt(messageWrapper.getMessage(),getNsKey()));
                        videoPreview.setVisibility(View.GONE);
                        imageHolder.setVisibility(View.GONE);
                        break;
                    }
                    case MessageType.image: {
                        videoPreview.setVisibility(View.GONE);
                        progressbar.setVisibility(View.VISIBLE);
                        // Image and video bodies are JSON with an encrypted "caption" and a plain
                        // "filename", which is passed with the configured bucket name to load the
                        // media.
                        JSONObject jsonObj = new JSONObject(messageWrapper.getMessage());;
                        txtMessage.setText(EncryptionDecryption.decrypt(jsonObj.getString("caption"),getNsKey()));
                        // Passing this adapter and the position lets the finished load come back
                        // through onReceived; the spinner stays visible until then.
                        Utilities.displayImageChat(mContext, jsonObj.getString("filename"), imageHolder, transferUtility, BuddyChatAdapter.this, position, R.drawable.ic_image_place_holder, progressbar, chatConfigurations.getBucketName());
                        break;
                    }
                    case MessageType.video: {
                        progressbar.setVisibility(View.VISIBLE);
                        JSONObject jsonObj = new JSONObject(messageWrapper.getMessage());;
                        txtMessage.setText(EncryptionDecryption.decrypt(jsonObj.getString("caption"),getNsKey()));
                        Utilities.displayFromVideo(mContext, jsonObj.getString("filename"), imageHolder, transferUtility, BuddyChatAdapter.this, position, R.drawable.ic_video_place_holder, progressbar, chatConfigurations.getBucketName());
                        // The video preview overlay is shown only for video rows.
                        videoPreview.setVisibility(View.VISIBLE);
                        break;
                    }
                    case MessageType.feed:
                    case MessageType.teetime:
                    case MessageType.event:
                    case MessageType.dining:
                    case MessageType.activities:{
                        // These five types share one card layout built by handleEventMessage.
                        handleEventMessage(messageWrapper, videoPreview, imageHolder, txtMessage, progressbar);
                        break;
                    }
                    case MessageType.pdf:
                    {
                        videoPreview.setVisibility(View.GONE);
                        imageHolder.setVisibility(View.GONE);
                        progressbar.setVisibility(View.GONE);
                        JSONObject jsonObj = new JSONObject(messageWrapper.getMessage());
                        txtMessage.setCompoundDrawablesWithIntrinsicBounds(pdfHolder, null, null, null);
                        // The download starts on every bind of a PDF row; the text shows the file
                        // name on one line and the decrypted caption below it.
                        Utilities.downloadFile(mContext, jsonObj.getString("filename"), transferUtility, this, position,chatConfigurations.getBucketName());
                        txtMessage.setText(jsonObj.getString("filename")+"\n"+EncryptionDecryption.decrypt(jsonObj.getString("caption"), getNsKey()));
                        // Tagged with the message so the click listener can open the file.
                        txtMessage.setOnClickListener(listener);
                        txtMessage.setTag(messageWrapper);
                        break;
                    }
                    default:
                        break;
                }
                // Ticks are set only after the content, and only for messages not treated as
                // deleted.
                handleTickStatus(imageTick, messageWrapper);
            }
        } catch (Exception ex) {
            // Any failure here, such as malformed JSON, is logged, and the row keeps whatever was
            // set before the failure.
            Utilities.log(Constants.KEY_PACKAGE, ex.getMessage());
        }
    }

    public String getNsKey() {
        return nsKey;
    }


    private void handleEventMessage(MessageResponse messageWrapper, ImageView videoPreview, ImageView imageHolder, AnyTextView txtMessage, ProgressBar progressbar) {
        try {
            progressbar.setVisibility(View.GONE);
            // A null body leaves the views as they were, apart from the hidden spinner.
            if(messageWrapper.getMessage()!=null){
                txtMessage.setCompoundDrawablesWithIntrinsicBounds( null, null, null, null );
                EventChat msg = null;
                // The body is parsed with Gson as an EventChat JSON object.
                msg = gson.fromJson(messageWrapper.getMessage(), EventChat.class);
                videoPreview.setVisibility(View.GONE);
                String name=msg.getName()+"\n\n";
                String desc=msg.getDescription();
                String bold = name+desc;
                SpannableString sbold=new SpannableString(bold);
                // The bold span covers exactly the name; for a name "Golf", characters 0 to 4 are
                // bold, followed by two line breaks and the plain description.
                sbold.setSpan(new StyleSpan(Typeface.BOLD),0,msg.getName().length(),0);
                txtMessage.setText(sbold, TextView.BufferType.SPANNABLE);
                imageHolder.setVisibility(View.VISIBLE);
                // The image view stays visible only when image info exists; otherwise it is
                // hidden.
                if(msg.getImage()!=null && msg.getImage().getImageInfo()!=null){
                    Utilities.displayImage(mContext,msg.getImage().getImageInfo(),imageHolder);
                }else{
                    imageHolder.setVisibility(View.GONE);
                }
            }
        } catch (Exception ex) {
            Utilities.log(Constants.KEY_PACKAGE, ex.getMessage());
        }
    }

    /**
     * Hides the media views and shows the given deleted-message label in grey italics.
     */
    private void handleDeleteStatus(AnyTextView txtMessage, MessageResponse messageWrapper, ProgressBar progressbar, ImageView imageTick, ImageView imageHolder, ImageView videoPreview,String msg) {
        try {
            // Each image view is null-checked because received rows pass a null tick; the progress
            // bar is used without a check.
            if (imageTick != null)
                imageTick.setVisibility(View.GONE);
            if (imageHolder != null)
                imageHolder.setVisibility(View.GONE);
            if (videoPreview != null)
                videoPreview.setVisibility(View.GONE);
            progressbar.setVisibility(View.GONE);
            txtMessage.setTypeface(txtMessage.getTypeface(), Typeface.ITALIC);
            txtMessage.setText(msg);
            txtMessage.setTextColor(Color.parseColor("#555555"));
        } catch (Exception ex) {
            Utilities.log(Constants.KEY_PACKAGE, ex.getMessage());
        }
    }

    private class HeaderHolder extends RecyclerView.ViewHolder {
        public HeaderHolder(android.view.View itemView) {
            super(itemView);
            linTopOneH1 = (LinearLayout) itemView.findViewById(R.id.linTopOneH1);
            lblRecent = (AnyTextView) itemView.findViewById(R.id.lblRecent);
        }

        LinearLayout linTopOneH1;
        AnyTextView lblRecent;

        void bind(MessageResponse messageWrapper, final int currentPosition) {
            try {
                // A header item's message text is shown as the heading as it is, without
                // decryption.
                lblRecent.setText(messageWrapper.getMessage());
                BaseApplication.themeManager.applyCustomFontColor(lblRecent, "#575E62");
            } catch (Exception ex) {
                Utilities.log(Constants.KEY_PACKAGE, ex.getMessage());
            }
        }
    }

    private class SenderHolder extends RecyclerView.ViewHolder {
        RelativeLayout relRightRoot;
        LinearLayout viewDate;
        AnyTextView txtRightText;
        AnyTextView lblRecent;
        ImageView imageTick;
        ImageView imgVideoPreview;
        AnyTextView txtTime;
        ImageView imageRight;
        ProgressBar progressReceiver;

        public SenderHolder(android.view.View rootView) {
            super(rootView);
            relRightRoot = (RelativeLayout) rootView.findViewById(R.id.relRightRoot);
            viewDate = (LinearLayout) rootView.findViewById(R.id.viewDate);
            txtRightText = (AnyTextView) rootView.findViewById(R.id.txtRightText);
            lblRecent = (AnyTextView) rootView.findViewById(R.id.lblRecent);
            imageTick = (android.widget.ImageView) rootView.findViewById(R.id.imageTick);
            imgVideoPreview = (ImageView) rootView.findViewById(R.id.imgVideoPreview);
            txtTime = (AnyTextView) rootView.findViewById(R.id.txtTime);
            imageRight = (ImageView) rootView.findViewById(R.id.imageRight);
            progressReceiver = (ProgressBar) rootView.findViewById(R.id.progressReceiver);
        }

        void bind(MessageResponse messageWrapper, final int currentPosition) {
            try {
                BaseApplication.themeManager.applyCustomFontColor(txtRightText, "#000000");
                BaseApplication.themeManager.applyCustomFontColor(txtTime, "#999999");
                handleMessage(messageWrapper, imageRight, txtRightText, imageTick, currentPosition, imgVideoPreview, progressReceiver);
                txtTime.setText(Utilities.getFormattedDate(messageWrapper.getSentDate(), "h:mm a"));
                // The root is tagged with the position but the text with the message, so the
                // shared listeners get a different tag type depending on which view was touched.
                relRightRoot.setTag(currentPosition);
                relRightRoot.setOnLongClickListener(longClickListener);
                relRightRoot.setOnClickListener(listener);
                txtRightText.setTag(messageWrapper);
                txtRightText.setOnClickListener(listener);
                txtRightText.setOnLongClickListener(longClickListener);
                // Group messages hide the tick after handleMessage may have shown it.
                if (messageWrapper.isGroupMsg()) {
                    imageTick.setVisibility(View.GONE);
                }
                // The background is set in both branches so a recycled row does not keep another
                // item's selection highlight.
                if (messageWrapper.isSelected()) {
                    relRightRoot.setBackgroundColor(Color.parseColor("#80000000"));
                } else {
                    relRightRoot.setBackgroundColor(Color.parseColor("#00000000"));
                }
                // The heading is handled last, after the row content is filled.
                handleHeader(currentPosition, messageWrapper, lblRecent, viewDate);
            } catch (Exception ex) {
                Utilities.log(Constants.KEY_PACKAGE, ex.getMessage());
            }
        }
    }

    private class ReceiverHolder extends RecyclerView.ViewHolder {
        LinearLayout viewDate;
        AnyTextView txtLeftText;
        ImageView imageLeftImage;
        ImageView imageTick;
        ImageView imgVideoPreview;
        AnyTextView txtTime;
        AnyTextView txtName;
        AnyTextView txtNameAbove;
        AnyTextView lblRecent;
        ProgressBar progressSender;
        private final RelativeLayout relLeftRoot;

        public ReceiverHolder(android.view.View rootView) {
            super(rootView);
            relLeftRoot = (RelativeLayout) rootView.findViewById(R.id.relLeftRoot);
            viewDate = (LinearLayout) rootView.findViewById(R.id.viewDate);
            txtLeftText = (AnyTextView) rootView.findViewById(R.id.txtLeftText);
            imageLeftImage = (android.widget.ImageView) rootView.findViewById(R.id.imageLeftImage);
            imageTick = (android.widget.ImageView) rootView.findViewById(R.id.imageTick);
            imgVideoPreview = (ImageView) rootView.findViewById(R.id.imgVideoPreview);
            txtTime = (AnyTextView) rootView.findViewById(R.id.txtTime);
            txtName = (AnyTextView) rootView.findViewById(R.id.txtName);
            txtNameAbove = (AnyTextView) rootView.findViewById(R.id.txtNameAbove);
            lblRecent = (AnyTextView) rootView.findViewById(R.id.lblRecent);
            progressSender = (ProgressBar) rootView.findViewById(R.id.progressSender);
        }

        void bind(MessageResponse messageWrapper, final int currentPosition) {
            try {
                BaseApplication.themeManager.applyCustomFontColor(txtLeftText, "#000000");
                BaseApplication.themeManager.applyCustomFontColor(txtName, "#000000");
                BaseApplication.themeManager.applyCustomFontColor(txtTime, "#999999");
                // A null tick view makes handleMessage skip tick handling; the tick is hidden
                // explicitly below.
                handleMessage(messageWrapper, imageLeftImage, txtLeftText, null, currentPosition, imgVideoPreview, progressSender);
                txtTime.setText(Utilities.getFormattedDate(messageWrapper.getSentDate(), "h:mm a"));
                relLeftRoot.setTag(currentPosition);
                // Unlike sent rows, both the root and the text are tagged with the position.
                txtLeftText.setTag(currentPosition);
                txtLeftText.setOnClickListener(listener);
                txtLeftText.setOnLongClickListener(longClickListener);
                relLeftRoot.setOnLongClickListener(longClickListener);
                relLeftRoot.setOnClickListener(listener);
                imageTick.setVisibility(View.GONE);
                if (messageWrapper.isGroupMsg()) {
                    // txtName ends up invisible in both branches; the sender name is shown through
                    // txtNameAbove, whose visibility depends on the previous item.
                    txtName.setVisibility(View.VISIBLE);
                    txtName.setText(messageWrapper.getGroupMsgSenderName());
                    txtName.setVisibility(View.INVISIBLE);

                    txtNameAbove.setText(messageWrapper.getGroupMsgSenderName());
                    handleGroupSenderName(messageWrapper, currentPosition, txtNameAbove);
                } else {
                    txtName.setVisibility(View.INVISIBLE);
                    // Null-checked before hiding, unlike the group branch above.
                    if (txtNameAbove != null)
                        txtNameAbove.setVisibility(View.GONE);
                }
                if (messageWrapper.isSelected()) {
                    relLeftRoot.setBackgroundColor(Color.parseColor("#80000000"));
                } else {
                    relLeftRoot.setBackgroundColor(Color.parseColor("#00000000"));
                }
                handleHeader(currentPosition, messageWrapper, lblRecent, viewDate);
            } catch (Exception ex) {
                Utilities.log(Constants.KEY_PACKAGE, ex.getMessage());
            }
        }
    }
}
