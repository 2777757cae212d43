/*
 * Presenter for the glance screen. manageGlances reads a cached GlanceResponse from preferences
 * and picks up to three "top" glances that match the default glance list. It removes those from
 * the member's glances to form the "bottom" list, then pushes both lists, the greeting, the name
 * and the picture to the view. saveGlances numbers a list from 1 and sends it through
 * SideMenuItemManager. The instance registers on the default EventBus when built and reloads the
 * member picture on REFRESH_SCREEN events. The topGlances field links the two list builders, so
 * the top list must be built before the bottom one.
 */
package com.normevo.ccreakta.newdesign.front.glances;

import android.content.Context;

import com.normevo.ccreakta.callbacks.OnFetchData;
import com.normevo.ccreakta.coredata.Member;
import com.normevo.ccreakta.dao.Configuration;
import com.normevo.ccreakta.dao.Constants;
import com.normevo.ccreakta.dao.Response;
import com.normevo.ccreakta.dao.sidemenuitem.SideMenuItemManager;
import com.normevo.ccreakta.fragments.buddy.abstractchat.AbstractChatPOpsImpl;
import com.normevo.ccreakta.model.MemberProfileProperties;
import com.normevo.ccreakta.model.newdesign.home.AppGlanceType;
import com.normevo.ccreakta.model.newdesign.home.Glance;
import com.normevo.ccreakta.model.newdesign.home.GlanceResponse;
import com.normevo.ccreakta.model.newdesign.home.MemberGlance;
import com.normevo.ccreakta.newdesign.front.home.NewHomePOpsImpl;
import com.normevo.ccreakta.utils.BasePreferenceHelper;
import com.normevo.ccreakta.utils.Utilities;
import com.normevo.websockets.WebSocketEvent;

import java.util.ArrayList;
import java.util.Iterator;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class GlancePOpsImpl implements GlancePOps {
    private Context context;
    private BasePreferenceHelper preferenceHelper;
    private Member member;
    int memberId;
    private MemberProfileProperties profileProperties;
    private GlanceVOps viewOps;
    SideMenuItemManager menuItemManager;
    GlanceResponse glanceResponse;
    /**
     * Copies of the chosen top glances, marked type 1; getBottomGlances reads this field to decide
     * what to drop.
     */
    ArrayList<MemberGlance> topGlances = new ArrayList<>();
    ArrayList<MemberGlance> bottomGlances = new ArrayList<>();

    public GlancePOpsImpl(Context context, GlanceVOps viewOperations, BasePreferenceHelper preferenceHelper, MemberProfileProperties profileProperties) {
        try {
            this.context = context;
            this.viewOps = viewOperations;
            this.preferenceHelper = preferenceHelper;
            member = Configuration.getInstance().getMember();
            memberId = member.getMemberId();
            this.profileProperties = profileProperties;
            this.menuItemManager = new SideMenuItemManager(context);
            registerEventBus();
        } catch (Exception ex) {
            Utilities.log(Constants.KEY_PACKAGE, ex.getMessage());
        }
    }

    /**
     * Upper limit on the number of top glances.
     */
    private int MAX_SIZE = 3;


    /**
     * Walks the defaults in order and, for each one, takes member glances whose reference id
     * matches and whose type name equals the default's glance type. For example, with defaults A
     * and B where each matches two member glances, the result is A1, A2, B1. Returns null for a
     * null or empty default list. Reads the glanceResponse field, so that field must be set first.
     * An exception partway through leaves a partial list.
     */
    private ArrayList<MemberGlance> getTopGlances(ArrayList<Glance> defaultGlances) {
        ArrayList<MemberGlance> topGlances = new ArrayList<>();
        if (!Utilities.isObjectNullOrEmpty(defaultGlances)) {
            try {
                for (Glance glance : defaultGlances) {
                    for (MemberGlance memberGlance : glanceResponse.getMemberGlances()) {
                        if (memberGlance.getAppGlanceType().getReferenceId() == glance.getReferenceId() && memberGlance.getAppGlanceType().getName().equals(glance.getGlanceType())) {
                            MemberGlance clone = new MemberGlance(memberGlance);
                            // The copy, not the cached member glance, is what gets type 1.
                            clone.getAppGlanceType().setType(1);
                            topGlances.add(clone);
                            if (topGlances.size() == MAX_SIZE) {
                                break;
                            }
                        }
                    }
                    // The inner break leaves only the inner loop, so this second check stops the
                    // outer loop at the limit.
                    if (topGlances.size() == MAX_SIZE) {
                        break;
                    }
                }
            } catch (Exception ex) {
                Utilities.log(Constants.KEY_PACKAGE, ex.getMessage());
            }
        } else {
            return null;
        }
        return topGlances;
    }


    /**
     * Changes and returns the list it was given. Each visited glance is set to type 2, including
     * those then removed. Glances matching a top glance by reference id and name are dropped. If
     * topGlances is null or empty, the list comes back with its types untouched.
     */
    private ArrayList<MemberGlance> getBottomGlances(ArrayList<MemberGlance> memberGlances) {

        try {
            if (!Utilities.isObjectNullOrEmpty(topGlances)) {
                for (Iterator<MemberGlance> iterator = memberGlances.iterator(); iterator.hasNext(); ) {
                    MemberGlance memberGlance = iterator.next();
                    AppGlanceType appGlanceType = memberGlance.getAppGlanceType();
                    appGlanceType.setType(2);

                    for (MemberGlance topGlance : topGlances) {
                        if (topGlance.getAppGlanceType()!=null && topGlance.getAppGlanceType().getReferenceId() == appGlanceType.getReferenceId() && topGlance.getAppGlanceType().getName().equals(appGlanceType.getName())) {
                            // Removing through the iterator keeps the for-each-free loop valid
                            // while the list shrinks.
                            iterator.remove();
                            break;
                        }
                    }
                }
            }
        } catch (Exception ex) {
            Utilities.log(Constants.KEY_PACKAGE, ex.getMessage());
        }
        return memberGlances;
    }


    public void registerEventBus() {
        try {
            if (!EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().register(this);
            }
        } catch (Exception ex) {
            Utilities.log(Constants.KEY_PACKAGE, ex.getMessage());
        }
    }

    public void unRegisterBus() {
        try {
            if (EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().unregister(this);
            }
        } catch (Exception ex) {
            Utilities.log(Constants.KEY_PACKAGE, ex.getMessage());

        }

    }

    /**
     * Builds the picture URL from the member's image info and shows it only when a picture exists.
     */
    private void showMemberPicture() {
        try {
            if (member.getPictureImage() != null) {
                String path = Utilities.getEncryptedImageUrl(member.getPictureImage().getImageInfo());
                viewOps.showMemberPicture(path);
            }
        } catch (Exception ex) {
            Utilities.log(NewHomePOpsImpl.class.getSimpleName(), ex.getMessage());
        }

    }

    /**
     * Delivered on the main thread. Of the message types, only REFRESH_SCREEN is acted on, and it
     * reloads the member picture.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(WebSocketEvent messageEvent) {
        try {
            if (messageEvent != null && messageEvent.getMessage() != null) {
                Utilities.log(AbstractChatPOpsImpl.class.getSimpleName(), String.valueOf(messageEvent.getMessageType()));
            }

            if (messageEvent.getMessage() != null) {
                switch (messageEvent.getMessageType()) {
                    case REFRESH_SCREEN:
                        showMemberPicture();
                        break;
                }
            }

        } catch (Exception ex) {
            Utilities.log(Constants.KEY_PACKAGE, ex.getMessage());
        }

    }

    /**
     * View load calls happen only for non-empty lists and texts. With no cached response, nothing
     * but the picture is handled. The picture is hidden when profileProperties is null or does not
     * allow it.
     */
    @Override
    public void manageGlances() {
        try {
            glanceResponse = preferenceHelper.getGlanceResponse();
            if (glanceResponse != null) {
                // Must come before getBottomGlances, which reads this field.
                topGlances = getTopGlances(glanceResponse.getGlances());
                if (!Utilities.isObjectNullOrEmpty(topGlances)) {
                    viewOps.loadTopGlances(topGlances);
                }
                // The response's own list is passed in, so the cached response object is changed
                // in place.
                bottomGlances = getBottomGlances(glanceResponse.getMemberGlances());
                if (!Utilities.isObjectNullOrEmpty(bottomGlances)) {
                    viewOps.loadBottomGlances(bottomGlances);
                }

                if (Utilities.notNullOrEmpty(glanceResponse.getGreetingMsg())) {
                    viewOps.showGreetingMessage(glanceResponse.getGreetingMsg());
                }
                if (member.getOnlineName() != null) {
                    viewOps.showMemberName(member.getOnlineName());
                }
            }
            if (profileProperties != null && profileProperties.isShowPicture()) {
                if (member != null && member.getPictureImage() != null && member.getPictureImage().getImageInfo() != null) {
                    viewOps.showMemberPicture(Utilities.getEncryptedImageUrl(member.getPictureImage().getImageInfo()));
                }
            } else {
                viewOps.hideMemberPicture();
            }
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }

    /**
     * Sets each glance's order from its list position, starting at 1: a list X, Y, Z gets 1, 2, 3.
     * It then saves the list for the current member. Loaders are hidden on every response, and
     * only a valid false result shows a retry message. A null list throws inside the loop, and the
     * exception is logged.
     */
    @Override
    public void saveGlances(ArrayList<MemberGlance> newGlances) {
        try {
            int order = 1;
            for (MemberGlance memberGlance : newGlances) {
                memberGlance.setGlanceOrder(order);
                order++;
            }

            MemberGlanceCriteria memberGlanceCriteria = new MemberGlanceCriteria(memberId);
            memberGlanceCriteria.setMemberGlances(newGlances);
            menuItemManager.saveGlances(memberGlanceCriteria, new OnFetchData() {
                @Override
                public void receivedData(Response response) {
                    viewOps.hideLoaders();
                    if (response.isValid()) {
                        boolean results = (boolean) response.getResponse();
                        if (!results) {
                            viewOps.showMessage("Glances not saved, Please try again");
                        }

                    }
                }
            });
        } catch (Exception ex) {
            Utilities.log(Constants.KEY_PACKAGE, ex.getMessage());

        }
    }
}
