/*
 * Gives every screen fragment the shared things it needs: preferences, theme, image loader and
 * file transfer set up in onCreate, the theme applied in onViewCreated, and the top bar reset on
 * each resume for screens sitting directly in the activity's frame. Loader, dialogs and main-frame
 * navigation are forwarded to the hosting DockActivity, or to the one held by BaseApplication when
 * the fragment is not in one, and do nothing when neither exists. Child containers are filled
 * through the child fragment manager, and only while attached. The remaining members are
 * null-tolerant helpers for keyboard, intents, click debouncing, height animations and picker data
 * that subclasses call from their own code.
 */
package com.normevo.ccreakta.fragments.abstracts;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.google.gson.Gson;
import com.normevo.ccreakta.BaseApplication;
import com.normevo.ccreakta.R;
import com.normevo.ccreakta.activities.DockActivity;
import com.normevo.ccreakta.activities.MainActivity;
import com.normevo.ccreakta.callbacks.OnItemClickCallback;
import com.normevo.ccreakta.callbacks.OnReceivedCallBack;
import com.normevo.ccreakta.coredata.Member;
import com.normevo.ccreakta.customviews.CustomTopBar;
import com.normevo.ccreakta.dao.Configuration;
import com.normevo.ccreakta.dao.Constants;
import com.normevo.ccreakta.dao.api.retrofit.CallbackAdapter;
import com.normevo.ccreakta.theme.Theme;
import com.normevo.ccreakta.theme.ThemeManager;
import com.normevo.ccreakta.utils.BasePreferenceHelper;
import com.normevo.ccreakta.utils.Utilities;
import com.squareup.picasso.Picasso;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility;
import com.normevo.ccreakta.utils.AWSUtil;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Base of every screen fragment shown in the main activity's content frame: the activity, member and
 * theme at hand, the loader and alert dialogs of the activity, fragment replacement, the top bar
 * (set again each time the fragment resumes), and small view helpers shared by the screens.
 */
public abstract class BaseFragment extends Fragment {

    /**
     * Same value as Constants.KEY_PACKAGE, kept here as the log tag for subclasses.
     */
    protected static final String KEY_PACKAGE = Constants.KEY_PACKAGE;
    /**
     * Clicks closer together than this (ms) count as one; see clickedAgain.
     */
    private static final long CLICK_INTERVAL = 1000;

    /**
     * Root view, assigned by each subclass in its onCreateView from the inflated layout.
     */
    protected View view;
    /**
     * Created in onCreate; getPrefHelper creates it lazily when it is still null and an activity
     * is at hand.
     */
    protected BasePreferenceHelper prefHelper;
    /**
     * One Gson per fragment, used for example to parse JSON handed in through the arguments.
     */
    public Gson gson = new Gson();
    /**
     * Both are copied from BaseApplication in onCreate and again in onViewCreated; either can be
     * null when no theme is loaded, and users check before applying.
     */
    protected ThemeManager themeManager;
    protected Theme theme;
    /**
     * Stays null when its setup in onCreate throws.
     */
    protected Picasso picasso;
    /**
     * Moves chat files (pictures, videos, documents, group pictures) to and from the chat bucket.
     */
    protected TransferUtility transferUtility;
    /**
     * Elapsed-realtime stamp of the last accepted click; at 0 the first click passes, since time
     * since boot is already past a second.
     */
    protected long mLastClickTime = 0;
    /**
     * Cached by setCustomTopBar or fetched lazily from the main activity in getCustomTopBar.
     */
    private CustomTopBar customTopBar;
    /**
     * Values handed to this screen at run time (for example from a notification or a deep link).
     */
    private HashMap<String, Object> runTimeParameters;

    /**
     * Picasso and the transfer utility are set up inside one try: a failure is logged and leaves
     * whichever was not reached null, instead of stopping the screen.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        prefHelper = new BasePreferenceHelper(getActivity());
        themeManager = BaseApplication.themeManager;
        theme = BaseApplication.theme;
        try {
            picasso = Picasso.with(getActivity());
            transferUtility = new AWSUtil().getTransferUtility(getActivity());
        } catch (Exception e) {
            Utilities.log(e);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The theme may have been applied after this fragment was created.
        themeManager = BaseApplication.themeManager;
        theme = BaseApplication.theme;
        // Theming runs only with both manager and theme present, and a screen's exception while
        // theming is logged rather than thrown.
        if (themeManager != null && theme != null) {
            try {
                applyFragmentTheme();
            } catch (Exception e) {
                Utilities.log(e);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only a screen of the content frame owns the activity's top bar; child fragments get it
        // from their parent.
        if (getParentFragment() == null && getMainActivity() != null && getMainActivity().getCustomTopBar() != null) {
            // Runs on every resume, so a screen's setCustomTopBar override reapplies its title and
            // buttons when the user comes back to it.
            setCustomTopBar(getMainActivity().getCustomTopBar());
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Called after super, so a keyboard left open by this screen's fields is closed as it goes
        // away.
        hideKeyboard();
    }

    /**
     * Colours this screen's views from the club theme; runs after the view is created when a theme
     * is loaded.
     */
    protected void applyFragmentTheme() {
    }

    /**
     * Attaches the screen's listeners; each screen calls it once its views are bound.
     */
    protected void setEventListeners() {
    }

    // ----------------------------------------------------------------- activity and member

    public DockActivity getDockActivity() {
        // Falls back to the dock activity held by BaseApplication when this fragment is detached
        // or hosted elsewhere, so loader and dialogs can still reach an activity.
        Activity activity = getActivity();
        return activity instanceof DockActivity ? (DockActivity) activity : BaseApplication.dockActivity;
    }

    /**
     * Null when detached or hosted by another activity; every caller here checks for that.
     */
    public MainActivity getMainActivity() {
        Activity activity = getActivity();
        return activity instanceof MainActivity ? (MainActivity) activity : null;
    }

    /**
     * Lazily creates the helper when onCreate has not made one; null only when there is no
     * activity either.
     */
    public BasePreferenceHelper getPrefHelper() {
        if (prefHelper == null && getActivity() != null) {
            prefHelper = new BasePreferenceHelper(getActivity());
        }
        return prefHelper;
    }

    /**
     * Read from the Configuration singleton on each call, so it is always the current member and
     * may be null.
     */
    public Member getMember() {
        return Configuration.getInstance().getMember();
    }

    /**
     * 0 when there is no member or its id is null.
     */
    public int getMemberId() {
        Member member = getMember();
        return member != null && member.getMemberId() != null ? member.getMemberId() : 0;
    }

    /**
     * 0 when Configuration holds no client.
     */
    public int getClientId() {
        return Configuration.getInstance().getClient() != null ? Configuration.getInstance().getClient().getClientId() : 0;
    }

    /**
     * Null until setRunTimeParameters is called.
     */
    public HashMap<String, Object> getRunTimeParameters() {
        return runTimeParameters;
    }

    public void setRunTimeParameters(HashMap<String, Object> runTimeParameters) {
        this.runTimeParameters = runTimeParameters;
    }

    // ----------------------------------------------------------------- top bar

    public CustomTopBar getCustomTopBar() {
        // Falls back to the main activity's bar the first time, then keeps the cached one.
        if (customTopBar == null && getMainActivity() != null) {
            customTopBar = getMainActivity().getCustomTopBar();
        }
        return customTopBar;
    }

    /**
     * Takes the top bar for this screen and resets it: shown, title visible, the left button going
     * back. Screens override it to set their title and right buttons after calling super.
     */
    public void setCustomTopBar(CustomTopBar customTopBar) {
        // The bar is stored even when null, so getCustomTopBar may then look it up again from the
        // activity.
        this.customTopBar = customTopBar;
        if (customTopBar == null) {
            return;
        }
        try {
            customTopBar.setVisibility(View.VISIBLE);
            customTopBar.showTopBar();
            customTopBar.showTitle();
            customTopBar.enableLeftNavigation();
            customTopBar.showLeftNavigation();
            // Settings reach the bar only when the preferences helper exists.
            if (prefHelper != null) {
                customTopBar.setSettingsConfiguration(prefHelper.getSettingsConfiguration());
            }
            // One back listener is registered through both of the bar's left-button setters; the
            // first also sets the left arrow icon.
            View.OnClickListener back = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    handleLeftNevigation();
                }
            };
            customTopBar.leftMenuClickListener(R.drawable.ic_keyboard_arrow_left_white_24dp, back);
            customTopBar.leftMenuClickListner(back);
        } catch (Exception e) {
            Utilities.log(e);
        }
    }

    /**
     * Tells the main activity which screen is up, so its bottom menu marks the matching tab.
     */
    public void handleBottomMenu(String fragmentName) {
        if (getMainActivity() != null) {
            getMainActivity().handleBottomMenu(fragmentName);
        }
    }

    // ----------------------------------------------------------------- loader and dialogs

    public void showLoader() {
        // This and the dialog methods below forward to the dock activity and silently do nothing
        // when there is none.
        if (getDockActivity() != null) {
            getDockActivity().showLoader();
        }
    }

    public void hideLoader() {
        if (getDockActivity() != null) {
            getDockActivity().hideLoader();
        }
    }

    public void showInfoDialog(String message) {
        if (getDockActivity() != null) {
            getDockActivity().showDialog(message);
        }
    }

    public void showInfoDialog(String message, OnItemClickCallback okayCallback) {
        if (getDockActivity() != null) {
            getDockActivity().showDialog(message, okayCallback);
        }
    }

    public void showInfoDialog(String title, String message, String okayText, String cancelText, OnItemClickCallback okayCallback, OnItemClickCallback cancelCallback) {
        if (getDockActivity() != null) {
            getDockActivity().showDialog(title, message, okayText, cancelText, okayCallback, cancelCallback);
        }
    }

    public void showInfoDialog(String title, String message, String okayText, String cancelText, OnItemClickCallback okayCallback, OnItemClickCallback cancelCallback, OnItemClickCallback crossCallback) {
        if (getDockActivity() != null) {
            getDockActivity().showDialog(title, message, okayText, cancelText, okayCallback, cancelCallback, crossCallback);
        }
    }

    /**
     * An alert with three buttons, each running its own callback.
     */
    public void showInfoDialogThreeButtons(String title, String message, String firstText, String secondText, String thirdText,
                                           final OnItemClickCallback firstCallback, final OnItemClickCallback secondCallback, final OnItemClickCallback thirdCallback) {
        if (getActivity() == null) {
            return;
        }
        // The three buttons map to positive, neutral and negative; each callback gets null, a null
        // callback is skipped, and the dialog closes on any tap.
        new android.app.AlertDialog.Builder(getActivity())
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(firstText, (dialog, which) -> {
                    if (firstCallback != null) firstCallback.onItemClicked(null);
                })
                .setNeutralButton(secondText, (dialog, which) -> {
                    if (secondCallback != null) secondCallback.onItemClicked(null);
                })
                .setNegativeButton(thirdText, (dialog, which) -> {
                    if (thirdCallback != null) thirdCallback.onItemClicked(null);
                })
                .show();
    }

    public void setImageResource(android.widget.ImageView imageView, int drawableId) {
        // A null view is ignored.
        if (imageView != null) {
            imageView.setImageResource(drawableId);
        }
    }

    /**
     * Opens the side menu.
     */
    public void showSideMenu() {
        // Does nothing unless the host is the main activity.
        if (getActivity() instanceof com.normevo.ccreakta.activities.MainActivity) {
            ((com.normevo.ccreakta.activities.MainActivity) getActivity()).openDrawer();
        }
    }

    public void showToast(String message) {
        // Needs an activity and a non-null message; otherwise nothing is shown.
        if (getActivity() != null && message != null) {
            Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
        }
    }

    // ----------------------------------------------------------------- navigation

    /**
     * Shows the fragment as the next screen of the main content frame, on the back stack.
     */
    public void replaceFragment(Fragment fragment) {
        if (getDockActivity() != null) {
            // The keyboard is closed before the switch so it does not stay over the next screen.
            hideKeyboard();
            getDockActivity().replaceFragment(fragment);
        }
    }

    /**
     * Shows the fragment inside one of this screen's own containers (a child of this fragment).
     */
    public void replaceFragment(Fragment fragment, int containerId, boolean addToBackStack) {
        // No tag is given, and replace removes whatever children the container held.
        replaceChildFragment(fragment, containerId, addToBackStack, null);
    }

    /**
     * Puts the fragment into one of this screen's containers under its class name as the tag, so
     * isFragmentAlive and findFragmentByTag find it; the children already there stay added (the
     * new design's tabs show and hide them by tag).
     */
    public void replaceFragmentWithTag(Fragment fragment, int containerId, boolean addToBackStack) {
        try {
            // The child fragment manager is usable only while this fragment is attached, so the
            // call is dropped otherwise.
            if (!isAdded()) {
                return;
            }
            // Tag is the simple class name, so a second instance of the same class gets the same
            // tag.
            String tag = fragment.getClass().getSimpleName();
            FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
            transaction.add(containerId, fragment, tag);
            if (addToBackStack) {
                transaction.addToBackStack(tag);
            }
            // commitAllowingStateLoss lets the change go through even after state was saved, at
            // the cost that it may be lost if the activity is restored.
            transaction.commitAllowingStateLoss();
        } catch (Exception e) {
            Utilities.log(e);
        }
    }

    private void replaceChildFragment(Fragment fragment, int containerId, boolean addToBackStack, String tag) {
        try {
            if (!isAdded()) {
                return;
            }
            FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
            // replace removes every fragment already in the container before adding this one.
            transaction.replace(containerId, fragment, tag);
            if (addToBackStack) {
                transaction.addToBackStack(tag);
            }
            transaction.commitAllowingStateLoss();
        } catch (Exception e) {
            Utilities.log(e);
        }
    }

    /**
     * Empties the main content frame's back stack.
     */
    public void clearStack() {
        // No-op without a dock activity.
        if (getDockActivity() != null) {
            getDockActivity().emptyBackStack();
        }
    }

    public boolean isFragmentAlive(String tag) {
        if (!isAdded()) {
            return false;
        }
        // This screen's children are searched first, then the activity's fragments; alive means
        // found and still added.
        Fragment fragment = getChildFragmentManager().findFragmentByTag(tag);
        if (fragment == null && getDockActivity() != null) {
            fragment = getDockActivity().getFragmentByTag(tag);
        }
        return fragment != null && fragment.isAdded();
    }

    public void onBackPressed() {
        // The keyboard is hidden before the activity handles back.
        if (getActivity() != null) {
            hideKeyboard();
            getActivity().onBackPressed();
        }
    }

    /**
     * What the top bar's left (back) button does; a screen that must let go of something first
     * overrides it.
     */
    public void handleLeftNevigation() {
        onBackPressed();
    }

    /**
     * Called when this screen comes to the top again; screens override it to refresh.
     */
    public void onFragmentVisible() {
    }

    // ----------------------------------------------------------------- event bus

    /**
     * Subscribes this screen's @Subscribe methods to the app's event bus, once.
     */
    public void registerEventBus() {
        try {
            // The guard keeps a second call from registering twice; EventBus also throws for a
            // class without @Subscribe methods, which is logged here.
            if (!org.greenrobot.eventbus.EventBus.getDefault().isRegistered(this)) {
                org.greenrobot.eventbus.EventBus.getDefault().register(this);
            }
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }

    /**
     * Only unregisters what is registered, so calling it more than once is harmless.
     */
    public void unRegisterBus() {
        try {
            if (org.greenrobot.eventbus.EventBus.getDefault().isRegistered(this)) {
                org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
            }
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }

    /**
     * The club's app settings as last loaded (today's date on the club's clock among them).
     */
    public com.normevo.ccreakta.model.member.SettingsConfiguration getSettingsConfigurations() {
        // Uses the stored helper directly, so it returns null before onCreate.
        return prefHelper != null ? prefHelper.getSettingsConfiguration() : null;
    }

    // ----------------------------------------------------------------- clicks

    /**
     * True when the last accepted click was less than a second ago.
     */
    public boolean clickedAgain() {
        // clickedAgain does not stamp the time; callers call setmLastClickTime themselves. With
        // the last stamp at 5000 ms, a click at 5600 gives 600 < 1000, true; one at 6000 gives
        // false.
        return getSystemClockTime() - mLastClickTime < CLICK_INTERVAL;
    }

    public long getSystemClockTime() {
        // Elapsed time since boot, which wall-clock changes do not move.
        return SystemClock.elapsedRealtime();
    }

    public void setmLastClickTime(long mLastClickTime) {
        this.mLastClickTime = mLastClickTime;
    }

    // ----------------------------------------------------------------- device

    public boolean checkInternet() {
        try {
            // A detached fragment makes getActivity null and the call throw; that is logged and
            // treated as offline.
            ConnectivityManager manager = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = manager != null ? manager.getActiveNetworkInfo() : null;
            if (info != null && info.isConnected()) {
                return true;
            }
        } catch (Exception e) {
            Utilities.log(e);
        }
        // The no-connection dialog is shown here, so callers only need the boolean.
        showInfoDialog(CallbackAdapter.NETWORK_ERROR_NO_INTERNET_CONNECTION);
        return false;
    }

    public void hideKeyboard() {
        try {
            Activity activity = getActivity();
            if (activity == null) {
                return;
            }
            View focus = activity.getCurrentFocus();
            // With nothing focused the root view is used: any view attached to the window gives
            // its token.
            if (focus == null) {
                focus = getView();
            }
            if (focus != null) {
                InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
            }
        } catch (Exception e) {
            Utilities.log(e);
        }
    }

    /**
     * Null or blank numbers are ignored; the number is trimmed before it goes into the tel URI.
     */
    public void dialPhone(String phone) {
        if (phone == null || phone.trim().isEmpty()) {
            return;
        }
        try {
            // ACTION_DIAL opens the dialer with the number filled in, without placing the call;
            // with no app to take it a dialog is shown.
            startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone.trim())));
        } catch (Exception e) {
            showInfoDialog("No application found to make a call");
        }
    }

    public void openEmailApp(String email) {
        if (email == null || email.trim().isEmpty()) {
            return;
        }
        try {
            // The mailto intent goes through a chooser; with no mail app a dialog is shown.
            startActivity(Intent.createChooser(new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + email.trim())), "Send email using..."));
        } catch (Exception e) {
            showInfoDialog("Email clients not found");
        }
    }

    /**
     * On the keyboard's done key the keyboard closes and the callback gets the field's text.
     */
    public void setEditDoneListener(EditText editText, final OnItemClickCallback callback) {
        if (editText == null) {
            return;
        }
        editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Done, search, or a hardware Enter key-down all count; returning true consumes
                // the action, while other keys, Enter key-up included, fall through.
                if (actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_SEARCH
                        || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN)) {
                    hideKeyboard();
                    if (callback != null) {
                        callback.onItemClicked(v.getText().toString());
                    }
                    return true;
                }
                return false;
            }
        });
    }

    // ----------------------------------------------------------------- views

    /**
     * Gives a label the (shape) background and the text colour ("#RRGGBB").
     */
    public void setBackgroundDrawable(TextView textView, Drawable drawable, String colorCode) {
        if (textView != null) {
            textView.setBackground(drawable);
            // Color.parseColor throws for a null or malformed code, so the caller must pass a
            // valid one.
            textView.setTextColor(android.graphics.Color.parseColor(colorCode));
        }
    }

    public Drawable getDrawable(int drawableRes) {
        // Falls back to the application context when detached, so the drawable can still be
        // loaded.
        Context context = getActivity() != null ? getActivity() : BaseApplication.getAppContext();
        Drawable drawable = ContextCompat.getDrawable(context, drawableRes);
        // mutate gives this drawable its own state, so tinting it does not tint other users of the
        // same resource.
        return drawable != null ? drawable.mutate() : null;
    }

    /**
     * The view's text, trimmed; "" for a view without text.
     */
    public String getText(TextView textView) {
        // A null view or null text gives the empty string.
        if (textView == null || textView.getText() == null) {
            return "";
        }
        return textView.getText().toString().trim();
    }

    public void setViewDrawablesLTRB(TextView view, Drawable left, Drawable top, Drawable right, Drawable bottom) {
        // Drawables go on with their intrinsic bounds; a null view is ignored.
        if (view != null) {
            view.setCompoundDrawablesWithIntrinsicBounds(left, top, right, bottom);
        }
    }

    protected void showUpArrow(TextView view) {
        setArrow(view, R.drawable.ic_up_arrow);
    }

    protected void showDownArrow(TextView view) {
        setArrow(view, R.drawable.ic_down_arrow);
    }

    /**
     * The arrow goes to the right side of the view; the tint is requested only when a theme is
     * loaded, and failures are logged.
     */
    private void setArrow(TextView view, int drawableRes) {
        try {
            Drawable drawable = getDrawable(drawableRes);
            if (themeManager != null && theme != null) {
                themeManager.getColoredDrawable(drawable, theme.getTypography().getFontColor().getFontBackgroundColor().getColorCode());
            }
            setViewDrawablesLTRB(view, null, null, drawable, null);
        } catch (Exception e) {
            Utilities.log(e);
        }
    }

    public void showPicker(View picker, Animation animation) {
        if (picker == null) {
            return;
        }
        // Made visible before the animation starts so the animation can be seen.
        picker.setVisibility(View.VISIBLE);
        if (animation != null) {
            picker.startAnimation(animation);
        }
    }

    public void hidePicker(View picker, Animation animation) {
        if (picker == null) {
            return;
        }
        if (animation != null) {
            picker.startAnimation(animation);
        }
        picker.setVisibility(View.GONE);
    }

    /**
     * Opens the view from no height to its full wrapped height.
     */
    public void expand(final View v) {
        if (v == null) {
            return;
        }
        // The parent's width is used exactly when known, so wrapping content measures its true
        // height; otherwise the width is left unspecified.
        int parentWidth = v.getParent() instanceof View ? ((View) v.getParent()).getWidth() : 0;
        int widthSpec = parentWidth > 0 ? View.MeasureSpec.makeMeasureSpec(parentWidth, View.MeasureSpec.EXACTLY)
                : View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        v.measure(widthSpec, View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        final int targetHeight = v.getMeasuredHeight();
        // Starts from 1 px rather than the measured height so the view opens from closed.
        v.getLayoutParams().height = 1;
        v.setVisibility(View.VISIBLE);
        Animation animation = new Animation() {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                // On the last frame the height goes back to WRAP_CONTENT so the view can follow
                // its content later; before that it is a fraction of the target, 300 px at 0.5
                // giving 150.
                v.getLayoutParams().height = interpolatedTime == 1 ? ViewGroup.LayoutParams.WRAP_CONTENT : (int) (targetHeight * interpolatedTime);
                v.requestLayout();
            }

            @Override
            public boolean willChangeBounds() {
                return true;
            }
        };
        // Duration follows the height: taller views take longer.
        animation.setDuration(animationDuration(targetHeight, v));
        v.startAnimation(animation);
    }

    /**
     * Closes the view to no height, then hides it.
     */
    public void collapse(final View v) {
        if (v == null) {
            return;
        }
        // Closes to 0 from the last measured height, with a duration derived from that height.
        collapseView(v, animationDuration(v.getMeasuredHeight(), v), 0, null);
    }

    /**
     * Shrinks the view from its height to targetHeight over duration ms (0 hides at once); at
     * targetHeight 0 the view is hidden. The callback hears when it is done.
     */
    public void collapseView(final View v, int duration, final int targetHeight, final OnReceivedCallBack callBack) {
        if (v == null) {
            return;
        }
        // Taken once, so every frame interpolates from the same start height.
        final int initialHeight = v.getMeasuredHeight();
        // No animation when duration is 0 or less or the view is already at or below the target;
        // it is finished at once.
        if (duration <= 0 || initialHeight <= targetHeight) {
            finishCollapse(v, targetHeight, callBack);
            return;
        }
        Animation animation = new Animation() {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                // The final frame goes through finishCollapse, which hides the view or fixes its
                // height and fires the callback.
                if (interpolatedTime == 1) {
                    finishCollapse(v, targetHeight, callBack);
                } else {
                    // Linear between the two heights: from 400 to 100 at 0.25 gives 400 - 75 =
                    // 325.
                    v.getLayoutParams().height = initialHeight - (int) ((initialHeight - targetHeight) * interpolatedTime);
                    v.requestLayout();
                }
            }

            @Override
            public boolean willChangeBounds() {
                return true;
            }
        };
        animation.setDuration(duration);
        v.startAnimation(animation);
    }

    /**
     * Shows the view and grows it from its height to targetHeight over duration ms (0 at once); the
     * callback hears when it is done.
     */
    public void expandView(final View v, int duration, final int targetHeight, final OnReceivedCallBack callBack) {
        if (v == null) {
            return;
        }
        // A hidden view counts as 0 high, so growth starts from closed; a visible one grows from
        // its current height.
        final int initialHeight = v.getVisibility() == View.VISIBLE ? v.getHeight() : 0;
        v.getLayoutParams().height = initialHeight;
        v.setVisibility(View.VISIBLE);
        // Zero duration, or already at least the target: the height jumps to targetHeight and the
        // callback fires at once.
        if (duration <= 0 || initialHeight >= targetHeight) {
            v.getLayoutParams().height = targetHeight;
            v.requestLayout();
            if (callBack != null) {
                callBack.onReceived(v, 0);
            }
            return;
        }
        Animation animation = new Animation() {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                // From 0 to 200 at 0.5 gives 100; the callback fires only on the final frame.
                v.getLayoutParams().height = initialHeight + (int) ((targetHeight - initialHeight) * interpolatedTime);
                v.requestLayout();
                if (interpolatedTime == 1 && callBack != null) {
                    callBack.onReceived(v, 0);
                }
            }

            @Override
            public boolean willChangeBounds() {
                return true;
            }
        };
        animation.setDuration(duration);
        v.startAnimation(animation);
    }

    private void finishCollapse(View v, int targetHeight, OnReceivedCallBack callBack) {
        // At 0 the view is hidden and its height reset to WRAP_CONTENT, so a later expand measures
        // its natural height.
        if (targetHeight == 0) {
            v.setVisibility(View.GONE);
            v.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
            // A gone view is not laid out again: its height reads 0 from here, as callers that
            // toggle on getHeight() == 0 expect.
            v.layout(v.getLeft(), v.getTop(), v.getRight(), v.getTop());
        } else {
            // Any other target stays as a fixed height.
            v.getLayoutParams().height = targetHeight;
        }
        v.requestLayout();
        if (callBack != null) {
            callBack.onReceived(v, 0);
        }
    }

    /**
     * About 1 dp a millisecond.
     */
    private int animationDuration(int height, View v) {
        // Pixels divided by density give dp, used as milliseconds: 300 px at density 2 lasts 150
        // ms, and the floor of 1 ms covers a zero height.
        float density = v.getContext().getResources().getDisplayMetrics().density;
        return Math.max(1, (int) (height / density));
    }

    // ----------------------------------------------------------------- pickers

    /**
     * Colours the selection divider lines of a number picker with the given colour resource.
     */
    public void setNumberPickerDividerColor(android.widget.NumberPicker picker, int colorRes) {
        try {
            // Reaches the private divider field by reflection and replaces its drawable; where
            // that field does not exist the exception is logged and the default divider stays.
            java.lang.reflect.Field field = android.widget.NumberPicker.class.getDeclaredField("mSelectionDivider");
            field.setAccessible(true);
            field.set(picker, new android.graphics.drawable.ColorDrawable(ContextCompat.getColor(picker.getContext(), colorRes)));
            picker.invalidate();
        } catch (Exception e) {
            Utilities.log(e);
        }
    }

    // ----------------------------------------------------------------- dates

    /**
     * Short month names, "Jan" to "Dec".
     */
    public String[] getMonthsAsArray() {
        // A new array on every call, so a caller may change it freely.
        return new String[]{"Jan", "Feb", "Mar", "Apr", "May", "Jun", "Jul", "Aug", "Sep", "Oct", "Nov", "Dec"};
    }

    /**
     * Days of a month, "01" to "31".
     */
    public String[] getMonthsDaysAsArray() {
        // Always 31 entries, whatever the month.
        String[] days = new String[31];
        for (int i = 0; i < days.length; i++) {
            // Two digits with a leading zero: index 0 gives "01", index 30 gives "31".
            days[i] = String.format("%02d", i + 1);
        }
        return days;
    }

    /**
     * Short month names, "Jan" to "Dec", as a list (the card expiry picker turns them into month
     * numbers).
     */
    public ArrayList<String> getMonthsList() {
        // A new ArrayList over a fresh array, so the list can be changed without touching other
        // callers' copies.
        return new ArrayList<>(java.util.Arrays.asList(getMonthsAsArray()));
    }
}
