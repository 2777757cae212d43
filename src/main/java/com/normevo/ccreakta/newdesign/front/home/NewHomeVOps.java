/*
 * Lists the screen operations NewHomePOpsImpl calls: show and hide pairs for the glance slots,
 * badges, member picture and name, background, logo, weather, events and video, plus navigation
 * for non-fixed glances.
 */
package com.normevo.ccreakta.newdesign.front.home;

import com.normevo.ccreakta.dao.sidemenuitem.SideMenuItem;
import com.normevo.ccreakta.fragments.abstracts.BaseViewOperations;
import com.normevo.ccreakta.model.MemberProfileProperties;
import com.normevo.ccreakta.model.event.UpcomingEvent;
import com.normevo.ccreakta.model.newdesign.home.Glance;
import com.normevo.ccreakta.model.newdesign.home.Weather;

import java.io.File;

public interface NewHomeVOps extends BaseViewOperations {

    /**
     * NewHomePOpsImpl uses the overload below with a count.
     */
    void showNotificationsDot(boolean show);


    void showNotificationsDot(boolean show, int count);

    void showCheckDot(boolean show);

    void hideChecks();

    void showMemberPicture(String url);

    void hideMemberPicture();

    void loadProfileProperties(MemberProfileProperties profileProperties);

    void showGreetingMessage(String message);

    void showClubLogo(String url);

    void showMemberName(String name);

    void showBackgroundImage(String url);

    void showFirstGlance(Glance glance);

    void showSecondGlance(Glance glance);

    void showThirdGlance(Glance glance);

    void hideFirstGlance();

    void hideSecondGlance();

    void hideThirdGlance();

    void handleNavigation(SideMenuItem item);

    void showWeatherInfo(Weather weather);

    void hideWeather();

    void showUpComingEvents();

    void hideUpComingEvents();

    void navigateToDetails(UpcomingEvent event);

    void showVideo(File file);

    void hideVideo();

    void showAnimation();

    /**
     * NewHomePOpsImpl calls the Weather overload above.
     */
    void showWeatherInfo(String title, String message);
}
