/*
 * Application subclass that, on creation, sets up the shared context, three observables, a custom
 * theme, the Estimote SDK and the app database, whose member and client DAOs it keeps in static
 * fields. Most state is public static, so any class can reach it without holding an Application
 * instance. The three observables are instance fields, reached through getters on this object.
 */
package com.normevo.ccreakta;

import android.app.Application;
import android.content.Context;

import butterknife.ButterKnife;

import com.estimote.sdk.EstimoteSDK;
import com.normevo.ccreakta.activities.DockActivity;
import com.normevo.ccreakta.dao.chat.ClientDao;
import com.normevo.ccreakta.dao.chat.MemberDao;
import com.normevo.ccreakta.dao.sqlitedb.AppDatabase;
import com.normevo.ccreakta.observables.BadgeCounterObservable;
import com.normevo.ccreakta.observables.IndentObservable;
import com.normevo.ccreakta.observables.SideMenuObservable;
import com.normevo.ccreakta.theme.CustomTheme;
import com.normevo.ccreakta.theme.Theme;
import com.normevo.ccreakta.theme.ThemeManager;

import androidx.multidex.MultiDex;

public class BaseApplication extends Application {

    /**
     * Static, so the instance getter and setter below read and write one value shared across the
     * process.
     */
    public static boolean isActivityLive;

    public static DockActivity dockActivity;

    public static ThemeManager themeManager;

    public static Theme theme;

    /**
     * Null until onCreate runs, so getAppContext returns null if it is called earlier.
     */
    static Context context;

    public static MemberDao memberDao;

    public static ClientDao clientDao;

    BadgeCounterObservable badgeCounterObservable;

    public static CustomTheme customTheme;

    public static AppDatabase db;

    IndentObservable indentObservable;

    SideMenuObservable sideMenuObservable;

    public BaseApplication() {

    }

    public static Context getAppContext() {
        return BaseApplication.context;
    }

    public static CustomTheme getCustomTheme() {
        return customTheme;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Installed right after the base context is attached and before onCreate, so classes from
        // secondary dex files can load once onCreate runs.
        MultiDex.install(this);
    }

    public BadgeCounterObservable getBadgeCounterObservable() {
        return badgeCounterObservable;
    }

    public IndentObservable getIndentObservable() {
        return indentObservable;
    }

    public SideMenuObservable getSideMenuObserver() {
        return sideMenuObservable;
    }

    public boolean isActivityLive() {
        return isActivityLive;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned first because the database lookup below takes this context.
        context = getApplicationContext();
        sideMenuObservable = new SideMenuObservable();
        indentObservable = new IndentObservable();
        badgeCounterObservable = new BadgeCounterObservable();
        ButterKnife.setDebug(true);
        customTheme = new CustomTheme();
        EstimoteSDK.initialize(this, "YOUR APP ID", "YOUR APP TOKEN");
        EstimoteSDK.enableDebugLogging(true);
        // memberDao and clientDao are read off this database, so both stay null until onCreate has
        // run.
        db = AppDatabase.getDatabase(context);
        memberDao = db.memberDao();
        clientDao = db.clientDao();
    }

    public void setBadgeCounterObservable(BadgeCounterObservable badgeCounterObservable) {
        this.badgeCounterObservable = badgeCounterObservable;
    }

    public void setCustomTheme(CustomTheme customTheme) {
        // Writes the static field through this, so every reader of BaseApplication.customTheme
        // sees the new value.
        this.customTheme = customTheme;
    }

    public void setIsActivityLive(boolean isActivityLive) {
        this.isActivityLive = isActivityLive;
    }
}
