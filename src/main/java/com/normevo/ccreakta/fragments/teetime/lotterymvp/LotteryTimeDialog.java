/*
 * Shows the lottery's alternate tee-time slots as one row per LotteryTimeModel and lets the user
 * fill each row from the NextGenPicker held by the dock activity, which other screens also use. On
 * view creation it parses JSON arguments into lotteryTimings, lotteryTime and timeSlotTeeTime,
 * then passes them to LotteryPImpl along with this dialog as its view. showLotteryInfo builds the
 * rows and showTimingsPicker opens the picker for the tapped row. globalTextView marks the row
 * being edited; picker callbacks write into it and a TextWatcher copies the text into the row's
 * model. The top-bar tick checks the filled mandatory rows, then hands the list to the target
 * fragment's callback and posts it on the event bus.
 */
package com.normevo.ccreakta.fragments.teetime.lotterymvp;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.reflect.TypeToken;
import com.google.gson.Gson;
import com.normevo.ccreakta.BaseApplication;
import com.normevo.ccreakta.R;
import com.normevo.ccreakta.activities.DockActivity;
import com.normevo.ccreakta.callbacks.CallBackLotteryTimings;
import com.normevo.ccreakta.customviews.CustomTopBar;
import com.normevo.ccreakta.customviews.nextgenpicker.CallbackNextGenPicker;
import com.normevo.ccreakta.customviews.nextgenpicker.NextGenPicker;
import com.normevo.ccreakta.dao.Constants;
import com.normevo.ccreakta.dao.teetime.LotteryTime;
import com.normevo.ccreakta.dao.teetime.TimeSlotTeeTime;
import com.normevo.ccreakta.dialogs.ConfirmationDialog;
import com.normevo.ccreakta.dialogs.abstracts.BaseDialog;
import com.normevo.ccreakta.utils.Utilities;
import com.normevo.websockets.WebSocketEvent;
import com.normevo.websockets.utils.Constants.MESSAGE_TYPES;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class LotteryTimeDialog extends BaseDialog implements LotteryVOperations, View.OnClickListener, CallbackNextGenPicker {


    /**
     * Root view inflated in onCreateView and bound to the fields below.
     */
    View view;

    /**
     * The row value field last tapped while the picker was closed; picker callbacks and arrow
     * changes act on it, so it stays null until the first tap.
     */
    private TextView globalTextView;
    private LotteryTime lotteryTime = null;
    Gson gson = new Gson();

    private TimeSlotTeeTime timeSlotTeeTime = null;
    /**
     * Last list passed to showTimingsPicker.
     */
    private ArrayList<String> lotteryFilteredTimings;
    private NextGenPicker nextGenPicker;
    /**
     * Picker index of the last chosen time, stored by setTimeValue.
     */
    private int selectedTimeIndex;
    /**
     * Rows on screen: parsed from the arguments, replaced by showLotteryInfo, and their models
     * updated in place by setTime.
     */
    private ArrayList<LotteryTimeModel> lotteryTimings;
    private CallBackLotteryTimings callBackLotteryTimings;

    /**
     * NONE means the shared picker is closed; a row tap opens it only in that state and otherwise
     * closes it.
     */
    private static final int PICKER_TYPE_NONE = 0;
    private static final int PICKER_TYPE_PICKER = 1;

    /**
     * Underline loaded in applyFragmentTheme and tinted as each row's background, so it must be
     * loaded before rows are built.
     */
    private Drawable drawable;

    LotteryPImpl presenter;

    @BindView(R.id.linParent)
    LinearLayout linParent;

    @BindView(R.id.linEmptyView)
    LinearLayout linEmptyView;

    @BindView(R.id.pickerGeneral)
    LinearLayout pickerGeneral;


    /**
     * Both picker callbacks route the chosen time into the active row; isAm is not used.
     */
    @Override
    public void onClickListener(int index, String time, int isAm) {
        setTimeValue(time, index);
    }

    @Override
    public void onValueChangedListener(int index, String time, int isAm) {
        setTimeValue(time, index);
    }

    protected void applyFragmentTheme() {
        drawable = Utilities.getDrawableForViews(getActivity(), R.drawable.ic_under_line_field);
    }

    @Override
    public void getArgumentsData() {
        // Each argument is a JSON string; an absent key yields null and leaves the matching field
        // unset.
        String lotteryJSON = getArguments().getString("key_lottery_time");
        String timeSlotJson = getArguments().getString("key_time_slot_tee_time");
        if (getArguments().containsKey("key_lottery_timings")) {
            String lotTimingsJson = getArguments().getString("key_lottery_timings");
            if (lotTimingsJson != null) {
                lotteryTimings = new ArrayList<>();
                // TypeToken keeps the generic element type for Gson, which a plain List class
                // literal would lose.
                Type typeFacility = new TypeToken<List<LotteryTimeModel>>() {
                }.getType();
                lotteryTimings = gson.fromJson(lotTimingsJson, typeFacility);
            }
        }
        if (lotteryJSON != null) {
            setLotteryTime(gson.fromJson(lotteryJSON, LotteryTime.class));
        }
        if (timeSlotJson != null) {
            setTimeSlotTeeTime(gson.fromJson(timeSlotJson, TimeSlotTeeTime.class));
        }
    }

    @Override
    public void hideLoaders() {

    }

    @Override
    public void initPresenters() {
        presenter = new LotteryPImpl(getActivity(), this);
        // Without a LotteryTime no timings are requested, so no rows are ever built.
        if (getLotteryTime() != null) {
            presenter.getLotteryTimings(lotteryTimings, getLotteryTime(), timeSlotTeeTime);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }


    public void setCallBackLotteryTimings(CallBackLotteryTimings userSelection) {
        this.callBackLotteryTimings = userSelection;
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.txtShowSideMenu:

                showDialog();

                break;

        }
    }


    public CallBackLotteryTimings getCallBackLotteryTimings() {
        return callBackLotteryTimings;
    }

    public ArrayList<String> getLotteryFilteredTimings() {
        return lotteryFilteredTimings;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A target fragment, when present, must implement CallBackLotteryTimings or this cast
        // throws ClassCastException.
        if (getTargetFragment() != null) {
            setCallBackLotteryTimings((CallBackLotteryTimings) getTargetFragment());
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return super.onCreateDialog(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_lottery_time, container, false);
        ButterKnife.bind(this, view);
        return view;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onHidePicker(int type) {
        // Resetting the type to NONE lets the next row tap open the picker again instead of hiding
        // it.
        showDownArrow(globalTextView);
        nextGenPicker.setType(PICKER_TYPE_NONE);
    }

    @Override
    public void onPause() {
        super.onPause();
        try {
            // Any exception here, such as a null picker when onViewCreated never ran, is only
            // logged.
            nextGenPicker.hidePicker();
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }

    }

    @Override
    public void onShowPicker(int type) {
        showUpArrow(globalTextView);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The picker is a field of the static dock activity, so this dialog registers itself as
        // its callback. The following order matters: the drawable is needed for rows, and the
        // presenter needs the parsed arguments.
        nextGenPicker = BaseApplication.dockActivity.nextGenPicker;
        nextGenPicker.setCallBack(this);
        applyFragmentTheme();
        getArgumentsData();
        initPresenters();
    }

    public LotteryTime getLotteryTime() {
        return lotteryTime;
    }

    public TimeSlotTeeTime getTimeSlotTeeTime() {
        return timeSlotTeeTime;
    }

    /**
     * Builds the label from hint and one-based index: hint "Time " at index 0 and mandatory gives
     * "Time 1*"; at index 2 and optional gives "Time 3". Any exception yields an empty string.
     */
    private String getHintText(LotteryTimeModel lotteryTimeModel) {
        try {
            if (lotteryTimeModel.isMandatory()) {
                return lotteryTimeModel.getHint() + (lotteryTimeModel.getIndex() + 1) + "*";
            } else {
                return lotteryTimeModel.getHint() + (lotteryTimeModel.getIndex() + 1);
            }
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
            return "";
        }
    }

    private void hideLabel(TextView textView) {
        textView.setVisibility(View.INVISIBLE);
    }

    /**
     * Syncs a row's model with its text: non-empty text is stored and the clear icon shown; empty
     * text stores null and hides it, so a cleared row counts as unfilled when the tick is pressed.
     */
    private void setTime(TextView textView, ImageView imgClear) {
        LotteryTimeModel lotteryTimeModel = (LotteryTimeModel) (textView.getTag());
        if (lotteryTimeModel != null) {
            int visibilty;
            if (!textView.getText().toString().equalsIgnoreCase("")) {
                lotteryTimeModel.setValue(textView.getText().toString());
                visibilty = View.VISIBLE;
            } else {
                lotteryTimeModel.setValue(null);
                visibilty = View.INVISIBLE;
            }
            imgClear.setVisibility(visibilty);
        }

    }

    /**
     * setText fires the row's TextWatcher, which saves the time into the model; a null time leaves
     * the text alone but still records the index.
     */
    private void setTimeValue(String time, int index) {
        selectedTimeIndex = index;
        if (time != null) {
            globalTextView.setText(time);
        }
    }

    private void showLabel(TextView textView) {
        textView.setVisibility(View.VISIBLE);
    }

    /**
     * Replaces the field's right-hand compound drawable with a down arrow tinted with the font
     * background colour; failures are only logged.
     */
    protected void showDownArrow(TextView globalTextView) {
        try {
            Drawable drawable = Utilities.getDrawableForViews(getActivity(), R.drawable.ic_down_arrow_white);
            themeManager.getColoredDrawable(drawable,
                    BaseApplication.theme.getTypography().getFontColor().
                            getFontBackgroundColor().getColorCode());
            Utilities.setViewDrawablesLTRB(BaseApplication.dockActivity, globalTextView, null,
                    null, drawable, null);
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }

    @Override
    public void showLoaders() {

    }

    @Override
    public void showLotteryInfo(ArrayList<LotteryTimeModel> lotteryTimes, boolean isValidLottery) {
        // A null or empty list returns early, leaving the existing rows and lotteryTimings
        // untouched.
        if (lotteryTimes == null || lotteryTimes.isEmpty()) {
            return;
        }
        lotteryTimings = lotteryTimes;
        // Clears earlier rows so repeated calls rebuild the list rather than append to it.
        if (linEmptyView.getChildCount() > 0) {
            linEmptyView.removeAllViews();
        }
        for (final LotteryTimeModel lotteryTimeModel : lotteryTimes) {
            final TextView txtValue;
            final ImageView imgClear;
            final TextView txtLblMemberType;
            LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View timingsView = inflater.inflate(R.layout.list_item_lottery_time, null);
            linEmptyView.addView(timingsView);

            LinearLayout linContainerInner = (LinearLayout) timingsView.findViewById(R.id.linContainerInner);
            LinearLayout linContainerValue = (LinearLayout) timingsView.findViewById(R.id.linContainerValue);
            txtLblMemberType = (TextView) timingsView.findViewById(R.id.txtLblMemberType);
            txtValue = (TextView) timingsView.findViewById(R.id.txtValue);
            imgClear = (ImageView) timingsView.findViewById(R.id.imgClear);


            themeManager.applyIconsColorFilter(imgClear, theme.getTypography().
                    getFontColor().getFontBackgroundColor().getColorCode());


            txtValue.setBackground(BaseApplication.themeManager.getColoredDrawable(drawable, BaseApplication.theme.getPalette().getDividerColor().getColorCode()));
            // Tags link the pieces: the value field and its container carry the model for setTime,
            // and the clear icon carries its value field.
            linContainerValue.setTag(lotteryTimeModel);
            txtValue.setTag(lotteryTimeModel);
            imgClear.setTag(txtValue);

            themeManager.applyHintColor(txtValue);
            // The same text serves as the label above the field and as the hint inside it.
            txtLblMemberType.setText(getHintText(lotteryTimeModel));
            txtValue.setHint(getHintText(lotteryTimeModel));
            showDownArrow(txtValue);

            // Added before the initial setText below, so the stored value also sets the clear
            // icon's visibility at build time.
            txtValue.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    s.length();
                    setTime(txtValue, imgClear);
                }
            });
            // A null value shows an empty field, and the watcher then keeps the model's value
            // null.
            txtValue.setText(lotteryTimeModel.getValue());
            txtValue.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // With the picker closed, the tapped field becomes the active row and filtered
                    // times are requested; with it open, the tap just closes it.
                    if (nextGenPicker.getType() == PICKER_TYPE_NONE) {
                        globalTextView = (TextView) view;
                        presenter.getFilteredTimes();
                    } else {
                        nextGenPicker.hidePicker();
                    }
                }
            });
            imgClear.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    TextView txtValue = (TextView) (view.getTag());
                    // Clearing the text already fires the watcher; the explicit setTime repeats
                    // the same sync.
                    txtValue.setText("");
                    setTime(txtValue, imgClear);
                }
            });
        }
    }

    @Override
    public void showMessage(String message) {
        try {
            BaseApplication.dockActivity.showDialog(message);
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());

        }
    }

    @Override
    public void showTimingsPicker(ArrayList<String> strings) {
        setLotteryFilteredTimings(strings);
        // Marking the picker open before showing it makes the next row tap close it.
        nextGenPicker.setType(PICKER_TYPE_PICKER);
        String[] stringArry = new String[strings.size()];
        int index = 0;
        int counter = 0;
        // Preselects the entry equal to the active row's text; the last match wins and no match
        // leaves 0. For ["7:00", "7:10", "7:20"] with the row showing "7:10", index becomes 1.
        for (String timing : strings) {
            if (getText(globalTextView).equals(timing)) {
                index = counter;
            }
            stringArry[counter++] = timing;
        }
        nextGenPicker.setValuesWithIndex(stringArry, index);
        nextGenPicker.showPicker();

    }

    protected void showUpArrow(TextView globalTextView) {
        try {
            Drawable drawable = Utilities.getDrawableForViews(getActivity(), R.drawable.ic_up_arrow_white);
            themeManager.getColoredDrawable(drawable,
                    BaseApplication.theme.getTypography().getFontColor().
                            getFontBackgroundColor().getColorCode());
            Utilities.setViewDrawablesLTRB(BaseApplication.dockActivity, globalTextView, null,
                    null, drawable, null);
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }

    public void setCustomTopBar(CustomTopBar customTopBar) {
        customTopBar.setTitle("Alternate Timings");
        customTopBar.setRightMenuClickListener(R.drawable.ic_white_tick, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    if (getLotteryTime() != null) {
                        // Nothing happens when there is no LotteryTime or no rows.
                        if (lotteryTimings == null || lotteryTimings.isEmpty()) {
                            return;
                        }
                        // Counts only mandatory rows that hold a value. With two required
                        // alternates, rows A (mandatory, filled), B (mandatory, empty) and C
                        // (optional, filled) give 1, which is below 2, so the message appears.
                        int counter = 0;
                        for (LotteryTimeModel lotteryTimeModel : lotteryTimings) {
                            if (lotteryTimeModel.isMandatory()) {
                                if (lotteryTimeModel.getValue() != null) {
                                    counter++;
                                }
                            }
                        }
                        if (getLotteryTime().getMandatoryNumberOfAlternateTimes() > counter) {
                            showMessage(getString(R.string.str_all_mandatory_timings));
                        } else {
                            // The callback and the broadcast both run only once enough mandatory
                            // rows are filled.
                            if (callBackLotteryTimings != null) {
                                callBackLotteryTimings.onLotteryTimingsReceived(lotteryTimings);
                            }
                            sendAsBroadCast(lotteryTimings);
                        }
                    }
                } catch (Exception e) {
                    // Any failure, including one from the callback, is logged and answered with a
                    // generic message.
                    Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
                    showMessage(getActivity().getString(R.string.str_some_thing_wrong));
                }
            }
        });
    }

    @Override
    public void sendAsBroadCast(ArrayList<LotteryTimeModel> lotteryTimings) {
        try {
            // Posts the chosen timings on the event bus as a websocket event
            EventBus
                    .getDefault()
                    .post(
                            new WebSocketEvent(
                                    MESSAGE_TYPES.LOTTERY_ALTERNATE_TIMINGS,
                                    gson.toJson(lotteryTimings)));
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }

    public void setLotteryFilteredTimings(ArrayList<String> lotteryFilteredTimings) {
        this.lotteryFilteredTimings = lotteryFilteredTimings;
    }

    public void setLotteryTime(LotteryTime lotteryTime) {
        this.lotteryTime = lotteryTime;
    }

    public void setTimeSlotTeeTime(TimeSlotTeeTime timeSlotTeeTime) {
        this.timeSlotTeeTime = timeSlotTeeTime;
    }

    /**
     * Opens a ConfirmationDialog through the activity's support fragment manager, tagged with its
     * simple class name.
     */
    public void showDialog() {
        ConfirmationDialog confirmationDialog = new ConfirmationDialog();
        confirmationDialog.show(getActivity().getSupportFragmentManager(),
                ConfirmationDialog.class.getSimpleName());
    }
}
