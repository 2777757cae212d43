/*
 * Drives the member home screen: a background banner or muted looping video, three "glance" slots,
 * a notification bell, a checks icon, and weather, upcoming-event and announcement panels that
 * expand and collapse. The fragment implements NewHomeVOps and passes itself to NewHomePOpsImpl,
 * which reports back through the show/hide methods here. Lifecycle order matters: onCreate stores
 * the application object and requests configuration and the device token. onCreateView inflates
 * and binds the views, then onViewCreated wires listeners, builds the panels, starts the presenter
 * and schedules a collapse. The fragment also observes the application's badge counter between
 * setEventListeners and onDestroyView, and switches the red bell dot on when it changes.
 */
package com.normevo.ccreakta.newdesign.front.home;

import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.transition.Slide;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.firebase.iid.FirebaseInstanceId;
import com.normevo.ccreakta.BaseApplication;
import com.normevo.ccreakta.R;
import com.normevo.ccreakta.activities.DockActivity;
import com.normevo.ccreakta.callbacks.OnItemClickCallback;
import com.normevo.ccreakta.callbacks.OnReceivedCallBack;
import com.normevo.ccreakta.customviews.CustomTopBar;
import com.normevo.ccreakta.customviews.PrimaryTextView;
import com.normevo.ccreakta.customviews.TitleTextView;
import com.normevo.ccreakta.dao.Configuration;
import com.normevo.ccreakta.dao.Constants;
import com.normevo.ccreakta.dao.NewDesignsConstants;
import com.normevo.ccreakta.dao.sidemenuitem.SideMenuItem;
import com.normevo.ccreakta.dialogs.ConfirmationDialog;
import com.normevo.ccreakta.fragments.HomeFragment;
import com.normevo.ccreakta.fragments.NotificationsFragment;
import com.normevo.ccreakta.fragments.abstracts.BaseFragment;
import com.normevo.ccreakta.fragments.events.eventsextended.eventdetailsone.EventDetailsFragmentExtended;
import com.normevo.ccreakta.fragments.user.profile.ProfileAbstractFragment;
import com.normevo.ccreakta.model.ImageInfo;
import com.normevo.ccreakta.model.MemberProfileProperties;
import com.normevo.ccreakta.model.event.UpcomingEvent;
import com.normevo.ccreakta.model.newdesign.feed.Feed;
import com.normevo.ccreakta.model.newdesign.home.Glance;
import com.normevo.ccreakta.model.newdesign.home.Weather;
import com.normevo.ccreakta.newdesign.front.HomeAbstractFragment;
import com.normevo.ccreakta.newdesign.front.check.CheckFragment;
import com.normevo.ccreakta.newdesign.front.glances.GlancesFragmentNewDesign;
import com.normevo.ccreakta.newdesign.front.glances.UpcomingEventsView;
import com.normevo.ccreakta.utils.NorthstarJSON;
import com.normevo.ccreakta.utils.Utilities;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.Observable;
import java.util.Observer;

import me.leolin.shortcutbadger.ShortcutBadger;

/**
 * Besides the presenter callbacks, it is the click listener passed to the event and announcement
 * panels and the Observer of the badge counter.
 */
public class HomeFragmentNewDesign extends BaseFragment implements NewHomeVOps, View.OnClickListener, Observer {


    /**
     * Root view from onCreateView; applyFragmentTheme paints its background, so it is null before
     * inflation.
     */
    View view;
    @BindView(R.id.txtDegrees)
    PrimaryTextView txtDegrees;
    @BindView(R.id.txtHumidity)
    TextView txtHumidity;
    @BindView(R.id.txtWinds)
    TextView txtWinds;
    @BindView(R.id.videoView)
    VideoView videoView;
    @BindView(R.id.imgCheck)
    ImageView imgCheck;
    /**
     * TextView used only as the red dot over the checks icon; only its visibility changes.
     */
    @BindView(R.id.imgRedCircleCheck)
    TextView imgRedCircleCheck;
    @BindView(R.id.imgBell)
    ImageView imgBell;
    @BindView(R.id.imgLogo)
    ImageView imgLogo;
    /**
     * Red dot over the bell, shown by showNotificationsDot and by update().
     */
    @BindView(R.id.imgRedCircle)
    TextView imgRedCircle;
    @BindView(R.id.txtClubsName)
    TextView txtClubsName;
    @BindView(R.id.txtOtherInfo)
    TextView txtOtherInfo;
    @BindView(R.id.imgDefaultBanner)
    ImageView imgDefaultBanner;
    @BindView(R.id.imgWeather)
    ImageView imgWeather;
    @BindView(R.id.linRight)
    LinearLayout linRight;
    @BindView(R.id.relChecks)
    RelativeLayout relChecks;
    @BindView(R.id.linLogo)
    LinearLayout linLogo;
    @BindView(R.id.linH2Bg)
    LinearLayout linH2Bg;
    @BindView(R.id.imgGlances)
    ImageView imgGlances;
    @BindView(R.id.linPart1)
    LinearLayout linPart1;
    @BindView(R.id.linPart2)
    LinearLayout linPart2;
    @BindView(R.id.linPart3)
    LinearLayout linPart3;
    /**
     * Glance slot one pairs this description with txtValue1 below; slots two and three use the
     * matching 2 and 3 fields, each inside linPart1..3 with divider linDivider1..3.
     */
    @BindView(R.id.txtValue1Description)
    PrimaryTextView txtValue1Description;
    @BindView(R.id.txtValue1)
    TitleTextView txtValue1;
    @BindView(R.id.txtValue2Description)
    PrimaryTextView txtValue2Description;
    @BindView(R.id.txtValue2)
    TitleTextView txtValue2;
    @BindView(R.id.txtValue3Description)
    PrimaryTextView txtValue3Description;
    @BindView(R.id.txtValue3)
    TitleTextView txtValue3;
    @BindView(R.id.linEmpty)
    LinearLayout linEmpty;
    @BindView(R.id.txtWelcomeMessage)
    PrimaryTextView txtWelcomeMessage;
    @BindView(R.id.txtBottomMessage)
    TitleTextView txtBottomMessage;
    @BindView(R.id.imgProfile)
    ImageView imgProfile;
    @BindView(R.id.linDivider1)
    View linDivider1;
    @BindView(R.id.linDivider2)
    View linDivider2;
    /**
     * Collapsed by delayedAnimation 300 ms after the view is created.
     */
    @BindView(R.id.viewAnimation)
    View viewAnimation;
    @BindView(R.id.linDivider3)
    View linDivider3;
    @BindView(R.id.viewDummy)
    View viewDummy;
    @BindView(R.id.viewDummy1)
    View viewDummy1;
    @BindView(R.id.linTop)
    LinearLayout linTop;
    @BindView(R.id.linTopCenter)
    LinearLayout linTopCenter;
    @BindView(R.id.linBottomTop)
    LinearLayout linBottomTop;
    @BindView(R.id.linBottomBottom)
    LinearLayout linBottomBottom;
    @BindView(R.id.linBottom)
    LinearLayout linBottom;
    @BindView(R.id.relParent)
    RelativeLayout relParent;
    @BindView(R.id.linUI)
    LinearLayout linUI;
    @BindView(R.id.linVideo)
    LinearLayout linVideo;
    @BindView(R.id.linWeather)
    LinearLayout linWeather;
    @BindView(R.id.linEvent)
    LinearLayout linEvent;
    @BindView(R.id.linAnnouncement)
    LinearLayout linAnnouncement;
    @BindView(R.id.linRow1)
    LinearLayout linRow1;
    /**
     * Created in setEventListeners and recreated in onResume when the load-event flag is set;
     * showUpComingEvents reads its events list to decide whether the panel may open.
     */
    private UpcomingEventsView upcomingEventsView;
    private AnnouncementView announcementView;
    /**
     * Maps each icon code a Weather may carry to its drawable; filled by addWeatherIcons and read
     * only by showWeatherInfo(Weather).
     */
    private LinkedHashMap<String, Drawable> weatherIcons = new LinkedHashMap<>();
    public MemberProfileProperties profileProperties;
    /**
     * Created in initPresenters; it stays null if that call fails or has not run yet, which
     * setCustomTopBar and onDestroyView check for.
     */
    private NewHomePOpsImpl presenter;
    /**
     * Slide-from-bottom transition of 600 ms with linWeather as its target, built in
     * setEventListeners.
     */
    private Slide transition;
    private Animation fadeIn;
    private Animation animSlideUp;
    private Animation animSlideDown;
    /**
     * Set first in onCreate; setEventListeners registers the badge observer through it and
     * onDestroyView removes it.
     */
    private BaseApplication baseApplication;
    String degrees = "°";

    public HomeFragmentNewDesign() {
        // Required empty public constructor
    }

    /**
     * Loads 18 entries, nine "d" codes and nine "n" codes, each keyed to the drawable of the same
     * code. Because the map replaces values on put, calling this again only refreshes the
     * drawables. If one load throws, the later keys are skipped, and those icon codes then leave
     * imgWeather unchanged.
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
        } catch (Exception e) {
            Utilities.log(e);
        }
    }

    /*
    * Collapses the animation view after a short delay
    * */
    private void delayedAnimation() {
        try {
            // Views may only be touched on the main thread, so the thread only waits 300 ms and
            // then posts the collapse through runOnUiThread; any exception in either place is
            // logged.
            Thread background = new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        Thread.sleep(300);
                        getMainActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                collapse(viewAnimation);
                            }
                        });
                    } catch (Exception e) {
                        Utilities.log(e);
                    }
                }
            });
            background.start();
        } catch (Exception e) {
            Utilities.log(e);
        }
    }

    /**
     * Reads the current Firebase token synchronously; when none exists yet (null), nothing is sent
     * to the activity and only a log line is written.
     */
    private void getDeviceToken() {
        try {
            String newToken = FirebaseInstanceId.getInstance().getToken();
            if (newToken != null) {
                Log.d(HomeFragment.class.getSimpleName(), "Device token received");
                getMainActivity().updateDeviceToken(newToken);
            } else {
                Log.d(HomeFragment.class.getSimpleName(), "NULL TOKEN");
            }
        } catch (Exception e) {
            Log.d(HomeFragment.class.getSimpleName(), "Unable to upload device token");
            // Only the exception message is logged here, not the stack trace.
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }

    private void loadProfilePicture() {
        try {
            ImageInfo imageInfo = new ImageInfo();
            String url;
            if (getMainActivity().profileProperties != null && getMainActivity().profileProperties.isShowPicture()) {
                if (getMember().getPictureImage() != null) {
                    url = getMember().getPictureImage().getImageInfo();
                    imageInfo.setImageUrl(url);
                }
            } else {
                url = "drawable://" + R.drawable.ic_small_member;
                imageInfo.setImageUrl(url);
            }
            imageInfo.setTitle(getMember().getOnlineName());
            imageInfo.setImageDescription("");
            getMainActivity().showImageViewEdit(imageInfo, getMemberId());
        } catch (Exception e) {
        }
    }

    /**
     * No argument bundle is attached; getArgumentsData has nothing to read.
     */
    public static BaseFragment newInstance() {
        HomeFragmentNewDesign fragment = new HomeFragmentNewDesign();
        return fragment;
    }

    /**
     * Puts a glance slot into its empty state: no icon, empty value, "NA" description. Removing
     * both click listeners keeps an empty slot from calling manageNavigation.
     */
    private void resetWeather(TitleTextView ttv, PrimaryTextView ptv) {
        try {
            setViewDrawablesLTRB(ttv, null, null, null, null);
            ttv.setText("");
            ptv.setText("NA");
            ttv.setOnClickListener(null);
            ptv.setOnClickListener(null);
        } catch (Exception e) {
            Utilities.log(e);
        }
    }

    /**
     * Fills one glance slot from g. A null glance or null figure resets the slot to "NA". Any
     * exception, such as a non-numeric figure for reference id 3, is logged and leaves the slot as
     * it was.
     */
    private void setGlance(TitleTextView ttv, PrimaryTextView ptv, Glance g) {
        try {
            if (g != null && g.getFigure() != null) {
                // string figures are shown as text with an icon chosen by reference id; other figures hold weather data
                if (g.getFigure() instanceof String) {
                    StringBuilder stringBuilder = new StringBuilder();
                    Drawable theDrawable;
                    // Reference id 3 treats the string as a number and formats it as currency with
                    // no icon, e.g. "125.5" goes through Double.parseDouble before
                    // Utilities.getCurrencyWithoutFormate.
                    if (g.getReferenceId() == 3) {
                        setViewDrawablesLTRB(ttv, null, null, null, null);
                        stringBuilder.append(Utilities.getCurrencyWithoutFormate(Double.parseDouble((String) g.getFigure())));

                    } else {
                        stringBuilder.append((String) g.getFigure());
                        // Ids 200, 21, 119, 32 and 124 each put a white-coloured menu icon on the
                        // left of the value; any other id clears the icon.
                        if (g.getReferenceId() == 200) {
                            theDrawable = getDrawable(R.drawable.ic_menu_contactus);
                            themeManager.getColoredDrawable(theDrawable, "#ffffff");
                            setViewDrawablesLTRB(ttv, theDrawable, null, null, null);
                        } else if (g.getReferenceId() == 21) {
                            theDrawable = getDrawable(R.drawable.ic_menu_teetime);
                            themeManager.getColoredDrawable(theDrawable, "#ffffff");
                            setViewDrawablesLTRB(ttv, theDrawable, null, null, null);
                        } else if (g.getReferenceId() == 119) {
                            theDrawable = getDrawable(R.drawable.ic_menu_member_card);
                            themeManager.getColoredDrawable(theDrawable, "#ffffff");
                            setViewDrawablesLTRB(ttv, theDrawable, null, null, null);
                        } else if (g.getReferenceId() == 32) {
                            theDrawable = getDrawable(R.drawable.ic_menu_dining);
                            themeManager.getColoredDrawable(theDrawable, "#ffffff");
                            setViewDrawablesLTRB(ttv, theDrawable, null, null, null);
                        } else if (g.getReferenceId() == 124) {
                            theDrawable = getDrawable(R.drawable.ic_menu_valet);
                            themeManager.getColoredDrawable(theDrawable, "#ffffff");
                            setViewDrawablesLTRB(ttv, theDrawable, null, null, null);
                        } else {
                            setViewDrawablesLTRB(ttv, null, null, null, null);
                        }
                    }
                    // A string figure with reference id 1 is not displayed; the slot is reset to
                    // "NA" and made unclickable.
                    if (g.getReferenceId() == 1) {
                        resetWeather(ttv, ptv);
                    } else {
                        ttv.setText(stringBuilder.toString());
                        ptv.setText(Utilities.notNullOrEmpty(g.getGlanceType()) ? g.getGlanceType() : "");
                    }
                } else {
                    setViewDrawablesLTRB(ttv, null, null, null, null);
                    // A non-string figure is converted into a Weather object. With temp 72, unit
                    // "F", description "Clear" and wind 5, the value reads "72 F" and the
                    // description "Clear" plus a new line and "Winds 5 mph".
                    Weather weather = (Weather) NorthstarJSON.getJsonEncodedObjectGson(g.getFigure(), Weather.class);
                    StringBuilder stringBuilder = new StringBuilder();
                    stringBuilder.append(weather.getTemp()).append(" ").append(weather.getUnitDegree());
                    ttv.setText(Utilities.notNullOrEmpty(stringBuilder.toString()) ? stringBuilder.toString() : "");
                    ptv.setText(weather.getWeatherDesc() + "\nWinds " + weather.getWindSpeed() + " mph");
                }
                // The glance is stored as the view tag so the shared click handlers below can read
                // it back and hand it to the presenter's manageNavigation.
                ttv.setTag(g);
                ptv.setTag(g);
                ttv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        presenter.manageNavigation((Glance) v.getTag());
                    }
                });
                ptv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        presenter.manageNavigation((Glance) v.getTag());
                    }
                });
            } else {
                resetWeather(ttv, ptv);
            }
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }

    @Override
    protected void applyFragmentTheme() {
        try {
            view.setBackgroundResource(R.drawable.splash);
            themeManager.applyIconsColorFilter(imgBell, "#ffffff");

            txtValue1.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            txtValue1Description.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            txtValue2.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            txtValue2Description.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            txtValue3.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            txtValue3Description.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);

        } catch (Exception e) {
            Utilities.log(e);
        }
    }

    @Override
    public void getArgumentsData() {
    }


    @Override
    public void handleNavigation(SideMenuItem item) {
        try {
            getMainActivity().handleMenuNavigation(item);
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }

    /**
     * Does nothing unless the announcement panel is visible; the empty callback means nothing
     * follows the collapse.
     */
    public void hideAnnouncement() {
        try {
            if (linAnnouncement.getVisibility() == View.VISIBLE) {
                collapseView(linAnnouncement, 0, 0, new OnReceivedCallBack() {
                    @Override
                    public void onReceived(Object o, int status) {
                    }
                });
            }
        } catch (Exception e) {
            Utilities.log(e);
        }
    }

    @Override
    public void hideChecks() {
        try {
            imgRedCircleCheck.setVisibility(View.INVISIBLE);
            imgCheck.setVisibility(View.INVISIBLE);
            relChecks.setVisibility(View.GONE);
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }

    @Override
    public void hideFirstGlance() {
        try {
            linDivider1.setVisibility(View.GONE);
            linPart1.setVisibility(View.GONE);
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }

    @Override
    public void hideLoaders() {
        hideLoader();
    }

    @Override
    public void hideMemberPicture() {
        try {
            imgProfile.setVisibility(View.GONE);
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }

    @Override
    public void hideSecondGlance() {
        try {
            linDivider2.setVisibility(View.GONE);
            linPart2.setVisibility(View.GONE);
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }

    @Override
    public void hideThirdGlance() {
        try {
            linDivider3.setVisibility(View.GONE);
            linPart3.setVisibility(View.GONE);
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }

    @Override
    public void hideUpComingEvents() {
        try {
            if (linEvent.getVisibility() == View.VISIBLE) {
                collapseView(linEvent, 500, 0, new OnReceivedCallBack() {
                    @Override
                    public void onReceived(Object o, int status) {
                    }
                });
            }
        } catch (Exception e) {
            Utilities.log(e);
        }
    }

    @Override
    public void hideVideo() {
    }


    @Override
    public void hideWeather() {
        try {
            if (linWeather.getVisibility() == View.VISIBLE)
                collapse(linWeather);
        } catch (Exception e) {
            Utilities.log(e);
        }
    }

    @Override
    public void initPresenters() {

        try {
            presenter = new NewHomePOpsImpl(getMainActivity(), this, prefHelper);
            presenter.manageGlances(getMemberId());

        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }

    @Override
    public void loadProfileProperties(MemberProfileProperties profileProperties) {
        try {
            getMainActivity().profileProperties = profileProperties;
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }

    /**
     * A null feed, for example from a view with no tag, is ignored.
     */
    public void navigateToAnnouncement(Feed feed) {
        if (feed != null) {
            try {
                replaceFragment(AnnouncementDetailsFragment.newInstance(feed));
            } catch (Exception e) {
                Utilities.log(e);
            }
        }
    }

    @Override
    public void navigateToDetails(UpcomingEvent upcomingEvent) {
        try {
            if (null != upcomingEvent) {
                if (!getMainActivity().checkForEventWebview(upcomingEvent.getEventId())) {
                    replaceFragment(EventDetailsFragmentExtended.newInstance(upcomingEvent.getEventId(), 2, 0));
                }
            }
        } catch (Exception e) {
            Utilities.log(e);
        }
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imgHide:
                hideUpComingEvents();
                hideAnnouncement();
                break;
            case R.id.relRoot:
                navigateToDetails((UpcomingEvent) v.getTag());
                break;
            case R.id.relAnnouncement:
                navigateToAnnouncement((Feed) v.getTag());
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            baseApplication = (BaseApplication) getActivity().getApplication();
            fadeIn = AnimationUtils.loadAnimation(getMainActivity(), R.anim.fade_in);
            if (prefHelper.getSettingsConfiguration() == null) {
                getMainActivity().getAppConfigurations(true, new OnItemClickCallback() {
                    @Override
                    public void onItemClicked(Object o) {
                    }
                });
            } else {
                Configuration.getInstance().getClient().setUnit(prefHelper.getSettingsConfiguration().getCurrencySymbol());
            }
            getMainActivity().getAppConfigurations(false, new OnItemClickCallback() {
                @Override
                public void onItemClicked(Object o) {

                }
            });
            getDeviceToken();
        } catch (Exception e) {
            Utilities.log(e);
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_home_new_design, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (baseApplication != null)
            baseApplication.getBadgeCounterObservable().deleteObserver(this);
        if (presenter != null)
            presenter.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (prefHelper != null && prefHelper.getLoadEvent()) {
            upcomingEventsView = new UpcomingEventsView(getContext(), BaseApplication.themeManager, getMemberId(), linEvent, HomeFragmentNewDesign.this);
            linEvent.invalidate();
            prefHelper.setLoadEvent(false);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        try {
            animSlideUp = AnimationUtils.loadAnimation(getActivity(), R.anim.slide_in_bottom);
            setEventListeners();
            initPresenters();
            delayedAnimation();
        } catch (Exception e) {
            Utilities.log(e);
        }
    }

    @Override
    public void setCustomTopBar(CustomTopBar customTopBar) {

        super.setCustomTopBar(customTopBar);
        try {
            if (HomeAbstractFragment.index == NewDesignsConstants.HOME && getMainActivity().getFragmentSizeOnStack() == 1) {
                customTopBar.hideRightIcons();
                customTopBar.setTitle("");
                collapse(getCustomTopBar());
                if (presenter != null)
                    presenter.manageGlances(getMemberId());
            }
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }

    @Override
    protected void setEventListeners() {
        try {
            // Filled here so the icons exist before the presenter, started right after this
            // method, can deliver weather.
            addWeatherIcons();
            baseApplication.getBadgeCounterObservable().addObserver(this);
            imgBell.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    replaceFragment(NotificationsFragment.newInstance());
                }
            });
            imgGlances.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    replaceFragment(GlancesFragmentNewDesign.newInstance());
                }
            });
            imgProfile.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    loadProfilePicture();
                }
            });
            txtBottomMessage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    replaceFragment(ProfileAbstractFragment.newInstance());
                }
            });
            txtWelcomeMessage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    replaceFragment(ProfileAbstractFragment.newInstance());
                }
            });
            imgCheck.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    replaceFragment(CheckFragment.newInstance());
                }
            });
            // All four views share one Animation instance, so they fade in together.
            imgGlances.startAnimation(fadeIn);
            imgBell.startAnimation(fadeIn);
            imgLogo.startAnimation(fadeIn);
            linAnnouncement.startAnimation(fadeIn);
            animSlideDown = AnimationUtils.loadAnimation(getActivity(), R.anim.slide_out_bottom);
            animSlideDown.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {

                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
            transition = new Slide(Gravity.BOTTOM);
            transition.setDuration(600);
            transition.addTarget(linWeather);
            // Cleared before building the event panel so the next onResume does not rebuild it.
            prefHelper.setLoadEvent(false);
            upcomingEventsView = new UpcomingEventsView(getContext(), BaseApplication.themeManager, getMemberId(), linEvent, HomeFragmentNewDesign.this);
            linEvent.invalidate();
            announcementView = new AnnouncementView(getContext(), getMemberId(), linAnnouncement, HomeFragmentNewDesign.this);
            linAnnouncement.invalidate();
        } catch (Exception e) {
            Utilities.log(e);
        }
    }

    @Override
    public void showAnimation() {
    }

    @Override
    public void showBackgroundImage(String url) {
        if (Utilities.picasso(getActivity()) != null && url != null)
            Utilities.displayImage(getActivity(), url, imgDefaultBanner, R.drawable.splash);
    }

    @Override
    public void showCheckDot(boolean running) {
        try {
            imgRedCircleCheck.setVisibility(running ? View.VISIBLE : View.INVISIBLE);
            imgCheck.setVisibility(View.VISIBLE);
            relChecks.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }

    @Override
    public void showClubLogo(String logoUrl) {
        try {
            Utilities.displayImage(getMainActivity(), logoUrl, imgLogo);
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }

    public void showDialog() {
        ConfirmationDialog confirmationDialog = new ConfirmationDialog();
        confirmationDialog.show(getActivity().getSupportFragmentManager(), ConfirmationDialog.class.getSimpleName());
    }

    @Override
    public void showFirstGlance(Glance glance) {
        try {
            linPart1.setVisibility(View.VISIBLE);
            linDivider1.setVisibility(View.VISIBLE);
            setGlance(txtValue1, txtValue1Description, glance);
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }

    @Override
    public void showGreetingMessage(String message) {
        try {
            txtWelcomeMessage.setText(message);
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }

    @Override
    public void showLoaders() {
        showLoader();
    }

    @Override
    public void showMemberName(String name) {
        try {
            txtBottomMessage.setText(name);
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }

    @Override
    public void showMemberPicture(String pictureUrl) {

        if (Utilities.picasso(getMainActivity()) != null) {
            Utilities.displayImageWithoutCache(getMainActivity(), pictureUrl, imgProfile, R.drawable.image_placeholder);
        }
    }

    @Override
    public void showMessage(String message) {
        showInfoDialog(message);
    }

    @Override
    public void showNotificationsDot(boolean running) {
        try {
            if (running) {
                imgRedCircle.setVisibility(View.VISIBLE);
            } else {
                imgRedCircle.setVisibility(View.INVISIBLE);
            }
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }

    @Override
    public void showNotificationsDot(boolean running, int badger) {
        try {
            if (running) {
                imgRedCircle.setVisibility(View.VISIBLE);
                ShortcutBadger.applyCount(getActivity(), badger);
            } else {
                imgRedCircle.setVisibility(View.INVISIBLE);
                ShortcutBadger.removeCount(getMainActivity());
            }
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }

    @Override
    public void showSecondGlance(Glance glance) {
        try {
            linPart2.setVisibility(View.VISIBLE);
            linDivider2.setVisibility(View.VISIBLE);
            setGlance(txtValue2, txtValue2Description, glance);
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }

    @Override
    public void showThirdGlance(Glance glance) {
        try {
            linPart3.setVisibility(View.VISIBLE);
            linDivider3.setVisibility(View.VISIBLE);
            setGlance(txtValue3, txtValue3Description, glance);
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }

    @Override
    public void showUpComingEvents() {
        try {
            hideWeather();
            if (upcomingEventsView != null && upcomingEventsView.events.size() > 0) {
                hideAnnouncement();
                if (linEvent.getHeight() == 0) {
                    expandView(linEvent, 500, Utilities.dpToPx(350), new OnReceivedCallBack() {
                        @Override
                        public void onReceived(Object o, int status) {
                            upcomingEventsView.refreshViews();
                        }
                    });
                } else {
                    collapseView(linEvent, 500, 0, new OnReceivedCallBack() {
                        @Override
                        public void onReceived(Object o, int status) {
                        }
                    });
                }
            }
        } catch (Exception e) {
            Utilities.log(e);
        }
    }

    @Override
    public void showVideo(final File file) {

        try {
            if (!videoView.isPlaying()) {
                linVideo.setVisibility(View.VISIBLE);
                imgDefaultBanner.setVisibility(View.GONE);
                videoView.setVideoURI(Uri.parse(file.getAbsolutePath()));
                videoView.requestFocus();
                videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                    public void onPrepared(MediaPlayer mp) {
                        mp.start();
                        mp.setLooping(true);
                        mp.setVolume(0, 0);
                    }
                });
                videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mediaPlayer) {
                    }
                });
            }
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }

    @Override
    public void showWeatherInfo(Weather weather) {

        try {
            if (linWeather.getVisibility() == View.GONE) {
                hideUpComingEvents();
                hideAnnouncement();
                expand(linWeather);
                int temp_min = weather.getTempMin();
                String textUnitDegree = weather.getUnitDegree();
                int temp_max = weather.getTempMax();
                String tempMaxUnitDegree = weather.getUnitDegree();
                txtDegrees.setText(temp_min + " " + textUnitDegree + " - " + temp_max + " " + tempMaxUnitDegree);
                StringBuffer sb = new StringBuffer();
                sb.append(weather.getHumidity()).append("%");
                txtHumidity.setText(sb.toString());
                StringBuffer sb2 = new StringBuffer();
                sb2.append(weather.getWindSpeed()).append(" mph");
                txtWinds.setText(sb2.toString());

                // The icon changes only for a code present in weatherIcons; a null or unknown code
                // keeps the previous image.
                if (weather.getIcon() != null) {
                    if (weatherIcons.containsKey(weather.getIcon())) {
                        imgWeather.setImageDrawable(weatherIcons.get(weather.getIcon()));
                    }
                }
                // The club name shows only when the activity's settings allow it; INVISIBLE keeps
                // its space so the layout does not shift.
                if (((DockActivity) getMainActivity()).settingsConfiguration != null && ((DockActivity) getMainActivity()).settingsConfiguration.isShowClubNameOnWeather()) {
                    txtClubsName.setVisibility(View.VISIBLE);
                    txtClubsName.setText(Configuration.getInstance().getClient().getClientName());
                } else {
                    txtClubsName.setVisibility(View.INVISIBLE);
                }
                if (null != weather.getWeatherDesc()) {
                    txtOtherInfo.setText(weather.getWeatherDesc());
                }
            } else {
                collapse(linWeather);
            }
        } catch (Exception e) {
            Utilities.log(e);
        }
    }

    @Override
    public void showWeatherInfo(String currency, String cardNumber) {
        try {
            if (!currency.isEmpty()) {
                if (linWeather.getVisibility() == View.GONE) {
                    linWeather.setVisibility(View.VISIBLE);
                }
            }
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }

    @Override
    public void update(Observable o, final Object arg) {
        if (arg != null) {
            getMainActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    showNotificationsDot(true);
                }
            });
        }
    }

}
