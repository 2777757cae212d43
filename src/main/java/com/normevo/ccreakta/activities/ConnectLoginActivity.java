/*
 * Entry screen where a user types a club code and connects. Each asynchronous step starts from the
 * previous one's callback: load the client, fetch app info, save the client and fetch the theme,
 * reuse cached fonts or download them, then fetch app configurations. The chain ends at the main
 * screen when a stored default member for the client still validates, and at the login screen
 * otherwise. Data passes along through the client argument, the Configuration singleton,
 * BaseApplication static fields and the preference helper.
 */
package com.normevo.ccreakta.activities;

import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.normevo.ccreakta.BaseApplication;
import com.normevo.ccreakta.R;
import com.normevo.ccreakta.callbacks.OnClickListener;
import com.normevo.ccreakta.callbacks.OnFetchData;
import com.normevo.ccreakta.callbacks.OnItemClickCallback;
import com.normevo.ccreakta.coredata.Client;
import com.normevo.ccreakta.coredata.Member;
import com.normevo.ccreakta.coredata.MemberCD;
import com.normevo.ccreakta.customviews.AnyEditTextView;
import com.normevo.ccreakta.dao.Configuration;
import com.normevo.ccreakta.dao.Response;
import com.normevo.ccreakta.dao.client.ClientManager;
import com.normevo.ccreakta.dao.member.MemberManager;
import com.normevo.ccreakta.dialogs.GenericConfirmationDialog;
import com.normevo.ccreakta.theme.Font;
import com.normevo.ccreakta.theme.Theme;
import com.normevo.ccreakta.theme.ThemeManager;
import com.normevo.ccreakta.utils.BasePreferenceHelper;
import com.normevo.ccreakta.utils.Utilities;

import java.util.ArrayList;

public class ConnectLoginActivity extends DockActivity implements View.OnClickListener {
    @BindView(R.id.edtClubId)
    AnyEditTextView edtClubId;
    @BindView(R.id.btnConnect)
    Button btnConnect;
    @BindView(R.id.linRoot)
    RelativeLayout linRoot;

    ClientManager clientManager;
    MemberManager memberManager;
    private BasePreferenceHelper preferenceHelper;

    @Override
    public int getContentFrameId() {
        return 0;
    }

    @Override
    public void onBackStackChanged() {

    }

    @Override
    public void onClick(View view) {
        // Only btnConnect is handled; clicks from any other view have no effect.
        switch (view.getId()) {
            case R.id.btnConnect:
                validateAndLoginClient();
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Title removal and the fullscreen flags come before super.onCreate and setContentView,
        // since window features must be requested before content is added.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_connect_login);
        preferenceHelper = new BasePreferenceHelper(this);
        // Stores this activity in the shared static field so other code can reach the current dock
        // activity.
        BaseApplication.dockActivity = this;
        ButterKnife.bind(this);
        // The listener is attached only after ButterKnife.bind, which assigns btnConnect; before
        // that call the field is null.
        btnConnect.setOnClickListener(this);
        clientManager = new ClientManager(getApplicationContext());
        // Each creation starts with an empty field and white text.
        edtClubId.setText("");
        edtClubId.setTextColor(Color.parseColor("#FFFFFF"));
        setEditDoneListener();

    }

    private void setEditDoneListener() {
        edtClubId.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Fires on a hardware Enter key event or on the keyboard Done action; returning
                // false also leaves the event to the default handling.
                if (((event != null && (event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) || (actionId == EditorInfo.IME_ACTION_DONE))) {
                    validateAndLoginClient();
                }
                return false;
            }
        });
    }

    @Override
    public void showDialog(String message) {
        try {
            // Shown only when there is a message, no timeout dialog is up and the inherited
            // warningDialog is absent or hidden, which keeps alerts from stacking.
            if (message != null && !DockActivity.showingTimeoutDialog && (warningDialog == null ||
                    (warningDialog != null && !warningDialog.isVisible()))) {
                GenericConfirmationDialog dialog = new GenericConfirmationDialog();
                Bundle bundle1 = new Bundle();
                bundle1.putString("title", "Alert");
                bundle1.putString("info", message);
                // An empty cancel label and a single Ok label; all three callbacks are empty, so
                // no action follows any button.
                bundle1.putString("cancel_info", "");
                bundle1.putString("okay_info", "Ok");
                dialog.setArguments(bundle1);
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
                dialog.show(getSupportFragmentManager(), dialog.getClass().getSimpleName());
            }
        } catch (Exception e) {
            // Any failure while building or showing the dialog is logged rather than thrown.
            Utilities.log(ConnectLoginActivity.class.getSimpleName(), e.getMessage());
        }
    }

    private void validateAndLoginClient() {
        // Nothing is sent unless validateField accepts the club id field.
        if (validateField(edtClubId)) {
            getClient(getText(edtClubId));
        }
    }

    @Override
    public void getClient(final String clientCode) {
        // Each network step shows the loader and hides it first thing in its callback.
        showLoader();
        clientManager.loadClient(clientCode, getString(R.string.client_info), new OnFetchData() {
            @Override
            public void receivedData(Response response) {
                hideLoader();
                if (response.isValid()) {
                    final Client client = (Client) response.getResponse();
                    if (client != null) {
                        // The client's own id is copied into its UK field before the client is
                        // stored globally and saved.
                        client.setClientUK(client.getClientId());
                        Configuration.getInstance().setClient(client);
                        getAppInfo(new OnItemClickCallback() {
                            @Override
                            public void onItemClicked(Object item) {
                                // Created here, before getAppTheme runs, because handleLoginFlow
                                // is reached only through this chain and calls memberManager.
                                memberManager = new MemberManager(ConnectLoginActivity.this);
                                // The save result is ignored, and the flow moves on to the theme
                                // without waiting for it.
                                clientManager.saveClient(client, new OnFetchData() {
                                    @Override
                                    public void receivedData(Response response) {

                                    }
                                });
                                getAppTheme(client);
                            }
                        });
                    } else {
                        // A valid response with no client means the club code was not recognised.
                        showDialog("You have entered an invalid Club ID, please contact your club to get the correct ID");
                    }
                } else {
                    showDialog(response.getResponseMessage());
                }
            }
        });
    }

    public void getAppTheme(final Client client) {
        showLoader();
        // This request and the font request in getFontFamily both send the same value, 2.
        clientManager.getAppTheme("2", new OnFetchData() {
            @Override
            public void receivedData(Response response) {
                hideLoader();
                // Falls back to an empty Theme when the response is invalid or carries nothing, so
                // BaseApplication.theme is never null after this line.
                BaseApplication.theme = response.isValid() ? (response.getResponse() != null ? (Theme) response.getResponse() : new Theme()) : new Theme();
                boolean isfontValidated = true;
                ArrayList<Font> clientFontFamily = preferenceHelper.getClientFontFamily();
                ArrayList<Font> list = null;
                // Cached fonts are reused only when the saved list is non-empty, the theme has
                // typography and all six font style names pass validateFonts; every other case
                // downloads the font list.
                if (clientFontFamily == null) {
                    isfontValidated = false;
                } else if (preferenceHelper.getClientFontFamily() != null && !preferenceHelper.getClientFontFamily().isEmpty()) {
                    list = preferenceHelper.getClientFontFamily();
                    if (BaseApplication.theme != null && BaseApplication.theme.getTypography() != null) {

                        // Each later check is ANDed with the previous result, so the first false
                        // skips the remaining validateFonts calls. For example, if B2 fails,
                        // Button, H1, H2 and TopBar are never checked.
                        isfontValidated = validateFonts(BaseApplication.theme.getTypography().getFontStyle().getB1().getFontName(), list);
                        isfontValidated = isfontValidated && validateFonts(BaseApplication.theme.getTypography().getFontStyle().getB2().getFontName(), list);
                        isfontValidated = isfontValidated && validateFonts(BaseApplication.theme.getTypography().getFontStyle().getButton().getFontName(), list);
                        isfontValidated = isfontValidated && validateFonts(BaseApplication.theme.getTypography().getFontStyle().getH1().getFontName(), list);
                        isfontValidated = isfontValidated && validateFonts(BaseApplication.theme.getTypography().getFontStyle().getH2().getFontName(), list);
                        isfontValidated = isfontValidated && validateFonts(BaseApplication.theme.getTypography().getFontStyle().getTopBar().getFontName(), list);
                    } else {
                        isfontValidated = false;
                    }
                } else {
                    isfontValidated = false;
                }

                if (isfontValidated) {
                    // The cached list is attached to the theme before handleLoginFlow builds the
                    // ThemeManager from it.
                    BaseApplication.theme.getTypography().getFontFamily().setFontList(list);
                    handleLoginFlow(client);
                } else {
                    getFontFamily(client);
                }
            }
        });
    }

    private void getFontFamily(final Client client) {
        showLoader();
        clientManager.getClientFontFamily(Integer.toString(2), new OnFetchData() {
            @Override
            public void receivedData(Response response) {
                hideLoader();
                if (response.isValid()) {
                    // The downloaded list is cached in preferences for the next theme check and
                    // also attached to the current theme.
                    preferenceHelper.putClientFontFamily((ArrayList<Font>) response.getResponse());
                    BaseApplication.theme.getTypography().getFontFamily().setFontList((ArrayList<Font>) response.getResponse());
                }
                // Runs whether or not the download succeeded; on failure the theme keeps whatever
                // font list it already had.
                handleLoginFlow(client);
            }
        });
    }

    private void handleLoginFlow(final Client client) {
        // Built from the final theme before either branch, so it is set before either screen
        // opens.
        BaseApplication.themeManager = new ThemeManager(BaseApplication.theme, getApplicationContext());
        // A stored default member for this client decides between a silent re-login and the login
        // screen; both paths fetch app configurations first.
        if (memberManager.getDefaultMember(client.getClientId()) != null) {
            getAppConfigurations(new OnItemClickCallback() {
                @Override
                public void onItemClicked(Object item) {
                    // Read again inside the callback, after configurations load; its stored fields
                    // are decrypted only when the settings configuration has an nskey.
                    MemberCD memberCD = memberManager.getDefaultMember(client.getClientId());
                    if (preferenceHelper.getSettingsConfiguration() != null && preferenceHelper.getSettingsConfiguration().getNskey() != null) {
                        memberCD = Utilities.decryptMember(memberCD, preferenceHelper.getSettingsConfiguration().getNskey());
                    }
                    Member member = new Member();
                    member.setMemberNumber(memberCD.getMemberNumber());
                    member.setPassword(memberCD.getPassword());
                    // The credentials come from the stored member, while company and site come
                    // from the client just loaded.
                    member.setCompanyId(client.getCompanyId());
                    member.setSiteId(client.getSiteId());
                    member.setUseNewService(useNewService);
                    memberManager.validateMember(member, new OnFetchData() {
                        @Override
                        public void receivedData(Response response) {
                            if (response.isValid()) {
                                Member member = (Member) response.getResponse();
                                if (member != null) {
                                    // The encrypted member id becomes the UK and the client id is
                                    // attached; the record is then re-encrypted when a key exists
                                    // and written back.
                                    member.setMemberUK(member.getEncryptedMemberId());
                                    member.setClientId(client.getClientId());
                                    MemberCD memberCd = member.getMemberCd();
                                    if (preferenceHelper.getSettingsConfiguration() != null && preferenceHelper.getSettingsConfiguration().getNskey() != null) {
                                        memberCd = Utilities.encryptMember(memberCd, preferenceHelper.getSettingsConfiguration().getNskey());
                                    }
                                    memberManager.updateMember(memberCd);
                                    redirectToMainActivity();
                                } else {
                                    // A missing member or an invalid response sends the user to
                                    // the login screen, passing false.
                                    startLoginActivity(false);
                                }
                            } else {
                                startLoginActivity(false);
                            }
                        }
                    });
                }
            });
        } else {
            getAppConfigurations(new OnItemClickCallback() {
                @Override
                public void onItemClicked(Object item) {
                    // With no stored member, the login screen opens as soon as configurations
                    // load.
                    startLoginActivity(false);
                }
            });
        }
    }
}
