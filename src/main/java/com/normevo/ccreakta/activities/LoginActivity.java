/*
 * Drives the member sign-in screen. onCreate reads the configured client, sets up the theme,
 * managers and listeners, and then takes one of two paths: it fetches guest menu links and app
 * settings, or, when launched with a server-down extra, it hides forgot-password and shows an
 * error dialog. The settings from getAppConfigurations are kept in settingsConfiguration and in
 * preferences. They drive loadView, the username hint, which member field loginMember fills, and
 * the key used to encrypt and decrypt member data. A successful login stores the encrypted member
 * record, sets the member on Configuration and opens MainActivity; a local broadcast can close
 * this screen at any time.
 */
package com.normevo.ccreakta.activities;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.PasswordTransformationMethod;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.normevo.ccreakta.BaseApplication;
import com.normevo.ccreakta.R;
import com.normevo.ccreakta.callbacks.OnClickListener;
import com.normevo.ccreakta.callbacks.OnFetchData;
import com.normevo.ccreakta.callbacks.OnItemClickCallback;
import com.normevo.ccreakta.coredata.Client;
import com.normevo.ccreakta.coredata.Member;
import com.normevo.ccreakta.coredata.MemberCD;
import com.normevo.ccreakta.customviews.AnyEditTextView;
import com.normevo.ccreakta.customviews.AnyTextView;
import com.normevo.ccreakta.dao.Configuration;
import com.normevo.ccreakta.dao.Constants;
import com.normevo.ccreakta.dao.Response;
import com.normevo.ccreakta.dao.api.retrofit.CallbackAdapter;
import com.normevo.ccreakta.dao.client.ClientManager;
import com.normevo.ccreakta.dao.member.MemberManager;
import com.normevo.ccreakta.dao.sidemenuitem.SideMenuItem;
import com.normevo.ccreakta.dao.sidemenuitem.SideMenuItemManager;
import com.normevo.ccreakta.dao.sidemenuitem.WebPage;
import com.normevo.ccreakta.dialogs.GenericConfirmationDialog;
import com.normevo.ccreakta.dialogs.LoadingDialog;
import com.normevo.ccreakta.model.member.SettingsConfiguration;
import com.normevo.ccreakta.theme.Theme;
import com.normevo.ccreakta.theme.ThemeManager;
import com.normevo.ccreakta.utils.BasePreferenceHelper;
import com.normevo.ccreakta.utils.Utilities;

import androidx.transition.TransitionManager;

import java.util.ArrayList;

/**
 * Acts as its own click and touch listener, so one onClick switch routes every tappable view by id
 * and touching the background hides the keyboard.
 */
@Instrumented
public class LoginActivity extends DockActivity implements View.OnClickListener, View.OnTouchListener {
    /**
     * Extra key that the settings icon sets to "1" on the intent it sends to MainActivity.
     */
    public static final String KEY_FROM_LOGIN = "key_from_login";
    /**
     * Created in onCreate only when a client exists. It stores the settings saved by
     * getAppConfigurations, and swapTransition reads them back from it.
     */
    BasePreferenceHelper basePreferenceHelper;
    @BindView(R.id.btnSignIn)
    Button btnSignIn;
    @BindView(R.id.btnSignUp)
    Button btnSignUp;
    @BindView(R.id.btnLink1)
    Button btnLink1;
    @BindView(R.id.btnLink2)
    Button btnLink2;
    @BindView(R.id.btnLink3)
    Button btnLink3;
    @BindView(R.id.txtOR)
    TextView txtOR;
    @BindView(R.id.txtForgotPassword)
    AnyTextView txtForgotPassword;
    @BindView(R.id.edtPassword)
    AnyEditTextView edtPassword;
    @BindView(R.id.edtUserName)
    AnyEditTextView edtUserName;
    @BindView(R.id.edtFirstName)
    AnyEditTextView edtFirstName;
    @BindView(R.id.edtLastName)
    AnyEditTextView edtLastName;
    @BindView(R.id.edtEmailAddress)
    AnyEditTextView edtEmailAddress;
    @BindView(R.id.edtPhoneNo)
    AnyEditTextView edtPhoneNo;
    @BindView(R.id.linFieldsBox)
    ViewGroup viewLayout;
    @BindView(R.id.imgBackground)
    ImageView imgBackground;
    @BindView(R.id.imgSettings)
    ImageView imgSettings;
    @BindView(R.id.imgClubLogo)
    ImageView imgClubLogo;
    @BindView(R.id.imgEye)
    ImageView imgEye;
    @BindView(R.id.linBackground)
    RelativeLayout linBackground;
    ClientManager clientManager;
    /**
     * Server-down text taken from the launch intent; when it is null or empty, onCreate shows the
     * connection-timeout message instead.
     */
    String dialogMessage;
    /**
     * Loaded from Configuration in onCreate. When it is null the screen shows an error and
     * finishes; loginMember reads the company and site ids from it.
     */
    Client client = null;
    MemberManager memberManager;
    private LoadingDialog loadingDialog;
    /**
     * btnSignIn logs in only while this is true; otherwise a tap sets it back to true and swaps
     * the sign-in and sign-up buttons.
     */
    private boolean isSignIn = true;
    /**
     * Starts true to match the masked password field and the show-eye icon set in applyTheme; each
     * eye tap flips it.
     */
    private boolean isPasswordHide = true;
    /**
     * Set only from the SERVER_DOWN launch extra. It decides whether settings are fetched, whether
     * applyTheme replaces the theme with a fresh default, and whether an error dialog appears.
     */
    boolean serverDownFlag = false;
    /**
     * Null until getAppConfigurations succeeds; loginMember checks it before choosing between
     * email and member number.
     */
    private SettingsConfiguration settingsConfiguration;
    private Object appTheme;
    /**
     * Indexes 0, 1 and 2 back btnLink1, btnLink2 and btnLink3 in onClick, so the list order must
     * match the labels set in loadGuestMenuItems.
     */
    private ArrayList<SideMenuItem> menuLinks = new ArrayList<>();
    private Typeface fontMontserratBold;

    /**
     * Read by onCreate for the error dialog and by applyTheme to decide whether to reset the
     * theme.
     */
    public boolean isServerDownFlag() {
        return serverDownFlag;
    }

    public void setServerDownFlag(boolean serverDownFlag) {
        this.serverDownFlag = serverDownFlag;
    }

    /**
     * Returns 0 because this screen supplies no fragment container id.
     */
    @Override
    public int getContentFrameId() {
        return 0;
    }

    @Override
    protected void onDestroy() {
        // Removes the finish receiver registered in onResume, so the broadcast manager no longer
        // holds this activity once it is destroyed.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(finishBroadCastReceiver);
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Any local broadcast with this action runs finish() on this screen, which lets other code
        // close the login page.
        LocalBroadcastManager.getInstance(this).registerReceiver(finishBroadCastReceiver, new IntentFilter("com.ccreakta.finishactivity"));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        try {
            // The title feature and fullscreen flags are set before super.onCreate and
            // setContentView, because a window feature must be requested before content is added.
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_login);
            BaseApplication.dockActivity = this;
            fontMontserratBold = Typeface.createFromAsset(getAssets(), "fonts/Montserrat-Bold.otf");
            // Must follow setContentView, so that the @BindView fields can find their views in the
            // inflated layout.
            ButterKnife.bind(this);
            client = Configuration.getInstance().getClient();
            if (client != null) {
                // Creates a theme only when none exists yet, keeping one loaded earlier;
                // applyTheme still rebuilds the ThemeManager later.
                if(BaseApplication.theme==null){
                    BaseApplication.theme = new Theme();
                    BaseApplication.themeManager = new ThemeManager(BaseApplication.theme, getApplicationContext());
                }
                memberManager = new MemberManager(this);
                clientManager = new ClientManager(this);
                basePreferenceHelper = new BasePreferenceHelper(this);
                btnSignIn.setOnClickListener(this);
                btnSignUp.setOnClickListener(this);
                btnLink1.setOnClickListener(this);
                btnLink2.setOnClickListener(this);
                btnLink3.setOnClickListener(this);
                imgSettings.setOnClickListener(this);
                linBackground.setOnTouchListener(this);
                imgEye.setOnClickListener(this);
                initProgressBar();
                // The server-down message is read from the same bundle only when its own extra is
                // present, so dialogMessage can stay null.
                if (getIntent().hasExtra("SERVER_DOWN")) {
                    Bundle bundle = getIntent().getExtras();
                    serverDownFlag = bundle.getBoolean("SERVER_DOWN");

                    if (getIntent().hasExtra("SERVER_DOWN_MESSAGE")) {
                        dialogMessage = bundle.getString("SERVER_DOWN_MESSAGE");
                    }
                }
                // Guest links and settings are requested only when the server is reported up.
                // Otherwise forgot-password is hidden at once, since no settings will arrive to
                // configure it.
                if (!serverDownFlag) {
                    txtForgotPassword.setTextColor(Color.parseColor(BaseApplication.theme.getMemberLoginTheme().getPrimaryFontColor().getColorCode()));
                    txtOR.setTextColor(Color.parseColor(BaseApplication.theme.getMemberLoginTheme().getPrimaryFontColor().getColorCode()));
                    loadGuestMenuItems();
                    getAppConfigurations();
                } else {
                    txtForgotPassword.setVisibility(View.GONE);
                }
                setEditDoneListener();
                imgSettings.setVisibility(View.GONE);

                // Runs after serverDownFlag is read, because applyTheme swaps in a default theme
                // when the server is down.
                applyTheme();

                // The same watcher is attached to both fields, so the sign-in button style follows
                // whichever field changes.
                edtUserName.addTextChangedListener(loginTextWatcher);
                edtPassword.addTextChangedListener(loginTextWatcher);
                // A forgot-password message passed in the launch intent is shown once, with a
                // callback that does nothing.
                if (getIntent() != null && getIntent().getBundleExtra(Constants.KEY_FORGOT_PASSWORD) != null) {
                    showDialog(getIntent().getBundleExtra(Constants.KEY_FORGOT_PASSWORD).getString(Constants.KEY_FORGOT_PASSWORD), new OnItemClickCallback() {
                        @Override
                        public void onItemClicked(Object item) {

                        }
                    });
                }
                // Example: launched with SERVER_DOWN=true and no message, dialogMessage stays
                // null, so the CallbackAdapter timeout text is shown.
                if (isServerDownFlag()) {
                    showDialog(Utilities.notNullOrEmpty(dialogMessage) ? dialogMessage : CallbackAdapter.NETWORK_ERROR_CONNECTION_TIMOEUT);
                }

            } else {
                // Without a configured client nothing can be themed or logged in, so the message
                // is shown and the activity finishes.
                showDialog("Client not found");
                finish();
            }
            validateSettingsIcon(imgSettings);

        } catch (Exception e) {
            Utilities.log(e);
        }

    }

    /**
     * Uses a fresh default Theme when the server is down, then always builds a new ThemeManager
     * over the current theme before styling the views. Sign-in starts in its inactive look
     * (divider colour, shape flag 1), which matches the empty fields until the text watcher
     * changes it.
     */
    private void applyTheme() {
        if (isServerDownFlag()) {
            BaseApplication.theme = new Theme();
        }
        BaseApplication.themeManager = new ThemeManager(BaseApplication.theme, getApplicationContext());
        BaseApplication.themeManager.applyCustomFontColor(edtUserName, BaseApplication.theme.getMemberLoginTheme().getPrimaryFontColor());
        edtUserName.setHintTextColor(Color.parseColor(BaseApplication.theme.getMemberLoginTheme().getDividerColor().getColorCode()));
        edtPassword.setHintTextColor(Color.parseColor(BaseApplication.theme.getMemberLoginTheme().getDividerColor().getColorCode()));
        Drawable drawable = Utilities.getDrawableForViews(this, R.drawable.ic_under_line_field);
        edtUserName.setBackground(BaseApplication.themeManager.getColoredDrawable(drawable, BaseApplication.theme.getMemberLoginTheme().getDividerColor().getColorCode()));
        edtPassword.setBackground(BaseApplication.themeManager.getColoredDrawable(drawable, BaseApplication.theme.getMemberLoginTheme().getDividerColor().getColorCode()));

        // The first name, last name, email and phone fields use fixed white text whatever the
        // theme.
        BaseApplication.themeManager.applyCustomFontColor(edtFirstName, "#ffffff");
        BaseApplication.themeManager.applyCustomFontColor(edtLastName, "#ffffff");
        BaseApplication.themeManager.applyCustomFontColor(edtEmailAddress, "#ffffff");
        BaseApplication.themeManager.applyCustomFontColor(edtPhoneNo, "#ffffff");

        BaseApplication.themeManager.applyCustomFontColor(edtPassword, BaseApplication.theme.getMemberLoginTheme().getPrimaryFontColor());
        BaseApplication.themeManager.applyCustomFontColor(btnSignUp, BaseApplication.theme.getMemberLoginTheme().getAccentFontColor());
        BaseApplication.themeManager.applyCustomFontColor(btnLink1, BaseApplication.theme.getMemberLoginTheme().getAccentFontColor());
        BaseApplication.themeManager.applyCustomFontColor(btnLink2, BaseApplication.theme.getMemberLoginTheme().getAccentFontColor());
        BaseApplication.themeManager.applyCustomFontColor(btnLink3, BaseApplication.theme.getMemberLoginTheme().getAccentFontColor());
        BaseApplication.themeManager.applyCustomFontColor(txtOR, BaseApplication.theme.getMemberLoginTheme().getPrimaryFontColor().getColorCode());
        BaseApplication.themeManager.applyCustomFontColor(txtForgotPassword, BaseApplication.theme.getMemberLoginTheme().getPrimaryFontColor().getColorCode());

        BaseApplication.themeManager.applyButtonStyle(btnSignUp);
        BaseApplication.themeManager.applyButtonStyle(btnLink1);
        BaseApplication.themeManager.applyButtonStyle(btnLink2);
        BaseApplication.themeManager.applyButtonStyle(btnLink3);
        BaseApplication.themeManager.applyB2Style(txtOR);
        // Starts with the show icon, matching the initial isPasswordHide value of true.
        applyEyeIcon(R.drawable.ic_eye_show);
        BaseApplication.themeManager.setBackgroundColor(linBackground, BaseApplication.theme.getMemberLoginTheme().getSplashBackgroundColor().getColorCode());
        BaseApplication.themeManager.applyButtonStyle(btnSignIn);
        BaseApplication.themeManager.applyCustomFontColor(btnSignIn, BaseApplication.theme.getMemberLoginTheme().getDividerColor());
        applySignInShape(btnSignIn, 1);

        applyShape(btnSignUp);
        applyShape(btnLink1);
        applyShape(btnLink2);
        applyShape(btnLink3);
        BaseApplication.themeManager.setBackgroundColor(viewLayout, BaseApplication.theme.getMemberLoginTheme().getBackgroundColor().getColorCode());

    }

    /**
     * Gives each call a fresh rounded drawable, fills it with the theme accent colour, then passes
     * the accent font colour to setShapeBackgroundColorEditText on that same drawable.
     */
    private void applyShape(Button button) {
        button.setBackground(Utilities.getDrawableForViews(this, R.drawable.shape_circled_cornered_white_very_small_transparent_radius));
        BaseApplication.themeManager.setShapeBackgroundColor(button.getBackground(), BaseApplication.theme.getMemberLoginTheme().getAccentColor().getColorCode());
        BaseApplication.themeManager.setShapeBackgroundColorEditText(button.getBackground(), BaseApplication.theme.getMemberLoginTheme().getAccentFontColor().getColorCode());
    }

    /**
     * Flag 1 gives the inactive look, with the divider colour as the second colour; any other
     * value uses the accent font colour, like applyShape. The text watcher passes 1 when either
     * field is blank and 2 when both are filled.
     */
    private void applySignInShape(Button button, int shapeFlag) {

        if (shapeFlag == 1) {
            button.setBackground(Utilities.getDrawableForViews(this, R.drawable.shape_circled_cornered_white_very_small_transparent_radius));
            BaseApplication.themeManager.setShapeBackgroundColor(button.getBackground(), BaseApplication.theme.getMemberLoginTheme().getAccentColor().getColorCode());
            BaseApplication.themeManager.setShapeBackgroundColorEditText(button.getBackground(), BaseApplication.theme.getMemberLoginTheme().getDividerColor().getColorCode());
        } else {
            button.setBackground(Utilities.getDrawableForViews(this, R.drawable.shape_circled_cornered_white_very_small_transparent_radius));
            BaseApplication.themeManager.setShapeBackgroundColor(button.getBackground(), BaseApplication.theme.getMemberLoginTheme().getAccentColor().getColorCode());
            BaseApplication.themeManager.setShapeBackgroundColorEditText(button.getBackground(), BaseApplication.theme.getMemberLoginTheme().getAccentFontColor().getColorCode());
        }
    }

    /**
     * Fetches guest menu items asynchronously. The response list replaces menuLinks and makes the
     * link buttons visible, labelled with the item names.
     */
    private void loadGuestMenuItems() {
        SideMenuItemManager manager = new SideMenuItemManager(this);
        manager.loadGuestMenuItems(new OnFetchData() {
            @Override
            public void receivedData(Response response) {
                if (response.isValid()) {
                    menuLinks = (ArrayList<SideMenuItem>) response.getResponse();
                    if (menuLinks != null) {
                        // Falls through so every available link gets its button shown
                        switch (menuLinks.size()) {
                            // default shares the case 3 branch, so a list of five items shows only
                            // the first three names, on btnLink3, btnLink2 and btnLink1.
                            default:
                            case 3:
                                btnLink3.setVisibility(View.VISIBLE);
                                btnLink3.setText(menuLinks.get(2).getAppMenuItemName());
                            case 2:
                                btnLink2.setVisibility(View.VISIBLE);
                                btnLink2.setText(menuLinks.get(1).getAppMenuItemName());
                            case 1:
                                btnLink1.setVisibility(View.VISIBLE);
                                btnLink1.setText(menuLinks.get(0).getAppMenuItemName());
                        }
                    }
                }
            }
        });
    }

    /**
     * Shows the loader and requests the settings with argument 0. On success they go into memory
     * and preferences before loadView runs. On failure only forgot-password is hidden, so the hint
     * and signup keep their layout defaults.
     */
    private void getAppConfigurations() {
        showLoader();
        memberManager.getAppSettingsConfigurations(0, new OnFetchData() {
            @Override
            public void receivedData(Response response) {
                hideLoader();
                if (response.isValid()) {
                    settingsConfiguration = (SettingsConfiguration) response.getResponse();
                    basePreferenceHelper.putSettingsConfiguration((SettingsConfiguration) response.getResponse());
                    loadView();
                } else {
                    txtForgotPassword.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Offers signup only when the settings allow mobile signup, and loads the background and logo
     * images. The username hint follows the login mode: TYPE_EMAIL gives "Email" and any other
     * value gives "Member Number".
     */
    private void loadView() {
        try {
            if (settingsConfiguration != null && settingsConfiguration.isMobileSignUp()) {
                enableSignup();
            }
            Utilities.displayImage(this, getLoginBackgroundLogoUrl(), imgBackground);
            Utilities.displayImage(this, getLoginLogo(), imgClubLogo);
            if (settingsConfiguration.getLoginVia() == Constants.TYPE_EMAIL) {
                edtUserName.setHint("Email");
            } else {
                edtUserName.setHint("Member Number");
            }
            // Forgot-password becomes visible, and gets its click listener, only when it is not
            // hidden and has a non-empty URL. Example: hideForgotPassword false with URL "" leaves
            // it gone.
            if (settingsConfiguration == null || settingsConfiguration.getHideForgotPassword()) {
                txtForgotPassword.setVisibility(View.GONE);

            } else {
                if (settingsConfiguration.getForgotPasswordUrl() == null || settingsConfiguration.getForgotPasswordUrl().isEmpty()) {
                    txtForgotPassword.setVisibility(View.GONE);
                } else {
                    txtForgotPassword.setVisibility(View.VISIBLE);
                    txtForgotPassword.setOnClickListener(this);
                }
            }
        } catch (Exception e) {
            Utilities.log(e);
        }
    }

    private void enableSignup() {
        txtOR.setVisibility(View.VISIBLE);
        btnSignUp.setVisibility(View.VISIBLE);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnSignUp:
                startActivity(new Intent(this, RegistrationActivity.class));
                break;
            // While isSignIn is true this validates and logs in; otherwise it returns to sign-in
            // mode and swaps the two buttons in the layout.
            case R.id.btnSignIn:
                if (isSignIn)
                    validateAndLogin();
                else {
                    isSignIn = true;
                    swapTransition(view, viewLayout.findViewById(R.id.btnSignUp));
                }
                break;
            case R.id.txtForgotPassword:
                forgotLinkDialog();
                break;
            case R.id.btnLink1:
                // Indexes menuLinks directly; each link button becomes visible only after
                // loadGuestMenuItems has filled its index.
                handleWebView(menuLinks.get(0));
                break;
            case R.id.btnLink2:
                handleWebView(menuLinks.get(1));
                break;
            case R.id.btnLink3:
                handleWebView(menuLinks.get(2));
                break;
            case R.id.imgSettings:
                // Opens MainActivity, marked with KEY_FROM_LOGIN, only when a network is
                // available; otherwise it shows the no-connection message.
                if (Utilities.isNetworkAvailable(BaseApplication.getAppContext())) {
                    Bundle bundle = new Bundle();
                    bundle.putString(KEY_FROM_LOGIN, "1");
                    Intent i = new Intent(LoginActivity.this, MainActivity.class);
                    i.putExtras(bundle);
                    startActivity(i);
                } else {
                    showDialog(CallbackAdapter.NETWORK_ERROR_NO_INTERNET_CONNECTION);
                }
                break;
            case R.id.imgEye:
                isPasswordHide = !isPasswordHide;
                applyEyeIcon(isPasswordHide ? R.drawable.ic_eye_show : R.drawable.ic_eye_hide);
                // A null transformation shows the password as plain text and a new
                // PasswordTransformationMethod masks it. The selection is then set to the text
                // length to put the cursor back after the last character.
                edtPassword.setTransformationMethod(isPasswordHide ? new PasswordTransformationMethod() : null);
                edtPassword.setSelection(edtPassword.length());
                break;
        }
    }

    /**
     * Tints the icon with the divider colour again after every image change, so both eye icons
     * share the themed colour.
     */
    private void applyEyeIcon(int imageId) {
        imgEye.setImageResource(imageId);
        BaseApplication.themeManager.applyIconsColorFilter(imgEye, BaseApplication.theme.getMemberLoginTheme().getDividerColor().getColorCode());
    }

    /**
     * Returns false when either trimmed field is empty, so input of only spaces counts as empty.
     */
    private boolean validateFields() {
        if ((edtUserName.getText().toString().trim()).equalsIgnoreCase("")) {
            return false;
        } else if ((edtPassword.getText().toString().trim()).equalsIgnoreCase("")) {
            return false;
        }
        return true;
    }

    /**
     * Requires first name, last name and email, and requires the phone number only when the
     * settings mark it as required for signup.
     */
    private boolean validateSignupFields() {
        if ((edtFirstName.getText().toString().trim()).equalsIgnoreCase("")) {
            return false;
        } else if ((edtLastName.getText().toString().trim()).equalsIgnoreCase("")) {
            return false;
        } else if (edtEmailAddress.getText().toString().trim().equalsIgnoreCase("")) {
            return false;
        } else if (settingsConfiguration.isPhoneRequiredForSignUp() && edtPhoneNo.getText().toString().trim().equalsIgnoreCase("")) {
            return false;
        }
        return true;
    }

    /**
     * With a blank field nothing happens and no message is shown. Both values are trimmed before
     * sending, so leading or trailing spaces in a password are dropped.
     */
    private void validateAndLogin() {
        if (validateFields()) {
            loginMember(edtUserName.getText().toString().trim(), edtPassword.getText().toString().trim());
        }
    }

    private void loginMember(final String username, final String password) {
        showLoader();
        int companyID = client.getCompanyId();
        int branchID = client.getSiteId();
        Member member = new Member();
        // The username goes into primary email under TYPE_EMAIL and into member number otherwise;
        // with no settings neither is set and only the password is sent.
        if (settingsConfiguration != null) {
            if (settingsConfiguration.getLoginVia() == Constants.TYPE_EMAIL) {
                member.setPrimaryEmail(username);
            } else {
                member.setMemberNumber(username);
            }
        }
        member.setPassword(password);
        // The password fields are encrypted with the settings nskey only when settings are loaded
        // and useNewService is set; otherwise the password goes out as entered.
        if (settingsConfiguration != null && useNewService) {
            member = Utilities.encryptPasswordFields(member, settingsConfiguration.getNskey(), useNewService);
        }
        // The ids and the service flag are set on the object returned by encryption, not on the
        // one built above.
        member.setCompanyId(companyID);
        member.setSiteId(branchID);
        member.setUseNewService(useNewService);
        memberManager.validateMember(member, new OnFetchData() {
            @Override
            public void receivedData(Response response) {
                hideLoader();
                if (response.isValid()) {
                    Member memberObj = (Member) response.getResponse();
                    if (memberObj != null) {
                        // The member UK is the member id as text, so id 1042 gives "1042". The
                        // password entered on this screen is kept on the returned member.
                        memberObj.setMemberUK(Integer.toString(memberObj.getMemberId()));
                        memberObj.setPassword(password);
                        memberObj.setClientId(Configuration.getInstance().getClient().getClientId());
                        // Encrypts the member record with the settings key, or a null key without
                        // settings. It deletes any existing record, updates the device id under
                        // the encrypted member id, and only then saves the new record.
                        MemberCD memberCD = Utilities.encryptMember(memberObj.getMemberCd(), settingsConfiguration != null ? settingsConfiguration.getNskey() : null);
                        memberManager.deleteMemberCDExtended(memberCD);
                        updateDeviceUniqueId(memberCD.getEncryptedMemberId(), Utilities.getAndroidUniqueId());

                        memberManager.saveMemberCD(memberCD);
                        try {
                            // If decryption throws, the error is logged and the member object is
                            // used as the server returned it.
                            memberObj = Utilities.decryptMember(memberObj, settingsConfiguration.getNskey(), useNewService);
                        } catch (Exception exc) {
                            Utilities.log(Constants.KEY_PACKAGE, exc.getMessage());
                        }
                        // The member is set globally before MainActivity starts, and this screen
                        // finishes so that Back does not return to it.
                        Configuration.getInstance().setMember(memberObj);
                        startActivity(new Intent(LoginActivity.this, MainActivity.class));
                        finish();
                    } else {
                        if (response == null) {
                            showDialog("Please try again");
                            return;
                        }
                        // A valid response with no member object shows the server's message.
                        showDialog(response.getResponseMessage());
                    }

                } else {
                    showDialog(response.getResponseMessage());
                }
            }
        });


    }

    private boolean validated() {
        return true;
    }

    /**
     * Serialises the whole menu item to JSON with Gson as the web-view extra and starts
     * WebViewActivity for a result with LAUNCH_WEBVIEW_ACTIVITY; an item without a web page shows
     * a snackbar instead.
     */
    public void handleWebView(SideMenuItem item) {
        if (item != null && item.getWebPage() != null) {
            Intent intent = new Intent(LoginActivity.this, WebViewActivity.class);
            intent.putExtra(Constants.KEY_WEB_VIEW, GsonInstrumentation.toJson(new Gson(), item));
            startActivityForResult(intent, LAUNCH_WEBVIEW_ACTIVITY);
        } else {
            Snackbar.make(viewLayout, "Content not found", Snackbar.LENGTH_LONG).show();

        }
    }

    /**
     * Falls back to an empty string when the settings or their background entry are absent.
     */
    private String getLoginBackgroundLogoUrl() {
        if (settingsConfiguration != null && settingsConfiguration.getLoginBg() != null) {
            return settingsConfiguration.getLoginBg().getImageInfo();
        }
        return "";
    }

    private void initProgressBar() {
        loadingDialog = new LoadingDialog();
    }

    /**
     * Shows a dialog with only an "Ok" button: empty title and cancel text, the message as info,
     * and callbacks that do nothing, so closing it has no side effect.
     */
    @Override
    public void showDialog(String message) {
        GenericConfirmationDialog dialog = new GenericConfirmationDialog();
        Bundle bundle = new Bundle();
        bundle.putString("title", "");
        bundle.putString("info", message);
        bundle.putString("cancel_info", "");
        bundle.putString("okay_info", "Ok");
        dialog.setArguments(bundle);
        dialog.setCallBack(new OnClickListener() {
            @Override
            public void onOkayPressed() {

            }

            @Override
            public void onCancelledPressed() {

            }

            @Override
            public void onCrossClicked() {

            }

        });
        dialog.show(getSupportFragmentManager(), GenericConfirmationDialog.class.getSimpleName());

    }

    private BroadcastReceiver finishBroadCastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            finish();
        }
    };
    /**
     * Request code 1, matched in onActivityResult to recognise returns from the web view.
     */
    private int LAUNCH_WEBVIEW_ACTIVITY = 1;

    /**
     * Swaps the two views' positions in viewLayout under a delayed transition on the root layout,
     * so the move animates. The indices are read before any change. Example: sign-in at 2 and
     * sign-up at 4 becomes [sign-up at 2, sign-in at 4] after the remove and insert steps.
     */
    private void swapTransition(View signIn, View signUp) {
        int signInIndex = viewLayout.indexOfChild(signIn);
        int signUpIndex = viewLayout.indexOfChild(signUp);
        TransitionManager.beginDelayedTransition(linBackground);
        viewLayout.removeView(signIn);
        viewLayout.addView(signIn, signUpIndex);
        viewLayout.removeView(signUp);
        viewLayout.addView(signUp, signInIndex);
        if (settingsConfiguration.getForgotPasswordUrl() != null && !settingsConfiguration.getForgotPasswordUrl().isEmpty())
            txtForgotPassword.setVisibility(View.VISIBLE);
        else
            txtForgotPassword.setVisibility(View.GONE);
        // The username field shows in sign-in mode and the signup fields in the other mode; the
        // phone field changes only when the saved settings require it.
        edtUserName.setVisibility(isSignIn ? View.VISIBLE : View.GONE);
        edtFirstName.setVisibility(isSignIn ? View.GONE : View.VISIBLE);
        edtLastName.setVisibility(isSignIn ? View.GONE : View.VISIBLE);
        edtEmailAddress.setVisibility(isSignIn ? View.GONE : View.VISIBLE);
        if (basePreferenceHelper.getSettingsConfiguration().isPhoneRequiredForSignUp())
            edtPhoneNo.setVisibility(isSignIn ? View.GONE : View.VISIBLE);
        // The active button gets the palette accent fill and the primary font colour. The other
        // gets a transparent fill and the background font colour; these come from the palette and
        // typography, not the member login theme.
        if (isSignIn) {
            BaseApplication.themeManager.setShapeBackgroundColor(btnSignUp.getBackground(), "#00000000");
            BaseApplication.themeManager.setShapeBackgroundColorEditText(btnSignUp.getBackground(), BaseApplication.theme.getTypography().getFontColor().getFontBackgroundColor().getColorCode());
            BaseApplication.themeManager.setShapeBackgroundColor(btnSignIn.getBackground(), BaseApplication.theme.getPalette().getAccentColor().getColorCode());
            BaseApplication.themeManager.setShapeBackgroundColorEditText(btnSignIn.getBackground(), BaseApplication.theme.getTypography().getFontColor().getFontPrimaryColor().getColorCode());
        } else {
            BaseApplication.themeManager.setShapeBackgroundColor(btnSignIn.getBackground(), "#00000000");
            BaseApplication.themeManager.setShapeBackgroundColorEditText(btnSignIn.getBackground(), BaseApplication.theme.getTypography().getFontColor().getFontBackgroundColor().getColorCode());
            BaseApplication.themeManager.setShapeBackgroundColor(btnSignUp.getBackground(), BaseApplication.theme.getPalette().getAccentColor().getColorCode());
            BaseApplication.themeManager.setShapeBackgroundColorEditText(btnSignUp.getBackground(), BaseApplication.theme.getTypography().getFontColor().getFontPrimaryColor().getColorCode());
        }
    }

    /**
     * Back stack changes need no handling on this screen.
     */
    @Override
    public void onBackStackChanged() {

    }

    /**
     * Wraps the configured forgot-password URL in a new menu item named "Forget Password" and
     * opens it through handleWebView; when the URL is empty nothing happens.
     */
    private void forgotLinkDialog() {
        if (settingsConfiguration.getForgotPasswordUrl() != null && !settingsConfiguration.getForgotPasswordUrl().isEmpty()) {
            SideMenuItem item = new SideMenuItem();
            WebPage webPage = new WebPage();
            item.setAppMenuItemName("Forget Password");
            webPage.setUrl(settingsConfiguration.getForgotPasswordUrl());
            item.setWebPage(webPage);
            handleWebView(item);
        }
    }

    /**
     * On success clears both login fields and shows the server's string; on failure shows the
     * response message; the loader is hidden in both cases.
     */
    private void forgotPassword(String emailAddress) {
        showLoader();
        memberManager.forgotPassword(emailAddress, new OnFetchData() {
            @Override
            public void receivedData(Response response) {
                hideLoader();
                String message = "";
                if (response.isValid()) {
                    edtUserName.setText("");
                    edtPassword.setText("");
                    message = (String) response.getResponse();
                } else {
                    message = response.getResponseMessage();
                }
                showDialog(message);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles only web-view results: a successful return with a forgot-password bundle shows
        // its message, and a cancelled one is only logged.
        if (requestCode == LAUNCH_WEBVIEW_ACTIVITY) {
            if (resultCode == RESULT_OK && data != null && data.getBundleExtra(Constants.KEY_FORGOT_PASSWORD) != null) {
                showDialog(data.getBundleExtra(Constants.KEY_FORGOT_PASSWORD).getString(Constants.KEY_FORGOT_PASSWORD), new OnItemClickCallback() {
                    @Override
                    public void onItemClicked(Object item) {

                    }
                });
            }
            if (resultCode == RESULT_CANCELED) {
                Utilities.log(Constants.KEY_PACKAGE, "Task Could not be completed");
            }
        }
    }

    /**
     * Enter or Done moves focus from username to password, and on the password field tries to log
     * in. Both listeners return false, so the default editor handling still runs.
     */
    private void setEditDoneListener() {
        edtUserName.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                if ((keyEvent != null && keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER) || i == EditorInfo.IME_ACTION_DONE) {
                    edtPassword.requestFocus();
                }
                return false;
            }
        });


        edtPassword.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                if ((keyEvent != null && keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER) || i == EditorInfo.IME_ACTION_DONE) {
                    validateAndLogin();
                }
                return false;
            }
        });

    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Hides the keyboard on the first touch of the background and returns false, so the event
        // is not consumed and other handlers still receive it.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            Utilities.hideKeyboard(this);
        }
        return false;
    }

    /**
     * Recomputes the sign-in style after every edit in either field: a blank trimmed field gives
     * the divider colour and shape 1, and two filled fields give the accent font colour and shape
     * 2.
     */
    private TextWatcher loginTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            String userName = edtUserName.getText().toString().trim();
            String password = edtPassword.getText().toString().trim();
            // Reduces to "either field is empty". Example: username "ab" and password "   " trims
            // to an empty password, so the button stays inactive.
            if ((userName.isEmpty() && password.isEmpty()) || (userName.isEmpty()) || (password.isEmpty())) {
                BaseApplication.themeManager.applyCustomFontColor(btnSignIn, BaseApplication.theme.getMemberLoginTheme().getDividerColor());
                applySignInShape(btnSignIn, 1);
            } else {
                BaseApplication.themeManager.applyCustomFontColor(btnSignIn, BaseApplication.theme.getMemberLoginTheme().getAccentFontColor());
                applySignInShape(btnSignIn, 2);
            }

        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };

}
