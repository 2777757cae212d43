/*
 * Inflates a small banner that shows a chat reminder message, plays the saved notification tone,
 * expands into view and then hides itself after a fixed delay. Each constructor inflates
 * layout_chat_reminder into this LinearLayout, binds its two views, applies theme colors and reads
 * the saved tone from preferences. showReminder drives the flow: it sets the text and calls
 * expand, which plays the tone and schedules collapse through a Handler on the constructing
 * thread. stopCountDownMemberRule clears every pending collapse, so a host that goes away can drop
 * the scheduled hide.
 */
package com.normevo.ccreakta.customviews;

import android.animation.ValueAnimator;
import android.content.Context;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.normevo.ccreakta.BaseApplication;
import com.normevo.ccreakta.R;
import com.normevo.ccreakta.dao.Constants;
import com.normevo.ccreakta.utils.BasePreferenceHelper;
import com.normevo.ccreakta.utils.Utilities;

public class ChatReminder extends LinearLayout {


    private Context context;
    private Context appContext;

    LinearLayout linRoot;
    TextView txtChatReminder;

    private Handler handlerCountDown;
    private Runnable runnable;
    BasePreferenceHelper preferenceHelper;

    private ValueAnimator mAnimator;
    /**
     * Delay in milliseconds, 2 * 1000 = 2000, between showing the banner and hiding it.
     */
    private long WAIT_TIME = 2 * 1000;


    /**
     * Default notification sound; initViews replaces it with the saved chat tone when one is
     * stored.
     */
    Uri ringTone = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

    public ChatReminder(Context context) {
        super(context);
        // Stores the same context that initLayout keeps in the context field; nothing here turns
        // it into the application context.
        setAppContext(context);
        initLayout(context);
    }

    public ChatReminder(Context context, AttributeSet attrs) {
        super(context, attrs);
        setAppContext(context);
        initLayout(context);
        if (attrs != null) {
            initAttrs(context, attrs);
        }

    }

    public ChatReminder(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setAppContext(context);
        initLayout(context);
        if (attrs != null) {
            initAttrs(context, attrs);
        }

    }



    private void applyTheme() {
        try {
            // The H2 style, the secondary font color and the secondary background come from the
            // theme manager; if it or the theme is missing, the exception is logged and the banner
            // keeps its layout look.
            BaseApplication.themeManager.applyH2TextStyle(txtChatReminder);
            BaseApplication.themeManager.applySecondaryFontColor(txtChatReminder);
            BaseApplication.themeManager.applySecondaryColor(linRoot);
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }

    private void bindViews() {
        // Must run after inflate in initLayout, since these ids exist only once the layout is
        // attached under this view.
        linRoot = (LinearLayout) findViewById(R.id.linRoot);
        txtChatReminder = (TextView) findViewById(R.id.txtChatReminder);
        applyTheme();
    }
    private void collapse() {
        try {
          // Hides the banner at once, without animation.
          setVisibility(View.GONE);
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }

    }

    private void expand() {
        try {
            // No tone plays when no chat tone has been saved; the banner still expands and is
            // scheduled to hide.
            if (preferenceHelper.getChatNotificationTone() != null) {
                Uri path = Uri.parse(preferenceHelper.getChatNotificationTone());
                // Falls back to ringTone only when parsing yields null.
                path = (path == null) ? ringTone : path;
                Utilities.playTone(context, path);
            }

            Utilities.expand(ChatReminder.this);

            // Hiding is scheduled only after the banner has been expanded.
            waitForDispose();
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
            // Even when playback or expansion fails, the hide is still scheduled so the banner
            // does not stay on screen.
            waitForDispose();
        }
    }

    private void initAttrs(Context context, AttributeSet attrs) {

    }


    private void initLayout(Context context) {
        this.context = context;
        // A Handler built with no Looper binds to the constructing thread's looper, the UI thread
        // for inflated views, so collapse runs there.
        handlerCountDown = new Handler();
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // With attachToRoot true the layout's children are added directly under this LinearLayout.
        inflater.inflate(R.layout.layout_chat_reminder, this, true);
        bindViews();

        initViews();
    }





    private void initViews() {
        try {

            // expand relies on this helper; if creating it failed, the later call throws, is
            // caught and logged, and the hide is still scheduled.
            preferenceHelper = new BasePreferenceHelper(context);
            if (preferenceHelper.getChatNotificationTone() != null) {
                ringTone = Uri.parse(preferenceHelper.getChatNotificationTone());
            }

        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }


    }

    /**
     * Plays the saved tone through RingtoneManager, but only when a Ringtone comes back and is not
     * already playing; any exception is logged.
     */
    private void playTone() {
        try {

            Uri path = Uri.parse(preferenceHelper.getChatNotificationTone());

            path = (path == null) ? ringTone : path;

            Ringtone ringtone = RingtoneManager.getRingtone(context, path);
            if (ringtone != null && !ringtone.isPlaying())
                ringtone.play();

        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }


    /**
     * Builds, without starting, an animator that sets this view's height to each animated value.
     * The caller must start it, and the view needs layout params, meaning it must already be in a
     * parent, or the update throws.
     */
    private ValueAnimator slideAnimator(int start, int end) {

        ValueAnimator animator = ValueAnimator.ofInt(start, end);

        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                //Update Height
                int value = (Integer) valueAnimator.getAnimatedValue();
                ViewGroup.LayoutParams layoutParams = getLayoutParams();
                layoutParams.height = value;
                setLayoutParams(layoutParams);
            }
        });
        return animator;
    }

    private void waitForDispose() {
        try {
            // Each call makes a new Runnable and posts it, and earlier ones stay pending. So
            // showing at 0 s and again at 1.5 s hides the banner at 2 s, only 0.5 s after the
            // second message.
            runnable = new Runnable() {
                @Override
                public void run() {
                    collapse();
                }
            };
            handlerCountDown.postDelayed(runnable, WAIT_TIME);
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
            // If scheduling itself fails, all pending callbacks are cleared rather than leaving a
            // partial state.
            stopCountDownMemberRule();
        }
    }


    public Context getAppContext() {
        return appContext;
    }

    public void setAppContext(Context appContext) {
        this.appContext = appContext;
    }



    public void showReminder(String message) {
        try {
            // A null or empty message is ignored: no text change, no tone and no timer.
            if (message != null && !message.isEmpty()) {
                txtChatReminder.setText(message);
                expand();
            }

        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }


    }


    public void stopCountDownMemberRule() {
        try {
            if (handlerCountDown != null) {
                // A null token removes every callback and message on this handler, so a banner
                // already showing then stays visible until something else hides it.
                handlerCountDown.removeCallbacksAndMessages(null);
            }
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }

}
