/*
 * Routes client requests from callers to a ClientOperations implementation obtained from
 * Operations.getClientOperations. Delete, default lookup, listing, save, update and default
 * marking pass Client.getCodeDataDataSourceSelector() as the selector. Theme, font and ping pass
 * Configuration.getInstance().getClient() instead. Both load methods reuse the implementation
 * cached by the constructor, while every other method fetches a fresh implementation per call.
 * Save and update wrap the caller's callback so the returned client is marked default before the
 * caller sees the response.
 */
package com.normevo.ccreakta.dao.client;

import android.content.Context;

import com.normevo.ccreakta.callbacks.OnFetchData;
import com.normevo.ccreakta.coredata.Client;
import com.normevo.ccreakta.dao.Configuration;
import com.normevo.ccreakta.dao.Operations;
import com.normevo.ccreakta.dao.Response;

import java.util.ArrayList;
import java.util.List;

public class ClientManager {
    /**
     * Fetched once through the context-only overload of getClientOperations and used only by the
     * two load methods.
     */
    ClientOperations operations = null;
    Context context;

    public ClientManager(Context context) {
        this.context = context;
        operations = Operations.getClientOperations(context);
    }

    public void deleteClient(Client client) {
        ClientOperations clientOperations = Operations.getClientOperations(Client.getCodeDataDataSourceSelector(), context);
        clientOperations.deleteClient(client);
    }

    /**
     * The theme argument is passed through as the implementation's clientId parameter.
     */
    public void getAppTheme(String theme, OnFetchData onFetchData) {
        ClientOperations clientOperations = Operations.getClientOperations(Configuration.getInstance().getClient(), context);
        clientOperations.getClientTheme(theme, onFetchData);
    }

    public void getClientFontFamily(String clientId, OnFetchData onFetchData) {
        ClientOperations clientOperations = Operations.getClientOperations(Configuration.getInstance().getClient(), context);
        clientOperations.getClientFontFamily(clientId, onFetchData);
    }

    public Client getDefaultClient() {
        ClientOperations clientOperations = Operations.getClientOperations(Client.getCodeDataDataSourceSelector(), context);
        return clientOperations.getDefaultClient();
    }

    /**
     * The cast succeeds only when the implementation returns an ArrayList, as
     * ClientOperationsNorthstarJSON.listClients does with its new empty list; any other List type
     * throws ClassCastException here.
     */
    public ArrayList<Client> listClient() {
        ClientOperations clientOperations = Operations.getClientOperations(Client.getCodeDataDataSourceSelector(), context);
        List<Client> clientList = clientOperations.listClients();
        return (ArrayList<Client>) clientList;
    }

    public void loadCient(int urlExtension, OnFetchData onFetchData) {
        operations.loadClient(urlExtension, onFetchData);
    }

    public void loadClient(String url, String urlExtension, OnFetchData onFetchData) {
        operations.loadClient(url, urlExtension, onFetchData);
    }

    public void ping(OnFetchData onFetchData) {
        ClientOperations clientOperations = Operations.getClientOperations(Configuration.getInstance().getClient(), context);
        clientOperations.ping(onFetchData);
    }

    public void saveClient(Client client, OnFetchData callback) {
        ClientOperations clientOperations = Operations.getClientOperations(Client.getCodeDataDataSourceSelector(), context);
        // The wrapper casts the response payload to Client, makes it the default through a fresh
        // implementation, and only then forwards the same Response to the caller. A payload that
        // is neither a Client nor null makes the cast throw before the caller is notified.
        clientOperations.saveClient(client, new OnFetchData() {
            @Override
            public void receivedData(Response data) {
                Client client = (Client) data.getResponse();
                setAsDefault(client);
                callback.receivedData(data);
            }
        });

    }


    public void setAsDefault(Client client) {
        ClientOperations clientOperations = Operations.getClientOperations(Client.getCodeDataDataSourceSelector(), context);
        clientOperations.setAsDefault(client);
    }

    public void updateClient(Client client, OnFetchData callback) {
        ClientOperations clientOperations = Operations.getClientOperations(Client.getCodeDataDataSourceSelector(), context);
        // Same wrapping as saveClient: the updated client becomes the default before the caller's
        // callback runs.
        clientOperations.updateClient(client, new OnFetchData() {
            @Override
            public void receivedData(Response data) {
                Client client = (Client) data.getResponse();
                setAsDefault(client);
                callback.receivedData(data);
            }
        });
    }
}
