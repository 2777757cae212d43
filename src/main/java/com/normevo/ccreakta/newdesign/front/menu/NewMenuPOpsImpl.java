/*
 * Builds the side menu for the view: it loads categories of menu items, gives each item an icon,
 * drops hidden entries and empty categories, and hands the view per-category item lists.
 * manageMenus fetches the menu asynchronously, falling back to a bundled JSON asset, and keeps the
 * result in the categories field. search filters a copy of that field, while showDefaultItems
 * redisplays it. Events arriving on the default EventBus refresh the member picture or toggle the
 * menu dot, so the presenter must be registered (done in the constructor) and later unregistered
 * with unRegisterBus.
 */
package com.normevo.ccreakta.newdesign.front.menu;

import android.content.Context;
import android.graphics.Bitmap;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.normevo.ccreakta.R;
import com.normevo.ccreakta.activities.MainActivity;
import com.normevo.ccreakta.callbacks.OnFetchData;
import com.normevo.ccreakta.coredata.Member;
import com.normevo.ccreakta.dao.Configuration;
import com.normevo.ccreakta.dao.Constants;
import com.normevo.ccreakta.dao.Response;
import com.normevo.ccreakta.dao.sidemenuitem.SideMenuItem;
import com.normevo.ccreakta.dao.sidemenuitem.SideMenuItemManager;
import com.normevo.ccreakta.fragments.buddy.abstractchat.AbstractChatPOpsImpl;
import com.normevo.ccreakta.model.newdesign.menu.Category;
import com.normevo.ccreakta.newdesign.front.home.NewHomePOpsImpl;
import com.normevo.ccreakta.utils.NorthstarJSON;
import com.normevo.ccreakta.utils.Utilities;
import com.normevo.websockets.WebSocketEvent;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class NewMenuPOpsImpl implements NewMenuPOps {



    private NewMenuVOps viewOps;
    private Context appContext;
    private Member member;
    private int memberId;
    private SideMenuItemManager sideMenuItemManager;
    /**
     * Last loaded full menu; manageCategories prunes it in place, so later redisplays reuse the
     * already-pruned list.
     */
    private ArrayList<Category> categories;
    /**
     * One item list per remaining category, index-aligned with the category list passed alongside
     * it to the view.
     */
    List<ArrayList<SideMenuItem>> itemsWithCategories;
    /**
     * Filtered copy of categories built by search; never written back into categories.
     */
    private ArrayList<Category> categoriesSearched;


    public NewMenuPOpsImpl(Context appContext, NewMenuVOps viewOps) {

        try {
            this.appContext = appContext;
            this.viewOps = viewOps;
            // The member comes from the Configuration singleton; if it is null, the exception is
            // caught below, so sideMenuItemManager stays unset and the bus is never registered.
            this.member = Configuration.getInstance().getMember();

            memberId = member.getMemberId();
            sideMenuItemManager = new SideMenuItemManager(this.appContext);
            if (member.getPictureImage() != null) {
                viewOps.showMemberImageView(member.getPictureImage().getMemberProfileImageInfo());
            }

            // Registration happens last, so events are only received once the view, member and
            // manager are in place.
            registerEventBus();
        } catch (Exception ex) {
            Utilities.log(Constants.KEY_PACKAGE, ex.getMessage());

        }
    }

    /**
     * Decorates every item with an icon, removes unwanted items, then drops categories left
     * without items. The list passed in is mutated, not copied.
     */
    private void manageCategories(final ArrayList<Category> categories) {
        try {

            for (Category category : categories) {
                Iterator<SideMenuItem> iterator = category.getMenuItems().iterator();
                while (iterator.hasNext()) {
                    SideMenuItem menuItem = iterator.next();
                    // A base64 icon supplied by the server is decoded into a bitmap; if decoding
                    // yields null the item simply has no dynamic icon. The switch below still sets
                    // an image resource or URL as well.
                    if (!Utilities.isNullOrEmpty(menuItem.getIconImage())) {
                        Bitmap loadedImage = Utilities.getBitmapFromBase64(menuItem.getIconImage());
                        if (loadedImage != null) {
                            menuItem.setDynamicIcon(loadedImage);
                        }
                    }
                    // Built-in menu item ids get a bundled icon; anything else is a web page item
                    switch (menuItem.getAppMenuItemId()) {

                        case MainActivity.MENU_ITEM_PROFILE:
                            menuItem.setImageResource(R.drawable.ic_menu_profile);
                            break;

                        case 3:
                            menuItem.setImageResource(R.drawable.ic_menu_statements);
                            break;
                        case 31:
                            menuItem.setImageResource(R.drawable.ic_menu_reservations);
                            break;
                        case 29:
                            menuItem.setImageResource(R.drawable.ic_menu_spa);
                            break;

                        case 2:
                            menuItem.setImageResource(R.drawable.ic_menu_activities);
                            break;
                        case 210:
                            menuItem.setImageResource(R.drawable.ic_menu_activities);
                            break;
                        case 21:
                            menuItem.setImageResource(R.drawable.ic_menu_teetime);
                            break;
                        case 32:
                            try {
                                menuItem.setImageResource(R.drawable.ic_menu_dining);
                            } catch (Exception ex) {
                                Utilities.log(Constants.KEY_PACKAGE, ex.getMessage());
                            }
                            break;
                        case MainActivity.MENU_ITEM_INTERESTS:
                            menuItem.setImageResource(R.drawable.ic_menu_interest);
                            break;
                        case MainActivity.MENU_ITEM_UPCOMING_EVENTS:
                            menuItem.setImageResource(R.drawable.ic_menu_upcoming_events);
                            break;
                        case MainActivity.MENU_ITEM_MEMBER_ROSTER:
                            menuItem.setImageResource(R.drawable.ic_menu_member_roster);
                            break;
                        case MainActivity.MENU_ITEM_CHAT:
                            try {

                                menuItem.setImageResource(R.drawable.ic_menu_chat);
                            } catch (Exception ex) {
                                Utilities.log(Constants.KEY_PACKAGE, ex.getMessage());
                            }
                            break;
                        case 121:
                            menuItem.setImageResource(R.drawable.ic_menu_shuttle);
                            break;
                        case 124:
                            menuItem.setImageResource(R.drawable.ic_menu_valet);
                            break;
                        case MainActivity.MENU_ITEM_CALENDAR:
                            menuItem.setImageResource(R.drawable.ic_menu_calendar);
                            break;
                        case 119:
                            menuItem.setImageResource(R.drawable.ic_menu_member_card);
                            break;
                        case 117:
                            menuItem.setImageResource(R.drawable.ic_menu_parking);
                            break;
                        case MainActivity.MENU_ITEM_REPORT_PROBLEM:
                            menuItem.setImageResource(R.drawable.ic_menu_report_problem);
                            break;
                        case MainActivity.MENU_ITEM_SETTINGS:
                            menuItem.setImageResource(R.drawable.ic_menu_settings);
                            break;
                        case MainActivity.MENU_ITEM_LOGOUT:
                            menuItem.setImageResource(R.drawable.ic_menu_logout);
                            break;
                        case 122:
                            menuItem.setImageResource(R.drawable.ic_menu_conc_requests);
                            break;
                        // Items with this id are removed from the category through the iterator,
                        // which is the only way to delete during this loop without a
                        // ConcurrentModificationException.
                        case 112:
                            iterator.remove();
                            break;
                        default:
                            // For web page items the icon comes from the page's image info when
                            // both the page and its icon exist; otherwise, or if reading them
                            // throws, the bundled placeholder is used.
                            try {
                                if (menuItem.getWebPage() != null && menuItem.getWebPage().getImageIcon() != null) {
                                    menuItem.setImageUrl(menuItem.getWebPage().getImageIcon().getImageInfo());
                                } else
                                    menuItem.setImageResource(R.drawable.ic_web_place_holder);
                            } catch (Exception e) {
                                menuItem.setImageResource(R.drawable.ic_web_place_holder);
                            }
                            break;
                    }

                }
            }
            itemsWithCategories=new ArrayList<>();

            // An iterator is used here too so empty categories can be removed while building the
            // parallel list. Each kept category adds exactly one entry, so
            // itemsWithCategories.get(i) belongs to categories.get(i). For example, categories
            // [A(2 items), B(0 items), C(1 item)] become [A, C] with item lists [[a1, a2], [c1]].
            Iterator<Category> iterator=categories.iterator();
            while(iterator.hasNext()) {
                ArrayList<SideMenuItem> sideMenuItems=new ArrayList<SideMenuItem>();
                Category category=iterator.next();
                if(category!=null && !Utilities.isObjectNullOrEmpty(category.getMenuItems())){
                    sideMenuItems.addAll(category.getMenuItems());
                }
               if(sideMenuItems.size()!=0){
                   itemsWithCategories.add(sideMenuItems);
               }
               else{
                   iterator.remove();
               }

            }
            // When no category has items, the view is not updated and keeps whatever it showed
            // before.
            if (!Utilities.isObjectNullOrEmpty(itemsWithCategories)) {
                viewOps.showMenuItems(itemsWithCategories,categories);

            }
        } catch (Exception ex) {
            Utilities.log(Constants.KEY_PACKAGE, ex.getMessage());

        }
    }

    /**
     * Re-renders the stored full menu, for example after a search is cleared. Re-running
     * manageCategories on the pruned list gives the same result, because removed items and
     * categories are already gone.
     */
    private void showDefaultItems( ) {
        manageCategories(categories);
    }

    /**
     * Re-reads the picture from the member object captured in the constructor; nothing here
     * fetches a fresh member.
     */
    private void showMemberPicture() {
        try {
            if (this.member.getPictureImage() != null) {
                this.viewOps.showMemberImageView(this.member.getPictureImage().getMemberProfileImageInfo());
            }
        } catch (Exception ex) {
            Utilities.log(NewHomePOpsImpl.class.getSimpleName(), ex.getMessage());
        }
    }

    /**
     * A null value is ignored. Any non-null value other than Constants.SHOW_DOTS (compared
     * case-insensitively) hides the dot.
     */
    public void handleMenuDot(String value) {
        if (value != null) {
            try {

                if (value.equalsIgnoreCase(Constants.SHOW_DOTS)) {
                    viewOps.showMenuDot();
                } else {

                    viewOps.hideMenuDot();
                }

            } catch (Exception e) {
                Utilities.log(e);
            }
        }
    }

    @Override
    public void manageMenus(int menuId) {
        try {
            viewOps.showLoaders();
            sideMenuItemManager.loadMenuWithCategories(menuId, new OnFetchData() {
                @Override
                public void receivedData(Response httpResponse) {
                    viewOps.hideLoaders();
                    if (httpResponse.isValid()) {
                        // A valid response is assumed to carry an ArrayList of Category. A null
                        // list returns without touching the view.
                        categories = (ArrayList<Category>) httpResponse.getResponse();
                        if (categories == null) {
                            return;
                        }
                    } else {
                        // Fall back to the bundled menu when the server response is not valid
                        String json = Utilities.loadJSONFromAssets(appContext, "menu.json");
                        if (json == null) {
                            return;
                        }
                        // The asset is parsed with a TypeToken so Gson builds Category objects
                        // rather than generic maps; parsing goes through the GsonInstrumentation
                        // wrapper.
                        Gson gson = new GsonBuilder().create();
                        Type listType = new TypeToken<ArrayList<Category>>() {
                        }.getType();
                        categories = GsonInstrumentation.fromJson(gson,json, listType);
                        if (categories == null) {
                            return;
                        }
                    }
                    // Both paths end here with the categories field set, which search and
                    // showDefaultItems rely on.
                    manageCategories(categories);
                }
            });

        } catch (Exception ex) {
            Utilities.log(Constants.KEY_PACKAGE, ex.getMessage());

        }

    }

    @Override
    public void manageSections(int position, List<? extends ArrayList<SideMenuItem>> items) {

        try {

            // An out-of-range position or an empty section changes nothing, but the view is still
            // told to refresh that position.
            if(items.size()>position){
                ArrayList<SideMenuItem> sectionItems = items.get(position);
                if (sectionItems != null && !sectionItems.isEmpty()) {
                    if (sectionItems.get(0).isVisible()) {
                        for (SideMenuItem section : sectionItems) {
                            section.setVisible(false);
                        }
                    } else {
                        for (SideMenuItem section : sectionItems) {
                            section.setVisible(true);
                        }
                    }
                }
            }

            viewOps.notifyAt(position);
        } catch (Exception ex) {
            Utilities.log(Constants.KEY_PACKAGE, ex.getMessage());

        }


    }

    /**
     * Delivered on the main thread, so the view methods called from here run on the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(WebSocketEvent event) {
        try {
            if (event != null && event.getMessage() != null) {
                Utilities.log(AbstractChatPOpsImpl.class.getSimpleName(), String.valueOf(event.getMessageType()));
            }
            if (event.getMessage() != null) {
                // Only these two message types are handled; all others are ignored.
                switch (event.getMessageType()) {

                    case REFRESH_SCREEN:
                        showMemberPicture();
                        break;

                    case SHOW_DOT:
                        // The message text itself is the show/hide flag passed to handleMenuDot.
                        handleMenuDot(event.getMessage());
                        break;
                }
            }
        } catch (Exception ex) {
            Utilities.log(Constants.KEY_PACKAGE, ex.getMessage());

        }
    }

    /**
     * The isRegistered check avoids EventBus's exception on registering the same subscriber twice.
     */
    public void registerEventBus() {
        try {
            if (!EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().register(this);
            }

        } catch (Exception ex) {
            Utilities.log(Constants.KEY_PACKAGE, ex.getMessage());
        }
    }

    @Override
    public void search(String text) {
        try {
            if (Utilities.notNullOrEmpty(text)) {
                // Work on a deep copy so the full menu stays intact
                categoriesSearched= (ArrayList<Category>) NorthstarJSON.getJsonEncodedObjectGson(categories, Category.class);
                if(categoriesSearched!=null&&!categoriesSearched.isEmpty()){
                    for (Category category:categoriesSearched){
                        if(category!=null &&!Utilities.isObjectNullOrEmpty(category.getMenuItems())){
                            Iterator<SideMenuItem> sideMenuItemIterator=category.getMenuItems().iterator();
                            while(sideMenuItemIterator.hasNext()){
                                SideMenuItem sideMenuItem=sideMenuItemIterator.next();
                                // Items with a null name are neither checked nor removed, so they
                                // stay in the results.
                                if(sideMenuItem!=null && sideMenuItem.getAppMenuItemName()!=null){
                                    // Matches are forced visible so results inside collapsed
                                    // sections still appear.
                                    sideMenuItem.setVisible(true);
                                if(!sideMenuItem.getAppMenuItemName().trim().toLowerCase().contains(text.trim().toLowerCase())){
                                    sideMenuItemIterator.remove();
                                }
                                }
                            }
                        }
                    }
                    // Categories left with no items are dropped; if none remain, the empty view is
                    // shown instead of an empty list.
                    if(!categoriesSearched.isEmpty()){
                        Iterator<Category> categoryIterator=categoriesSearched.iterator();
                        while(categoryIterator.hasNext()){
                            Category category=categoryIterator.next();
                          if(category.getMenuItems()==null || (category.getMenuItems()!=null && category.getMenuItems().isEmpty())){
                              categoryIterator.remove();
                          }

                            }
                        if(!categoriesSearched.isEmpty()) {
                            // The filtered copy goes through the same icon and pruning pass, and
                            // it becomes the category list the view receives.
                            manageCategories(categoriesSearched);
                        }
                        else {
                            viewOps.showEmptyView();
                        }
                    }
                }
            }

            else {
                showDefaultItems();
            }
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }

    /**
     * Counterpart to registerEventBus. EventBus keeps a reference to registered subscribers, so
     * this should be called when the menu is torn down to stop further event delivery.
     */
    public void unRegisterBus() {
        try {
            if (EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().unregister(this);
            }
        } catch (Exception ex) {
            Utilities.log(Constants.KEY_PACKAGE, ex.getMessage());

        }
    }
}
