/*
 * Drives the member login screen. onCreate reads the client from Configuration; with no client it
 * shows an error and finishes. With a client it wires the listeners and reads any server-down
 * extras. When the server is up it fetches guest menu links and the app settings. Otherwise it
 * hides the forgot-password link and shows an error dialog. The settings arrive asynchronously and
 * later decide the username hint, the sign-up button, the forgot-password link, the info popup,
 * and how loginMember builds and encrypts the member. Sign-in runs validateAndLogin, then
 * loginMember and memberManager.validateMember, then an optional multi-device confirmation, and
 * ends in navigateToMainScreen. Guest links and the forgot-password link open WebViewActivity for
 * a result.
 */
package com.normevo.ccreakta.newdesign.activities;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.PasswordTransformationMethod;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.transition.TransitionManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.normevo.ccreakta.BaseApplication;
import com.normevo.ccreakta.R;
import com.normevo.ccreakta.activities.DockActivity;
import com.normevo.ccreakta.activities.RegistrationActivity;
import com.normevo.ccreakta.activities.WebViewActivity;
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
import com.normevo.ccreakta.utils.Utilities;

import java.util.ArrayList;

/**
 * The activity is its own click and touch listener, so one onClick switch handles every button and
 * one onTouch hides the keyboard.
 */
@Instrumented
public class LoginActivityNewDesign extends DockActivity implements View.OnClickListener, View.OnTouchListener {
    /**
     * Extra key that onClick puts with the value "1" when the settings icon opens MainActivity
     * from this screen.
     */
    public static final String KEY_FROM_LOGIN="key_from_login";
    @BindView(R.id.imgClubLogo)
    ImageView imgClubLogo;

    @BindView(R.id.imgBackground)
    ImageView imgBackground;

    @BindView(R.id.edtUserName)
    AnyEditTextView edtUserName;

    @BindView(R.id.btnLink1)
    Button btnLink1;

    @BindView(R.id.btnLink2)
    Button btnLink2;

    @BindView(R.id.btnLink3)
    Button btnLink3;

    @BindView(R.id.linBackground)
    RelativeLayout linBackground;

    @BindView(R.id.edtFirstName)
    AnyEditTextView edtFirstName;

    @BindView(R.id.edtLastName)
    AnyEditTextView edtLastName;

    @BindView(R.id.edtEmailAddress)
    AnyEditTextView edtEmailAddress;

    @BindView(R.id.edtPhoneNo)
    AnyEditTextView edtPhoneNo;

    @BindView(R.id.edtPassword)
    AnyEditTextView edtPassword;

    @BindView(R.id.btnSignUp)
    Button btnSignUp;

    @BindView(R.id.btnSignIn)
    Button btnSignIn;

    @BindView(R.id.txtForgotPassword)
    AnyTextView txtForgotPassword;

    @BindView(R.id.imgSettings)
    ImageView imgSettings;

    /**
     * The box holding the form fields and buttons. swapTransition reorders its children, and
     * handleWebView uses it as the Snackbar anchor.
     */
    @BindView(R.id.linFieldsBox)
    ViewGroup viewLayout;

    @BindView(R.id.linLoginInstructions)
    LinearLayout linLoginInstructions;

    @BindView(R.id.imgInfo)
    ImageView imgInfo;

    /**
     * Read from Configuration in onCreate. When it is null, setup stops and the activity finishes.
     * loginMember reads the company and site ids from it.
     */
    Client client = null;
    /**
     * While true, a tap on sign-in submits the login. While false, the tap sets it back to true
     * and swaps the sign-in and sign-up buttons. swapTransition also reads it to pick which fields
     * to show.
     */
    private boolean isSignIn = true;

    /**
     * Toggled by the eye icon. True means the password is masked and the open-eye icon is shown.
     */
    private boolean isPasswordHide=true;
    @BindView(R.id.linGuestLinks)
    LinearLayout linGuestLinks;

    @BindView(R.id.imgEye)
    ImageView imgEye;

    private Object appTheme;
    /**
     * Set from the SERVER_DOWN extra. When true, onCreate skips the guest links and settings
     * requests, hides the forgot link and shows an error dialog, and applyTheme falls back to a
     * fresh default Theme.
     */
    boolean serverDownFlag = false;
    /**
     * Optional SERVER_DOWN_MESSAGE. When it is non-empty it is shown in place of the
     * connection-timeout text.
     */
    private String dialogMessage;


    /**
     * Null until getAppConfigurations gets a valid response, which also saves it to
     * basePreferenceHelper. Most readers check it for null first.
     */
    private SettingsConfiguration settingsConfiguration;
    private LoadingDialog loadingDialog;
    private Typeface fontMontserratBold;
    /**
     * Starts empty and is replaced by the guest menu response. Link button n opens menuLinks.get(n
     * - 1), and only buttons whose index the list holds are made visible.
     */
    private ArrayList<SideMenuItem> menuLinks = new ArrayList<>();

   /**
    * Finishes this activity when the local broadcast "com.ccreakta.finishactivity" arrives. It is
    * registered in onResume and unregistered in onDestroy.
    */
   private BroadcastReceiver finishBroadCastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            finish();
        }
    };

    private PopupWindow popUpLoginInstructions;
    /**
     * Request code for WebViewActivity, matched again in onActivityResult.
     */
    private int LAUNCH_WEBVIEW_ACTIVITY = 1;

    /**
     * Text size in sp that applyTheme sets on the username and password fields.
     */
    private final int FIELD_SIZE=16;



    /**
     * Both managers are created in onCreate only when a client exists. Every login and settings
     * call goes through memberManager.
     */
    MemberManager memberManager;
    ClientManager clientManager;

    @Override
    public int getContentFrameId() {
        return 0;
    }

    public void setServerDownFlag(boolean serverDownFlag) {
        this.serverDownFlag = serverDownFlag;
    }


    @Override
    public void onBackStackChanged() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Any exception thrown during setup is only logged by its message, and the activity keeps
        // whatever state it had reached.
        try {
            /*Set No Title Bar*/
            requestWindowFeature(Window.FEATURE_NO_TITLE);

            /* Set Full Screen Mode */
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

            // super.onCreate and setContentView run after the window feature and flags, because a
            // window feature must be requested before content is added.
            super.onCreate(savedInstanceState);

            setContentView(R.layout.activity_login_new_design);
            // Publishes this activity in a static application field as the current dock activity.
            BaseApplication.dockActivity = this;
            fontMontserratBold = Typeface.createFromAsset(getAssets(), "fonts/Montserrat-Bold.otf");
            // Binding must follow setContentView so that every @BindView field resolves against
            // the inflated layout. Before this call they are all null.
            ButterKnife.bind(this);
            client = Configuration.getInstance().getClient();

            if (client != null) {

                // A default Theme and ThemeManager are built only if none exist yet. applyTheme
                // replaces the ThemeManager again later in onCreate.
                if (BaseApplication.theme == null) {
                    BaseApplication.theme = new Theme();
                    BaseApplication.themeManager = new ThemeManager(BaseApplication.theme, getApplicationContext());

                }

                // The listeners are attached only in this client-present branch, so on the error
                // path no button responds.
                memberManager = new MemberManager(this);
                clientManager = new ClientManager(this);
                btnSignIn.setOnClickListener(this);
                btnSignUp.setOnClickListener(this);
                btnLink1.setOnClickListener(this);
                btnLink2.setOnClickListener(this);
                btnLink3.setOnClickListener(this);
                txtForgotPassword.setOnClickListener(this);

                imgSettings.setOnClickListener(this);
                linBackground.setOnTouchListener(this);
                imgEye.setOnClickListener(this);

                initProgressBar();
                setEditDoneListener();

                // SERVER_DOWN is read only when the extra exists, and SERVER_DOWN_MESSAGE is
                // checked only inside that branch.
                if(getIntent().hasExtra("SERVER_DOWN")) {
                    Bundle bundle = getIntent().getExtras();
                    serverDownFlag = bundle.getBoolean("SERVER_DOWN");
                    if(getIntent().hasExtra("SERVER_DOWN_MESSAGE")){
                        dialogMessage = bundle.getString("SERVER_DOWN_MESSAGE");
                    }
                }

                // Both requests are asynchronous. Their callbacks change the link buttons and the
                // forgot link after the setup below has already run.
                if(!serverDownFlag) {
                    txtForgotPassword.setTextColor(Color.parseColor("#ffffff"));
                    loadGuestMenuItems();
                    getAppConfigurations();

                }else{
                    txtForgotPassword.setVisibility(View.GONE);
                }

                // Runs after the server-down flag is read, because applyTheme resets the theme
                // when that flag is set.
                applyTheme();

                // One watcher serves both fields, so typing in either one re-evaluates the sign-in
                // background.
                edtUserName.addTextChangedListener(loginTextWatcher);
                edtPassword.addTextChangedListener(loginTextWatcher);

                btnSignUp.setBackground(Utilities.getDrawableForViews(this,R.drawable.shape_cornered_white_transparent_cornered));
                txtForgotPassword.setPaintFlags(txtForgotPassword.getPaintFlags()|Paint.UNDERLINE_TEXT_FLAG);
                btnSignUp.setTextColor(Color.parseColor("#ffffff"));
                // Sign-in starts with the disabled drawable because both fields are empty. Only
                // its look changes, and validateFields still guards the actual login.
                btnSignIn.setBackground(Utilities.getDrawableForViews(this,R.drawable.shape_cornered_parrot_filled_disabled));
                btnLink1.setBackground(Utilities.getDrawableForViews(this,R.drawable.shape_cornered_parrot_filled_new));
                btnLink2.setBackground(Utilities.getDrawableForViews(this,R.drawable.shape_cornered_parrot_filled_new));
                btnLink3.setBackground(Utilities.getDrawableForViews(this,R.drawable.shape_cornered_parrot_filled_new));
                btnLink1.setTextColor(Color.parseColor("#ffffff"));
                btnLink2.setTextColor(Color.parseColor("#ffffff"));
                btnLink3.setTextColor(Color.parseColor("#ffffff"));



                // Uses the server-supplied message when present. Otherwise it falls back to the
                // connection-timeout constant.
                if (isServerDownFlag()) {
                    if(Utilities.notNullOrEmpty(dialogMessage)){
                        showDialog(dialogMessage);
                    }else {
                        showDialog(CallbackAdapter.NETWORK_ERROR_CONNECTION_TIMOEUT);
                    }
                }
            } else {
                // Without a client nothing else is set up; the dialog is shown and the activity
                // finishes.
                showDialog("Client not found");
                finish();
            }
            // Runs on both branches, whether or not a client was found.
            validateSettingsIcon(imgSettings);
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }

    }

    /**
     * Called from loadView only when the settings allow mobile sign-up. Nothing in this class
     * hides the button again.
     */
    private void enableSignup() {
        btnSignUp.setVisibility(View.VISIBLE);
    }

    private void initProgressBar() {
        loadingDialog = new LoadingDialog();
    }


    /**
     * Watches both fields and switches the sign-in background between the disabled and enabled
     * drawables.
     */
    private TextWatcher loginTextWatcher=new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            String userName=edtUserName.getText().toString().trim();
            String password=edtPassword.getText().toString().trim();
            // The test reduces to "either field is empty" after trimming. For example, "abc" with
            // "   " gives disabled, and "abc" with "pw" gives enabled.
            if((userName.isEmpty()&&password.isEmpty())||(userName.isEmpty()||password.isEmpty())){
                btnSignIn.setBackground(Utilities.getDrawableForViews(LoginActivityNewDesign.this,R.drawable.shape_cornered_parrot_filled_disabled));

            }else{

                btnSignIn.setBackground(Utilities.getDrawableForViews(LoginActivityNewDesign.this,R.drawable.shape_cornered_parrot_filled_new));
            }

        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    public boolean isServerDownFlag(){
        return serverDownFlag;
    }

    /**
     * Fetches the guest side-menu items. A valid, non-empty list shows the links container and
     * labels up to three buttons from it. An invalid or empty response leaves the buttons as they
     * were.
     */
    private void loadGuestMenuItems(){
        new SideMenuItemManager(this).loadGuestMenuItems(new OnFetchData() {
            @Override
            public void receivedData(Response dataResponse) {

                if(dataResponse.isValid()){
                    // The cast expects the response to be an ArrayList of SideMenuItem.
                    menuLinks = (ArrayList<SideMenuItem>)dataResponse.getResponse();
                    if(menuLinks!=null&&!menuLinks.isEmpty()){
                        linGuestLinks.setVisibility(View.VISIBLE);
                        // The cases fall through on purpose: size 3 or more fills buttons 3, 2 and
                        // 1, and size 2 fills 2 and 1.
                        switch(menuLinks.size()){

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
                                // Size 1 enters here, so only button 1 is shown. The break ends
                                // the chain.
                                break;



                        }

                    }
                }
            }
        });
    }


    @Override
    public void onClick(View view) {
        // Dispatches on the id of the tapped view, and ids not listed are ignored.
        switch (view.getId()) {
            case R.id.btnSignIn:
                if (isSignIn) {
                    validateAndLogin();
                } else {
                    isSignIn = true;
                    // isSignIn is set first so that swapTransition shows the sign-in fields after
                    // swapping the two buttons.
                    swapTransition(view, viewLayout.findViewById(R.id.btnSignUp));
                }
                break;

            case R.id.btnSignUp: {
                startActivity(new Intent(this, RegistrationActivity.class));
                break;
            }
            case R.id.imgSettings: {
                Bundle bundle = new Bundle();
                bundle.putString(KEY_FROM_LOGIN, "1");
                Intent intent = new Intent(this, MainActivity.class);
                intent.putExtras(bundle);
                startActivity(intent);
                break;
            }

            case R.id.btnLink1: {
                // A link button is only visible when menuLinks holds its index, so a visible
                // button always finds its item.
                handleWebView(menuLinks.get(0));
                break;
            }
            case R.id.btnLink2: {
                handleWebView(menuLinks.get(1));
                break;
            }
            case R.id.btnLink3: {
                handleWebView(menuLinks.get(2));
                break;
            }
            case R.id.txtForgotPassword: {
                forgotLinkDialog();
                break;
            }
            case R.id.imgEye: {
               // Flips the mask state. A null transformation method shows plain text, and
               // setSelection puts the cursor back at the end of the password.
               isPasswordHide=!isPasswordHide;
               applyEyeIcon(isPasswordHide?R.drawable.outline_visibility_white_36:R.drawable.outline_visibility_off_white_36);
               edtPassword.setTransformationMethod(isPasswordHide?new PasswordTransformationMethod():null);
                edtPassword.setSelection(edtPassword.length());
                break;
            }


        }

    }

    /**
     * Sets the icon and tints it through the shared ThemeManager, which onCreate and applyTheme
     * create before any call here.
     */
    private void applyEyeIcon(int drawableIcon){
        imgEye.setImageResource(drawableIcon);
        BaseApplication.themeManager.applyIconsColorFilter(imgEye, "#ffffff");
    }

    /**
     * Serializes the whole menu item to JSON under KEY_WEB_VIEW and starts WebViewActivity for a
     * result, so onActivityResult can pick up a forgot-password message. A null item or one
     * without a web page shows a Snackbar instead.
     */
    public void handleWebView(SideMenuItem menuItem) {
        if (menuItem != null && menuItem.getWebPage() != null) {
            Intent intent = new Intent(this, WebViewActivity.class);
            intent.putExtra(Constants.KEY_WEB_VIEW, GsonInstrumentation.toJson(new Gson(), menuItem));
            startActivityForResult(intent, LAUNCH_WEBVIEW_ACTIVITY);
        } else {
            Snackbar.make(viewLayout, "Content not found", Snackbar.LENGTH_LONG).show();
        }

    }

    /**
     * Returns the login background image info from the settings, or "" when the settings or their
     * loginBg are missing. loadView passes it to displayImage along with the splash drawable.
     */
    private String getLoginBackgroundLogoUrl() {
     if(settingsConfiguration!=null&&settingsConfiguration.getLoginBg()!=null){
         return settingsConfiguration.getLoginBg().getImageInfo() ;
        }
     return "";
    }


    /**
     * Always builds a new ThemeManager from the current theme, first resetting the theme to a
     * default one when the server is down. It then applies one fixed color to the fields, buttons,
     * hints and eye icon, and sets the field text sizes.
     */
    private void applyTheme() {
        if(isServerDownFlag()) {
            BaseApplication.theme = new Theme();
        }

        BaseApplication.themeManager = new ThemeManager(BaseApplication.theme, getApplicationContext());
        BaseApplication.themeManager.applyCustomFontColor(edtUserName,  "#ffffff");
        edtUserName.setHintTextColor(Color.parseColor("#ffffff"));
        edtPassword.setHintTextColor(Color.parseColor("#ffffff"));
        BaseApplication.themeManager.applyCustomFontColor(edtFirstName,  "#ffffff");
        BaseApplication.themeManager.applyCustomFontColor(edtLastName, "#ffffff");
        BaseApplication.themeManager.applyCustomFontColor(edtEmailAddress, "#ffffff");
        BaseApplication.themeManager.applyCustomFontColor(edtPhoneNo,  "#ffffff");
        BaseApplication.themeManager.applyCustomFontColor(edtPassword, "#ffffff");
        BaseApplication.themeManager.applyCustomFontColor(btnSignUp, "#ffffff");
        BaseApplication.themeManager.applyCustomFontColor(btnSignIn, "#ffffff");
        BaseApplication.themeManager.applyCustomFontColor(btnLink1, "#ffffff");
        BaseApplication.themeManager.applyCustomFontColor(btnLink2,"#ffffff");
        BaseApplication.themeManager.applyCustomFontColor(btnLink3,"#ffffff");
        applyEyeIcon(R.drawable.outline_visibility_white_36);
        // The background color comes from the theme's member-login splash background, so the theme
        // must provide that chain.
        BaseApplication.themeManager.setBackgroundColor(linBackground, BaseApplication.theme.getMemberLoginTheme().getSplashBackgroundColor().getColorCode());
        BaseApplication.themeManager.applyCustomFontColor(txtForgotPassword, "#ffffff");
        edtUserName.setTextSize(TypedValue.COMPLEX_UNIT_SP,FIELD_SIZE);
        edtPassword.setTextSize(TypedValue.COMPLEX_UNIT_SP,FIELD_SIZE);

    }

    @Override
    protected void onDestroy() {
        // The receiver is unregistered before super.onDestroy, and the instructions popup is
        // dismissed if it is still showing.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(finishBroadCastReceiver);
        super.onDestroy();
        dismissPopUpWindow();
    }


    /**
     * Any exception from checking or dismissing the popup is logged, not thrown.
     */
    private void dismissPopUpWindow() {
        try {
            if (popUpLoginInstructions != null) {
                if (popUpLoginInstructions.isShowing()) {
                    popUpLoginInstructions.dismiss();
                }
            }
        } catch (Exception ex) {
            Utilities.log(ex);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registers on every resume for the finish broadcast that onDestroy unregisters.
        LocalBroadcastManager.getInstance(this).registerReceiver(finishBroadCastReceiver, new IntentFilter("com.ccreakta.finishactivity"));

    }


    /**
     * Builds a Member from the typed credentials. With settings loaded, the username becomes the
     * primary email when loginVia is TYPE_EMAIL and the member number otherwise. Without settings,
     * only the password is set. Company and site ids and the service flag are set after any
     * encryption step.
     */
    private void loginMember(String username, String password) {
        showLoader();
        int companyId = client.getCompanyId();
        int siteId = client.getSiteId();
        Member member = new Member();
        if (settingsConfiguration != null) {
            if (settingsConfiguration.getLoginVia() == Constants.TYPE_EMAIL) {
                member.setPrimaryEmail(username);
            } else {
                member.setMemberNumber(username);
            }
        }

        member.setPassword(password);
        // Password fields are encrypted with the settings nskey only when settings are loaded and
        // useNewService is true. Otherwise the member is sent as built.
        member = (settingsConfiguration!=null&&useNewService) ?Utilities.encryptPasswordFields(member,settingsConfiguration.getNskey(),useNewService):member;
        member.setCompanyId(companyId);
        member.setSiteId(siteId);
        member.setUseNewService(useNewService);

        // The call is asynchronous, and the loader is hidden first whatever the outcome.
        memberManager.validateMember(member, new OnFetchData() {
            @Override
            public void receivedData(Response response) {
                hideLoader();
                if (response.isValid()) {
                    final Member member = (Member) response.getResponse();
                    if (member != null) {
                        // The duplicate-device check runs only when settings are loaded, multiple
                        // logins are disabled and the server returned a non-empty device id.
                        if (settingsConfiguration != null && !settingsConfiguration.isEnableMultipleLogins()&&member.getDeviceUniqueId() != null && (member.getDeviceUniqueId() != null && !member.getDeviceUniqueId().isEmpty())) {
                            // With multiple logins disabled, a login that isMultipleLogin flags
                            // asks for confirmation. Only Okay continues, while Cancel and the
                            // cross leave the user on this screen.
                            if (isMultipleLogin(member)) {
                                showMultipleLoginDialog("If you proceed, other devices will be logout automatically.\nDo you want to continue?", new OnClickListener() {
                                    @Override
                                    public void onCancelledPressed() {

                                    }

                                    @Override
                                    public void onCrossClicked() {

                                    }

                                    @Override
                                    public void onOkayPressed() {
                                        navigateToMainScreen(member);
                                    }
                                });
                            } else {
                                navigateToMainScreen(member);
                            }

                        } else {
                            navigateToMainScreen(member);
                        }
                    } else {
                        if (response == null) {
                            showDialog("Please try again");
                        } else {
                            showDialog(response.getResponseMessage());
                        }
                    }
                } else {
                    // An invalid response shows the server's response message.
                    showDialog(response.getResponseMessage());
                }
            }


        });
    }

    /**
     * Finishes a successful login. It sets memberUK from the encrypted member id and attaches the
     * client id. It replaces the stored extended member data with an encrypted copy and updates
     * the device unique id. It then decrypts the member, stores it in Configuration, opens
     * MainActivity and finishes. Any failure is logged, and the user stays here.
     */
    private void navigateToMainScreen(Member member) {
        try {
            member.setMemberUK(member.getEncryptedMemberId());
            member.setClientId(Configuration.getInstance().getClient().getClientId());
           MemberCD memberCd = member.getMemberCd();
           // The old stored record is deleted before the encrypted copy is saved below.
           memberManager.deleteMemberCDExtended(memberCd);
           // The nskey is null when the settings were never loaded.
           MemberCD finalMemberCD = Utilities.encryptMember(memberCd,settingsConfiguration != null ? settingsConfiguration.getNskey() : null);
           updateDeviceUniqueId(finalMemberCD.getEncryptedMemberId(), Utilities.getAndroidUniqueId());
           memberManager.saveMemberCD(finalMemberCD);
           try {
           // A decryption failure, including one from missing settings, is only logged, and the
           // member is stored as it stands.
           member = Utilities.decryptMember(member,settingsConfiguration.getNskey(),useNewService);
           }catch (Exception ex){
               Utilities.log(Constants.KEY_PACKAGE, ex.getMessage());
           }
           Configuration.getInstance().setMember(member);
           startActivity(new Intent(this, MainActivity.class));
           finish();
        } catch (Exception ex) {
            Utilities.log(ex);
        }

    }

    /**
     * Returns true only when both trimmed fields are non-empty. For example, a username of "  "
     * fails.
     */
    private boolean validateFields() {
         if(edtUserName.getText().toString().trim().equalsIgnoreCase("")){
             return false;
         }
          if(edtPassword.getText().toString().trim().equalsIgnoreCase("")){
              return false;
          }
        return true;
    }

    private boolean validatePasswordField() {
        if(edtUserName.getText().toString().trim().equalsIgnoreCase("")){
            return false;
        }
        return true;
    }

    /**
     * Empty fields make this return silently, with no message to the user.
     */
    private void validateAndLogin() {
        if (validateFields()) {
            loginMember(edtUserName.getText().toString().trim(), edtPassword.getText().toString().trim());
        }
    }


    /**
     * Enter or Done on the username field moves focus to the password field, and the same on the
     * password field submits the login. Both return false, so the default editor handling still
     * runs.
     */
    private void setEditDoneListener() {
        edtUserName.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {


                if ((event != null && (event.getKeyCode() == KeyEvent.KEYCODE_ENTER))
                        || (actionId == EditorInfo.IME_ACTION_DONE)) {

                    edtPassword.requestFocus();
                }
                return false;
            }
        });

        edtPassword.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                if ((event != null && (event.getKeyCode() == KeyEvent.KEYCODE_ENTER))
                        || (actionId == EditorInfo.IME_ACTION_DONE)) {

                    validateAndLogin();
                }
                return false;
            }
        });
    }


    /**
     * Swaps the positions of two children of viewLayout under a delayed transition on
     * linBackground. For example, with R at 1 and S at 2 in [a,R,S,b], R is moved to give
     * [a,S,R,b], then S is removed and re-added at 1, leaving [a,S,R,b]. It then sets field
     * visibility for the current mode.
     */
    private void swapTransition(View removableView, View addableView) {

        int indexR = viewLayout.indexOfChild(removableView);
        int indexA = viewLayout.indexOfChild(addableView);
        TransitionManager.beginDelayedTransition(linBackground);
        viewLayout.removeView(removableView);
        viewLayout. addView(removableView, indexA);
        viewLayout.removeView(addableView);
        viewLayout.addView(addableView, indexR);

        // The forgot link shows only when it is not hidden, the screen is in sign-in mode and a
        // non-empty URL is set.
        if (!settingsConfiguration.getHideForgotPassword() && isSignIn && (settingsConfiguration != null && settingsConfiguration.getForgotPasswordUrl() != null && !settingsConfiguration.getForgotPasswordUrl().isEmpty())) {
            txtForgotPassword.setVisibility(View.VISIBLE);
            txtForgotPassword.setOnClickListener(this);
        } else {
            txtForgotPassword.setVisibility(View.GONE);
        }
        edtUserName.setVisibility(isSignIn ? View.VISIBLE : View.GONE);
        edtFirstName.setVisibility(isSignIn ? View.GONE : View.VISIBLE);
        edtLastName.setVisibility(isSignIn ? View.GONE : View.VISIBLE);
        edtEmailAddress.setVisibility(isSignIn ? View.GONE : View.VISIBLE);
        // The phone field is toggled only when the settings require a phone number; otherwise its
        // visibility is left as it is.
        if (settingsConfiguration.isPhoneRequiredForSignUp()){
            edtPhoneNo.setVisibility(isSignIn ? View.GONE : View.VISIBLE);
        }



    }

    private void forgotPassword(String email) {
        showLoader();
        memberManager.forgotPassword(email, new OnFetchData() {
            @Override
            public void receivedData(Response dataResponse) {
                hideLoader();
                String response = "";
                if (dataResponse.isValid()) {
                    edtUserName.setText("");
                    edtPassword.setText("");
                    response = (String) dataResponse.getResponse();
                } else {
                    response = dataResponse.getResponseMessage();
                }
                showDialog(response);
            }
        });


    }


    private boolean validated() {
        String errMsg = null;
        try {

            if (edtUserName.getText().toString().equals("")) {
                errMsg = "Please enter Member Number";
                if (settingsConfiguration != null && settingsConfiguration.getLoginVia() == Constants.TYPE_EMAIL)
                    errMsg = "Please enter email address";
            } else if (settingsConfiguration.getLoginVia() == Constants.TYPE_EMAIL && !Utilities.isValidEmaill(getText(edtUserName))) {
                errMsg = "Please enter valid email address";
            }
            if (errMsg != null) {
                showDialog(null, errMsg, "Ok", "", new OnItemClickCallback() {
                    @Override
                    public void onItemClicked(Object object) {

                    }
                }, null);

                return false;
            }
            return true;
        } catch (Exception ex) {
            Utilities.log(Constants.KEY_PACKAGE, ex.getMessage());
            return false;
        }
    }

    /**
     * Reads the settings from basePreferenceHelper, where getAppConfigurations saved them, rather
     * than from the field. It wraps the URL in a SideMenuItem with a WebPage and opens it through
     * handleWebView. A missing or empty URL does nothing.
     */
    private void forgotLinkDialog() {
        if (basePreferenceHelper.getSettingsConfiguration().getForgotPasswordUrl() != null && !basePreferenceHelper.getSettingsConfiguration().getForgotPasswordUrl().isEmpty()) {
            SideMenuItem sideMenuItem = new SideMenuItem();
            WebPage webPage = new WebPage();
            sideMenuItem.setAppMenuItemName("Forget Password");
            webPage.setUrl(basePreferenceHelper.getSettingsConfiguration().getForgotPasswordUrl());
            sideMenuItem.setWebPage(webPage);
            handleWebView(sideMenuItem);
        }
    }

    /**
     * Builds and shows the instructions popup only when none is currently showing. It is as wide
     * as linLoginInstructions and tinted from the theme, and its hide icon dismisses it.
     */
    private void showLoginInfoWindow(String instructions, View anchorView) {
        try {
            if (popUpLoginInstructions == null || (popUpLoginInstructions != null && !popUpLoginInstructions.isShowing())) {
                LayoutInflater layoutInflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
                View popupView = layoutInflater.inflate(R.layout.pop_up_login_instructions, null);
                popUpLoginInstructions = new PopupWindow(popupView, linLoginInstructions.getWidth(), LinearLayout.LayoutParams.WRAP_CONTENT, true);
                RelativeLayout linTopPopUp = (RelativeLayout) popupView.findViewById(R.id.linTopPopUpH1);
                View viewDivider = linTopPopUp.findViewById(R.id.viewDivider);
                AnyTextView txtInfo = (AnyTextView) linTopPopUp.findViewById(R.id.textViewInfo);
                CardView cardView = (CardView) popupView.findViewById(R.id.cardViewLoginInfo);
                cardView.setCardBackgroundColor(Color.parseColor(BaseApplication.theme.getBackgroundColor()));
                ImageView imgHide = (ImageView) linTopPopUp.findViewById(R.id.imgHide);
                BaseApplication.themeManager.applyIconsColorFilter(imgHide, BaseApplication.theme.getFontBackgroundColor());


                imgHide.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        popUpLoginInstructions.dismiss();
                    }
                });
                txtInfo.setText(instructions);

                popUpLoginInstructions.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

                // The popup is built focusable, then outside touches and focus are turned off, and
                // update applies these changes to it.
                popUpLoginInstructions.setOutsideTouchable(false);
                popUpLoginInstructions.setFocusable(false);
                popUpLoginInstructions.update();


                int[] viewLocation = new int[2];
                linLoginInstructions.getLocationOnScreen(viewLocation);

                // Anchors at the bottom-left, with x at the layout's screen x. The y value is the
                // screen y plus the layout's bottom times the multiplication factor. For example,
                // y 400, bottom 120 and factor 1.5 give 580.
                popUpLoginInstructions.showAtLocation(linLoginInstructions, Gravity.BOTTOM | Gravity.LEFT, viewLocation[0], viewLocation[1] + (int) (linLoginInstructions.getBottom() * Utilities.getMultiplicationFactor()));


                // On dismissal the custom top bar is set again from its current value.
                popUpLoginInstructions.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        setCustomTopBar(getCustomTopBar());
                    }
                });


            }

        } catch (Exception ex) {
            Utilities.log(ex);
        }

    }


    /**
     * Shows the loader and requests the app settings. A valid, non-null result is kept in the
     * field and saved to preferences, then loadView applies it. A failed request only hides the
     * forgot link.
     */
    private void getAppConfigurations() {
        showLoader();
        memberManager.getAppSettingsConfigurations(0, new OnFetchData() {
            @Override
            public void receivedData(Response dataResponse) {
                hideLoader();
                if (dataResponse.isValid() && dataResponse.getResponse() != null) {
                    settingsConfiguration = (SettingsConfiguration) dataResponse.getResponse();
                    basePreferenceHelper.putSettingsConfiguration(settingsConfiguration);
                    loadView();
                } else {
                    txtForgotPassword.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Applies the loaded settings. They decide the sign-up button, the background and logo images,
     * the username hint, the forgot link and the info icon. Any exception is logged by its
     * message.
     */
    private void loadView() {

        try {
            if (settingsConfiguration != null && settingsConfiguration.isMobileSignUp()) {
                enableSignup();
            }
            Utilities.displayImage(this, getLoginBackgroundLogoUrl(),imgBackground, R.drawable.splash);


            Utilities.displayImage(this, getLoginLogo(),imgClubLogo);

            // The hint matches what loginMember does with the username: an email for TYPE_EMAIL, a
            // member number otherwise.
            if (settingsConfiguration.getLoginVia() == Constants.TYPE_EMAIL) {
                edtUserName.setHint("Email");
            } else {
                edtUserName.setHint("Member Number");
            }
            // The forgot link is hidden when the settings hide it or give no URL, and shown with
            // its click listener only when a non-empty URL exists.
            if (settingsConfiguration == null || settingsConfiguration.getHideForgotPassword()) {
                txtForgotPassword.setVisibility(View.GONE);

            } else if (settingsConfiguration!=null&&(settingsConfiguration.getForgotPasswordUrl() != null && !settingsConfiguration.getForgotPasswordUrl().isEmpty())) {
                txtForgotPassword.setVisibility(View.VISIBLE);
                txtForgotPassword.setOnClickListener(this);
            } else {
                txtForgotPassword.setVisibility(View.GONE);
            }
            // The info icon appears only when instructions are enabled and non-empty. Its tap
            // reads the instructions from the settings at the time of the tap.
            if (settingsConfiguration.isShowLoginInstructions() && Utilities.notNullOrEmpty(settingsConfiguration.getLoginInstructions())) {
                imgInfo.setVisibility(View.VISIBLE);
                imgInfo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        showLoginInfoWindow(settingsConfiguration.getLoginInstructions(), imgInfo);
                    }
                });
            } else {
                imgInfo.setVisibility(View.GONE);
            }
        } catch (Exception ex) {
            Utilities.log(Constants.KEY_PACKAGE, ex.getMessage());
        }
    }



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
            public void onCancelledPressed() {

            }

            @Override
            public void onCrossClicked() {

            }

            @Override
            public void onOkayPressed() {

            }
        });
        dialog.show(getSupportFragmentManager(), GenericConfirmationDialog.class.getSimpleName());
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if(event.getAction()==MotionEvent.ACTION_DOWN) {
            Utilities.hideKeyboard(this);
        }
        return false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == LAUNCH_WEBVIEW_ACTIVITY) {
            if (resultCode == RESULT_OK) {
                if (data != null && data.getBundleExtra(Constants.KEY_FORGOT_PASSWORD) != null) {
                    Bundle bundle = data.getBundleExtra(Constants.KEY_FORGOT_PASSWORD);
                    showDialog(bundle.getString(Constants.KEY_FORGOT_PASSWORD), new OnItemClickCallback() {
                        @Override
                        public void onItemClicked(Object object) {

                        }
                    });
                }
            }
            if (resultCode == Activity.RESULT_CANCELED) {
                Utilities.log(Constants.KEY_PACKAGE, "Task Could not be completed");
            }
        }
    }
}
