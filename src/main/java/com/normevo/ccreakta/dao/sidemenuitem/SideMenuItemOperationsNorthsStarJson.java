/*
 * Sends menu, home-page and glance requests and turns each JSON reply body into a model object
 * before the caller sees it. Most methods get a service from the inherited get(callback) and
 * enqueue the call through getCallBack, wrapping the caller's OnFetchData in an inner one. That
 * inner callback parses r.getResponse() with NorthstarJSON.getJsonEncodedObjectGson, puts the
 * result back with setResponse and forwards the same Response. The last three methods build their
 * service from RetrofitBaseInstance instead, parse only when r.isValid() is true, and log any
 * exception thrown while setting up the call. Every result arrives asynchronously through enqueue,
 * never as a return value.
 */
package com.normevo.ccreakta.dao.sidemenuitem;

import com.normevo.ccreakta.callbacks.OnFetchData;
import com.normevo.ccreakta.coredata.Client;
import com.normevo.ccreakta.dao.Constants;
import com.normevo.ccreakta.dao.NetworkOperations;
import com.normevo.ccreakta.dao.Response;
import com.normevo.ccreakta.model.HomeInfo;
import com.normevo.ccreakta.model.HomeWrapper;
import com.normevo.ccreakta.model.newdesign.home.GlanceResponse;
import com.normevo.ccreakta.model.newdesign.menu.Category;
import com.normevo.ccreakta.newdesign.front.glances.MemberGlanceCriteria;
import com.normevo.ccreakta.newdesign.retrofit.RetrofitBaseInstance;
import com.normevo.ccreakta.newdesign.retrofit.RetrofitCallback;
import com.normevo.ccreakta.newdesign.retrofit.RetrofitWebServices;
import com.normevo.ccreakta.utils.NorthstarJSON;
import com.normevo.ccreakta.utils.Utilities;

import java.util.ArrayList;

/**
 * Relies on NetworkOperations for get(callback), which supplies the request methods, and for
 * getCallBack, which adapts an OnFetchData for enqueue.
 */
public class SideMenuItemOperationsNorthsStarJson extends NetworkOperations implements SideMenuItemOperationsProtocol {


    /**
     * The client is handed to NetworkOperations unchanged; this class keeps no state of its own.
     */
    public SideMenuItemOperationsNorthsStarJson(Client client) {
        super(client);
    }


    @Override
    public void loadSideMenuItems(int moduleId, final OnFetchData callback) {


        // The wrapper runs when the reply arrives and swaps the raw body for a parsed list, so the
        // caller's callback gets typed data in the same Response object.
        OnFetchData containerFetchData = new OnFetchData() {
            @Override
            public void receivedData(Response r) {
                // The helper is given the element class, but its result is cast to ArrayList here
                // and to a single SideMenuItem in getSideMenuItem, so this cast throws
                // ClassCastException unless the helper returns a list.
                ArrayList<SideMenuItem> objList = (ArrayList<SideMenuItem>) NorthstarJSON.getJsonEncodedObjectGson(r.getResponse(), SideMenuItem.class);
                r.setResponse(objList);
                callback.receivedData(r);
            }
        };

        // get receives the caller's own callback, while getCallBack receives the parsing wrapper;
        // the int id is sent as its decimal string, for example 12 becomes "12".
        super.get(callback).getMenuItems(Integer.toString(moduleId)).enqueue(super.getCallBack(containerFetchData));

    }


    @Override
    public void getHomePageData(int serviceId, final OnFetchData callback) {


        OnFetchData containerFetchData = new OnFetchData() {
            @Override
            public void receivedData(Response r) {
                // The body is parsed as one HomeWrapper object rather than a list.
                HomeWrapper homeWrapper = (HomeWrapper) NorthstarJSON.getJsonEncodedObjectGson(r.getResponse(), HomeWrapper.class);
                r.setResponse(homeWrapper);
                callback.receivedData(r);
            }
        };

        super.get(callback).getHomeData(Integer.toString(serviceId)).enqueue(super.getCallBack(containerFetchData));

    }


    /**
     * Parses the reply the same way as the moduleId overload; only the request differs, using
     * getMenuItems with no argument.
     */
    @Override
    public void loadSideMenuItems(final OnFetchData callback) {

        OnFetchData containerFetchData = new OnFetchData() {
            @Override
            public void receivedData(Response r) {
                ArrayList<SideMenuItem> objList = (ArrayList<SideMenuItem>) NorthstarJSON.getJsonEncodedObjectGson(r.getResponse(), SideMenuItem.class);
                r.setResponse(objList);
                callback.receivedData(r);
            }
        };

        super.get(callback).getMenuItems().enqueue(super.getCallBack(containerFetchData));


    }

    @Override
    public void loadGuestMenuItems(final OnFetchData callback) {

        OnFetchData containerFetchData = new OnFetchData() {
            @Override
            public void receivedData(Response r) {
                ArrayList<SideMenuItem> objList = (ArrayList<SideMenuItem>) NorthstarJSON.getJsonEncodedObjectGson(r.getResponse(), SideMenuItem.class);
                r.setResponse(objList);
                callback.receivedData(r);
            }
        };

        // Guest items go through their own endpoint but are parsed into the same SideMenuItem list
        // type as member items.
        super.get(callback).getGuestMenuItems().enqueue(super.getCallBack(containerFetchData));

    }

    @Override
    public void getSideMenuItem(int id, final OnFetchData callback) {

        OnFetchData containerFetchData = new OnFetchData() {
            @Override
            public void receivedData(Response r) {
                // A single item comes back here, so the cast is to SideMenuItem and not to a list.
                r.setResponse((SideMenuItem) NorthstarJSON.getJsonEncodedObjectGson(r.getResponse(), SideMenuItem.class));
                callback.receivedData(r);
            }
        };

        super.get(callback).getSideMenuItem(Integer.toString(id)).enqueue(super.getCallBack(containerFetchData));
    }

    @Override
    public void getHomeInfo(int serviceId, final OnFetchData callback) {


        OnFetchData containerFetchData = new OnFetchData() {
            @Override
            public void receivedData(Response r) {
                r.setResponse((HomeInfo) NorthstarJSON.getJsonEncodedObjectGson(r.getResponse(), HomeInfo.class));
                callback.receivedData(r);
            }
        };

        super.get(callback).getHomeInfo(Integer.toString(serviceId)).enqueue(super.getCallBack(containerFetchData));


    }

    @Override
    public void getNSConnectEventDescription(int serviceId, final OnFetchData callback) {


        OnFetchData containerFetchData = new OnFetchData() {
            @Override
            public void receivedData(Response r) {
                // The body is parsed with String.class, so the caller receives a String in the
                // Response.
                r.setResponse((String) NorthstarJSON.getJsonEncodedObjectGson(r.getResponse(), String.class));
                callback.receivedData(r);
            }
        };

        super.get(callback).getNSConnectEventDescription(Integer.toString(serviceId)).enqueue(super.getCallBack(containerFetchData));

    }

    @Override
    public void loadMenuItemTabs(int moduleId, final OnFetchData callback) {

        OnFetchData containerFetchData = new OnFetchData() {
            @Override
            public void receivedData(Response r) {
                ArrayList<SideMenuItem> objList = (ArrayList<SideMenuItem>) NorthstarJSON.getJsonEncodedObjectGson(r.getResponse(), SideMenuItem.class);
                r.setResponse(objList);
                callback.receivedData(r);
            }
        };

        // Tabs come from getBottomMenu but are parsed into SideMenuItem lists, the same type as
        // the side menu.
        super.get(callback).getBottomMenu(Integer.toString(moduleId)).enqueue(super.getCallBack(containerFetchData));

    }

    /**
     * Parses exactly as the moduleId overload; only the argument given to getBottomMenu differs.
     */
    @Override
    public void loadMenuItemTabs(final OnFetchData callback) {


        OnFetchData containerFetchData = new OnFetchData() {
            @Override
            public void receivedData(Response r) {
                ArrayList<SideMenuItem> objList = (ArrayList<SideMenuItem>) NorthstarJSON.getJsonEncodedObjectGson(r.getResponse(), SideMenuItem.class);
                r.setResponse(objList);
                callback.receivedData(r);
            }
        };

        super.get(callback).getBottomMenu("").enqueue(super.getCallBack(containerFetchData));

    }

    @Override
    public void loadMemberGlanceView(int memberId, final OnFetchData onFetchData) {
        try {
            // A fresh service is created from RetrofitBaseInstance on each call rather than taken
            // from get(callback).
            RetrofitWebServices myInterface = RetrofitBaseInstance.getRetrofitInstance().create(RetrofitWebServices.class);
            // If no service is created, nothing is enqueued and onFetchData is never called.
            if (myInterface != null) {
                myInterface.getMemberGlances(memberId).enqueue(new RetrofitCallback(new OnFetchData() {
                    @Override
                    public void receivedData(Response r) {
                        // An invalid Response is forwarded with its body left unparsed, so the
                        // callback must check isValid before casting.
                        if (r.isValid()) {
                            GlanceResponse glanceResponse = (GlanceResponse) NorthstarJSON.getJsonEncodedObjectGson(r.getResponse(), GlanceResponse.class);
                            r.setResponse(glanceResponse);
                        }
                        onFetchData.receivedData(r);
                    }
                }));
            }
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }

    @Override
    public void loadMenuWithCategories(int moduleId, final OnFetchData onFetchData) {
        try {
            RetrofitWebServices myInterface = RetrofitBaseInstance.getRetrofitInstance().create(RetrofitWebServices.class);
            if (myInterface != null) {
                myInterface.getMenuWithCategories(moduleId).enqueue(new RetrofitCallback(new OnFetchData() {
                    @Override
                    public void receivedData(Response r) {
                        if (r.isValid()) {
                            // The list is parsed from Category elements, not SideMenuItem, unlike
                            // the other menu loaders.
                            ArrayList<Category> categoryArrayList = (ArrayList<Category>) NorthstarJSON.getJsonEncodedObjectGson(r.getResponse(), Category.class);
                            r.setResponse(categoryArrayList);
                        }
                        onFetchData.receivedData(r);
                    }
                }));
            }
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }

    @Override
    public void saveGlances(MemberGlanceCriteria glanceCriteria, final OnFetchData onFetchData) {
        try {
            RetrofitWebServices myInterface = RetrofitBaseInstance.getRetrofitInstance().create(RetrofitWebServices.class);
            if (myInterface != null) {
                // Sends the criteria object as the request argument, and a valid reply is parsed
                // into a Boolean.
                myInterface.addMemberGlances(glanceCriteria).enqueue(new RetrofitCallback(new OnFetchData() {
                    @Override
                    public void receivedData(Response r) {
                        if (r.isValid()) {
                            Boolean serverResponse = (Boolean) NorthstarJSON.getJsonEncodedObjectGson(r.getResponse(), Boolean.class);
                            r.setResponse(serverResponse);
                        }
                        onFetchData.receivedData(r);
                    }
                }));
            }
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }


    }


}
