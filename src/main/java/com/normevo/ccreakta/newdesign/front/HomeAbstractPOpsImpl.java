/*
 * Presenter for the home screen: it subscribes to the default EventBus and turns WebSocketEvent
 * messages into calls on the view. The fragment creates it, registers it in initPresenters and
 * unregisters it in onDestroy. Tab changes made in the fragment pass through manageBottomTab back
 * to showMarkedOption. Events are delivered on the main thread, so view calls happen there.
 */
package com.normevo.ccreakta.newdesign.front;

import android.content.Context;

import com.google.gson.Gson;
import com.normevo.ccreakta.dao.Constants;
import com.normevo.ccreakta.model.chat.SocketResponse;
import com.normevo.ccreakta.utils.Utilities;
import com.normevo.websockets.WebSocketEvent;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class HomeAbstractPOpsImpl implements HomeAbstractPOperations {

    private Context context;
    private HomeAbstractOperations vOps;

    public HomeAbstractPOpsImpl(Context context, HomeAbstractOperations operations) {
        setContext(context);
        setvOps(operations);
    }

    public Context getContext() {
        return context;
    }

    public HomeAbstractOperations getvOps() {
        return vOps;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public void setvOps(HomeAbstractOperations vOps) {
        this.vOps = vOps;
    }

    Gson gson = new Gson();

    /**
     * Any module other than SHOW_DOTS, compared without regard to case, hides the dot; a null
     * module throws, and the exception is logged.
     */
    public void handleMenuDot(String module) {
        try {
            if (module.equalsIgnoreCase(Constants.SHOW_DOTS)) {
                vOps.showMenuDot();
            } else {
                vOps.hideMenuDot();
            }
        } catch (Exception e) {
            Utilities.log(e);
        }
    }

    /**
     * Only a response with action code 7003 shows the new-feed icon; other actions and a null
     * response do nothing.
     */
    public void handleSocketActions(SocketResponse action) {
        try {
            if (action != null && action.getAction() == 7003) {
                vOps.showNewFeedButton();
            }
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }

    @Override
    public void manageBottomTab(int index) {
        // Forwards straight to the view, which does the marking and the fragment switching.
        try {
            vOps.showMarkedOption(index);
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(WebSocketEvent event) {
        try {
            if (event != null) {
                event.getMessage();
            }
            // Events whose message is null are ignored.
            if (event.getMessage() != null) {
                switch (event.getMessageType()) {
                    // SHOW_DOT carries the dot module as its message, RECEIVED carries text parsed
                    // into a SocketResponse, REFRESH_INDEX hides the new-feed icon, and LOAD
                    // selects the home tab through the view.
                    case SHOW_DOT:
                        handleMenuDot(event.getMessage());
                        break;
                    case RECEIVED:
                        SocketResponse socketResponse = Utilities.getParsedSocketResponse(gson, event.getMessage());
                        handleSocketActions(socketResponse);
                        break;
                    case REFRESH_INDEX:
                        vOps.hideNewFeedButton();
                        break;
                    case LOAD:
                        vOps.homeMenu();
                        break;
                    default:
                        break;
                }
            }
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }

    @Override
    public void registerEventBus() {
        try {
            // The isRegistered check keeps a repeat call from registering twice, which EventBus
            // rejects with an exception.
            if (!EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().register(this);
            }

        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }

    @Override
    public void unRegisterBus() {
        try {
            // Guarded the same way, so a call made while not registered does nothing.
            if (EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().unregister(this);
            }
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }
}
