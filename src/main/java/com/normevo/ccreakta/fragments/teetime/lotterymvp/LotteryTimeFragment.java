/*
 * Shows a list of alternate lottery time rows, lets the user pick each row's value from a wheel
 * picker, and hands the filled rows back when Done is tapped. During onViewCreated,
 * getArgumentsData parses the JSON argument strings into fields, and initPresenters then asks
 * LotteryPImpl for course rows or time rows. The presenter calls showLotteryInfo, which inflates
 * one row per model. Tapping a row stores it in globalTextView and asks the presenter for times,
 * which come back through showTimingsPicker. Picker callbacks write the chosen text into that row,
 * and its TextWatcher copies the text into the model. Done validates the models, closes the
 * screen, passes the list to the target fragment and posts it on EventBus.
 */
package com.normevo.ccreakta.fragments.teetime.lotterymvp;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.reflect.TypeToken;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.normevo.ccreakta.BaseApplication;
import com.normevo.ccreakta.R;
import com.normevo.ccreakta.adapters.newteesheet.TeeSheetNewTheme;
import com.normevo.ccreakta.callbacks.CallBackLotteryTimings;
import com.normevo.ccreakta.customviews.nextgenpicker.CallbackNextGenPicker;
import com.normevo.ccreakta.customviews.nextgenpicker.NextGenPickerDefault;
import com.normevo.ccreakta.dao.Constants;
import com.normevo.ccreakta.dao.teetime.Course;
import com.normevo.ccreakta.dao.teetime.LotteryReservationTeeTimeExtended;
import com.normevo.ccreakta.dao.teetime.LotteryTime;
import com.normevo.ccreakta.dao.teetime.TeeTimeData;
import com.normevo.ccreakta.dao.teetime.TimeSlotTeeTime;
import com.normevo.ccreakta.dialogs.ConfirmationDialog;
import com.normevo.ccreakta.fragments.abstracts.BaseFragment;
import com.normevo.ccreakta.fragments.buddy.abstractchat.AbstractChatPOpsImpl;
import com.normevo.ccreakta.theme.ThemeColor;
import com.normevo.ccreakta.utils.Utilities;
import com.normevo.websockets.WebSocketEvent;
import com.normevo.websockets.utils.Constants.MESSAGE_TYPES;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;

@Instrumented
public class LotteryTimeFragment extends BaseFragment implements LotteryVOperations, View.OnClickListener, CallbackNextGenPicker {

    /**
     * Picker states kept on nextGenPicker: NONE means hidden, so a row tap opens it; PICKER means
     * shown, so a row tap hides it instead.
     */
    private static final int PICKER_TYPE_NONE = 0;
    private static final int PICKER_TYPE_PICKER = 1;
    View view;

    /**
     * Row value view that picker selections are written into; set on each row tap before the
     * presenter is asked for times, and read by setTimeValue, showTimingsPicker and both arrow
     * callbacks.
     */
    private TextView globalTextView;
    @BindView(R.id.btnDone)
    Button btnDone;
    @BindView(R.id.imgDelete)
    ImageView imgDelete;
    /**
     * Underline background loaded in applyFragmentTheme and tinted with the divider color for
     * every row in showLotteryInfo.
     */
    private Drawable drawable;

    private NextGenPickerDefault nextGenPicker;
    @BindView(R.id.linParent)
    RelativeLayout linParent;
    @BindView(R.id.linEmptyView)
    LinearLayout linEmptyView;
    @BindView(R.id.pickerGeneral)
    LinearLayout pickerGeneral;


    @BindView(R.id.txtLblMemberType)
    TextView txtLblMemberType;
    LotteryPImpl presenter;
    /**
     * Rows shared by the presenter and the Done handler: first parsed from arguments, then
     * replaced by the list given to showLotteryInfo, whose models setTime edits in place.
     */
    private ArrayList<LotteryTimeModel> lotteryTimings;
    /**
     * True only when the tee time data has linked course ids and a course list was parsed; it
     * switches both initPresenters and the Done check into course mode.
     */
    private boolean courseOverTime;

    private ArrayList<String> lotteryFilteredTimings;
    private Unbinder mUnbinder;
    private CallBackLotteryTimings callBackLotteryTimings;
    private ArrayList<Course> courses;

    private TeeTimeData teeTimeData;
    private LotteryReservationTeeTimeExtended lotteryReservation;
    /**
     * Position last reported by either picker callback.
     */
    private int selectedTimeIndex;
    TeeSheetNewTheme teeSheetNewTheme;

    private LotteryTime lotteryTime = null;

    private TimeSlotTeeTime timeSlotTeeTime;

    //Use this for the newinstance of the classs
    public static BaseFragment newInstance() {
        BaseFragment mFragment = new LotteryTimeFragment();
        return mFragment;
    }

    @Override
    protected void applyFragmentTheme() {
        // Half-transparent black backdrop over the whole fragment view.
        themeManager.applyBackgroundCustomColor(view, "#80000000");
        drawable = Utilities.getDrawableForViews(getActivity(), R.drawable.ic_under_line_field);
        themeManager.applyIconsColorFilter(imgDelete, Constants.TEE_SHEET_TOP_BAR_COLOR);
    }

    @Override
    public void getArgumentsData() {
        // Every argument is a JSON string; a missing key yields null here.
        String lotteryTime = getArguments().getString("key_lottery_time");
        String tsTeeTime = getArguments().getString("key_time_slot_tee_time");

        if (getArguments().containsKey("key_lottery_timings")) {
            String timings = getArguments().getString("key_lottery_timings");
            if (timings != null) {
                lotteryTimings = new ArrayList<>();
                // The TypeToken keeps the generic element type, so Gson builds LotteryTimeModel
                // objects instead of generic maps.
                Type listType = new TypeToken<List<LotteryTimeModel>>() {
                }.getType();
                lotteryTimings = gson.fromJson(timings, listType);
            }
        }

        // The lottery time and its time slot are parsed only when the lottery time string is
        // present.
        if (lotteryTime != null) {
            setLotteryTime(gson.fromJson(lotteryTime, LotteryTime.class));
        }
        if (lotteryTime != null) {
            setTimeSlotTeeTime(gson.fromJson(tsTeeTime, TimeSlotTeeTime.class));
        }

        if (getArguments().containsKey("key_tee_time_data")) {
            String teetimeData = getArguments().getString("key_tee_time_data");
            teeTimeData = gson.fromJson(teetimeData, TeeTimeData.class);
            if (teeTimeData != null) {
                // Courses are read only when at least one linked course id exists, and
                // courseOverTime turns on only if that parse returns a list.
                if (teeTimeData.getLotteryLinkedCourseIds() != null
                        && !teeTimeData.getLotteryLinkedCourseIds().isEmpty()) {
                    if (getArguments().containsKey("key_tee_time_courses")) {
                        String courseobjects = getArguments().getString("key_tee_time_courses");
                        Type listType = new TypeToken<ArrayList<Course>>() {
                        }.getType();
                        courses = gson.fromJson(courseobjects, listType);
                        if (courses != null) {
                            courseOverTime = true;
                        }
                    }
                }
            }
        }

        // Reservation that initPresenters passes on to the presenter in course mode.
        if (getArguments().containsKey("key_lottery_reservation")) {
            String lotteryReservationString = getArguments().getString("key_lottery_reservation");
            lotteryReservation = gson.fromJson(lotteryReservationString, LotteryReservationTeeTimeExtended.class);
        }
    }

    private void hideLabel(TextView edtAddress) {
        edtAddress.setVisibility(View.INVISIBLE);
    }

    private void showLabel(TextView edtAddress) {
        edtAddress.setVisibility(View.VISIBLE);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The target fragment, when set, must implement CallBackLotteryTimings or this cast
        // throws; it is the listener that receives the rows on Done.
        if (getTargetFragment() != null) {
            callBackLotteryTimings = (CallBackLotteryTimings) getTargetFragment();
        }
        // Lets onMessageEvent receive WebSocketEvent posts; unregistration happens in
        // onDestroyView.
        registerEventBus();
    }

    /**
     * Initialize the presenters and logic
     */
    @Override
    public void initPresenters() {
        // Course mode wins when all its data is present; with neither course data nor a lottery
        // time, the presenter is created but asked for nothing, so no rows appear. Any exception
        // is only logged.
        try {
            presenter = new LotteryPImpl(getActivity(), this);
            if (courseOverTime && !Utilities.isObjectNullOrEmpty(courses) && teeTimeData != null
                    && !Utilities.isObjectNullOrEmpty(teeTimeData.getLotteryLinkedCourseIds())) {
                presenter.getCourseOverTime(courseOverTime, teeTimeData, courses, lotteryReservation);
            } else if (getLotteryTime() != null) {
                presenter.getLotteryTimings(lotteryTimings, getLotteryTime(), timeSlotTeeTime);
            }
        } catch (Exception ex) {
            Utilities.log(ex);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_lottery_time, container, false);
        // Fills the @BindView fields through the generated binding; they must be set before
        // onViewCreated uses pickerGeneral.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unRegisterBus();
    }

    @Override
    public void onClick(View view) {
        // Only the side-menu id opens the confirmation dialog; clicks on any other view are
        // ignored.
        if (view.getId() == R.id.txtShowSideMenu) {
            showDialog();
        }
    }

    @Override
    public void onClickListener(int currentPosition, String currentText, int row_no) {
        // Both picker callbacks route to setTimeValue and ignore row_no.
        setTimeValue(currentText, currentPosition);

    }

    @Override
    public void onValueChangedListener(int currentPosition, String currentText, int row_no) {
        setTimeValue(currentText, currentPosition);
    }

    @Override
    public void onHidePicker(int pickerType) {
        showDownArrow(globalTextView);
        // Resetting to NONE makes the next row tap open the picker again instead of hiding it.
        nextGenPicker.setType(PICKER_TYPE_NONE);
    }

    @Override
    public void onShowPicker(int pickerType) {
        showUpArrow(globalTextView);
    }

    private void setTimeValue(String currentText, int position) {
        selectedTimeIndex = position;
        if (currentText != null) {
            globalTextView.setText(currentText);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Closes an open picker when the fragment leaves the foreground.
        nextGenPicker.hidePicker();
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(WebSocketEvent event) {
        try {
            if (event != null && event.getMessage() != null) {
                Utilities.log(AbstractChatPOpsImpl.class.getSimpleName(), String.valueOf(event.getMessageType()));
            }
            if (event.getMessage() != null) {
                switch (event.getMessageType()) {
                    case NAVIGATE_BACK:
                        onBackPressed();
                        break;
                    default:
                        break;
                }
            }
        } catch (Exception ex) {
            Utilities.log(Constants.KEY_PACKAGE, ex.getMessage());
        }
    }


    @Override
    public void onViewCreated(final View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The picker sits inside pickerGeneral and reports selections and show or hide changes
        // back to this fragment through CallbackNextGenPicker.
        nextGenPicker = new NextGenPickerDefault(getActivity(), this, pickerGeneral);
        pickerGeneral.addView(nextGenPicker);
        teeSheetNewTheme = new TeeSheetNewTheme();
        themeManager.applyBackgroundCustomColor(nextGenPicker.getChildAt(0),
                teeSheetNewTheme.getSheetBackgroundColor());
        // Order matters: the arguments must be parsed before initPresenters picks a mode, and
        // nextGenPicker must exist before any row tap or onPause reaches it.
        getArgumentsData();
        initPresenters();
        setEventListeners();
    }

    @Override
    protected void setEventListeners() {
        imgDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        btnDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // Counts mandatory rows that hold a value, used in time mode.
                    int numberALT = 0;
                    // With no lottery time or no rows, Done does nothing and the screen stays
                    // open.
                    if (getLotteryTime() != null && lotteryTimings != null && !lotteryTimings.isEmpty()) {
                        if (courseOverTime) {
                            // Course mode only requires the first row to have a value.
                            if (lotteryTimings.get(0).getValue() == null) {
                                showMessage(getString(R.string.str_all_mandatory_course));
                                return;
                            } else {
                                // The screen closes first; then the same list goes to the target
                                // fragment and is posted as an event.
                                onBackPressed();
                                if (callBackLotteryTimings != null) {
                                    callBackLotteryTimings.onLotteryTimingsReceived(lotteryTimings);
                                }
                                sendAsBroadCast(lotteryTimings);
                            }
                        } else {
                            for (LotteryTimeModel tm : lotteryTimings) {
                                if (tm.isMandatory()) {
                                    if (tm.getValue() != null) {
                                        numberALT++;
                                    }
                                }
                            }
                            // Example: the lottery time requires 3, and of three mandatory rows
                            // only two are filled, so numberALT is 2; since 3 > 2 the message is
                            // shown and the screen stays open.
                            if (getLotteryTime().getMandatoryNumberOfAlternateTimes() > numberALT) {
                                showMessage(getString(R.string.str_all_mandatory_timings));
                                return;
                            } else {
                                onBackPressed();
                                if (callBackLotteryTimings != null) {
                                    callBackLotteryTimings.onLotteryTimingsReceived(lotteryTimings);
                                }
                                sendAsBroadCast(lotteryTimings);
                            }
                        }
                    }
                } catch (Exception ex) {
                    Utilities.log(Constants.KEY_PACKAGE, ex.getMessage());
                    showMessage(getActivity().getString(R.string.str_some_thing_wrong));
                }
            }
        });
    }

    public void showDialog() {
        ConfirmationDialog confirmationDialog = new ConfirmationDialog();
        confirmationDialog.show(getActivity().getSupportFragmentManager(), ConfirmationDialog.class.getSimpleName());
    }

    @Override
    public void showLoaders() {
        showLoader();

    }

    @Override
    public void hideLoaders() {
        hideLoader();
    }

    @Override
    public void showMessage(String msg) {
        showInfoDialog(msg);
    }

    @Override
    public void showLotteryInfo(ArrayList<LotteryTimeModel> times, boolean preferredCourse) {
        // A null or empty list leaves the existing rows and lotteryTimings unchanged.
        if (times != null && !times.isEmpty()) {
            lotteryTimings = times;
            View view;
            // Old rows are removed so that a repeated call rebuilds the list instead of appending
            // to it.
            if (linEmptyView.getChildCount() > 0) {
                linEmptyView.removeAllViews();
            }
            for (LotteryTimeModel tm : times) {
                LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService
                        (Context.LAYOUT_INFLATER_SERVICE);
                // Inflated with a null parent, so the row's root layout params are ignored and
                // addView gives it the container's defaults.
                view = inflater.inflate(R.layout.list_item_lottery_time, null);
                linEmptyView.addView(view);
                final LinearLayout linContainerInner = view.findViewById(R.id.linContainerInner);
                LinearLayout linContainerValue = (LinearLayout) view.findViewById(R.id.linContainerValue);
                final TextView txtLblMemberType = (TextView) view.findViewById(R.id.txtLblMemberType);
                final TextView txtValue = (TextView) view.findViewById(R.id.txtValue);
                final ImageView imgClear = (ImageView) view.findViewById(R.id.imgClear);
                themeManager.applyIconsColorFilter(imgClear, getTeeSheetNewTheme().getTeeSheetTopBarColor());

                txtValue.setBackground(BaseApplication.themeManager.getColoredDrawable(drawable, BaseApplication.theme.getPalette().getDividerColor().getColorCode()));
                themeManager.applyHintColor(txtValue, new ThemeColor(getTeeSheetNewTheme().getTeeSheetTopBarColor()));
                themeManager.applyHintColor(txtLblMemberType, new ThemeColor(getTeeSheetNewTheme().getTeeSheetTopBarColor()));
                // Tags link the views: the value container and the value view carry the model, and
                // the clear icon carries the value view, so setTime and the clear handler can find
                // them.
                linContainerValue.setTag(tm);
                txtValue.setTag(tm);
                imgClear.setTag(txtValue);
                txtLblMemberType.setText(getHintText(tm));
                txtValue.setHint(getHintText(tm));
                showDownArrow(txtValue);
                // Runs once per row, but it always writes the same header text.
                if (preferredCourse) {
                    // the fragment's header label, not the row label
                    this.txtLblMemberType.setText("Preferred Courses");
                }

                // afterTextChanged copies every edit back into this row's model and toggles the
                // clear icon, so the model always follows the displayed text.
                txtValue.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                    }

                    @Override
                    public void afterTextChanged(Editable editable) {
                        int length = editable.length();
                        setTime(txtValue, imgClear);
                    }
                });
                // Set after the watcher is attached, so the initial value also goes through
                // setTime and sets the clear icon's visibility.
                txtValue.setText(tm.getValue());


                txtValue.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // A tap while the picker is hidden remembers this row and requests times,
                        // which come back in showTimingsPicker; a tap while it is shown only hides
                        // it.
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
                        // Clearing sets the model value to null, so the row no longer counts as
                        // filled when Done checks it.
                        TextView textView = (TextView) view.getTag();
                        textView.setText("");
                        setTime(textView, imgClear);
                    }
                });
            }
        }
    }

    /**
     * Label is the hint plus the one-based position, with a star on mandatory rows: hint "Time ",
     * index 1, mandatory gives "Time 2*". Any exception leaves an empty string.
     */
    private String getHintText(LotteryTimeModel tm) {
        String header = "";
        try {
            if (tm.isMandatory()) {
                header = tm.getHint() + (tm.getIndex() + 1) + "*";
            } else {
                header = tm.getHint() + (tm.getIndex() + 1);
            }
        } catch (Exception ex) {
            Utilities.log(Constants.KEY_PACKAGE, ex.getMessage());
        }
        return header;
    }

    @Override
    public void sendAsBroadCast(ArrayList<LotteryTimeModel> lotteryTimings) {
        try {
            WebSocketEvent webSocketEvent = new WebSocketEvent(MESSAGE_TYPES.LOTTERY_ALTERNATE_TIMINGS,
                    gson.toJson(lotteryTimings));
            EventBus.getDefault().post(webSocketEvent);
        } catch (Exception ex) {
            Utilities.log(Constants.KEY_PACKAGE, ex.getMessage());
        }
    }

    /**
     * Non-empty text is stored on the model and shows the clear icon. Empty text stores null and
     * hides the icon, and Done treats that null as unfilled. A view without a model tag is
     * ignored.
     */
    private void setTime(TextView textView, ImageView imgClear) {
        LotteryTimeModel tm = (LotteryTimeModel) textView.getTag();
        if (tm != null) {
            String value = getText(textView);
            if (!value.equalsIgnoreCase("")) {
                imgClear.setVisibility(View.VISIBLE);
                tm.setValue(getText(textView));
            } else {
                imgClear.setVisibility(View.INVISIBLE);
                tm.setValue(null);
            }
        }
    }

    @Override
    public void showTimingsPicker(ArrayList<String> data) {
        setLotteryFilteredTimings(data);
        nextGenPicker.setType(PICKER_TYPE_PICKER);
        String[] stringArray = new String[data.size()];
        int i = 0;
        int index = 0;
        for (String s : data) {
            // When values repeat, the last match wins because index is overwritten on every match.
            if (getText(globalTextView).equals(s)) {
                index = i;
            }
            stringArray[i++] = s;
        }
        nextGenPicker.setValuesWithIndex(stringArray, index);
        nextGenPicker.showPicker();
    }

    public LotteryTime getLotteryTime() {
        return lotteryTime;
    }

    public void setLotteryTime(LotteryTime lotteryTime) {
        this.lotteryTime = lotteryTime;
    }

    public ArrayList<String> getLotteryFilteredTimings() {
        return lotteryFilteredTimings;
    }

    public void setLotteryFilteredTimings(ArrayList<String> lotteryFilteredTimings) {
        this.lotteryFilteredTimings = lotteryFilteredTimings;
    }

    public CallBackLotteryTimings getCallBackLotteryTimings() {
        return callBackLotteryTimings;
    }

    public void setCallBackLotteryTimings(CallBackLotteryTimings callBackLotteryTimings) {
        this.callBackLotteryTimings = callBackLotteryTimings;
    }

    @Override
    protected void showUpArrow(TextView view) {
        super.showUpArrow(view);
        Drawable arrow = Utilities.getDrawableForViews(getActivity(), R.drawable.ic_up_arrow_white);
        setViewDrawablesLTRB(view, null, null, arrow, null);
    }

    @Override
    protected void showDownArrow(TextView view) {
        super.showDownArrow(view);
        Drawable arrow = Utilities.getDrawableForViews(getActivity(), R.drawable.ic_down_arrow_white);
        themeManager.getColoredDrawable(arrow, getTeeSheetNewTheme().getTeeSheetTopBarColor());
        setViewDrawablesLTRB(view, null, null, arrow, null);
    }

    public boolean isCourseOverTime() {
        return courseOverTime;
    }

    public void setCourseOverTime(boolean courseOverTime) {
        this.courseOverTime = courseOverTime;
    }

    public TimeSlotTeeTime getTimeSlotTeeTime() {
        return timeSlotTeeTime;
    }

    public void setTimeSlotTeeTime(TimeSlotTeeTime timeSlotTeeTime) {
        this.timeSlotTeeTime = timeSlotTeeTime;
    }

    public TeeSheetNewTheme getTeeSheetNewTheme() {
        return teeSheetNewTheme;
    }

    public void setTeeSheetNewTheme(TeeSheetNewTheme teeSheetNewTheme) {
        this.teeSheetNewTheme = teeSheetNewTheme;
    }
}
