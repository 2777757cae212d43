/*
 * Builds an editable screen of a member's interests and sends the edits back as one group. In
 * onViewCreated the fragment attaches a NextGenPicker, sets touch handling, creates the presenter
 * and asks it for the member's interests. A non-empty list arriving in loadInterests is stored and
 * handed back to manageMemberInterests, and the show* callbacks each append one inflated row to
 * rootView. Row listeners write edits into the InterestAttribute they were shown with and reveal
 * the top bar's tick. Tapping the tick passes the member id and the stored list to
 * updateMemberInterest, and the one shared picker is aimed at a row through globalTextValue, whose
 * tag holds that row's attribute.
 */
package com.normevo.ccreakta.fragments.user.memberinterestsmvp;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.normevo.ccreakta.R;
import com.normevo.ccreakta.callbacks.OnItemClickCallback;
import com.normevo.ccreakta.customviews.AnyEditTextView;
import com.normevo.ccreakta.customviews.CustomTopBar;
import com.normevo.ccreakta.customviews.nextgenpicker.CallbackNextGenPicker;
import com.normevo.ccreakta.customviews.nextgenpicker.NextGenPicker;
import com.normevo.ccreakta.dao.Constants;
import com.normevo.ccreakta.dao.member.MemberManager;
import com.normevo.ccreakta.fragments.abstracts.BaseFragment;
import com.normevo.ccreakta.model.member.memberinterests.Interest;
import com.normevo.ccreakta.model.member.memberinterests.InterestAttribute;
import com.normevo.ccreakta.model.member.memberinterests.InterestAttributeValue;
import com.normevo.ccreakta.model.member.memberinterests.InterestGroup;
import com.normevo.ccreakta.utils.Utilities;

import java.util.ArrayList;
import java.util.Date;

/**
 * Serves as the presenter's view, as the picker's callback target, and as a touch listener that
 * closes the picker and the keyboard.
 */
public class MemberInterestsFragment extends BaseFragment implements MemberInterestsViewOperations, View.OnClickListener, CallbackNextGenPicker, View.OnTouchListener {

    /**
     * Every row built by the show* methods is appended here in the order the calls arrive.
     */
    @BindView(R.id.rootView)
    LinearLayout rootView;

    @BindView(R.id.scrollView)
    ScrollView scrollView;

    /**
     * Hosts the NextGenPicker that onViewCreated creates and adds.
     */
    @BindView(R.id.pickerGeneral)
    LinearLayout pickerGeneral;


    @BindView(R.id.parentView)
    RelativeLayout parentView;

    /**
     * Set in setCustomTopBar; setRightTickTopBarButton dereferences it, so the top bar must be set
     * before the first edit.
     */
    private CustomTopBar topBar;
    /**
     * Last non-empty list received by loadInterests; while it is still null, the tick button sends
     * nothing.
     */
    private ArrayList<Interest> interests;

    /**
     * Value TextView of the picker row tapped last. Its tag must be the InterestAttribute that the
     * picker callbacks update, and a row's click sets it before the picker opens.
     */
    TextView globalTextValue;

    /**
     * Passed to nextGenPicker.setType whenever a picker row opens the picker.
     */
    private static final int PICKER_TYPE_PICKER = 1;

    private NextGenPicker nextGenPicker;
    MemberManager memberManager;
    MemberInterestsOperationsImp presenter ;

    /**
     * Type codes for attribute values. showSingleText handles only INTEGER, STRING and DOUBLE; for
     * any other code the edit field keeps its layout's input type.
     */
    public static final int INTEREST_TYPE_DATE = 2;
    public static final int INTEREST_TYPE_DOUBLE = 3;
    public static final int INTEREST_TYPE_INTEGER = 4;
    public static final int INTEREST_TYPE_STRING = 5;
    public static final int INTEREST_TYPE_BOOLEAN = 6;

    /**
     * Root inflated in onCreateView; setEventListeners needs it, so it must not run earlier.
     */
    View view;

    public static BaseFragment newInstance() {
        return new MemberInterestsFragment();
    }

    @Override
    protected void applyFragmentTheme() {

    }

    @Override
    public void getArgumentsData() {

    }
    public ArrayList<Interest> getInterests() {
        return interests;
    }
    @Override
    public void hideLoaders() {
        hideLoader();
    }

    @Override
    public void initPresenters() {
        // Uses memberManager, which onCreate creates, so this call is valid only after onCreate.
        presenter = new MemberInterestsOperationsImp(getActivity(),this,memberManager);
    }

    @Override
    public void loadInterests(ArrayList<Interest> interests) {
        // A null or empty list leaves interests unchanged, builds no rows and only hides the tick.
        // A non-empty list is stored first so that the tick handler can send it later.
        if (interests != null && !interests.isEmpty()) {
            setInterests(interests);
            presenter.manageMemberInterests(interests);
        } else
            getCustomTopBar().hideRightIcons();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

        }
    }

    /**
     * Runs when an item is picked. It shows the item's display string in the current row and also
     * stores that string as the attribute value; valueObject and nthWheel are ignored. The tick is
     * shown only if the row's tag holds an attribute.
     */
    @Override
    public void onClickListener(int valueObject, String itemRepresentationalString, int nthWheel) {
        InterestAttribute interestAttribute = (InterestAttribute) globalTextValue.getTag();
        if (interestAttribute != null) {
            globalTextValue.setText(itemRepresentationalString);
            interestAttribute.setValue(itemRepresentationalString);
            setRightTickTopBarButton();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created here so that it already exists when initPresenters runs from onViewCreated.
        memberManager = new MemberManager(getActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment returns the view and the framework attaches
        // it.
        view = inflater.inflate(R.layout.member_interests_fragment, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onHidePicker(int picker_type) {
        // Turns the arrow on the active row back to pointing down when the picker closes; nothing
        // happens if no picker row has been tapped.
        if (globalTextValue != null)
            showDownArrow(globalTextValue);
    }

    @Override
    public void onShowPicker(int picker_type) {
        if (globalTextValue != null)
            showUpArrow(globalTextValue);
    }

    /**
     * Attached to the root view and to the header rows, so a touch outside an input closes the
     * picker and the keyboard. Returning false leaves the touch unconsumed, so the view's normal
     * handling still runs.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (nextGenPicker != null)
            nextGenPicker.hidePicker();

        Utilities.hideKeyboard(getActivity());
        return false;
    }

    /**
     * Same update as onClickListener, but fired while the wheel scrolls, so the row and the
     * attribute follow the wheel live.
     */
    @Override
    public void onValueChangedListener(int valueObject, String itemRepresentationalString, int nthWheel) {
        InterestAttribute interestAttribute = (InterestAttribute) globalTextValue.getTag();
        if (interestAttribute != null) {
            globalTextValue.setText(itemRepresentationalString);
            interestAttribute.setValue(itemRepresentationalString);
            setRightTickTopBarButton();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The order matters: the picker must exist before any row can open it, setEventListeners
        // needs the inflated view, and the presenter must exist before the fetch.
        nextGenPicker = new NextGenPicker(getActivity(), this, pickerGeneral);
        pickerGeneral.addView(nextGenPicker);
        setEventListeners();
        initPresenters();

        presenter.getMemberInterests(getMemberId());
    }

    @Override
    public void resetInterests() {
        getCustomTopBar().hideRightIcons();
    }

    @Override
    public void setCustomTopBar(CustomTopBar customTopBar) {
        super.setCustomTopBar(customTopBar);
        this.topBar = customTopBar;
        // Falls back to a fixed title when the main activity has no title text.
        String title = (getMainActivity().getTitleText() != null) ? getMainActivity().getTitleText() : "Member interests";
        topBar.setTitle(title);
        // The tick sends the member id together with the whole stored list, edited or not.
        topBar.setRightMenuClickListener(R.drawable.ic_white_tick, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getInterests() != null)
                    presenter.updateMemberInterest(new InterestGroup(getMemberId(), getInterests()));
            }
        });
        // The tick starts hidden; the first edit reveals it through setRightTickTopBarButton.
        topBar.hideRightIcons();
    }

    @Override
    protected void setEventListeners() {
        // Touches on the screen background dismiss the picker and the keyboard through onTouch.
        view.setOnTouchListener(this);

    }

    public void setInterests(ArrayList<Interest> interests) {
        this.interests = interests;
    }

    @Override
    public void showDateInterest(Interest interest, InterestAttribute interestAttribute) {
        // Builds a date row. A stored value in MM/dd/yyyy form is shown as MMM dd yyyy, so the
        // month number becomes a short month name. interestAttribute is not null-checked.
        if (interest != null) {
            LayoutInflater vi = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View titleLayout = vi.inflate(R.layout.list_item_interest_date, null);
            rootView.addView(titleLayout);
            TextView txtInterestHeader = (TextView) titleLayout.findViewById(R.id.txtInterestHeader);
            TextView txtDate = (TextView) titleLayout.findViewById(R.id.txtDate);
            View viewDivider = titleLayout.findViewById(R.id.viewDivider);
            final ImageView imgAddCalendar = (ImageView) titleLayout.findViewById(R.id.imgAddCalendar);
            themeManager.applyDividerColor(viewDivider);
            String color = theme.getTypography().getFontColor().getFontBackgroundColor().getColorCode();
            themeManager.applyIconsColorFilter(imgAddCalendar, color);
            // For a read-only interest only the calendar icon is disabled, and the date text stays
            // visible.
            imgAddCalendar.setEnabled(interest.isEditable());
            txtInterestHeader.setText(interestAttribute.getName());
            txtDate.setText(interestAttribute.getValue() == null ? "" : Utilities.getFormattedDate(interestAttribute.getValue(), "MM/dd/yyyy", "MMM dd yyyy"));
            imgAddCalendar.setTag(interestAttribute);
            imgAddCalendar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Utilities.DatePickerFragment dialogDatepicker = new Utilities.DatePickerFragment();
                    dialogDatepicker.setCallback(new OnItemClickCallback() {
                        @Override
                        public void onItemClicked(Object result) {
                            // A picked date is stored as MM/dd/yyyy and shown as MMM dd yyyy. A
                            // null result clears both to an empty string, not null. Either way the
                            // tick is shown and the interest is marked as used.
                            if (result != null) {
                                setRightTickTopBarButton();
                                txtDate.setText(Utilities.getFormattedDate((Date) result, "MMM dd yyyy"));
                                interestAttribute.setValue(Utilities.getFormattedDate((Date) result, "MM/dd/yyyy"));
                            } else {
                                setRightTickTopBarButton();
                                txtDate.setText("");
                                interestAttribute.setValue("");
                            }
                            presenter.markInterestAsUsed(interest);
                        }
                    });
                    dialogDatepicker.show(getMainActivity().getSupportFragmentManager(), "datePicker");
                }

            });
        }

    }

    /**
     * Adds a header row with the interest's name. The row and its text take this fragment as touch
     * listener, so tapping a header also dismisses the picker. An exception is only logged, which
     * can leave a row half-built inside rootView.
     */
    @Override
    public void showInterestName(Interest interest) {
        if (interest != null) {
            try {
                LayoutInflater vi = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                View titleLayout = vi.inflate(R.layout.list_item_interest, null);
                rootView.addView(titleLayout);
                LinearLayout linBackground = (LinearLayout) titleLayout.findViewById(R.id.linBackground);
                linBackground.setOnTouchListener(this);
                TextView txtInterestHeader = (TextView) titleLayout.findViewById(R.id.txtInterestHeader);
                txtInterestHeader.setOnTouchListener(this);
                themeManager.applyH2TextStyle(txtInterestHeader);
                themeManager.applyPrimaryFontColor(txtInterestHeader);
                themeManager.applyPrimaryColor(linBackground);
                txtInterestHeader.setText(interest.getInterestName());
            } catch (Exception ex) {
                Utilities.log(Constants.KEY_PACKAGE, ex.getMessage());
            }
        }
    }

    @Override
    public void showLoaders() {
        showLoader();
    }

    @Override
    public void showMemberInterest(Interest interest) {

    }


    @Override
    public void showMessage(String message) {
        if (message != null)
            showInfoDialog(message);
    }

    /**
     * Builds a choice row from the date-row layout with the calendar icon hidden; the value
     * TextView itself opens the shared picker. A null attribute value is shown as an empty string.
     */
    @Override
    public void showPickerInterest(final Interest interest, final InterestAttribute interestAttribute) {
        String value = "";
        if (interest != null) {
            try {
                LayoutInflater vi = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                View titleLayout = vi.inflate(R.layout.list_item_interest_date, null);
                rootView.addView(titleLayout);
                final TextView textView = (TextView) titleLayout.findViewById(R.id.txtInterestHeader);
                final TextView valueView = (TextView) titleLayout.findViewById(R.id.txtDate);
                ImageView imgAddCalendar = (ImageView) titleLayout.findViewById(R.id.imgAddCalendar);
                View viewDivider = titleLayout.findViewById(R.id.viewDivider);
                imgAddCalendar.setVisibility(View.GONE);
                showDownArrow(valueView);
                themeManager.applyDividerColor(viewDivider);
                Utilities.displayImage(getActivity(), "", imgAddCalendar, R.drawable.ic_arrow_drop_down_white_24dp);
                String color = theme.getTypography().getFontColor().getFontBackgroundColor().getColorCode();
                themeManager.applyIconsColorFilter(imgAddCalendar, color);

                // A disabled value view on a read-only interest does not respond to taps, so the
                // picker never opens for it.
                valueView.setEnabled(interest.isEditable());
                textView.setText(interestAttribute.getName());
                value = (interestAttribute.getValue() != null) ? interestAttribute.getValue() : value;
                valueView.setText(value);
                // The picker callbacks read this tag to find which attribute to update.
                valueView.setTag(interestAttribute);
                valueView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Points the shared picker's callbacks at this row before it is shown.
                        globalTextValue = (TextView) v;
                        nextGenPicker.setType(PICKER_TYPE_PICKER);
                        // Each value's display string fills the wheel. The index of the value
                        // equal to the row's current text is preselected, and the last match wins.
                        // Example: values Red, Blue with Blue shown gives position 1; with no
                        // match the position stays 0.
                        String[] stringValues = new String[interestAttribute.getValues().size()];
                        int i = 0;
                        // Preselect the currently shown value, or the first one
                        int position = 0;
                        for (InterestAttributeValue interestAttributeValue : interestAttribute.getValues()) {
                            if (getText(valueView).equals(interestAttributeValue.getValue())) {
                                position = i;
                            }
                            stringValues[i] = interestAttributeValue.getValue();
                            i++;
                        }
                        // The interest is marked as used as soon as the picker opens, even if no
                        // value changes.
                        presenter.markInterestAsUsed(interest);
                        nextGenPicker.setValuesWithIndex(stringValues, position);
                        nextGenPicker.showPicker();
                    }
                });
            } catch (Exception ex) {
                Utilities.log(Constants.KEY_PACKAGE, ex.getMessage());
            }
        }
    }


    /**
     * Two checkboxes act as a mutually exclusive pair. A click sets the clicked value's selection
     * flag and sets the attribute to that value, or to null when the box is unchecked. It then
     * clears the selection flag of every other value and redraws both boxes from the attribute.
     */
    @Override
    public void showRadioButtonInterest(final Interest interest, final InterestAttribute interestAttribute) {
        if (interest != null) {
            try {
                LayoutInflater vi = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                View titleLayout = vi.inflate(R.layout.list_item_interest_attribute_radio_button, null);
                rootView.addView(titleLayout);
                TextView txtInterestHeader = (TextView) titleLayout.findViewById(R.id.txtInterestHeader);
                LinearLayout rootCheckBoxes = (LinearLayout) titleLayout.findViewById(R.id.rootCheckBoxes);
                View viewDivider = titleLayout.findViewById(R.id.viewDivider);
                View viewDividerInternal = titleLayout.findViewById(R.id.viewDividerInternal);
                final CheckBox checkBoxLeft = (CheckBox) titleLayout.findViewById(R.id.checkBoxYes);
                final CheckBox checkBoxRight = (CheckBox) titleLayout.findViewById(R.id.checkBoxNo);
                themeManager.applyDividerColor(viewDivider);
                themeManager.applyDividerColor(viewDividerInternal);
                addCheckboxesValues(interestAttribute, checkBoxLeft, checkBoxRight);
                checkBoxLeft.setEnabled(interest.isEditable());
                checkBoxRight.setEnabled(interest.isEditable());
                txtInterestHeader.setText(interestAttribute.getName());
                checkBoxLeft.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        InterestAttributeValue validInterestAttributeValue = (InterestAttributeValue) v.getTag();
                        validInterestAttributeValue.setSelection(checkBoxLeft.isChecked());
                        interestAttribute.setValue(checkBoxLeft.isChecked() ? validInterestAttributeValue.getValue() : null);
                        for (InterestAttributeValue value : interestAttribute.getValues()) {
                            if (value.getValidValueId() != validInterestAttributeValue.getValidValueId())
                                value.setSelection(false);
                        }
                        // The boxes' checked states come from the attribute value, so redrawing
                        // here unchecks the other box.
                        addCheckboxesValues(interestAttribute, checkBoxLeft, checkBoxRight);
                        presenter.markInterestAsUsed(interest);
                        setRightTickTopBarButton();
                    }
                });
                checkBoxRight.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Same logic as the left box; the tag was set by addCheckboxesValues.
                        InterestAttributeValue validInterestAttributeValue = (InterestAttributeValue) v.getTag();
                        validInterestAttributeValue.setSelection(checkBoxRight.isChecked());
                        interestAttribute.setValue(checkBoxRight.isChecked() ? validInterestAttributeValue.getValue() : null);
                        for (InterestAttributeValue value : interestAttribute.getValues()) {
                            if (value.getValidValueId() != validInterestAttributeValue.getValidValueId())
                                value.setSelection(false);
                        }
                        addCheckboxesValues(interestAttribute, checkBoxLeft, checkBoxRight);
                        presenter.markInterestAsUsed(interest);

                        setRightTickTopBarButton();
                    }
                });
            } catch (Exception ex) {
                Utilities.log(Constants.KEY_PACKAGE, ex.getMessage());
            }
        }
    }

    /**
     * Builds a one-line edit row whose keyboard depends on type.
     */
    @Override
    public void showSingleText(Interest interest, final InterestAttribute interestAttribute, int type) {
        if (interest != null) {
            try {
                LayoutInflater vi = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                View titleLayout = vi.inflate(R.layout.list_item_interest_single_text, null);
                rootView.addView(titleLayout);
                TextView txtInterestHeader = (TextView) titleLayout.findViewById(R.id.txtInterestHeader);
                final AnyEditTextView edtSingleValue = (AnyEditTextView) titleLayout.findViewById(R.id.edtSingleValue);
                View viewDivider = titleLayout.findViewById(R.id.viewDivider);
                themeManager.applyDividerColor(viewDivider);
                edtSingleValue.setEnabled(interest.isEditable());

                switch (type) {
                    case INTEREST_TYPE_INTEGER: {
                        edtSingleValue.setInputType(InputType.TYPE_CLASS_NUMBER);
                    }
                    break;
                    case INTEREST_TYPE_STRING: {
                        edtSingleValue.setInputType(InputType.TYPE_CLASS_TEXT);
                    }
                    break;
                    case INTEREST_TYPE_DOUBLE: {
                        edtSingleValue.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                    }
                    break;
                }
                txtInterestHeader.setText(interestAttribute.getName());
                // The initial text is set before the watcher is attached, so filling the field
                // does not reveal the tick or mark the interest.
                edtSingleValue.setText(interestAttribute.getValue() == null ? "" : interestAttribute.getValue());
                edtSingleValue.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence charSequence, int start, int before, int count) {

                    }

                    @Override
                    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable editable) {
                        // Non-empty text is stored, shows the tick and marks the interest as used.
                        // Clearing the field only sets the value to null, without showing the tick
                        // or marking the interest.
                        if (editable.length() != 0) {
                            setRightTickTopBarButton();
                            interestAttribute.setValue(editable.toString());
                            presenter.markInterestAsUsed(interest);
                        } else
                            interestAttribute.setValue(null);
                    }
                });
            } catch (Exception ex) {
                Utilities.log(Constants.KEY_PACKAGE, ex.getMessage());
            }
        }
    }

    @Override
    public void showTextTypeInterest(Interest interest) {

    }

    // Values alternate between the left and the right checkbox
    private void addCheckboxesValues(InterestAttribute interestAttribute, CheckBox checkBoxLeft, CheckBox checkBoxRight) {
        try {
            int i = 0;
            for (InterestAttributeValue interestAttributeValue : interestAttribute.getValues()) {
                if (i % 2 == 0) {
                    checkBoxLeft.setTag(interestAttributeValue);
                    checkBoxLeft.setText(interestAttributeValue.getValue());
                    if (interestAttribute.getValue() != null && interestAttribute.getValue().equalsIgnoreCase(interestAttributeValue.getValue())) {
                        checkBoxLeft.setChecked(true);
                    } else
                        checkBoxLeft.setChecked(false);
                } else {
                    checkBoxRight.setTag(interestAttributeValue);
                    checkBoxRight.setText(interestAttributeValue.getValue());
                    if (interestAttribute.getValue() != null && interestAttribute.getValue().equalsIgnoreCase(interestAttributeValue.getValue())) {
                        checkBoxRight.setChecked(true);
                    } else
                        checkBoxRight.setChecked(false);
                }
                i++;
            }
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }

    /**
     * Shows the tick so the user can save; it needs topBar to be set already.
     */
    private void setRightTickTopBarButton() {
        topBar.showRightButton();
    }
}
