/*
 * A slide-in single-column picker inflates one of three layouts into itself, fills a NumberPicker
 * with strings handed back through a presenter, and shows or hides a caller-supplied parent view.
 * The view holds the picker widgets and the presenter holds the values. showValues wires click,
 * scroll and value-change listeners, and each listener forwards the current index and its string
 * to both callback types through the presenter. The index field is shared state: value changes and
 * setters write it, and showPicker reads it to choose between getValues and getValuesWithIndex.
 * When closeAutomatically is true, a click hides the picker at once, and a scroll coming to rest
 * schedules a hide one second later on a Handler.
 */
package com.normevo.ccreakta.customviews.nextgenpicker;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.normevo.ccreakta.BaseApplication;
import com.normevo.ccreakta.R;
import com.normevo.ccreakta.dao.Constants;
import com.normevo.ccreakta.utils.Utilities;

public class NextGenPickerDefault extends LinearLayout implements NextGenViewOperations {
    /**
     * Delay in milliseconds between a scroll coming to rest and the automatic hide.
     */
    private static final long WAIT_TIME = 1000;
    Context context;
    LinearLayout rootView;
    NumberPicker customNumberPicker;
    NextGenPresenterImpl presenter;
    String[] values;
    private Animation animSlideOutBottom;
    private Animation animSlideInBottom;
    private CallbackNextGenPicker callBack;
    private int type = 0;
    private View parentView;
    /**
     * Position of the selected value. A value of 0 makes showPicker request a plain reload, and
     * any other value requests a reload that restores that position.
     */
    private int index;
    private boolean showAnimations = true;
    private boolean reverseTheme = false;
    private Boolean showClose = true;
    private Boolean showDone = false;
    /**
     * When true, a tap hides the picker at once and a scroll stop hides it after WAIT_TIME.
     */
    private Boolean closeAutomatically = true;
    private TextView txtClose;
    private TextView txtDone;
    private CallbackNextGenPickerWithDone callBackWithDone;
    private View view;
    /**
     * Created in initViews with the no-argument constructor, so it posts to the looper of the
     * thread that built this view.
     */
    private Handler handler;


    public Boolean getCloseAutomatically() {
        return closeAutomatically;
    }

    public void setCloseAutomatically(Boolean closeAutomatically) {
        this.closeAutomatically = closeAutomatically;
    }

    /**
     * Removing every pending callback and message (null token) before posting restarts the
     * countdown instead of stacking hides. For example, scroll stops at 0 ms and 600 ms give a
     * single hide at 1600 ms.
     */
    private void startWaitTimer() {
        try {
            Runnable hideRunnable = new Runnable() {
                @Override
                public void run() {
                    hidePicker();
                }
            };
            handler.removeCallbacksAndMessages(null);
            handler.postDelayed(hideRunnable, WAIT_TIME);
        } catch (Exception e) {

            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }


    }

    public NextGenPickerDefault(Context context) {
        super(context);
        this.context = context;
        this.initViews();
    }

    public NextGenPickerDefault(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        this.initViews();
    }

    public NextGenPickerDefault(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        this.initViews();
    }

    public NextGenPickerDefault(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * initViews runs before initPresenters, so the NumberPicker exists before the presenter is
     * created and asked for values.
     */
    public NextGenPickerDefault(Context context, CallbackNextGenPicker callBack, View parentView) {
        super(context);
        this.context = context;
        this.callBack = callBack;
        this.parentView = parentView;
        this.initViews();
        this.initPresenters();
    }

    public NextGenPickerDefault(Context context, CallbackNextGenPicker callBack, View parentView, boolean reverse) {
        super(context);
        this.context = context;
        this.callBack = callBack;
        this.parentView = parentView;
        this.reverseTheme = reverse;
        this.initViews();
        this.initPresenters();
    }

    /**
     * The flags are assigned before initViews because layout choice and button wiring read them
     * during inflation.
     */
    public NextGenPickerDefault(Context context, CallbackNextGenPickerWithDone callBack, View parentView, boolean booleanShowClose, boolean booleanShowDone, boolean closeAutomatically) {
        super(context);
        this.context = context;
        this.callBackWithDone = callBack;
        this.parentView = parentView;
        this.showClose = booleanShowClose;
        this.showDone = booleanShowDone;
        this.closeAutomatically = closeAutomatically;
        this.initViews();
        this.initPresenters();
    }

    /**
     * values is stored before initPresenters because the presenter is constructed with this array.
     */
    public NextGenPickerDefault(Context context, String[] values, int type, CallbackNextGenPicker callBack) {
        super(context);
        this.context = context;
        this.values = values;
        this.type = type;
        this.callBack = callBack;
        this.initViews();
        this.initPresenters();
    }

    public Animation getAnimSlideInBottom() {
        return animSlideInBottom;
    }

    public void setAnimSlideInBottom(Animation animSlideInBottom) {
        this.animSlideInBottom = animSlideInBottom;
    }

    public Animation getAnimSlideOutBottom() {
        return animSlideOutBottom;
    }

    public void setAnimSlideOutBottom(Animation animSlideOutBottom) {
        this.animSlideOutBottom = animSlideOutBottom;
    }

    public CallbackNextGenPicker getCallBack() {
        return callBack;
    }

    public void setCallBack(CallbackNextGenPicker callBack) {
        this.callBack = callBack;
    }

    @Override
    public void getArgumentsData() {

    }

    @Override
    public void hideLoaders() {

    }

    @Override
    public void hidePicker() {

        try {
            // Acting only while the parent is visible means a later call, such as the delayed hide
            // after a tap already closed it, sends no second hide notification.
            if (this.parentView != null && parentView.getVisibility() == View.VISIBLE) {
                if (this.isShowAnimations()) {
                    // The parent is made GONE before the slide-out animation starts on it.
                    this.parentView.setVisibility(View.GONE);
                    this.parentView.startAnimation(animSlideOutBottom);
                } else {
                    this.parentView.setVisibility(View.GONE);
                }
                // Only the plain callback receives the hide notification, together with the picker
                // type.
                presenter.sendOnHidePicker(this.getCallBack(), this.type);
            }
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }

    @Override
    public void initPresenters() {
        // For constructors that pass no array, values is null here until setValues supplies one.
        presenter = new NextGenPresenterImpl(this, this.values);
        this.presenter.getValues();
    }

    @Override
    public void initViews() {
        handler = new Handler();
        LayoutInflater li = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The reverse theme takes priority. Otherwise the layout with a done button is used only
        // when both showDone and showClose are true. With attachToRoot set to true, the call
        // returns this view, so the lookups below search this layout.
        view = li.inflate(isReverseTheme() ? R.layout.layout_generic_single_picker_reverse :
                (this.isShowDone() && this.isShowClose()) ? R.layout.layout_generic_single_picker_default_with_done_button : R.layout.layout_generic_single_picker_default, this, true);


        rootView = (LinearLayout) view.findViewById(R.id.genericSinglePicker);
        customNumberPicker = (NumberPicker) view.findViewById(R.id.picker_generic);
        this.txtClose = (TextView) view.findViewById(R.id.txtClose);
        // The null checks let the same wiring run on layouts that lack a close or done text.
        if (this.txtClose != null) {
            if (this.isShowClose()) {
                this.txtClose.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Close and done taps go only to the done-style callback.
                        presenter.sendOnCloseListener(getCallBackWithDone());
                    }
                });
            } else {
                this.txtClose.setVisibility(View.GONE);
            }
        }
        this.txtDone = (TextView) view.findViewById(R.id.txtDone);
        if (this.txtDone != null) {
            if (this.isShowDone()) {
                this.txtDone.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        presenter.sendOnDoneListener(getCallBackWithDone());
                    }
                });
            } else {
                this.txtDone.setVisibility(View.GONE);
            }
        }
        rootView.setVisibility(View.VISIBLE);
        // Both animations are loaded here, so any replacement passed to the setters must come
        // after construction.
        animSlideInBottom = AnimationUtils.loadAnimation(context, R.anim.slide_in_bottom);
        animSlideOutBottom = AnimationUtils.loadAnimation(context, R.anim.slide_out_bottom);

        // The reverse theme colours the picker divider and the root with the secondary colour. The
        // default theme applies the sheet background colour.
        if (this.isReverseTheme()) {

            BaseApplication.themeManager.applyNumberPickerDividerColor(customNumberPicker);
            BaseApplication.themeManager.applySecondaryColor(rootView);
        } else {
            BaseApplication.themeManager.applyBackgroundCustomColor(rootView, Constants.sheetBackgroundColor);
        }

    }

    @Override
    public void showLoaders() {

    }

    @Override
    public void showMessage(String errorMsg) {

    }

    @Override
    public void showPicker() {
        // Runs only when the parent is GONE, so repeated calls while the picker is open neither
        // reload values nor notify again.
        if (this.parentView != null && parentView.getVisibility() == View.GONE) {
            if (this.index == 0) {
                this.presenter.getValues();
            } else {
                this.presenter.getValuesWithIndex(this.index);
            }

            if (this.isShowAnimations()) {
                this.parentView.setVisibility(View.VISIBLE);
                this.parentView.startAnimation(this.animSlideInBottom);
            } else {
                this.parentView.setVisibility(View.VISIBLE);
            }
            presenter.sendOnShowPicker(this.getCallBack(), this.type);
        }
    }

    /**
     * Loads a new list and moves the selection to its first entry.
     */
    @Override
    public void showValues(final String[] values) {
        // A null or empty array changes nothing, so the previous values and listeners stay in
        // place.
        if (values != null && values.length > 0) {
            this.index = 0;
            customNumberPicker.setValue(0);
            // Displayed values are cleared before the range changes, so the old array's length
            // cannot conflict with the new min and max.
            customNumberPicker.setDisplayedValues(null);
            customNumberPicker.setMinValue(0);
            customNumberPicker.setSaveFromParentEnabled(false);
            customNumberPicker.setSaveEnabled(true);
            // The range covers every array position. For example, 5 values give 0 to 4.
            customNumberPicker.setMaxValue(values.length - 1);
            customNumberPicker.setDisplayedValues(values);
            customNumberPicker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
            // Wrapping is off, so scrolling stops at the first and last entries.
            customNumberPicker.setWrapSelectorWheel(false);
            customNumberPicker.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (getCloseAutomatically()) {
                        hidePicker();
                    }
                    // Both callback types are notified with the same index, string and type, and
                    // the presenter receives whichever callback field is set.
                    presenter.sendOnClickListener(getCallBack(), index, values[index], getType());
                    presenter.sendOnClickListener(getCallBackWithDone(), index, values[index], getType());
                }
            });
            customNumberPicker.setOnScrollListener(new NumberPicker.OnScrollListener() {
                @Override
                public void onScrollStateChange(NumberPicker picker, int scrollState) {
                    // Only the transition to idle reports a selection, so an entire fling yields
                    // one notification for the value it settles on.
                    if (scrollState == SCROLL_STATE_IDLE) {
                        if (getCloseAutomatically()) {
                            startWaitTimer();
                        }
                        presenter.sendOnClickListener(getCallBack(), index, values[index], getType());
                        presenter.sendOnClickListener(getCallBackWithDone(), index, values[index], getType());
                    }
                }
            });
            customNumberPicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                    // The index is updated before either callback is notified, so click and
                    // scroll-stop handlers read the latest value.
                    index = newVal;
                    presenter.sendOnValueChangeListener(getCallBack(), index, values[index], getType());
                    presenter.sendOnValueChangeListener(getCallBackWithDone(), index, values[index], getType());
                }
            });

        }

    }

    @Override
    public void showValues(final String[] values, int positionToShow) {
        if (values != null && values.length > 0) {
            // Same wiring as the single-argument overload, but the selection starts at
            // positionToShow instead of 0.
            this.index = positionToShow;
            customNumberPicker.setDisplayedValues(null);
            customNumberPicker.setMinValue(0);
            customNumberPicker.setSaveFromParentEnabled(false);
            customNumberPicker.setSaveEnabled(true);
            customNumberPicker.setMaxValue(values.length - 1);
            customNumberPicker.setDisplayedValues(values);
            // setValue comes after the range and displayed values are set, so the requested
            // position refers to the new list.
            customNumberPicker.setValue(this.index);
            customNumberPicker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
            customNumberPicker.setWrapSelectorWheel(false);
            customNumberPicker.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (getCloseAutomatically()) {
                        hidePicker();
                    }
                    presenter.sendOnClickListener(getCallBack(), index, values[index], getType());
                    presenter.sendOnClickListener(getCallBackWithDone(), index, values[index], getType());
                }
            });
            customNumberPicker.setOnScrollListener(new NumberPicker.OnScrollListener() {
                @Override
                public void onScrollStateChange(NumberPicker picker, int scrollState) {
                    if (scrollState == SCROLL_STATE_IDLE) {
                        if (getCloseAutomatically()) {
                            startWaitTimer();
                        }
                        presenter.sendOnClickListener(getCallBack(), index, values[index], getType());
                        presenter.sendOnClickListener(getCallBackWithDone(), index, values[index], getType());
                    }
                }
            });
            customNumberPicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                    index = newVal;
                    presenter.sendOnValueChangeListener(getCallBack(), index, values[index], getType());
                    presenter.sendOnValueChangeListener(getCallBackWithDone(), index, values[index], getType());
                }
            });

        }
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }


    public String[] getValues() {
        return values;
    }

    /**
     * Resetting index to 0 makes the next showPicker request values without a starting position.
     */
    public void setValues(String[] values) {
        this.values = values;
        this.presenter.setValues(values);
        this.index = 0;
    }

    /**
     * A non-zero index here makes the next showPicker call getValuesWithIndex to restore this
     * position.
     */
    public void setValuesWithIndex(String[] values, int index) {
        this.values = values;
        this.index = index;
        this.presenter.setValues(values);

    }

    public boolean isReverseTheme() {
        return reverseTheme;
    }

    public void setReverseTheme(boolean reverseTheme) {
        this.reverseTheme = reverseTheme;
    }

    public boolean isShowAnimations() {
        return showAnimations;
    }

    public void setShowAnimations(boolean showAnimations) {
        this.showAnimations = showAnimations;
    }

    public CallbackNextGenPickerWithDone getCallBackWithDone() {
        return callBackWithDone;
    }

    public void setCallBackWithDone(CallbackNextGenPickerWithDone callBackWithDone) {
        this.callBackWithDone = callBackWithDone;
    }

    public Boolean isShowClose() {
        return showClose;
    }

    /**
     * Only visibility changes here. The click listener exists only if showClose was true when
     * initViews ran.
     */
    public void setShowClose(Boolean showClose) {
        this.showClose = showClose;
        this.txtClose.setVisibility(this.isShowClose() ? View.VISIBLE : View.GONE);
    }

    public Boolean isShowDone() {
        return showDone;
    }

    /**
     * Only visibility changes here. The click listener exists only if showDone was true when
     * initViews ran.
     */
    public void setShowDone(Boolean showDone) {
        this.showDone = showDone;
        this.txtDone.setVisibility(this.isShowDone() ? View.VISIBLE : View.GONE);
    }


}
