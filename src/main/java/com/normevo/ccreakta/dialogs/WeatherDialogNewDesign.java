/*
 * Shows a dialog with a weather message and an icon picked by a code, both read from the
 * fragment's arguments under KEY_WEATHER_INFO and KEY_WEATHER_ICON. onCreate reads the two strings
 * and, when an icon code is present, fills a map from codes to drawables. onCreateView inflates
 * the layout and binds the view fields, and onViewCreated then fills the views from that state and
 * wires the close button. The lifecycle order matters: initViews needs both the arguments read in
 * onCreate and the views bound in onCreateView. Closing reports back to the caller through an
 * OnItemClickCallback set with setCallback.
 */
package com.normevo.ccreakta.dialogs;

import android.graphics.drawable.Drawable;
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

import com.normevo.ccreakta.R;
import com.normevo.ccreakta.callbacks.OnItemClickCallback;
import com.normevo.ccreakta.dao.Constants;
import com.normevo.ccreakta.dao.teetime.CourseViewTeeTime;
import com.normevo.ccreakta.dialogs.abstracts.BaseDialog;
import com.normevo.ccreakta.utils.Utilities;

import java.util.LinkedHashMap;

public class WeatherDialogNewDesign extends BaseDialog implements View.OnClickListener {

    /**
     * Argument key for the text shown in txtDegrees; a missing or empty value hides that view
     * instead.
     */
    public static final String KEY_WEATHER_INFO = "key_WEATHER_INFO";
    /**
     * Argument key for the icon code looked up in weatherIcons, such as "01d"; a code that is not
     * in the map hides the image.
     */
    public static final String KEY_WEATHER_ICON = "key_WEATHER_ICON";
    View view;
    @BindView(R.id.linH2Bg)
    LinearLayout linH2Bg;
    @BindView(R.id.txtTitle)
    TextView txtTitle;
    @BindView(R.id.txtDegrees)
    TextView txtDegrees;
    @BindView(R.id.txtComments)
    TextView txtComments;
    @BindView(R.id.txtClose)
    TextView txtClose;
    @BindView(R.id.imgWeather)
    ImageView imgWeather;
    CourseViewTeeTime courseViewTeeTime;
    String degrees = "\u00B0";
    private String message;
    private OnItemClickCallback callback;
    private String icon;
    /**
     * Maps an icon code to its drawable; it is filled only in onCreate and only when an icon code
     * was given, so otherwise it stays empty.
     */
    private LinkedHashMap<String, Drawable> weatherIcons = new LinkedHashMap<>();

    /**
     * Codes ending in d map to the d-prefixed drawables and codes ending in n to the n-prefixed
     * ones, 18 entries in all. If one lookup throws, the catch skips the remaining puts, so those
     * later codes are missing and initViews hides the image for them.
     */
    private void addWeatherIcons() {
        try {
            weatherIcons.put("01d", Utilities.getDrawableForViews(getContext(), R.drawable.d01_2x));
            weatherIcons.put("02d", Utilities.getDrawableForViews(getContext(), R.drawable.d02_2x));
            weatherIcons.put("03d", Utilities.getDrawableForViews(getContext(), R.drawable.d03_2x));
            weatherIcons.put("04d", Utilities.getDrawableForViews(getContext(), R.drawable.d04_2x));
            weatherIcons.put("09d", Utilities.getDrawableForViews(getContext(), R.drawable.d09_2x));
            weatherIcons.put("10d", Utilities.getDrawableForViews(getContext(), R.drawable.d10_2x));
            weatherIcons.put("11d", Utilities.getDrawableForViews(getContext(), R.drawable.d11_2x));
            weatherIcons.put("13d", Utilities.getDrawableForViews(getContext(), R.drawable.d13_2x));
            weatherIcons.put("50d", Utilities.getDrawableForViews(getContext(), R.drawable.d50_2x));
            weatherIcons.put("01n", Utilities.getDrawableForViews(getContext(), R.drawable.n01_2x));
            weatherIcons.put("02n", Utilities.getDrawableForViews(getContext(), R.drawable.n02_2x));
            weatherIcons.put("03n", Utilities.getDrawableForViews(getContext(), R.drawable.n03_2x));
            weatherIcons.put("04n", Utilities.getDrawableForViews(getContext(), R.drawable.n04_2x));
            weatherIcons.put("09n", Utilities.getDrawableForViews(getContext(), R.drawable.n09_2x));
            weatherIcons.put("10n", Utilities.getDrawableForViews(getContext(), R.drawable.n10_2x));
            weatherIcons.put("11n", Utilities.getDrawableForViews(getContext(), R.drawable.n11_2x));
            weatherIcons.put("13n", Utilities.getDrawableForViews(getContext(), R.drawable.n13_2x));
            weatherIcons.put("50n", Utilities.getDrawableForViews(getContext(), R.drawable.n50_2x));
        } catch (Exception ex) {
            Utilities.log(ex);
        }
    }

    private void applyTheme() {
    }

    /**
     * Runs after binding, so the view fields are set. With no arguments, message and icon stay
     * null, and both txtDegrees and imgWeather are hidden. Any exception is logged by its message
     * and leaves the views as they were set up to that point.
     */
    private void initViews() {
        try {
            if (Utilities.notNullOrEmpty(message)) {
                txtDegrees.setText(message);
            } else {
                txtDegrees.setVisibility(View.GONE);
            }
            // txtComments is hidden unconditionally here, whatever arguments were passed.
            txtComments.setVisibility(View.GONE);
            // The null check keeps containsKey from being asked about null. An icon of "13d" shows
            // its drawable, while an unknown code such as "99x" hides the image.
            if (icon != null && weatherIcons.containsKey(icon)) {
                imgWeather.setVisibility(View.VISIBLE);
                imgWeather.setImageDrawable(weatherIcons.get(icon));
            } else {
                imgWeather.setVisibility(View.GONE);
            }
        } catch (Exception ex) {
            Utilities.log(Constants.KEY_PACKAGE, ex.getMessage());
        }
    }

    private void setEventListeners() {
        txtClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing and notifying happen only when a callback has been set; without one,
                // the tap leaves the dialog open. The callback receives null because there is no
                // item to pass.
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

    public void setCallback(OnItemClickCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            // getArguments() returns null when no arguments were set, which throws here; the catch
            // logs it, and message and icon stay null.
            message = getArguments().getString(KEY_WEATHER_INFO);
            icon = getArguments().getString(KEY_WEATHER_ICON);
            // The map is built only when there is a code to show, so dialogs without an icon skip
            // loading the 18 drawables.
            if (!Utilities.isNullOrEmpty(icon)) {
                addWeatherIcons();
            }
        } catch (Exception e) {
            Utilities.log(e);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setCancelable(true);
        // Window features must be requested before content is added, so this runs before the
        // inflated view is handed to the dialog.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        view = inflater.inflate(R.layout.dialog_course_weather, container, false);
        // The @BindView fields are null until this call binds them to the inflated layout.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(final View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initViews fills the views first, then the close listener is attached.
        initViews();
        setEventListeners();
        applyTheme();

    }

    @Override
    public void onClick(View v) {
    }

}
