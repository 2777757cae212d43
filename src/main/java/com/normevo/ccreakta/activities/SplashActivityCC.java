/*
 * Chooses on launch between resuming a kept club and asking for one. It then runs a chain of
 * asynchronous calls, each started from the callback of the one before it. getClient hands over to
 * ClientFetchedCallback, while getAppTheme, getFontFamily and handleLoginFlow end in
 * openMainActivity or the sign-in screen. The steps share state through the Configuration
 * singleton, the BaseApplication statics dockActivity, theme and themeManager, and the kept
 * preferences. Each network step shows the loader before its call and hides it in its callback.
 * handleLoginFlow must run only after BaseApplication.theme is set, because it builds the
 * ThemeManager from it.
 */
package com.normevo.ccreakta.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import com.normevo.ccreakta.BaseApplication;
import com.normevo.ccreakta.R;
import com.normevo.ccreakta.callbacks.OnFetchData;
import com.normevo.ccreakta.coredata.Client;
import com.normevo.ccreakta.coredata.Member;
import com.normevo.ccreakta.coredata.MemberCD;
import com.normevo.ccreakta.dao.Configuration;
import com.normevo.ccreakta.dao.Response;
import com.normevo.ccreakta.dao.client.ClientManager;
import com.normevo.ccreakta.dao.member.MemberManager;
import com.normevo.ccreakta.theme.Font;
import com.normevo.ccreakta.theme.Theme;
import com.normevo.ccreakta.theme.ThemeManager;
import com.normevo.ccreakta.utils.BasePreferenceHelper;
import com.normevo.ccreakta.utils.Utilities;

import java.util.ArrayList;

/**
 * The launcher screen. With a club kept on the device it finds that club again by its id on the central
 * server (ClientFetchedCallback), loads the club's app info, configurations and theme, then signs the
 * kept member in or opens the sign-in screen. With no club kept it opens the club id screen.
 */
public class SplashActivityCC extends DockActivity {

    /**
     * openMainActivity copies every extra this activity was started with onto the main screen's
     * intent, so values under these keys reach it unchanged.
     */
    public static final String KEY_FROM_NOTIFICATION = "FROM_NOTIFICATION";
    public static final String KEY_NOTIFICATION_DATA = "BUNDLE_NOTIFICATION_DATA";

    ClientManager clientManager;
    /**
     * Created lazily in handleLoginFlow, the only place it is used.
     */
    MemberManager memberManager;
    /**
     * Holds the kept font list and the settings configuration whose key decrypts the kept member.
     */
    private BasePreferenceHelper preferenceHelper;

    @Override
    public int getContentFrameId() {
        return 0;
    }

    @Override
    public void onBackStackChanged() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Both window calls come before super.onCreate and setContentView because Android accepts
        // window features only before content is set; the splash runs with no title bar and full
        // screen.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        // A static on BaseApplication, so this activity stays reachable from outside it until
        // something overwrites the value.
        BaseApplication.dockActivity = this;
        preferenceHelper = new BasePreferenceHelper(this);
        // The central server is set by loadClient; the client manager's operations are bound to it
        // when the manager is built.
        Configuration.getInstance().loadClient();
        clientManager = new ClientManager(getApplicationContext());
        Client client = Configuration.getInstance().getClient();
        // A missing client or an empty unique id goes to ConnectLoginActivity; finish() takes the
        // splash off the back stack, so Back does not return here.
        if (client != null && Utilities.notNullOrEmpty(client.getUniqueId())) {
            getClient(client.getUniqueId());
        } else {
            startActivity(new Intent(this, ConnectLoginActivity.class));
            finish();
        }
    }

    /**
     * Finds the club by its id on the central server; ClientFetchedCallback goes on from there.
     */
    @Override
    public void getClient(String clientCode) {
        // This method shows the loader but never hides it; hiding is left to the callbacks further
        // along.
        showLoader();
        // The central server answers with the club's own site; the site chosen under Settings ->
        // Clubs is the kept club's, so it goes on with the club found.
        final int keptSiteId = Configuration.getInstance().getClient().getSiteId();
        // Built before the request so the inner callback can always hand the response on, changed
        // or not.
        final ClientFetchedCallback next = new ClientFetchedCallback(this);
        clientManager.loadClient(clientCode, getString(R.string.client_info), new OnFetchData() {
            @Override
            public void receivedData(Response response) {
                // The kept site id replaces the server's only on a valid, non-null answer and only
                // when it is positive. For example, kept 5 and server 12 goes on with site 5; kept
                // 0 keeps 12.
                if (response.isValid() && response.getResponse() != null && keptSiteId > 0) {
                    ((Client) response.getResponse()).setSiteId(keptSiteId);
                }
                // Invalid responses are passed on too, so ClientFetchedCallback decides what a
                // failed lookup does.
                next.receivedData(response);
            }
        });
    }

    /**
     * Loads the club's theme (and its fonts when the kept ones don't match), then goes on to sign-in
     * when goToLogin is set.
     */
    public void getAppTheme(final boolean goToLogin) {
        showLoader();
        clientManager.getAppTheme("2", new OnFetchData() {
            @Override
            public void receivedData(Response response) {
                // Hidden first, so the loader goes away even when the response is invalid or the
                // code below throws.
                hideLoader();
                // An invalid or empty answer falls back to a new Theme, so BaseApplication.theme
                // is never null after this; its typography may still be null, which the checks
                // below allow for.
                BaseApplication.theme = response.isValid() && response.getResponse() != null ? (Theme) response.getResponse() : new Theme();
                ArrayList<Font> fonts = preferenceHelper.getClientFontFamily();
                // The kept fonts are reused only when there are some, the theme has typography,
                // and both the B1 and H1 font names are found among them; any other case fetches
                // the fonts again.
                boolean fontsValidated = fonts != null && !fonts.isEmpty() && BaseApplication.theme.getTypography() != null
                        && validateFonts(BaseApplication.theme.getTypography().getFontStyle().getB1().getFontName(), fonts)
                        && validateFonts(BaseApplication.theme.getTypography().getFontStyle().getH1().getFontName(), fonts);
                if (fontsValidated) {
                    BaseApplication.theme.getTypography().getFontFamily().setFontList(fonts);
                    // With goToLogin false the chain stops here, once the theme and fonts are set.
                    if (goToLogin) {
                        handleLoginFlow();
                    }
                } else {
                    // goToLogin is carried on, so sign-in still follows once the fonts arrive.
                    getFontFamily(goToLogin);
                }
            }
        });
    }

    /**
     * Fetches the club's font list, keeps it in preferences for the next launch and sets it on the
     * current theme when that has typography. A failed fetch leaves the fonts as they were and
     * still goes on to sign-in when goToLogin is set, so fonts never block the launch.
     */
    private void getFontFamily(final boolean goToLogin) {
        showLoader();
        clientManager.getClientFontFamily(Integer.toString(2), new OnFetchData() {
            @Override
            public void receivedData(Response response) {
                hideLoader();
                if (response.isValid() && response.getResponse() != null) {
                    preferenceHelper.putClientFontFamily((ArrayList<Font>) response.getResponse());
                    if (BaseApplication.theme.getTypography() != null) {
                        BaseApplication.theme.getTypography().getFontFamily().setFontList((ArrayList<Font>) response.getResponse());
                    }
                }
                if (goToLogin) {
                    handleLoginFlow();
                }
            }
        });
    }

    /**
     * A member kept for this club is signed in again; otherwise the sign-in screen opens.
     */
    private void handleLoginFlow() {
        // Only the getAppTheme and getFontFamily callbacks call this, after BaseApplication.theme
        // is set, so the ThemeManager gets the club's theme or the empty fallback.
        BaseApplication.themeManager = new ThemeManager(BaseApplication.theme, getApplicationContext());
        final Client client = Configuration.getInstance().getClient();
        if (memberManager == null) {
            memberManager = new MemberManager(this);
        }
        // The default member is looked up per client id; with none kept for this club, the sign-in
        // screen opens.
        MemberCD memberCD = memberManager.getDefaultMember(client.getClientId());
        if (memberCD == null) {
            startLoginActivity(false);
            return;
        }
        // The kept credentials are decrypted only when the settings configuration has a key;
        // otherwise they are sent as kept.
        if (preferenceHelper.getSettingsConfiguration() != null && preferenceHelper.getSettingsConfiguration().getNskey() != null) {
            memberCD = Utilities.decryptMember(memberCD, preferenceHelper.getSettingsConfiguration().getNskey());
        }
        Member member = new Member();
        member.setMemberNumber(memberCD.getMemberNumber());
        member.setPassword(memberCD.getPassword());
        // Company and site come from the current client, not from the kept member record.
        member.setCompanyId(client.getCompanyId());
        member.setSiteId(client.getSiteId());
        member.setUseNewService(useNewService);
        showLoader();
        memberManager.validateMember(member, new OnFetchData() {
            @Override
            public void receivedData(Response response) {
                hideLoader();
                // Any invalid or empty answer sends the member to sign in, so changed or wrong
                // kept credentials end in a fresh sign-in rather than an error.
                Member validated = response.isValid() ? (Member) response.getResponse() : null;
                if (validated == null) {
                    startLoginActivity(false);
                    return;
                }
                // memberUK is the member id as text (id 4821 gives "4821"); the client id is
                // attached before the member is stored in Configuration.
                validated.setMemberUK(Integer.toString(validated.getMemberId()));
                validated.setClientId(client.getClientId());
                Configuration.getInstance().setMember(validated);
                openMainActivity();
            }
        });
    }

    private void openMainActivity() {
        // isNewDesign picks which MainActivity opens; finish() keeps the splash off the back
        // stack.
        Intent intent = new Intent(this, isNewDesign() ? com.normevo.ccreakta.newdesign.activities.MainActivity.class : MainActivity.class);
        if (getIntent() != null && getIntent().getExtras() != null) {
            intent.putExtras(getIntent().getExtras());
        }
        startActivity(intent);
        finish();
    }
}
