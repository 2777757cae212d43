package com.normevo.ccreakta.fragments.events.eventsextended.eventdetailstwo;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Html;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.normevo.ccreakta.BaseApplication;
import com.normevo.ccreakta.R;
import com.normevo.ccreakta.adapters.abstracts.ArrayListAdapter;
import com.normevo.ccreakta.callbacks.OnFetchData;
import com.normevo.ccreakta.callbacks.OnItemClickCallback;
import com.normevo.ccreakta.callbacks.OnReceivedCallBack;
import com.normevo.ccreakta.coredata.Member;
import com.normevo.ccreakta.customviews.AnyButtonView;
import com.normevo.ccreakta.customviews.AnyEditTextView;
import com.normevo.ccreakta.customviews.AnyTextView;
import com.normevo.ccreakta.customviews.CustomTopBar;
import com.normevo.ccreakta.customviews.ScrollListenerListView;
import com.normevo.ccreakta.dao.Configuration;
import com.normevo.ccreakta.dao.Constants;
import com.normevo.ccreakta.dao.Response;
import com.normevo.ccreakta.dao.events.EventManagerExtended;
import com.normevo.ccreakta.dao.events.EventPropertiesDetails;
import com.normevo.ccreakta.dao.events.MemberEventReservation;
import com.normevo.ccreakta.dao.events.QuestionExtended;
import com.normevo.ccreakta.dao.member.MemberManager;
import com.normevo.ccreakta.fragments.abstracts.BaseFragment;
import com.normevo.ccreakta.fragments.buddy.share.ChatShareFragment;
import com.normevo.ccreakta.fragments.events.EventWaiverFragment;
import com.normevo.ccreakta.fragments.events.eventsextended.EventMemberSearchFragmentExtended;
import com.normevo.ccreakta.fragments.events.eventsextended.EventQuestionnaireFragmentExtended;
import com.normevo.ccreakta.fragments.events.eventsextended.EventReservationSalesItemFragmentExtended;
import com.normevo.ccreakta.model.PopupMessage;
import com.normevo.ccreakta.model.QuestionAnswer;
import com.normevo.ccreakta.model.event.AddonCharge;
import com.normevo.ccreakta.model.event.Attendee;
import com.normevo.ccreakta.model.event.EventAttendeeWrapperExtended;
import com.normevo.ccreakta.model.event.EventChat;
import com.normevo.ccreakta.model.event.EventExtended;
import com.normevo.ccreakta.model.event.EventReservationLimit;
import com.normevo.ccreakta.model.event.ItemDetail;
import com.normevo.ccreakta.model.event.Message;
import com.normevo.ccreakta.model.event.SavedReservation;
import com.normevo.ccreakta.model.event.Schedule;
import com.normevo.ccreakta.model.event.Seating;
import com.normevo.ccreakta.utils.Utilities;
import com.normevo.ccreakta.viewbinders.EventScheduleBinderExtended;
import com.normevo.ccreakta.viewbinders.EventsAttendeesBinderExtended;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Acts as its own click listener for the buttons and guest rows, as the touch listener that closes
 * the keyboard and the date popup, and as an OnReceivedCallBack whose onReceived takes answered
 * questions, attendee lists or add-on charges.
 */
@Instrumented
public class EventReservationScreen2FragmentExtended extends BaseFragment implements View.OnClickListener, OnReceivedCallBack, View.OnTouchListener {

    /**
     * Holds the last temporary member id handed out by appendAttendeeToList; being static, its
     * value carries over between screens.
     */
    private static Integer attendeeCounter = 0;

    private ArrayListAdapter<Attendee> adapterMyGuests;
    private EventExtended event;
    private EventManagerExtended eventManager = null;
    private EventPropertiesDetails eventPropertiesDetails;
    /**
     * Amount of the last add-on charge whose amount was positive, stored by showAddonCharges and
     * added to the total in setFooterSalesAmount. A charge of zero or less hides the panel but
     * leaves this field as it was.
     */
    private double addonCharge;
    /**
     * Set once the "added to the waiting list" dialog has been shown, so both capacity checks show
     * it at most once for this screen instance; no shown code sets it back to false.
     */
    private boolean messageDisplayed;

    @BindView(R.id.checkBox)
    CheckBox checkBox;
    @BindView(R.id.checkBoxPublish)
    CheckBox checkBoxPublish;
    @BindView(R.id.imgBtnAddGuests)
    ImageView imgBtnAddGuests;
    @BindView(R.id.imgShadown)
    ImageView imgShadown;
    @BindView(R.id.lblComments)
    AnyTextView lblComments;
    @BindView(R.id.lblSelectDays)
    AnyTextView lblSelectDays;
    @BindView(R.id.linBottom)
    LinearLayout linBottom;
    @BindView(R.id.linBottomButtons)
    LinearLayout linBottomButtons;
    @BindView(R.id.linCheckBox)
    LinearLayout linCheckBox;
    @BindView(R.id.linCheckBoxPublish)
    LinearLayout linCheckBoxPublish;
    @BindView(R.id.linPanel)
    LinearLayout linPanel;
    @BindView(R.id.linPanelBottom)
    LinearLayout linPanelBottom;
    @BindView(R.id.linPanelBottomOne)
    LinearLayout linPanelBottomOne;
    @BindView(R.id.linPanelSecond)
    LinearLayout linPanelSecond;
    @BindView(R.id.linParent)
    LinearLayout linParent;
    @BindView(R.id.linH2QuickSelect)
    RelativeLayout linH2QuickSelect;
    @BindView(R.id.linRoot)
    LinearLayout linRoot;
    /**
     * Scratch list that validateAttendee fills with the current guests plus the candidate and
     * hands to the reservation for the server check.
     */
    private ArrayList<Attendee> tempListGuests;
    /**
     * The guest list shown on screen. setReservationRequest hands this same list object to the
     * reservation, and onReceived can replace it wholesale with a received list.
     */
    private ArrayList<Attendee> listGuests;
    /**
     * Cached quick-select attendees; when present, initViews builds the strip from it instead of
     * fetching dependants again.
     */
    private ArrayList<Attendee> listQuickSelect;
    private int maxGuestsAdded;
    @BindView(R.id.listMyGuests)
    ScrollListenerListView listMyGuests;
    private MemberEventReservation memberEventReservation;
    MemberManager memberManager;
    private OnItemClickCallback callback;
    PopupWindow popupWindow;

    @BindView(R.id.txtAddNew)
    AnyButtonView txtAddNew;
    @BindView(R.id.txtAddonCharges)
    AnyTextView txtAddonCharges;
    @BindView(R.id.txtCancel)
    AnyButtonView txtCancel;
    @BindView(R.id.txtCharges)
    AnyTextView txtCharges;
    @BindView(R.id.txtComments)
    AnyEditTextView txtComments;
    @BindView(R.id.txtCreateBtn)
    AnyButtonView txtCreateBtn;


    @BindView(R.id.txtEventName)
    AnyTextView txtEventName;

    @BindView(R.id.txtLabelInfo)
    AnyTextView txtLabelInfo;
    @BindView(R.id.txtLblAddonCharges)
    AnyTextView txtLblAddonCharges;
    @BindView(R.id.txtLblCharges)
    AnyTextView txtLblCharges;
    @BindView(R.id.txtLblName)
    AnyTextView txtLblName;
    @BindView(R.id.txtLblType)
    AnyTextView txtLblType;
    @BindView(R.id.txtPublishLabelInfo)
    AnyTextView txtPublishLabelInfo;
    @BindView(R.id.txtSelectDays)
    AnyTextView txtSelectDays;
    @BindView(R.id.txtTotalCharges)
    AnyTextView txtTotalCharges;
    View view;
    @BindView(R.id.scrollBottom)
    ScrollView scrollBottom;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    /**
     * Starts as 200 in dp; onCreate converts it to pixels, and OnViewGlobalLayoutListener compares
     * view heights against the pixel value.
     */
    private int maxHeight = 200;
    /**
     * Member copies of the guests, kept alongside listGuests and sent to the member search screen
     * under "KEY_MEMBER"; deleting a guest removes the matching entry here as well.
     */
    private ArrayList<Member> members = new ArrayList<>();

    /**
     * Member type id mapped to the reserved count for that type, copied from the event's
     * reservation limits in setEvent and sent to the search screen.
     */
    private HashMap<Integer, Integer> memberTypesCount = new HashMap<>();
    /**
     * A fresh copy of listGuests that is given to the reservation after an edit or a delete,
     * before re-validation.
     */
    private ArrayList<Attendee> tempAttendeeList = new ArrayList<>();
    /**
     * Read from "key_event_reservation_id"; a value above 0 means an existing reservation is being
     * edited.
     */
    private int reservationId = 0;
    /**
     * Remaining seats, read from "event_available_count". Bundle.getInt gives 0 when the key is
     * missing, which makes every capacity check treat the event as full.
     */
    int totalAvailableGuests = 0;
    /**
     * Number of attendees already on the reservation being edited, set in initViews. Capacity
     * checks allow totalAvailableGuests plus this count, so those attendees keep their seats.
     */
    int reservationAttendeeCount = 0;
    /**
     * True once initViews finds an existing reservation. It changes how capacity, waiting status
     * and add-on charges are worked out.
     */
    private boolean fromReservation = false;
    /**
     * Set by a successful server validation while editing. After that, per-day add-on charges are
     * multiplied by the day count again, as they are for a new reservation.
     */
    private boolean reservationEdited = false;

    /**
     * Reservation statuses compared without case; an edited reservation in either status takes no
     * action when over capacity.
     */
    private final String LBL_WAITING = "Waiting";
    private final String LBL_TENTATIVE = "Tentative";
    private final String DLG_MESSAGE = "Event capacity is full.\nPartial waiting reservation not allowed.";
    private Schedule selectedSchedule;
    private Seating selectedSeating;
    /**
     * Result of the last checkMinHeadCount run; onClick reads it right after the call to decide
     * whether to create the reservation.
     */
    boolean validateReservation = false;

    public EventReservationScreen2FragmentExtended() {
    }

    /**
     * Applies the theme's text styles, font colours and backgrounds to the bound views; it needs
     * ButterKnife to have bound them first, because it uses them all.
     */
    @Override
    protected void applyFragmentTheme() {

        themeManager.applyH1TextStyle(txtEventName);
        themeManager.applyBackgroundFontColor(txtEventName);
        themeManager.applyB1TextStyle(txtSelectDays);
        themeManager.applyPrimaryFontColor(lblSelectDays);
        themeManager.applyPrimaryFontColor(txtTotalCharges);
        themeManager.applyPrimaryFontColor(txtCharges);
        themeManager.applyPrimaryFontColor(txtLblAddonCharges);
        themeManager.applyPrimaryFontColor(txtCharges);
        themeManager.applyPrimaryFontColor(txtAddonCharges);
        themeManager.applyB1TextStyle(lblComments);
        themeManager.applyB1TextStyle(txtComments);
        themeManager.setShapeBackgroundColorEditText(txtComments.getBackground(), theme.getPalette().getDividerColor().getColorCode());
        themeManager.setShapeBackgroundColor(txtSelectDays.getBackground(), theme.getPalette().getSecondaryColor().getColorCode());
        themeManager.applySecondaryFontColor(txtSelectDays);
        themeManager.applyH2ViewStyle(linH2QuickSelect);
        themeManager.applyH2ViewStyle(linPanel);
        themeManager.applyH2ViewStyle(linPanelBottom);
        themeManager.applyBackgroundColor(scrollBottom);
        themeManager.applyPrimaryFontColor(txtLblName);
        themeManager.applyPrimaryFontColor(txtLblType);
        themeManager.applyPrimaryFontColor(txtLblCharges);
        themeManager.applyIconsColorFilter(imgBtnAddGuests, theme.getPalette().getAccentColor().getColorCode());
        themeManager.applyListDividerColor(listMyGuests);

        Drawable drawable = ContextCompat.getDrawable(getContext(), R.drawable.ic_down_arrow);
        themeManager.getColoredDrawable(drawable);
    }

    /**
     * Refuses guests who are not system members when the event's publish schedule forbids guest
     * reservations. Otherwise it asks the server to validate the attendee, with addFor true, so a
     * passing answer appends the attendee to the list.
     */
    private void addAttendeeInList(Attendee attendee) {
        if (getEvent() != null && !getEvent().getPublishSchedule().isAllowCreateReservationForGuest() && !attendee.isSystemMember()) {
            showInfoDialog("Guests are not allowed in this event");
        } else {
            validateAttendee(attendee, false, true);

        }
    }

    /**
     * Builds the Member mirror of an attendee. The gender field is filled from the attendee type
     * (2 gives "Child", anything else "Adult"), and the online name is last name, then first name.
     */
    private void addAttendeeInMemberList(Attendee attendee) {
        Member member = new Member();
        member.setMemberId(attendee.getMemberId());
        member.setOnlineName(attendee.getLastName() + " " + attendee.getFirstName());
        member.setFirstName(attendee.getFirstName());
        member.setLastName(attendee.getLastName());
        member.setGender(attendee.getType() == 2 ? "Child" : "Adult");
        member.setPictureImage(attendee.getPictureImage());
        members.add(member);

    }

    /**
     * Adds one quick-select chip to linParent for each attendee given, using one inflater for all
     * of them.
     */
    private void addFamilyMembers(ArrayList<Attendee> listMembers) {
        LayoutInflater inflaterx = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        for (Attendee attendee : listMembers) {
            addMemberToQuickList(attendee, inflaterx);
        }
    }

    /**
     * Enforces the maximum head count before adding a quick-select member. Because && binds
     * tighter than ||, the test reads (max > 0 and guest count equals max) or maxGuestsAdded >
     * max; with a max of 4 and 4 guests the first part is true.
     */
    private void addMemberToListFromQuickList(final Attendee tempMember) {

        if (getEvent().getGuideline().getMaxHeadCounts() > 0 && getListGuests() != null && getListGuests().size() == getEvent().getGuideline().getMaxHeadCounts() || maxGuestsAdded > getEvent().getGuideline().getMaxHeadCounts()) {

            // Action 0 blocks the addition. Any other action only warns with the limit in the
            // message and still adds the member if it is not already listed.
            if (getEvent().getGuideline().getMaxHeadCountAction() == 0) {
                showInfoDialog("No more attendees can be added to reservation.");

            } else {
                showInfoDialog("Maximum Attendees Limit " + getEvent().getGuideline().getMaxHeadCounts() + " has been reached for reservation!");
                if (!isMemberPresentInGuestList(tempMember)) {
                    addAttendeeInList(tempMember);
                }
            }
        } else {

            if (!isMemberPresentInGuestList(tempMember)) {
                addAttendeeInList(tempMember);
            }

        }


    }

    /**
     * Inflates one chip showing the member's picture, or a 40 by 40 bitmap of their initials when
     * no picture is flagged. The attendee is stored as the image's tag so the click handler can
     * read it back. Any exception is logged, and a chip that fails before addView is not added.
     */
    private void addMemberToQuickList(Attendee member, LayoutInflater inflaterX) {
        try {
            View marker = inflaterX.inflate(R.layout.list_item_family_picker, null);
            ImageView imgDisplay = marker.findViewById(R.id.iconBottomMenu);
            if (member.getIsImagePresent() && member.getPictureImage() != null) {
                if (Utilities.picasso(getActivity()) != null) {
                    Utilities.displayImage(getActivity(), member.getPictureImage().getImageInfo(), imgDisplay, R.drawable.ic_menu_profile);
                }
            } else {
                // Draws the initials from the member's last and first name in the theme's primary
                // font colour and B1 font. If no bitmap comes back, the remote picture is tried
                // instead.
                Bitmap icon = Utilities.createImage(Utilities.getSplittedText(member.getLastName() + " " + member.getFirstName()), 40, 40, 0, theme.getTypography().getFontColor().getFontPrimaryColor().getColorCode(), BaseApplication.themeManager.getFont(BaseApplication.theme.getTypography().getFontStyle().getB1().getFontName()));
                if (icon != null) {
                    imgDisplay.setImageBitmap(icon);

                } else {
                    if (Utilities.picasso(getActivity()) != null) {
                        Utilities.displayImage(getActivity(), member.getPictureImage().getImageInfo(), imgDisplay, R.drawable.ic_menu_profile);
                    }
                }
            }
            imgDisplay.setTag(member);
            linParent.addView(marker);
            imgDisplay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Returns early when clickedAgain reports a repeat; otherwise the current
                    // clock time becomes the last click time, so taps that come too close together
                    // add nothing twice.
                    if (clickedAgain()) {
                        return;
                    } else {
                        setmLastClickTime(getSystemClockTime());
                    }
                    Attendee tempMember = (Attendee) v.getTag();
                    // Marks the chip attendee as a system member, which lets addAttendeeInList
                    // pass it even when the event forbids guest reservations.
                    tempMember.setSystemMember(true);
                    addMemberToListFromQuickList(tempMember);
                }
            });
        } catch (Exception ex) {
            Utilities.log(ex);
        }
    }

    /**
     * Replaces each attendee's item list with a new list holding only the selected items.
     * Head-count items stay whenever they are selected; other items also need a quantity above 0.
     * A null or empty item list becomes an empty list.
     */
    private void addOnlySelectedItems(ArrayList<Attendee> listGuests) {
        if (listGuests != null && listGuests.size() > 0) {
            for (Attendee attendee : listGuests) {
                ArrayList<ItemDetail> temporaryItems = new ArrayList<>();
                if (attendee.getItems() != null && attendee.getItems().size() > 0) {
                    for (ItemDetail itemDetail : attendee.getItems()) {
                        // The first two conditions together keep every selected head-count item,
                        // whatever its quantity. For example, a selected head-count item with
                        // quantity 0 stays, but a selected extra with quantity 0 is dropped.
                        if (itemDetail.isHeadCount() && itemDetail.isSelected() && itemDetail.getQuantity() > 0) {
                            temporaryItems.add(itemDetail);
                        } else if (itemDetail.isHeadCount() && itemDetail.isSelected()) {
                            temporaryItems.add(itemDetail);
                        } else if (itemDetail.isSelected() && itemDetail.isHeadCount() == false && itemDetail.getQuantity() > 0) {
                            temporaryItems.add(itemDetail);
                        }
                    }
                }
                attendee.setItems(temporaryItems);
            }
        }
    }

    /**
     * Adds the attendee if isMemberPresentInGuestList finds no match and returns true. A duplicate
     * only gets a toast and returns false, so callers refresh the screen only when something was
     * added.
     */
    private boolean appendAttendeeToList(Attendee attendee) {

        if (!isMemberPresentInGuestList(attendee)) {

            //generate temporary member id
            if (attendee.getMemberId() <= 0) {
                // Guests without a real id get a temporary negative one from a counter shared by
                // every instance of this screen. The counter starts at 0 and only falls, so the
                // first temporary id is -1, and ids are never reused while the process lives.
                attendee.setMemberId(--attendeeCounter);
            }
            listGuests.add(attendee);
            addAttendeeInMemberList(attendee);

            //set Reservation Limit
            EventReservationLimit reservationLimit = getReservationLimit(attendee);
            if (reservationLimit != null) {
                // Counts the new attendee against its member type's limit. validateAttendee
                // compares this running count with the maximum allowed for the type, and deleting
                // a guest lowers it again.
                reservationLimit.setReservedCount(reservationLimit.getReservedCount() + 1);
            }

            return true;
        } else {
            showToast("Member already added in list");
            return false;
        }
    }

    /**
     * Appends a validated attendee, then updates statuses and the create button. If the list fits
     * in the free seats plus the reservation's own seats, waiting guests become unchecked; for
     * example, 2 free seats and 3 reserved allow up to 5 guests.
     */
    private void appendAttendeeToListAndRefresh(Attendee attendee) {
        if (appendAttendeeToList(attendee)) {
            if (getListGuests().size() <= totalAvailableGuests + reservationAttendeeCount) {
                setGuestStatusUnchecked(getListGuests());
            }
            // The waiting check on the new attendee runs first; checkSeatingCapacity then looks at
            // the whole list and may reassign statuses and the button text.
            ifEventSeatingCapacityFull(attendee);
            checkSeatingCapacity(getListGuests());
            refreshGuestsUI();
        }
    }

    /**
     * Adds every attendee of a list in order, skipping duplicates. When editing, the capacity
     * check runs on the incoming list first, so its waiting statuses are set before the attendees
     * are appended.
     */
    private void appendAttendeesToList(ArrayList<Attendee> listAttendees) {
        if (listAttendees != null) {
            if (fromReservation) {
                checkSeatingCapacity(listAttendees);
            }
            for (Attendee attendee : listAttendees) {
                appendAttendeeToList(attendee);
            }
        }
    }

    /**
     * Hides the comment box when the portal settings say so, writes the waiver text into
     * txtLabelInfo, and dims the add-guests button when guests may not be added.
     */
    private void applyProperties(final EventPropertiesDetails eventProperties) {

        if (!eventPropertiesDetails.getPortalReservationSettings().isShowCommentBox()) {
            lblComments.setVisibility(View.GONE);
            txtComments.setVisibility(View.GONE);
        }
        // underline the waiver statement that follows the agree label
        int spaceOffset = eventProperties.getEventPortalLabels().getWaiverAgreeLabel().length();
        String infoText = " " + eventProperties.getEventPortalLabels().getWaiverAgreeLabel() + eventProperties.getEventPortalLabels().getWaiverStatementLabel();
        SpannableString shareToPublic = new SpannableString(infoText);
        // The span starts one character after the agree label because infoText begins with a
        // space. An agree label of length 7 covers characters 1 to 7, so underlining starts at
        // index 8 and runs to the end.
        shareToPublic.setSpan(new UnderlineSpan(), spaceOffset + 1, infoText.length(), 0);
        checkBox.setText("");
        txtLabelInfo.setText(shareToPublic);

        // Disable Add Guests if Member is not allowed to create reservation for guests
        if (getEventPropertiesDetails().getPortalReservationSettings().getAllowMemberToCreateReservationFor() != 0 && !getEvent().getGuideline().isAllowGuests()) {

            // An alpha of 50 out of 255 dims the icon, and the shadow is hidden as well as the
            // click being disabled.
            imgBtnAddGuests.setEnabled(false);
            imgBtnAddGuests.setImageAlpha(50);
            imgShadown.setVisibility(View.GONE);
        }
    }

    /**
     * Returns true when any item is a selected head-count item with quantity above 0.
     * setFooterSalesAmount uses this per attendee to decide whether selected head-count items with
     * quantity 0 are charged. The attendee's item list must not be null.
     */
    private boolean checkIfFromReservation(Attendee attendee) {
        boolean fromReservation = false;
        for (ItemDetail itemDetail : attendee.getItems()) {
            if (itemDetail.isHeadCount() && itemDetail.isSelected() && itemDetail.getQuantity() > 0) {
                fromReservation = true;
            }
        }
        return fromReservation;
    }

    /**
     * Sets validateReservation from the event's minimum head count. A negative action or a minimum
     * of 0 or less passes, action 1 asks the user and allows an override, and any other action
     * blocks. Example: with a minimum of 3 and 2 guests, action 1 shows the Override dialog and
     * action 2 shows a plain refusal.
     */
    private void checkMinHeadCount() {
        validateReservation = false;
        if (getEvent().getGuideline().getMinHeadCountAction() < 0 || getEvent().getGuideline().getMinHeadCounts() <= 0) {
            validateReservation = true;
        } else if (getEvent().getGuideline().getMinHeadCountAction() == 1) {
            if (listGuests.size() < getEvent().getGuideline().getMinHeadCounts()) {
                // The dialog answers after onClick has already read validateReservation as false,
                // so the Override choice sets the flag and calls createReservation itself.
                showInfoDialog("", "Party size cannot be less than Min Head Count limit (" + getEvent().getGuideline().getMinHeadCounts() + ").", "Override", "Cancel", new OnItemClickCallback() {
                    @Override
                    public void onItemClicked(Object item) {
                        validateReservation = true;
                        createReservation();
                    }
                }, new OnItemClickCallback() {
                    @Override
                    public void onItemClicked(Object item) {
                        validateReservation = false;

                    }
                });
            } else {
                validateReservation = true;
            }
        } else {
            if (listGuests.size() < getEvent().getGuideline().getMinHeadCounts()) {
                showInfoDialog("Party size cannot be less than Min Head Count limit (" + getEvent().getGuideline().getMinHeadCounts() + ").");
                validateReservation = false;
            } else {
                validateReservation = true;
            }
        }
    }

    /**
     * Sets the create button and the waiting statuses from the list size against the capacity,
     * which is the free seats plus the reservation's own attendees. There are three cases: over
     * capacity, no free seats with the list exactly at the reserved count, and a list that fits in
     * the free seats. Exceptions are logged and leave the button as it was.
     */
    private void checkSeatingCapacity(ArrayList<Attendee> listAttendee) {
        try {

            String message = "Event Capacity is Full.";
            // Over capacity, for example 2 free seats, no existing reservation and 3 guests.
            if (listAttendee != null && listAttendee.size() > totalAvailableGuests + reservationAttendeeCount) {
                // Partial waiting, or a reservation that has not been saved yet, can go to the
                // waiting list when the event allows it; otherwise the button is hidden.
                if (getEventPropertiesDetails().getReservationSettings().isAllowPartialWaitingReservation() || memberEventReservation.getReservationId() <= 0) {
                    if (totalAvailableGuests > 0) {
                        message = "The available capacity in Event is only " + totalAvailableGuests + " guest.";
                    }

                    if (getEvent().getPublishSchedule().isAllowWaitList()) {
                        if (!messageDisplayed) {
                            showInfoDialog(message + "\nReservation will be added to the waiting List.");
                            messageDisplayed = true;
                        }
                        txtCreateBtn.setText("Add to Wait List");
                        populateWaitingListAttendee(listAttendee);
                        txtCreateBtn.setBackground(getDrawable(R.drawable.shape_cornered_yellow_filled));
                    } else {
                        showInfoDialog(message + "\nCannot reserve " + getListGuests().size() + " guests.");
                        txtCreateBtn.setVisibility(View.INVISIBLE);
                    }
                } else if (memberEventReservation.getStatus() == null || memberEventReservation.getStatus().equalsIgnoreCase(LBL_WAITING) || memberEventReservation.getStatus().equalsIgnoreCase(LBL_TENTATIVE)) {

                } else {
                    // Reached when editing a reservation that does not allow partial waiting and
                    // whose status is neither missing, Waiting nor Tentative (those statuses take
                    // the empty branch above). The list is cut back to the reserved count: with 5
                    // guests and 3 reserved, the last 2 entries are removed.
                    showInfoDialog(DLG_MESSAGE);
                    txtCreateBtn.setEnabled(false);
                    if (reservationAttendeeCount > 0) {
                        int tempSize = listAttendee.size() - reservationAttendeeCount;
                        for (int i = 0; i < tempSize; i++) {
                            listAttendee.remove(listAttendee.size() - 1);
                        }
                    }
                }
            } else if (listAttendee != null && totalAvailableGuests == 0 && listAttendee.size() == totalAvailableGuests + reservationAttendeeCount) {
                if (totalAvailableGuests > 0) {
                    message = "The available capacity in Event is only " + totalAvailableGuests + " guest.";
                }

                // With no free seats and the list exactly at the reserved count, the reservation
                // goes to the waiting list only if a guest is already marked "W"; otherwise the
                // button offers Update or keeps its label.
                if (getEvent().getPublishSchedule().isAllowWaitList() && findFirstIndexWithWaiting(listAttendee) != null) {
                    if (!messageDisplayed) {
                        showInfoDialog(message + "\nReservation will be added to the waiting List.");
                        messageDisplayed = true;
                    }
                    txtCreateBtn.setText("Add to Wait List");
                    populateWaitingListAttendee(listAttendee);
                    txtCreateBtn.setBackground(getDrawable(R.drawable.shape_cornered_yellow_filled));
                } else {
                    txtCreateBtn.setEnabled(true);
                    if (getMemberEventReservation().getReservationId() > 0) {
                        txtCreateBtn.setText("Update");
                    }
                    txtCreateBtn.setVisibility(View.VISIBLE);
                    themeManager.setButtonBackground(txtCreateBtn, theme.getPalette().getSecondaryColor(), theme.getPalette().getAccentColor(), theme.getTypography().getFontColor().getFontDisableColor());
                }
            } else if (listAttendee != null && listAttendee.size() <= totalAvailableGuests) {
                // The list fits in the free seats, so the button says Reserve or Update and
                // populateWaitingListAttendee resets the statuses to match.
                txtCreateBtn.setEnabled(true);
                if (getMemberEventReservation().getReservationId() > 0) {
                    txtCreateBtn.setText("Update");
                } else {
                    txtCreateBtn.setText("Reserve");
                }
                txtCreateBtn.setVisibility(View.VISIBLE);
                themeManager.setButtonBackground(txtCreateBtn, theme.getPalette().getSecondaryColor(), theme.getPalette().getAccentColor(), theme.getTypography().getFontColor().getFontDisableColor());
                populateWaitingListAttendee(listAttendee);
            }
        } catch (Exception ex) {
            Utilities.log(ex);
        }

    }

    /**
     * Checks made before the reservation is sent (the head count is checked before this): at
     * least one attendee, and the waiver accepted when the event has waivers.
     */
    private boolean validate() {
        if (listGuests == null || listGuests.isEmpty()) {
            showInfoDialog("Please add at least one attendee.");
            return false;
        }
        // The waiver box only has to be ticked when the event lists at least one waiver.
        if (getEvent().getWaivers() != null && getEvent().getWaivers().size() > 0 && !checkBox.isChecked()) {
            showInfoDialog("Please accept the terms and conditions.");
            return false;
        }
        return true;
    }

    /**
     * After validate passes, opens the questionnaire when the event has questions and saves
     * directly when it has none. The questions, any saved answers and the guest list go to the
     * questionnaire as JSON, and this fragment is set as its target.
     */
    private void createReservation() {
        ArrayList<QuestionAnswer> reservationAnswers = new ArrayList<>();
        if (validate()) {
            if (getEvent().getQuestions() != null && getEvent().getQuestions().size() > 0) {
                EventQuestionnaireFragmentExtended eventQuestionnaireFragment = new EventQuestionnaireFragmentExtended();
                Bundle bundle = new Bundle();
                bundle.putString("event_questions", GsonInstrumentation.toJson(new Gson(), getEvent().getQuestions()));
                if (getMemberEventReservation() != null && getMemberEventReservation().getQuestionIdAndAnswerMap() != null) {
                    bundle.putString("event_question_answers_reservation", gson.toJson(getMemberEventReservation().getQuestionIdAndAnswerMap()));
                }
                bundle.putString("event_attendee", GsonInstrumentation.toJson(new Gson(), listGuests));
                eventQuestionnaireFragment.setTargetFragment(this, 0);
                eventQuestionnaireFragment.setArguments(bundle);
                replaceFragment(eventQuestionnaireFragment);
            } else {
                saveReservation();
            }
        }
    }

    private Integer findFirstIndexWithWaiting(ArrayList<Attendee> listAttendees) {
        for (int i = 0; i < listAttendees.size(); i++) {
            if (listAttendees.get(i).getGuestStatus().equals("W")) {
                return i;
            }
        }
        return null;
    }

    private QuestionAnswer getAnswer(QuestionExtended question) {
        QuestionAnswer questionAnswer = new QuestionAnswer();
        questionAnswer.setQuestionId(question.getQuestionId());
        int questionIndex = -1;
        String answer = "";
        // Maps the question type to an index and then builds the answer from the index. An unknown
        // type keeps index -1, matches no case and returns an answer with only the question id
        // set.
        switch (question.getQuestionType()) {
            case "text":
                questionIndex = 0;
                break;
            case "singleSelect":
                questionIndex = 1;
                break;

            case "multiSelect":
                questionIndex = 2;
                break;
            case "textbox":
                questionIndex = 3;
                break;
        }
        switch (questionIndex) {
            case 0:
                questionAnswer.setAnswer(question.getSelectedText());
                break;
            case 1:
                // A single-select answer is the chosen option's id as a string, or an empty string
                // when nothing is chosen (-1).
                if (question.getSingleSelectedIndex() == -1) {
                    questionAnswer.setAnswer(answer);
                } else {
                    answer = question.getQuestionOptions().get(question.getSingleSelectedIndex()).getId() + "";
                    questionAnswer.setAnswer(answer);
                }
                break;
            case 2:
                ArrayList<Integer> multiSelectedIndex = question.getMultiSelection();
                if (multiSelectedIndex == null) {
                    return questionAnswer;
                } else {
                    // Joins the chosen option ids with commas and cuts the trailing comma: ids 4
                    // and 9 give "4,9". A null selection returns the answer unset, and an empty
                    // selection gives an empty string.
                    for (Integer i : multiSelectedIndex) {
                        answer += question.getQuestionOptions().get(i).getId() + ",";
                    }
                    if (!answer.isEmpty()) {
                        answer = answer.substring(0, answer.length() - 1);
                    }
                    questionAnswer.setAnswer(answer);
                }
                break;
            case 3:
                questionAnswer.setAnswer(question.getSelectedText());
                break;
        }
        return questionAnswer;
    }

    /**
     * Loads the quick-select attendees for the event's site and the logged-in member, and builds
     * the strip from them. The loader is hidden before validity is checked, so a failed response
     * leaves the strip empty without a message.
     */
    private void getDependants() {
        showLoader();
        eventManager.loadQuickSelectNew(getEvent().getSiteId(), Configuration.getInstance().getMember().getMemberId(), new OnFetchData() {
            @Override
            public void receivedData(Response response) {
                hideLoader();
                if (response.isValid()) {
                    loadQuickSelect(((ArrayList<Attendee>) response.getResponse()));
                }
            }
        });
    }

    /**
     * Builds question id to answer text. It returns null for a null or empty list, and a question
     * id that appears twice keeps the later answer.
     */
    private Map<Integer, String> getQuestionAnsersMap(ArrayList<QuestionAnswer> questionAnswerList) {
        Map<Integer, String> map = null;
        if (questionAnswerList != null && questionAnswerList.size() > 0) {
            map = new HashMap<>();
            for (QuestionAnswer questionAnswer : questionAnswerList) {
                map.put(questionAnswer.getQuestionId(), questionAnswer.getAnswer());
            }
            return map;
        }
        return map;
    }


    /**
     * Returns the first reservation limit for the attendee's member type, or null when the event
     * has no limits or none match.
     */
    private EventReservationLimit getReservationLimit(Attendee attendee) {
        if (getEvent().getReservationLimits() != null) {
            for (EventReservationLimit reservationLimit : getEvent().getReservationLimits()) {
                if (attendee.getMemberTypeId() == reservationLimit.getMemberTypeId()) {
                    return reservationLimit;
                }
            }
        }
        return null;
    }

    /**
     * Handles the server's validation answer. The add-on charge is shown first whatever else
     * happens. Only calls made with addFor true and carrying a message go on to decide whether the
     * attendee is appended.
     */
    private void handleAttendeeList(final EventAttendeeWrapperExtended eventAttendeeWrapper, boolean addFor) {
        if (eventAttendeeWrapper.getAddonCharge() != null) {
            showAddonCharges(eventAttendeeWrapper.getAddonCharge(), false);
        }

        // Re-validation after an edit or delete passes addFor false, so it only refreshes the
        // charges and never appends the attendee again.
        if (eventAttendeeWrapper == null || eventAttendeeWrapper.getMessage() == null || !addFor) {
            return;
        } else {
            Message message = eventAttendeeWrapper.getMessage();
            String messages = "";
            if (message != null) {

                if (message != null && message.getMessages() != null) {
                    // Each server message goes on its own line, so the dialog text starts with a
                    // line break.
                    for (String txtMessage : message.getMessages()) {
                        messages += "\n" + txtMessage;
                    }
                }
                // A restriction only informs and adds nothing, a warning adds the attendee when
                // the user chooses Override, and type 0 adds it straight away. Any other type is
                // ignored.
                if (message.getMessageType() == PopupMessage.POPUP_MESSAGE_RESTRICTION) {
                    showInfoDialog(messages);
                } else if (message.getMessageType() == PopupMessage.POPUP_MESSAGE_WARNING) {
                    showInfoDialog("", messages, "Override", "Cancel", new OnItemClickCallback() {
                        @Override
                        public void onItemClicked(Object item) {
                            appendAttendeeToListAndRefresh(eventAttendeeWrapper.getAttendee());
                        }
                    }, new OnItemClickCallback() {
                        @Override
                        public void onItemClicked(Object item) {
                            //Do Nothing
                        }
                    });
                } else if (message.getMessageType() == 0) {
                    appendAttendeeToListAndRefresh(eventAttendeeWrapper.getAttendee());
                }
            }
        }
    }

    /**
     * Closes the keyboard and the date popup if one was created.
     */
    private void hidePopUps() {
        Utilities.hideKeyboard(getActivity());
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }

    /**
     * Sets the create button from one attendee's guest status. A waiting attendee, or any waiting
     * guest in the list, leads to the wait-list or full-capacity handling; an unchecked attendee
     * re-enables Reserve or Update. Unlike checkSeatingCapacity it changes no statuses and removes
     * nobody.
     */
    private void ifEventSeatingCapacityFull(Attendee attendee) {
        try {
            if ((attendee != null && attendee.getGuestStatus().equals("W")) || findFirstIndexWithWaiting(listGuests) != null) {
                // Same rule as in checkSeatingCapacity: partial waiting, or an unsaved
                // reservation, may join the waiting list when the event allows one.
                if (getEventPropertiesDetails().getReservationSettings().isAllowPartialWaitingReservation() || memberEventReservation.getReservationId() <= 0) {
                    String message = "Event Capacity is Full.";
                    if (totalAvailableGuests > 0) {
                        message = "The available capacity in Event is only " + totalAvailableGuests + " guest.";
                    }

                    if (getEvent().getPublishSchedule().isAllowWaitList()) {
                        if (!messageDisplayed) {
                            showInfoDialog(message + "\nReservation will be added to the waiting List.");
                            messageDisplayed = true;
                        }
                        txtCreateBtn.setText("Add to Wait List");
                        txtCreateBtn.setBackground(getDrawable(R.drawable.shape_cornered_yellow_filled));

                    } else {
                        showInfoDialog(message + "\nCannot reserve " + getListGuests().size() + " guests.");
                        txtCreateBtn.setVisibility(View.INVISIBLE);
                    }
                } else if (memberEventReservation.getStatus() == null || memberEventReservation.getStatus().equalsIgnoreCase(LBL_WAITING) || memberEventReservation.getStatus().equalsIgnoreCase(LBL_TENTATIVE)) {

                } else {
                    showInfoDialog(DLG_MESSAGE);
                    txtCreateBtn.setEnabled(false);
                }
            } else if (attendee != null && attendee.getGuestStatus().equals("U")) {
                // An unchecked attendee holds a seat, so the button returns to its normal label,
                // colours and visibility.
                txtCreateBtn.setEnabled(true);

                if (getMemberEventReservation().getReservationId() > 0) {
                    txtCreateBtn.setText("Update");
                } else {
                    txtCreateBtn.setText("Reserve");
                }
                txtCreateBtn.setVisibility(View.VISIBLE);
                themeManager.setButtonBackground(txtCreateBtn, theme.getPalette().getSecondaryColor(), theme.getPalette().getAccentColor(), theme.getTypography().getFontColor().getFontDisableColor());

            }
        } catch (Exception ex) {
            Utilities.log(ex);
        }
    }


    /**
     * Fills the screen once its views are bound. It sets up the guest adapter, the quick-select
     * strip, properties, the date label, publish and waiver boxes, and then either loads the
     * edited reservation or adds the logged-in member to a new one. The guest list is drawn once
     * at the end.
     */
    private void initViews() {


        // Every touch on these containers goes through onTouch, which closes the keyboard and the
        // date popup.
        scrollView.setOnTouchListener(this);

        linRoot.setOnTouchListener(this);
        scrollBottom.setOnTouchListener(this);
        linBottomButtons.setOnTouchListener(this);
        Utilities.applyMarquee(txtTotalCharges);
        txtEventName.setText(getEvent().getName());
        // The list starts from an empty adapter list; loadGuests later replaces its contents with
        // listGuests.
        adapterMyGuests = new ArrayListAdapter<Attendee>(getActivity(), new ArrayList<Attendee>(), new EventsAttendeesBinderExtended(getActivity(), this));
        listMyGuests.setAdapter(adapterMyGuests);
        checkBox.setText(Html.fromHtml(getString(R.string.txt_conditions)));
        Utilities.applyMarquee(txtEventName);
        // A single schedule has nothing else to pick, so the drop-down arrow is removed from the
        // date label.
        if (getEvent().getSchedules().size() == 1) {
            setViewDrawablesLTRB(txtSelectDays, null, null, null, null);
            txtSelectDays.setOnClickListener(null);
        }


        // A cached quick-select list is reused when the view is rebuilt; otherwise the dependants
        // are fetched from the server.
        if (getListQuickSelect() != null) {
            addFamilyMembers(getListQuickSelect());
        } else {
            getDependants();
        }
        applyProperties(getEventPropertiesDetails());

        if (getEvent().getSchedules() != null && getEvent().getSchedules().size() > 0) {

            // Java evaluates the concatenation left to right, so getReservationDate runs first and
            // stores the selected seating that getSelectedSeating reads next. Changing that order
            // would read a stale or null seating.
            txtSelectDays.setText(Utilities.getFormattedDate(getReservationDate(), "MM/dd/yyyy", "EEEE, MMM dd") + " at " + getSelectedSeating().getStartTime() + " - " + getSelectedSeating().getEndTime());
        }

        // The publish box appears only when both the event schedule and the app settings allow
        // publishing online.
        if (getEvent().getPublishSchedule().isPublishReservationsOnline() && prefHelper.getSettingsConfiguration().isShowPublishOnline()) {
            linCheckBoxPublish.setVisibility(View.VISIBLE);
        }

        // Editing an existing reservation: the publish box follows the saved value, and a saved
        // add-on charge is shown with saved set to true.
        if (getMemberEventReservation() != null && getMemberEventReservation().getReservationId() > 0) {
            fromReservation = true;
            checkBoxPublish.setChecked(getMemberEventReservation().isReservationPublished());
            if (getMemberEventReservation().getAddonCharge() != null)
                showAddonCharges(getMemberEventReservation().getAddonCharge(), true);

        } else {
            // A new reservation starts published, with the event id set, and the publish box
            // ticked to match.
            memberEventReservation = new MemberEventReservation();
            memberEventReservation.setEventId(getEvent().getEventId());
            memberEventReservation.setReservationPublished(true);
            checkBoxPublish.setChecked(true);
        }


        // A waiver row appears only when the event has waivers; tapping its text opens the waiver
        // screen.
        if (getEvent().getWaivers() != null && getEvent().getWaivers().size() > 0) {
            linCheckBox.setVisibility(View.VISIBLE);
            txtLabelInfo.setOnClickListener(this);
        }

        // Editing by id: shows Cancel when cancellation is allowed, adds the Add New button,
        // restores the comments and loads the saved attendees.
        if (reservationId > 0) {
            if (getEvent().getPublishSchedule().isAllowReservationCancellation()) {
                txtCancel.setVisibility(View.VISIBLE);
                txtCancel.setOnClickListener(this);
            }
            txtAddNew.setVisibility(View.VISIBLE);
            txtAddNew.setOnClickListener(this);
            txtCreateBtn.setText("UPDATE");
            txtComments.setText(getMemberEventReservation().getComments());
            // Set before the attendees are appended, so the capacity check in
            // appendAttendeesToList counts them against the free seats plus their own seats.
            reservationAttendeeCount = getMemberEventReservation().getAttendees().size();
            appendAttendeesToList(getMemberEventReservation().getAttendees());

            if (getEvent().getWaivers() != null && getEvent().getWaivers().size() > 0) {
                // A saved reservation has accepted the waiver already, so the box starts ticked.
                checkBox.setChecked(true);
            }
            // Copies the current seating, schedules, guests and comments into the reservation so
            // the add-on charge request sees the current state.
            setReservationRequest();
            eventManager.getAddOnCharges(getMemberEventReservation(), new OnFetchData() {
                @Override
                public void receivedData(Response response) {
                    hideLoader();
                    if (response.isValid()) {
                        showAddonCharges((AddonCharge) response.getResponse(), false);
                    }
                }
            });

        } else {
            // Auto-populate the logged-in member for a new reservation
            if (getEventPropertiesDetails().getReservationSettings().isAutoPopulateMemberForNewReservation()) {
                // The member starts unchecked when seats are free and waiting when none are, then
                // goes through the usual guest check and server validation.
                Attendee attendee = populateAttendeeFromMember(getMember());
                addAttendeeInList(attendee);
            }
        }

        refreshGuestsUI();
    }

    /**
     * Treats an attendee with a real id as present when a guest has the same id and last name.
     * Attendees without a real id are matched by first and last name ignoring case, so "Ann Lee"
     * and "ann lee" count as the same guest.
     */
    private boolean isMemberPresentInGuestList(Attendee tempMember) {
        boolean flagPresent = false;
        if (listGuests != null && listGuests.size() > 0) {
            for (Attendee attendee : listGuests) {
                if (tempMember.getMemberId() > 0) {
                    if (attendee.getMemberId().equals(tempMember.getMemberId()) && attendee.getLastName().equals(tempMember.getLastName())) {
                        flagPresent = true;
                    }
                } else {

                    if (tempMember.getFirstName() != null && tempMember.getFirstName().equalsIgnoreCase(attendee.getFirstName()) && tempMember.getLastName().equalsIgnoreCase(attendee.getLastName())) {
                        flagPresent = true;
                    }
                }
            }
        }

        return flagPresent;
    }

    public static BaseFragment newInstance() {
        return new EventReservationScreen2FragmentExtended();
    }

    /**
     * Copies the member's id, names, picture and member type into a new attendee. Guests are
     * always unchecked and get type 2. Non-guests become system members whose status depends on
     * whether seats are free.
     */
    private Attendee populateAttendeeFromMember(Member member) {
        Attendee attendee = new Attendee();
        attendee.setMemberId(member.getMemberId());
        attendee.setFirstName(member.getFirstName());
        attendee.setLastName(member.getLastName());

        attendee.setComments("");
        attendee.setPictureImage(member.getPictureImage());
        attendee.setGuestStatus(totalAvailableGuests > 0 ? Constants.GUEST_STATUS_UNCHECKED : Constants.GUEST_STATUS_WAITING);
        if (member.getMemberTypeId() != null) {
            attendee.setMemberTypeId(member.getMemberTypeId());
        }
        if (member.getIsGuest() == 1) {
            attendee.setGuestStatus(Constants.GUEST_STATUS_UNCHECKED);
            if (member.getGender().equalsIgnoreCase("Child")) {
                attendee.setType(2);
            }
            attendee.setType(2);
        } else {
            attendee.setSystemMember(true);
        }
        return attendee;
    }

    /**
     * Recomputes waiting status over the whole list: everyone becomes "U", then the tail that does
     * not fit becomes "W".
     */
    private void populateWaitingListAttendee(ArrayList<Attendee> listAttendees) {

        // The first waiting index is read before the reset below, since the reset would erase it;
        // the no-free-seats branch needs it.
        Integer firstIndexWithWaiting = findFirstIndexWithWaiting(listAttendees);
        for (Attendee attendee : listAttendees) {
            attendee.setGuestStatus("U");
        }
        if (totalAvailableGuests != 0) {

            // With free seats, a new reservation may fill them, while an edited one also keeps its
            // own seats. Example: a new reservation with 2 free seats and 5 guests gives a
            // difference of 3, so the last three guests become "W".
            int totalAvailablity = fromReservation ? reservationAttendeeCount + totalAvailableGuests : totalAvailableGuests;
            int difference = listAttendees.size() - totalAvailablity;

            if (difference != 0) {

                int counter = 0;
                // A difference of 0 or below leaves everyone unchecked.
                for (int i = 0; i < difference; i++) {
                    counter++;
                    listAttendees.get(listAttendees.size() - counter).setGuestStatus("W");
                }
            }

        } else if (firstIndexWithWaiting != null) {
            // With no free seats, every guest from the first one that was waiting onward becomes
            // "W" again; if none were waiting, all stay unchecked.
            for (int i = firstIndexWithWaiting; i < listAttendees.size(); i++) {
                listAttendees.get(i).setGuestStatus("W");
            }
        }
    }

    /**
     * Replaces the adapter contents with the given list and scrolls to its last row. Errors are
     * logged and the list is left as it was.
     */
    private void loadGuests(ArrayList<Attendee> listAttendee) {
        if (listAttendee != null) {
            try {
                adapterMyGuests.clearList();
                adapterMyGuests.addAll(listAttendee);
                listMyGuests.smoothScrollToPosition(listAttendee.size() - 1);
            } catch (Exception ex) {

                Utilities.log(ex);
            }
        }
    }

    /**
     * Caches the fetched list before building the chips, so a rebuilt view can skip the fetch; an
     * empty or null result changes nothing.
     */
    private void loadQuickSelect(ArrayList<Attendee> list) {
        if (list != null && list.size() > 0) {
            setListQuickSelect(list);
            addFamilyMembers(list);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Sets up the bottom menu for this screen, using the class's simple name as the key.
        handleBottomMenu(EventReservationScreen2FragmentExtended.class.getSimpleName());
    }

    /**
     * Takes an attendee edited elsewhere and copies its items and comments onto the matching
     * guest, marking that guest as not validated. It then re-validates the list with addFor false,
     * so only the charges are refreshed, and redraws the list.
     */
    public void onCallBacReceived(Attendee attendee) {

        Attendee editTemp = null;
        // Attendees with a real id, or system members, are matched by member id; other guests by
        // last name, taking the first match.
        if (attendee.getMemberId() > 0 || (attendee.isSystemMember())) {
            for (Attendee tempAttendee : listGuests) {
                if (tempAttendee.getMemberId().equals(attendee.getMemberId())) {
                    editTemp = tempAttendee;
                    break;
                }
            }
        } else {
            for (Attendee tempAttendee : listGuests) {
                if (tempAttendee.getLastName().equals(attendee.getLastName())) {
                    editTemp = tempAttendee;
                    break;
                }
            }
        }
        // With no match, a blank attendee is sent for validation instead, so the server still
        // re-checks the current list.
        if (editTemp != null) {
            editTemp.setItems(attendee.getItems());
            editTemp.setComments(attendee.getComments());
            editTemp.setValidatedAttendee(false);
        } else {
            editTemp = new Attendee();
        }
        // The reservation receives a copy of the guest list, so the validation request does not
        // share the list shown on screen.
        if (listGuests.size() > 0) {
            tempAttendeeList.clear();
            tempAttendeeList = new ArrayList<>(listGuests);
            getMemberEventReservation().setAttendees(tempAttendeeList);
            validateAttendee(editTemp, false, false);
        }
        refreshGuestsUI();
    }

    /**
     * Handles every click wired to this fragment, including the delete icons in guest rows, which
     * carry their attendee as the view tag.
     */
    @Override
    public void onClick(View v) {
        // Same repeat-click guard as the chips: a click that clickedAgain reports is dropped;
        // otherwise its time is recorded.
        if (clickedAgain()) {
            return;
        } else {
            setmLastClickTime(getSystemClockTime());
        }
        Bundle b;
        BaseFragment baseFragment;
        switch (v.getId()) {
            // Toggles the date popup: an open one is closed, otherwise the arrow points up and the
            // schedules are shown below the label.
            case R.id.txtSelectDays:
                if (popupWindow != null && popupWindow.isShowing()) {
                    popupWindow.dismiss();
                } else {
                    Drawable drawable = ContextCompat.getDrawable(getContext(), R.drawable.ic_up_arrow);
                    themeManager.getColoredDrawable(drawable);
                    setViewDrawablesLTRB(txtSelectDays, null, null, drawable, null);
                    showSelectionDates(getEvent().getSchedules(), txtSelectDays);
                }

                break;


            case R.id.imgBtnAddGuests:
                b = new Bundle();
                // With the member-for setting equal to 1, the search screen shows only its guest
                // entry.
                b.putBoolean("only_guest_screen", getEventPropertiesDetails().getPortalReservationSettings().getAllowMemberToCreateReservationFor() == 1);
                b.putString("reservation_attendee", gson.toJson(listGuests));

                // Copies the screen state into the reservation before it is serialized. This also
                // drops unselected items from every guest's item list.
                setReservationRequest();
                b.putString("event_reservation", gson.toJson(getMemberEventReservation()));
                b.putString("event_properties", gson.toJson(eventPropertiesDetails));
                // The search screen also gets the reserved count per member type, the free seat
                // count, the event and the Member mirror list, so it can apply the same limits.
                b.putString("member_type_count", gson.toJson(memberTypesCount));
                b.putInt("no_of_members", totalAvailableGuests);
                b.putString(Constants.KEY_EVENT, gson.toJson(getEvent()));
                b.putString("KEY_MEMBER", gson.toJson(members));
                b.putBoolean("show_adult_child", getEventPropertiesDetails().getPortalReservationSettings().isShowAdultChildTypeColumn());
                baseFragment = new EventMemberSearchFragmentExtended();
                baseFragment.setTargetFragment(this, 0);
                baseFragment.setArguments(b);
                replaceFragment(baseFragment);
                break;
            case R.id.imgDeleteGuest:
                // Deletes the tapped guest and keeps the limits, statuses, charges and button in
                // step with the shorter list.
                Attendee deleteAttendee = (Attendee) v.getTag();
                if (deleteAttendee != null && listGuests != null && listGuests.size() > 0) {
                    Integer findFirstIndexWithWaiting = null;
                    for (Iterator<Attendee> iterator = listGuests.iterator(); iterator.hasNext(); ) {
                        Attendee attendee = iterator.next();
                        // A guest matches on member id, guest flag and last name. The loop breaks
                        // after the first match, so one tap removes at most one guest.
                        if (attendee.getMemberId().equals(deleteAttendee.getMemberId()) && attendee.getIsGuest() == deleteAttendee.getIsGuest() && attendee.getLastName() == deleteAttendee.getLastName()) {
                            // Gives the removed guest's slot back to its member type's limit,
                            // undoing the increment from appendAttendeeToList.
                            EventReservationLimit reservationLimit = getReservationLimit(attendee);
                            if (reservationLimit != null) {
                                reservationLimit.setReservedCount(reservationLimit.getReservedCount() - 1);
                            }
                            String status = attendee.getGuestStatus();
                            iterator.remove();
                            // Removing a guest who held a seat frees it, so the first waiting
                            // guest becomes unchecked.
                            if (status != null && status.equalsIgnoreCase(Constants.GUEST_STATUS_UNCHECKED)) {
                                setFirstWaitingGuestStatus(listGuests);
                            }
                            tempAttendeeList.clear();
                            tempAttendeeList = new ArrayList<>(listGuests);
                            if (listGuests.size() > 0) {
                                getMemberEventReservation().setAttendees(tempAttendeeList);
                                findFirstIndexWithWaiting = findFirstIndexWithWaiting(listGuests);
                                // With guests left, the first waiting guest is re-validated with
                                // the server. When nobody is waiting, index 0 makes the button
                                // check below look at the first guest.
                                if (findFirstIndexWithWaiting != null) {
                                    validateAttendee(listGuests.get(findFirstIndexWithWaiting), false, false);
                                } else {
                                    findFirstIndexWithWaiting = 0;
                                }
                            } else {
                                // An empty list gets a zero add-on charge, which hides the add-on
                                // panel and recomputes the footer.
                                showAddonCharges(new AddonCharge(), false);
                            }
                            if (findFirstIndexWithWaiting != null) {
                                if (listGuests != null && listGuests.size() > 0) {
                                    ifEventSeatingCapacityFull(listGuests.get(findFirstIndexWithWaiting));
                                }
                            }
                            refreshGuestsUI();
                            break;
                        }
                    }
                    // Removes the matching Member mirror, comparing its guest flag (1 means guest)
                    // with the attendee's.
                    for (Iterator<Member> iterator2 = members.iterator(); iterator2.hasNext(); ) {
                        Member member = iterator2.next();
                        if (member.getMemberId().equals(deleteAttendee.getMemberId()) && ((member.getIsGuest() == 1) == deleteAttendee.getIsGuest() && member.getLastName() == deleteAttendee.getLastName())) {
                            iterator2.remove();
                            break;
                        }
                    }
                    // Runs on the shortened list even when no guest matched, so the button and
                    // statuses always reflect the current list.
                    checkSeatingCapacity(listGuests);
                }
                break;
            // Closes the popups and checks the minimum head count. Only a check that passes at
            // once continues here; the Override dialog continues on its own.
            case R.id.txtCreateBtn:
                hidePopUps();
                Utilities.hideKeyboard(getActivity());
                checkMinHeadCount();
                if (validateReservation) {
                    createReservation();
                }
                break;
            // The publish choice is written straight to the reservation and sent with the next
            // save.
            case R.id.checkBoxPublish:
                getMemberEventReservation().setReservationPublished(checkBoxPublish.isChecked());
                break;
            // Opens the waiver screen with the event's waivers as JSON, with this fragment as its
            // target.
            case R.id.txtLabelInfo:
                b = new Bundle();
                b.putString("event_waivers", gson.toJson(getEvent().getWaivers()));
                baseFragment = new EventWaiverFragment();
                baseFragment.setArguments(b);
                baseFragment.setTargetFragment(this, 0);
                replaceFragment(baseFragment);
                break;
            // Hands a blank reservation to the target fragment and closes this screen. Without a
            // target fragment the button does nothing.
            case R.id.txtAddNew:
                if (callback != null) {
                    callback.onItemClicked(new MemberEventReservation());
                    onBackPressed();
                }
                break;
            case R.id.txtCancel:
                // Asks for confirmation, then cancels by the reservation's member id and
                // reservation id. Success deletes the calendar entry named after the event and
                // goes back two screens.
                if (getEvent().getPublishSchedule().isAllowReservationCancellation()) {
                    showInfoDialog("", "Are you sure you want to cancel this reservation?", "Yes", "No", new OnItemClickCallback() {
                        @Override
                        public void onItemClicked(Object item) {
                            showLoader();
                            eventManager.cancelEventReservationExtended(getMemberEventReservation().getMemberId(), getMemberEventReservation().getReservationId(), new OnFetchData() {
                                @Override
                                public void receivedData(Response response) {
                                    hideLoader();
                                    if (response.isValid()) {
                                        Utilities.deleteEvent(getEvent().getName(), getContext(), true);
                                        onBackPressed();
                                        onBackPressed();
                                    } else {
                                        // A failed cancel shows a fixed message when the
                                        // cancellation date has passed, and the server's message
                                        // otherwise.
                                        if (Utilities.isDateTimePassed("", getEvent().getPublishSchedule().getCancellationDate())) {
                                            showInfoDialog("Cancellation allowed date has passed.");
                                        } else {
                                            showInfoDialog(response.getResponseMessage());
                                        }
                                    }
                                }
                            });
                        }
                    }, new OnItemClickCallback() {
                        @Override
                        public void onItemClicked(Object item) {

                        }
                    });
                } else {
                    showInfoDialog("Reservation cancellation time expired.");
                }

                break;
        }
    }

    /**
     * Reads the start state from the arguments: the event JSON under Constants.KEY_EVENT, the
     * reservation id, the event properties JSON and the free seat count. It also builds the
     * managers and the guest lists. getArguments must not be null.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Converts the 200 dp cap to pixels once, so later height checks compare pixels with
        // pixels.
        maxHeight = Utilities.dpToPx(maxHeight);
        memberManager = new MemberManager(getActivity());
        eventManager = new EventManagerExtended(getActivity());
        // The target fragment, cast to a click callback, receives a blank reservation when the
        // user asks to add another; with no target fragment it stays null and those buttons do
        // nothing.
        callback = (OnItemClickCallback) getTargetFragment();
        if (listGuests == null) {
            listGuests = new ArrayList<Attendee>();
        }
        if (tempListGuests == null) {
            tempListGuests = new ArrayList<Attendee>();
        }
        String jsonEvent = getArguments().getString(Constants.KEY_EVENT);
        setEvent(gson.fromJson(jsonEvent, EventExtended.class));
        // The event must be set before the lookup below, because it searches the event's own
        // schedules and seatings.
        reservationId = getArguments().getInt("key_event_reservation_id");
        if (reservationId > 0) {
            boolean flagSaved = false;
            // Finds the reservation being edited in the event data by its id. The break leaves
            // only the innermost loop, so the scan goes on through the other seatings and a later
            // match replaces an earlier one.
            for (Schedule schedule : getEvent().getSchedules()) {
                for (Seating seating : schedule.getSeatings()) {
                    for (final MemberEventReservation reservationTemp : seating.getReservations()) {
                        if (reservationId == reservationTemp.getReservationId()) {
                            memberEventReservation = reservationTemp;
                            flagSaved = true;
                            setMemberEventReservation(reservationTemp);
                            break;
                        }
                    }
                }
            }
            // When no reservation has that id, one whose parent reservation id matches is used
            // instead.
            if (!flagSaved) {
                for (Schedule schedule : getEvent().getSchedules()) {
                    for (Seating seating : schedule.getSeatings()) {
                        for (final MemberEventReservation reservation : seating.getReservations()) {
                            if (reservationId == reservation.getParentReservationId()) {
                                memberEventReservation = reservation;
                                setMemberEventReservation(reservation);
                                break;
                            }
                        }
                    }
                }
            }
        }
        String jsonEPDetails = getArguments().getString("event_properties");
        setEventPropertiesDetails(gson.fromJson(jsonEPDetails, EventPropertiesDetails.class));
        // Missing key gives 0, which the capacity checks read as no free seats.
        totalAvailableGuests = getArguments().getInt("event_available_count");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_reservationscreentwo, container, false);
        // Binds every @BindView field; the bound views are used from onViewCreated on.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        // Closes the popup and keyboard before the view goes away, so the popup is not left
        // showing after its anchor is gone.
        hidePopUps();
        super.onDestroyView();
    }

    /**
     * Takes results delivered to this screen. A list whose first element is a QuestionExtended is
     * treated as answered questions; any other list as a replacement guest list; and an
     * AddonCharge updates the charges. Any exception is logged with its message and hides the
     * loader.
     */
    @Override
    public void onReceived(Object response, int callServiceCode) {
        try {
            showLoader();
            if (response instanceof List) {
                ArrayList list = (ArrayList) response;
                if (list != null && !list.isEmpty()) {
                    if (list.get(0).getClass().getSimpleName().equalsIgnoreCase(QuestionExtended.class.getSimpleName())) {
                        ArrayList<QuestionExtended> questions = (ArrayList<QuestionExtended>) response;
                        if (questions != null) {
                            ArrayList<QuestionAnswer> questionAnswerListReservation = new ArrayList<>();

                            for (QuestionExtended question : questions) {
                                // Questions for the reservation (questionFor 0) become its answer
                                // list; questions for attendees (questionFor 1) are handed out per
                                // guest below.
                                if (question.getQuestionFor() == 0) {
                                    questionAnswerListReservation.add(getAnswer(question));
                                }
                            }
                            getMemberEventReservation().setQuestionAnswersList(questionAnswerListReservation);

                            ArrayList<QuestionExtended> questionAttendeeList = new ArrayList<>();
                            for (QuestionExtended question : questions) {
                                if (question.getQuestionFor() == 1) {
                                    questionAttendeeList.add(question);
                                }
                            }

                            // Each guest's answers start empty and collect the answers whose event
                            // attendee id equals the guest's member id.
                            for (Attendee attendee : listGuests) {
                                attendee.setQuestionAnswersList(new ArrayList<QuestionAnswer>());
                                for (QuestionExtended question : questionAttendeeList) {
                                    if (attendee.getMemberId().equals(question.getEventAttendeeId())) {
                                        attendee.getQuestionAnswersList().add(getAnswer(question));
                                    }
                                }
                            }

                        }
                        hideLoader();
                        // Answers are in place, so the reservation is saved straight away; this is
                        // how a questionnaire that was answered leads to the save.
                        saveReservation();
                    } else {
                        // A received guest list replaces listGuests and rebuilds the Member mirror
                        // from scratch.
                        ArrayList<Attendee> listAttendees = (ArrayList<Attendee>) response;
                        members.clear();
                        listGuests = listAttendees;
                        tempAttendeeList.addAll(listAttendees);
                        // If the list fits in the free seats plus the reserved seats and the
                        // reservation has a status other than "Waiting" (checked with case here),
                        // waiting guests become unchecked. Only the guests flipped this way are
                        // added to the mirror.
                        if (getListGuests().size() <= totalAvailableGuests + reservationAttendeeCount && memberEventReservation.getStatus() != null && !memberEventReservation.getStatus().equals(LBL_WAITING)) {
                            setGuestStatusUncheckedAndAddInMemberList(getListGuests());
                        } else {
                            // Otherwise only the guests marked "W" are added to the mirror, and
                            // their statuses stay.
                            getSelectedAttendeeWithGuestStatusWaitingAndAddInMemberList();
                        }
                        // The first guest, or null for an empty list, drives the button state
                        // before the full capacity check runs.
                        ifEventSeatingCapacityFull((listGuests != null && listGuests.size() > 0) ? listGuests.get(0) : null);
                        checkSeatingCapacity(getListGuests());
                        hideLoader();
                        refreshGuestsUI();
                    }
                } else {
                    // An empty list changes nothing but still hides the loader shown above.
                    hideLoader();
                }
            } else if (response instanceof AddonCharge) {
                hideLoader();
                showAddonCharges((AddonCharge) response, false);
            }
        } catch (Exception ex) {
            Utilities.log(getActivity().getLocalClassName(), ex.getMessage());
            hideLoader();
        }
    }

    /**
     * On the first touch of a gesture, closes the keyboard and the date popup. It returns false so
     * the touched view still handles the event, for example scrolling.
     */
    @Override
    public boolean onTouch(View v, MotionEvent e) {
        if (e.getAction() == MotionEvent.ACTION_DOWN) {
            Utilities.hideKeyboard(getActivity());
            if (popupWindow != null && popupWindow.isShowing()) {
                popupWindow.dismiss();
            }
        }
        return false;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews();
        setEventListeners();
    }

    /**
     * Redraws the guest list and the total charges from listGuests, logging any error.
     */
    private void refreshGuestsUI() {
        try {
            if (getListGuests() != null) {
                loadGuests(getListGuests());
                setFooterSalesAmount();
            }
        } catch (Exception ex) {
            Utilities.log(ex);
        }
    }

    /**
     * Layout listener that caps a view's height at maxHeight pixels once it has been laid out
     * taller.
     */
    private class OnViewGlobalLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
        private View view;

        public OnViewGlobalLayoutListener(View view) {
            this.view = view;
        }

        @Override
        public void onGlobalLayout() {
            // Only lowers the height in the layout params; shorter views keep their own height.
            if (view.getHeight() > maxHeight) {
                view.getLayoutParams().height = maxHeight;
            }

        }
    }

    /**
     * Sends the reservation. The button is disabled while the request runs, and
     * setReservationRequest first copies the current screen state into the request. Exceptions are
     * logged.
     */
    private void saveReservation() {

        try {

            txtCreateBtn.setEnabled(false);
            showLoader();
            setReservationRequest();

            // Sending is allowed when the event allows guest reservations or the first attendee is
            // a system member; otherwise the loader is hidden and the user is told. The attendee
            // list needs at least one entry, which validate checks on the way here.
            if (getEvent().getPublishSchedule().isAllowCreateReservationForGuest() || getMemberEventReservation().getAttendees().get(0).isSystemMember()) {
                eventManager.saveEventReservation(getMemberEventReservation(), new OnFetchData() {
                    @Override
                    public void receivedData(Response response) {
                        hideLoader();
                        txtCreateBtn.setEnabled(true);
                        if (response.isValid()) {
                            // With buddy features on, the success dialog adds a Share button; both
                            // variants set the load-event preference first.
                            if (getMainActivity().isBuddyEnabled()){
                                final SavedReservation savedReservation = (SavedReservation) response.getResponse();
                                prefHelper.setLoadEvent(true);
                                showInfoDialogThreeButtons("", response.getResponseMessage(), "Done", "Add Another", "Share", new OnItemClickCallback() {
                                    @Override
                                    public void onItemClicked(Object item) {
                                        // Done syncs the member's calendar file and goes back two
                                        // screens, past this one and the screen before it.
                                        Utilities.downloadAndSyncICalFile(getMainActivity(), getMemberId());
                                        onBackPressed();
                                        onBackPressed();
                                    }
                                }, new OnItemClickCallback() {
                                    @Override
                                    public void onItemClicked(Object item) {
                                        // Add Another hands a blank reservation to the target
                                        // fragment and goes back one screen.
                                        if (callback != null) {
                                            callback.onItemClicked(new MemberEventReservation());
                                            onBackPressed();
                                        }
                                    }
                                }, new OnItemClickCallback() {
                                    @Override
                                    public void onItemClicked(Object item) {
                                        // Share opens the chat share screen for the saved event id
                                        // and reservation id.
                                        EventChat eventChat = new EventChat(savedReservation.getEvent().getEventId(), savedReservation.getReservationId());
                                        BaseFragment baseFragment = ChatShareFragment.newInstance(eventChat, 23);
                                        replaceFragment(baseFragment);
                                    }
                                });
                            }else{
                                prefHelper.setLoadEvent(true);
                                showInfoDialog("", response.getResponseMessage(), "Done", "Add Another", new OnItemClickCallback() {
                                    @Override
                                    public void onItemClicked(Object item) {
                                        Utilities.downloadAndSyncICalFile(getMainActivity(), getMemberId());
                                        onBackPressed();
                                        onBackPressed();
                                    }
                                }, new OnItemClickCallback() {
                                    @Override
                                    public void onItemClicked(Object item) {
                                        if (callback != null) {
                                            callback.onItemClicked(new MemberEventReservation());
                                            onBackPressed();
                                        }
                                    }
                                });
                            }
                        } else {
                            showInfoDialog(response.getResponseMessage());
                        }

                    }
                });
            } else {
                hideLoader();
                showInfoDialog("Guest is not allowed to create reservation");
            }
        } catch (Exception ex) {
            Utilities.log(ex);
        }
    }

    /**
     * Gives a seat back by turning the first waiting guest into unchecked; guests after it keep
     * their status. Errors are logged.
     */
    private void setFirstWaitingGuestStatus(ArrayList<Attendee> listAttendees) {
        try {
            for (int i = 0; i < listAttendees.size(); i++) {
                Attendee attendee = listAttendees.get(i);
                if (attendee != null && attendee.getStatus() != null && attendee.getGuestStatus().equals(Constants.GUEST_STATUS_WAITING)) {
                    attendee.setGuestStatus(Constants.GUEST_STATUS_UNCHECKED);
                    break;
                }
            }
        } catch (Exception ex) {
            Utilities.log(ex);
        }
    }

    /**
     * Shows the total charge in txtCharges. It sums each guest's selected items, counts the
     * selected seatings as days, and adds the add-on charge according to whether a reservation is
     * being edited.
     */
    private void setFooterSalesAmount() {
        Double totalCost = 0.0;
        double eachMemberCost = 0.0;
        int totalDays = 0;
        for (Attendee attendee : listGuests) {
            // This local fromReservation hides the field only inside the loop. After the loop, the
            // name refers again to the field that marks an edited reservation.
            boolean fromReservation = checkIfFromReservation(attendee);
            if (attendee.getItems() != null) {
                for (ItemDetail ticketDetail : attendee.getItems()) {
                    if (ticketDetail.isHeadCount() && ticketDetail.isSelected() && ticketDetail.getQuantity() > 0) {
                        // A positive discount is taken off the unit price. Head-count items count
                        // 1 and other items multiply by quantity. Example: price 20, quantity 3,
                        // no discount gives 60; the same with discount 5 gives 45.
                        eachMemberCost = ticketDetail.getDiscount() > 0 ? ticketDetail.getPrice() - ticketDetail.getDiscount() : ticketDetail.getPrice() * 1;
                        totalCost += eachMemberCost;
                    } else if (ticketDetail.isHeadCount() && ticketDetail.isSelected() && !fromReservation) {
                        eachMemberCost = ticketDetail.getDiscount() > 0 ? ticketDetail.getPrice() - ticketDetail.getDiscount() : ticketDetail.getPrice() * 1;
                        totalCost += eachMemberCost;
                    } else if (ticketDetail.isSelected() && ticketDetail.isHeadCount() == false && ticketDetail.getQuantity() > 0) {
                        // Example: price 10, discount 2 and quantity 3 give (10 - 2) x 3 = 24.
                        eachMemberCost = ticketDetail.getDiscount() > 0 ? (ticketDetail.getPrice() - ticketDetail.getDiscount()) * ticketDetail.getQuantity() : ticketDetail.getPrice() * ticketDetail.getQuantity();
                        totalCost += eachMemberCost;
                    }
                }
            }
        }

        // The day count is the number of selected seatings across every schedule; a seating counts
        // once however many guests there are.
        if (getEvent() != null && getEvent().getSchedules() != null) {
            for (Schedule schedule : getEvent().getSchedules()) {
                for (Seating seating : schedule.getSeatings()) {
                    if (seating.isSelected()) {
                        totalDays = totalDays + 1;
                    }
                }
            }
        }


        // Per-day events show "(cost x days days) = total". Example: a new reservation costing 30
        // over 2 days with an add-on of 5 gives 60 + 10 = 70.
        if (getEvent().isChargePerDay()) {
            String eachChargeMulplication = Configuration.getInstance().getClient().getUnit() + "(" + Utilities.getFormattedDouble(totalCost, "00") + " x " + totalDays + " days) = ";
            Double total = totalCost * totalDays;
            // A new reservation with a positive add-on pays it for every day.
            if (addonCharge > 0 && !fromReservation) {
                total += addonCharge * totalDays;
            } else if (fromReservation && reservationEdited) {
                // An edited reservation that the server has re-validated also pays the add-on for
                // every day.
                total += addonCharge * totalDays;
            } else if (fromReservation) {
                // An edited reservation that has not been re-validated adds the add-on once.
                total += addonCharge;
            }
            eachChargeMulplication += Configuration.getInstance().getClient().getUnit() + Utilities.getFormattedDouble(total, "00");

            txtCharges.setText(eachChargeMulplication);
        } else {
            // When charges are not per day, an edited reservation always adds the add-on and a new
            // one adds it only when positive, so each case adds it at most once.
            if (fromReservation) {
                totalCost += addonCharge;
            }
            Double total = addonCharge > 0 && !fromReservation ? totalCost + addonCharge : totalCost;
            txtCharges.setText(Configuration.getInstance().getClient().getUnit() + "" + Utilities.getFormattedDouble(total, "00"));
        }
    }

    /**
     * Stores a positive add-on amount, shows the add-on panel and recomputes the footer. A null
     * charge or an amount of 0 or less hides the panel but still recomputes the footer.
     */
    private void showAddonCharges(AddonCharge addonCharge, boolean saved) {
        try {
            if (addonCharge != null && addonCharge.getAmount() > 0) {
                this.addonCharge = 0;
                this.addonCharge = addonCharge.getAmount();
                int totalDays = 0;
                if (getEvent() != null && getEvent().getSchedules() != null) {
                    for (Schedule schedule : getEvent().getSchedules()) {
                        for (Seating seating : schedule.getSeatings()) {
                            if (seating.isSelected()) {
                                totalDays = totalDays + 1;
                            }
                        }
                    }
                }
                linPanelBottomOne.setVisibility(View.VISIBLE);
                // Per-day events show the amount times the selected days for a new charge, or for
                // a saved one after an edit: an amount of 5 over 3 days shows 15. Any other case
                // shows the amount once.
                if (getEvent().isChargePerDay() && !saved) {
                    txtAddonCharges.setText(Utilities.getCurrencyWithAmount(addonCharge.getAmount() * totalDays));
                } else if (getEvent().isChargePerDay() && saved && reservationEdited) {
                    txtAddonCharges.setText(Utilities.getCurrencyWithAmount(addonCharge.getAmount() * totalDays));
                } else {
                    txtAddonCharges.setText(Utilities.getCurrencyWithAmount(addonCharge.getAmount()));
                }

                // The server's add-on label replaces the default one only when it is not empty.
                if (eventPropertiesDetails.getEventPortalLabels().getAddOnChargeLabel() != null && !eventPropertiesDetails.getEventPortalLabels().getAddOnChargeLabel().isEmpty()) {
                    txtLblAddonCharges.setText(eventPropertiesDetails.getEventPortalLabels().getAddOnChargeLabel());
                }

            } else {
                linPanelBottomOne.setVisibility(View.GONE);
            }
            setFooterSalesAmount();
        } catch (Exception ex) {
            Utilities.log(ex);
        }
    }

    /**
     * Shows the event's schedules in a popup list under the date label, each row drawn by the
     * schedule binder with this fragment passed in. The popup is kept in popupWindow so other
     * handlers can close it.
     */
    private void showSelectionDates(List<Schedule> listSchedule, View txtSelectDays) {
        LayoutInflater layoutInflater;

        layoutInflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View popUpWindow = layoutInflater.inflate(R.layout.pop_up_window_more, null);
        // The popup is x300dp wide and as tall as its content.
        popupWindow = new PopupWindow(popUpWindow, (int) getResources().getDimension(R.dimen.x300dp), ViewGroup.LayoutParams.WRAP_CONTENT);
        ScrollListenerListView listView = popUpWindow.findViewById(R.id.listMenu);
        themeManager.applyListDividerColor(listView);
        listView.setAdapter(new ArrayListAdapter<Schedule>(getActivity(), listSchedule, new EventScheduleBinderExtended(getActivity(), this)));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(final AdapterView<?> parent, final View view, final int position, long id) {


            }
        });

        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        // The popup neither takes focus nor closes on outside touches; onTouch and hidePopUps
        // close it instead.
        popupWindow.setOutsideTouchable(false);
        popupWindow.setFocusable(false);
        popupWindow.update();
        popupWindow.showAsDropDown(txtSelectDays);
        // On every dismiss the label arrow points down again, undoing the up arrow set in onClick.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                Drawable drawable = ContextCompat.getDrawable(getContext(), R.drawable.ic_down_arrow);
                themeManager.getColoredDrawable(drawable);
                setViewDrawablesLTRB(EventReservationScreen2FragmentExtended.this.txtSelectDays, null, null, drawable, null);
            }
        });
    }

    @Override
    public void setCustomTopBar(CustomTopBar customTopBar) {
        super.setCustomTopBar(customTopBar);
        // Hides the top bar's right icon and sets the screen title.
        customTopBar.hideRightIcon();
        customTopBar.setTitle("Event Reservation");
    }

    public EventExtended getEvent() {
        return event;
    }

    public void setEvent(EventExtended event) {
        this.event = event;
        // A null reservation-limit list leaves the map empty. The counts are copied once, when the
        // event is set, and later quota changes do not update this map.
        if (event.getReservationLimits() != null) {
            for (EventReservationLimit eventReservationLimit : event.getReservationLimits()) {
                memberTypesCount.put(eventReservationLimit.getMemberTypeId(), eventReservationLimit.getReservedCount());
            }
        }
    }

    @Override
    protected void setEventListeners() {

        txtSelectDays.setOnClickListener(this);

        // Tapping a guest opens the sales item screen with that guest as JSON and the editing
        // flag, with this fragment as its target.
        listMyGuests.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(final AdapterView<?> parent, final View view, final int position, long id) {
                if (clickedAgain()) {
                    return;
                } else {
                    setmLastClickTime(getSystemClockTime());
                }
                hidePopUps();
                Bundle b = new Bundle();
                EventReservationSalesItemFragmentExtended eventReservationSalesItemFragment = new EventReservationSalesItemFragmentExtended();
                Attendee attendee = adapterMyGuests.getItem(position);
                b.putString("event_attendee", gson.toJson(attendee));
                b.putBoolean("KEY_RESERVATION", fromReservation);
                eventReservationSalesItemFragment.setArguments(b);
                eventReservationSalesItemFragment.setTargetFragment(EventReservationScreen2FragmentExtended.this, 0);
                replaceFragment(eventReservationSalesItemFragment);
            }
        });
        imgBtnAddGuests.setOnClickListener(this);
        checkBoxPublish.setOnClickListener(this);
        txtCreateBtn.setOnClickListener(this);
    }

    public EventPropertiesDetails getEventPropertiesDetails() {
        return eventPropertiesDetails;
    }

    public void setEventPropertiesDetails(EventPropertiesDetails eventPropertiesDetails) {
        this.eventPropertiesDetails = eventPropertiesDetails;
    }

    /**
     * Turns every waiting guest into unchecked and leaves other statuses alone.
     */
    public void setGuestStatusUnchecked(ArrayList<Attendee> listAttendee) {
        for (Attendee attendee : listAttendee) {
            if (attendee.getGuestStatus() != null && attendee.getGuestStatus().equals("W")) {
                attendee.setGuestStatus("U");
            }
        }
    }

    /**
     * Same as setGuestStatusUnchecked, but also adds each flipped guest to the Member mirror.
     */
    public void setGuestStatusUncheckedAndAddInMemberList(ArrayList<Attendee> listAttendee) {
        for (Attendee attendee : listAttendee) {
            if (attendee.getGuestStatus() != null && attendee.getGuestStatus().equals("W")) {
                attendee.setGuestStatus("U");
                addAttendeeInMemberList(attendee);
            }
        }
    }

    public ArrayList<Attendee> getListGuests() {
        return listGuests;
    }

    public void setListGuests(ArrayList<Attendee> listGuests) {
        this.listGuests = listGuests;
    }

    public ArrayList<Attendee> getListQuickSelect() {
        return listQuickSelect;
    }

    public void setListQuickSelect(ArrayList<Attendee> listQuickSelect) {
        this.listQuickSelect = listQuickSelect;
    }

    public MemberEventReservation getMemberEventReservation() {
        return memberEventReservation;
    }

    public void setMemberEventReservation(MemberEventReservation memberEventReservation) {
        this.memberEventReservation = memberEventReservation;
    }

    public ArrayList<Attendee> getTempListGuests() {
        return tempListGuests;
    }

    public void setTempListGuests(ArrayList<Attendee> tempListGuests) {
        this.tempListGuests = tempListGuests;
    }

    /**
     * Copies the screen state into memberEventReservation ahead of any request that sends it. A
     * reservation is created if there is none, and the stored id is set when editing.
     */
    public void setReservationRequest() {
        if (getMemberEventReservation() == null) {
            setMemberEventReservation(new MemberEventReservation());
        }
        List<Integer> seatingIds = new ArrayList<>();
        List<Integer> scheduleIds = new ArrayList<>();
        if (reservationId > 0) {
            getMemberEventReservation().setReservationId(reservationId);
        }
        // Collects the ids of every selected schedule and every selected seating, even seatings
        // inside unselected schedules.
        for (Schedule schedule : getEvent().getSchedules()) {
            if (schedule.isSelected()) {
                scheduleIds.add(schedule.getScheduleId());
            }
            for (Seating seating : schedule.getSeatings()) {
                if (seating.isSelected()) {
                    seatingIds.add(seating.getSeatingId());
                }
            }
        }
        // Drops unselected items from the guests before they go into the request; this changes the
        // guests on screen too.
        addOnlySelectedItems(listGuests);

        // The request holds the same list object as the screen, so later changes to listGuests
        // show up in it.
        getMemberEventReservation().setAttendees(listGuests);
        getMemberEventReservation().setEventId(getEvent().getEventId());
        getMemberEventReservation().setMemberId(getMemberId());
        getMemberEventReservation().setComments(getText(txtComments));
        getMemberEventReservation().setPublishReservation(checkBoxPublish.isChecked());
        getMemberEventReservation().setSeatingIds(seatingIds);
        getMemberEventReservation().setScheduleIds(scheduleIds);
        // The answer map is replaced only when there are answers, so a saved map stays in place
        // until new answers exist.
        if (getQuestionAnsersMap(getMemberEventReservation().getQuestionAnswersList()) != null) {
            getMemberEventReservation().setQuestionIdAndAnswerMap(getQuestionAnsersMap(getMemberEventReservation().getQuestionAnswersList()));
        }
        for (Attendee attendee : getMemberEventReservation().getAttendees()) {
            if (attendee.getQuestionAnswersList() != null) {
                attendee.setQuestionIdAndAnswerMap(getQuestionAnsersMap(attendee.getQuestionAnswersList()));
            }
        }


    }

    /**
     * Returns the event date of the selected schedule and stores that schedule and its first
     * selected seating as the current selection. The loop does not stop, so the last selected
     * schedule wins; with none selected it returns an empty string and keeps the old selection.
     */
    public String getReservationDate() {

        String day = "";
        List<Schedule> listSchedules = getEvent().getSchedules();
        if (listSchedules != null && getEvent().getSchedules().size() > 0) {
            for (Schedule schedule : getEvent().getSchedules()) {
                if (schedule.isSelected()) {
                    day = schedule.getEventDate();
                    setSelectedSchedule(schedule);
                    for (Seating seating : schedule.getSeatings()) {
                        if (seating.isSelected()) {
                            setSelectedSeating(seating);
                            break;
                        }
                    }
                }
            }
        }
        return day;
    }

    /**
     * Returns the last guest marked "W", or null when nobody is waiting.
     */
    public Attendee getSelectedAttendeeWithGuestStatusWaiting() {
        Attendee waitingAttendee = null;
        for (Attendee attendee : getListGuests()) {
            if (attendee.getGuestStatus() != null && attendee.getGuestStatus().equals("W")) {
                waitingAttendee = attendee;
            }
        }
        return waitingAttendee;
    }

    /**
     * Same as getSelectedAttendeeWithGuestStatusWaiting, but also adds every waiting guest it
     * passes to the Member mirror.
     */
    public Attendee getSelectedAttendeeWithGuestStatusWaitingAndAddInMemberList() {
        Attendee waitingAttendee = null;
        for (Attendee attendee : getListGuests()) {
            if (attendee.getGuestStatus() != null && attendee.getGuestStatus().equals("W")) {
                addAttendeeInMemberList(attendee);
                waitingAttendee = attendee;
            }
        }
        return waitingAttendee;
    }

    public Schedule getSelectedSchedule() {
        return selectedSchedule;
    }

    public void setSelectedSchedule(Schedule selectedSchedule) {
        this.selectedSchedule = selectedSchedule;
    }

    public Seating getSelectedSeating() {
        return selectedSeating;
    }

    public void setSelectedSeating(Seating selectedSeating) {
        this.selectedSeating = selectedSeating;
    }

    /**
     * Asks the server whether the list plus this attendee is acceptable and hands the answer to
     * handleAttendeeList. A member type that has used its limit is refused here: with a maximum of
     * 2 and 2 reserved, the dialog shows and no request is made.
     */
    public void validateAttendee(final Attendee attendee, boolean validate, final boolean addFor) {
        EventReservationLimit reservationLimit = getReservationLimit(attendee);
        if (reservationLimit != null && reservationLimit.getReservedCount() >= reservationLimit.getMaximumReservationsAllowed()) {
            showInfoDialog("Max limit exceeds for Member Type " + reservationLimit.getMemberTypeName());
        } else {
            List<Integer> seatingIds = new ArrayList<>();
            List<Integer> scheduleIds = new ArrayList<>();
            // Also stores the selected schedule and seating, which are read a few lines below.
            String selectedSchedule = getReservationDate();
            // The request list is the current guests plus the attendee when validate is false and
            // the attendee is not already listed. With no guests and validate false, it holds just
            // the attendee.
            if (listGuests != null && listGuests.size() > 0) {
                attendee.setValidatedAttendee(false);
                getTempListGuests().clear();
                getTempListGuests().addAll(listGuests);
                if (!validate) {
                    if (!isMemberPresentInGuestList(attendee)) {
                        getTempListGuests().add(attendee);
                    }
                }

            } else {
                if (!validate) {
                    getTempListGuests().clear();
                    getTempListGuests().add(attendee);
                }
            }
            // Sends one seating id and one schedule id, those of the current selection, rather
            // than every selected one.
            if (memberEventReservation != null) {
                memberEventReservation.setAttendees(getTempListGuests());
                memberEventReservation.setEventId(getEvent().getEventId());
                memberEventReservation.setMemberId(getMemberId());
                memberEventReservation.setReservationStartDate(selectedSchedule);
                if (getSelectedSeating() != null) {
                    seatingIds.add(getSelectedSeating().getSeatingId());
                    memberEventReservation.setSeatingIds(seatingIds);
                }
                if (getSelectedSchedule() != null) {
                    scheduleIds.add(getSelectedSchedule().getScheduleId());
                    memberEventReservation.setScheduleIds(scheduleIds);
                }
            }

            // An invalid response is ignored without a message.
            eventManager.getValidatedAttendeeWithAddon(getMemberEventReservation(), new OnFetchData() {
                @Override
                public void receivedData(Response response) {
                    if (response.isValid()) {
                        // A successful check while editing marks the reservation as edited, which
                        // changes how add-on charges are multiplied.
                        if (fromReservation) {
                            reservationEdited = true;
                        }
                        handleAttendeeList((EventAttendeeWrapperExtended) response.getResponse(), addFor);
                    }

                }
            });
        }
    }
}
