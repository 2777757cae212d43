/*
 * Shows a course's weather in a cancelable dialog: the temperature range with its unit and a text
 * description. onCreate parses a CourseViewTeeTime from the JSON argument and sets up the
 * preference helper that holds the stored settings. Once the views are bound, initViews fills or
 * hides the two text fields, and the Close label dismisses the dialog and calls the callback with
 * null.
 */
package com.normevo.ccreakta.dialogs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.normevo.ccreakta.R;
import com.normevo.ccreakta.callbacks.OnItemClickCallback;
import com.normevo.ccreakta.dao.Constants;
import com.normevo.ccreakta.dao.teetime.CourseViewTeeTime;
import com.normevo.ccreakta.dialogs.abstracts.BaseDialog;
import com.normevo.ccreakta.model.member.SettingsConfiguration;
import com.normevo.ccreakta.utils.BasePreferenceHelper;
import com.normevo.ccreakta.utils.Utilities;

@Instrumented
public class WeatherDialog extends BaseDialog implements View.OnClickListener {
    /**
     * The argument stored under this key is parsed in onCreate as one CourseViewTeeTime; if it is
     * absent, the course stays null.
     */
    public static final String KEY_COURSE_VIEW = "key_course_view";
    View view;

    @BindView(R.id.txtComments)
    TextView txtComments;

    @BindView(R.id.imgWeather)
    ImageView imgWeather;

    @BindView(R.id.txtTitle)
    TextView txtTitle;

    @BindView(R.id.txtClose)
    TextView txtClose;

    @BindView(R.id.txtDegrees)
    TextView txtDegrees;

    @BindView(R.id.linH2Bg)
    LinearLayout linH2Bg;

    /**
     * Placed between each temperature value and its unit letter when the range text is built.
     */
    String degrees = "°";

    CourseViewTeeTime courseViewTeeTime;
    private BasePreferenceHelper preferenceHelper;

    private OnItemClickCallback callback;


    private void applyTheme() {
    }

    /**
     * Any exception, including one from a course that was never parsed, is caught and logged, so
     * the dialog still shows with whatever views were set before the failure.
     */
    private void initViews() {
        try {
            // Both ends of the range have to be present; otherwise the whole degrees line is
            // hidden and no unit is looked up.
            if (courseViewTeeTime.getMinTemperature() != null && courseViewTeeTime.getMaxTemperature() != null) {
                // Fahrenheit is the default, used for any unit code other than 0 or 2.
                String unitTemp = "F";
                SettingsConfiguration settingsConfiguration = preferenceHelper.getSettingsConfiguration();
                if (settingsConfiguration != null) {
                    // 0 = Kelvin, 1 = Fahrenheit, 2 = Celsius
                    switch (settingsConfiguration.getWeatherUnit()) {
                        case 2:
                            unitTemp = "C";
                            break;
                        case 1:
                            unitTemp = "F";
                            break;
                        case 0:
                            unitTemp = "K";
                            break;
                        default:
                            unitTemp = "F";
                            break;
                    }

                    // Example: min 60, max 75 and unit code 2 give "60°C - 75°C".
                    txtDegrees.setText(courseViewTeeTime.getMinTemperature() + degrees + unitTemp + " - " + courseViewTeeTime.getMaxTemperature() + degrees + unitTemp);
                }

            } else {
                txtDegrees.setVisibility(View.GONE);
            }

            // Hidden when the description is null or empty, so no blank line is left in the
            // dialog.
            if (courseViewTeeTime.getWeather() != null && !courseViewTeeTime.getWeather().isEmpty()) {
                txtComments.setText(courseViewTeeTime.getWeather());
            } else {
                txtComments.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }

    private void setEventListeners() {

        // The dialog is dismissed only when a callback is set, and the callback then gets null
        // because there is no item to report.
        txtClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getCallback() != null) {
                    dismiss();
                    getCallback().onItemClicked(null);
                }
            }
        });
    }

    public OnItemClickCallback getCallback() {
        return callback;
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String courseViewTeeTimeJson = getArguments().getString(KEY_COURSE_VIEW);
        // Created here because initViews reads the weather unit from the stored
        // SettingsConfiguration.
        preferenceHelper = new BasePreferenceHelper(getActivity());
        Gson gson = new Gson();
        if (courseViewTeeTimeJson != null) {
            courseViewTeeTime = gson.fromJson(courseViewTeeTimeJson, CourseViewTeeTime.class);
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setCancelable(true);
        // The title bar is removed before the content is returned, since window features cannot be
        // requested after content is set.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        view = inflater.inflate(R.layout.dialog_course_weather, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initViews runs after ButterKnife has bound the views in onCreateView and after onCreate
        // has set courseViewTeeTime and the preference helper.
        initViews();
        setEventListeners();
        applyTheme();
    }

    public void setCallback(OnItemClickCallback callback) {
        this.callback = callback;
    }


}
