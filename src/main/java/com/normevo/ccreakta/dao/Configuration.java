/*
 * Keeps the application's current connection settings in one lazily created shared instance: the
 * active client, a central server client, the member and the side menu items. loadClient must run
 * before getClient can return a loaded value. It clears the client and member, rebuilds the
 * central server from System properties, then reads the default client from ClientManager. That
 * client is decrypted with DockActivity.NSkey only when a key exists and its protocol lacks the
 * text of Protocol.HTTP. Every other field is set only through its setter.
 */
package com.normevo.ccreakta.dao;

import android.content.Context;

import com.amazonaws.Protocol;
import com.normevo.ccreakta.BaseApplication;
import com.normevo.ccreakta.activities.DockActivity;
import com.normevo.ccreakta.coredata.Client;
import com.normevo.ccreakta.coredata.Member;
import com.normevo.ccreakta.dao.client.ClientManager;
import com.normevo.ccreakta.model.SideMenuItem;
import com.normevo.ccreakta.utils.Utilities;

import java.util.ArrayList;

public class Configuration {
    /**
     * This static field is never assigned here, so it stays null unless code outside this class
     * sets it.
     */
    public static Context context;
    private Client client = null;
    private Client centralServer = null;
    private Member member = null;
    /**
     * Because this field is public, outside code can replace or clear the shared object. If it is
     * null, the next getInstance call creates a fresh, empty one.
     */
    public static Configuration instance = null;
    private ArrayList<SideMenuItem> menuItems=null;

    public Client getCentralServer() {
        return centralServer;
    }

    public void setCentralServer(Client centralServer) {
        this.centralServer = centralServer;
    }
    private Configuration() {
        // Exists only to defeat instantiation.
    }

    public static Configuration getInstance() {
        if (instance == null) {
            instance = new Configuration();
        }
        return instance;
    }

    /**
     * Any exception is logged and swallowed. Because client and member are cleared first, a failed
     * load leaves both null rather than keeping stale values.
     */
    public void loadClient() {
        try {
            client = null;
            member = null;
            // The central server is rebuilt before the default client is read. A bad port there
            // throws into the catch below, leaving client null.
            loadCentralServer();
            ClientManager cm = new ClientManager(BaseApplication.getAppContext());
            Client c = cm.getDefaultClient();
            String key = DockActivity.NSkey;
            // Without a default client or without a key, the stored client is used as it is, which
            // may be null.
            if (c != null && key != null) {
                // A null protocol throws here and ends in the catch, so client stays null.
                if (!c.getProtocol().contains(Protocol.HTTP.toString())) {
                    client = Utilities.decryptClient(c, key);
                } else {
                    client = c;
                }
            } else {
                client = c;
            }
        } catch (Exception en) {
            Utilities.log(en);
        }
    }
    /**
     * Rebuilt on every loadClient call, with no application name. Protocol, host and port come from
     * the System properties central.server.protocol, central.server.host and central.server.port,
     * by default https, central-server.example and no port.
     */
    private void loadCentralServer() {
        Client client=new Client();
        client.setProtocol(System.getProperty("central.server.protocol", "https"));
        client.setClientServer(System.getProperty("central.server.host", "central-server.example"));
        String port = System.getProperty("central.server.port");
        // An empty or missing port gives null. A non-numeric port throws NumberFormatException
        // before the assignment below, so centralServer keeps its previous value.
        client.setClientServerPort(port != null && !port.isEmpty() ? Integer.valueOf(port) : null);
        client.setApplicationName(null);
        client.setDataSourceType(2);
        centralServer=client;
    }

    /**
     * The api.ai assistant service that the assistant screens' SDK asks: the System property
     * assistant.service.url, by default the SDK's own, https://api.api.ai/v1/.
     */
    public String getAssistantServiceUrl() {
        return System.getProperty("assistant.service.url", "https://api.api.ai/v1/");
    }

    /**
     * This returns null until loadClient succeeds or setClient is called.
     */
    public Client getClient() {
        return client;
    }

    public void setClient(Client client) {
        this.client = client;
    }

    public Member getMember() {
        return member;
    }

    public void setMember(Member member) {
        this.member = member;
    }

    public ArrayList<SideMenuItem> getMenuItems() {
        return menuItems;
    }

    public void setMenuItems(ArrayList<SideMenuItem> menuItems) {
        this.menuItems = menuItems;
    }
}
