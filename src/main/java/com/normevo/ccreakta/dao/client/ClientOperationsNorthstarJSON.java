/*
 * Implements the client operations over the network for the Client given to the constructor, which
 * is handed to NetworkOperations and also kept for its services root. Each remote call builds a
 * request through super.get(onFetchData) and enqueues it with super.getCallBack wrapped around a
 * local listener. That listener converts the raw payload with NorthstarJSON into a Theme, a Font
 * list or a Client, then forwards the response to the caller's callback. loadClient with a URL
 * skips the network and builds a Client from the URL's parts. The local-store members return null
 * or an empty list or do nothing, and saveClient reports noResponse().
 */
package com.normevo.ccreakta.dao.client;

import android.util.Base64;
import android.util.Log;

import com.normevo.ccreakta.callbacks.OnFetchData;
import com.normevo.ccreakta.coredata.Client;
import com.normevo.ccreakta.dao.NetworkOperations;
import com.normevo.ccreakta.dao.Response;
import com.normevo.ccreakta.theme.Font;
import com.normevo.ccreakta.theme.Theme;
import com.normevo.ccreakta.utils.NorthstarJSON;
import com.normevo.ccreakta.utils.Utilities;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;

public class ClientOperationsNorthstarJSON extends NetworkOperations implements ClientOperations {

    /**
     * Kept alongside the superclass copy; read only by the non-URL branch of the string
     * loadClient, for getServicesRoot.
     */
    Client client = null;

    public ClientOperationsNorthstarJSON(Client client) {
        super(client);
        this.client = client;
    }

    @Override
    public Client create(Client example) {
        return null;
    }

    @Override
    public void delete(Client example) {

    }

    @Override
    public void deleteClient(Client client) {

    }

    @Override
    public void deleteExtended(Client example) {

    }

    @Override
    public List<Client> listClients() {
        return new ArrayList<Client>();
    }

    @Override
    public void getClientTheme(String clientId, final OnFetchData onFetchData) {
        OnFetchData listener = new OnFetchData() {
            @Override
            public void receivedData(Response response) {
                // The listener replaces the raw payload with a Gson-decoded Theme in the same
                // Response object before forwarding it.
                response.setResponse((Theme) NorthstarJSON.getJsonEncodedObjectGson(response.getResponse(), Theme.class));
                onFetchData.receivedData(response);
            }
        };
        Log.i(ClientOperationsNorthstarJSON.class.getSimpleName(), "theme/get-mobile-app-theme/2");
        // The caller's callback goes to super.get, while the converting listener goes to
        // getCallBack.
        super.get(onFetchData).getAppTheme().enqueue(super.getCallBack(listener));
    }

    @Override
    public void getClientFontFamily(String clientId, final OnFetchData onFetchData) {
        OnFetchData listener = new OnFetchData() {
            @Override
            public void receivedData(Response response) {
                // The decoded result is cast to a raw ArrayList, so the decoder must yield a list
                // here or the cast throws inside the listener.
                response.setResponse((ArrayList) NorthstarJSON.getJsonEncodedObjectGson(response.getResponse(), Font.class));
                onFetchData.receivedData(response);
            }
        };
        super.get(onFetchData).getClientFontFamily(clientId).enqueue(super.getCallBack(listener));
    }

    @Override
    public Client getDefaultClient() {
        return null;
    }

    @Override
    public void loadClient(int urlExtension, final OnFetchData onFetchData) {
        OnFetchData listener = new OnFetchData() {
            @Override
            public void receivedData(Response response) {
                // Unlike the other listeners, this decode uses getJsonEncodedObject without a
                // target class before the cast to Client.
                response.setResponse((Client) NorthstarJSON.getJsonEncodedObject(response.getResponse()));
                onFetchData.receivedData(response);
            }

        };
        // The numeric extension is sent as its decimal string, so 42 becomes "42".
        super.get(onFetchData).getClient(Integer.toString(urlExtension)).enqueue(super.getCallBack(listener));
    }

    @Override
    public void loadClient(final String serverUrl, String urlExtension, final OnFetchData onFetchData) {
        try {
            String authorizationToken;
            boolean serverURLEntered = Utilities.isURL(serverUrl);
            if (serverURLEntered) {
                String protocol = serverUrl.substring(0, serverUrl.indexOf(":"));
                String clientServer = serverUrl.substring(serverUrl.indexOf(protocol) + protocol.length() + 3, serverUrl.lastIndexOf(":"));
                String clientServerPort = serverUrl.substring(serverUrl.indexOf(clientServer) + clientServer.length() + 1, serverUrl.lastIndexOf("/"));
                String applicationName = serverUrl.substring(serverUrl.lastIndexOf("/") + 1);
                Response response = new Response();
                // The locally built client is reported with response code "20", while the catch
                // path uses "00".
                response.setResponseCode("20");
                Client newClient = new Client();
                newClient.setClientName(serverUrl);
                newClient.setUniqueId(serverUrl);
                // The id is a random value from 0 to 999 inclusive and is not derived from the
                // URL, so repeated loads of one URL get different ids.
                newClient.setClientId(new SecureRandom().nextInt(1000));
                newClient.setProtocol(protocol);
                newClient.setClientServer(clientServer);
                newClient.setClientServerPort(Integer.parseInt(clientServerPort));
                // These and the following fields are fixed values, identical for every client
                // built from a URL.
                newClient.setClientAdminEmail("admin@client-admin.example");
                newClient.setApplicationName(applicationName);
                newClient.setUrlExt("api/jsonws");
                newClient.setIsDataHolder(1);
                newClient.setStatus("Active");
                newClient.setVersion(1);
                newClient.setDataSourceType(1);
                newClient.setCompanyId(1);
                newClient.setSiteId(1);
                response.setResponse(newClient);
                onFetchData.receivedData(response);
            } else {
                // When serverUrl is not a URL, urlExtension is Base64-encoded without line
                // wrapping into a Basic authorization value. For example, "user:pass" becomes
                // "Basic dXNlcjpwYXNz".
                String servicesRoot = client.getServicesRoot();
                authorizationToken = "Basic " + Base64.encodeToString(urlExtension.getBytes(), Base64.NO_WRAP);
                List<String> paramList = new ArrayList<>();
                paramList.add(servicesRoot);
                paramList.add(authorizationToken);
                paramList.add(serverUrl);

                OnFetchData listener = new OnFetchData() {
                    @Override
                    public void receivedData(Response response) {
                        response.setResponse((Client) NorthstarJSON.getJsonEncodedObjectGson(response.getResponse(), Client.class));
                        onFetchData.receivedData(response);
                    }
                };
                // dynamicCallGet receives the authorization token and serverUrl from positions 1
                // and 2 of the list.
                super.get(onFetchData).dynamicCallGet(paramList.get(1), paramList.get(2)).enqueue(super.getCallBack(listener));
            }
        } catch (Exception e) {
            Response response = new Response();
            response.setResponseCode("00");
            response.setResponseMessage("Invalid Server Url");
            onFetchData.receivedData(response);
        }

    }

    @Override
    public void ping(final OnFetchData onFetchData) {
        OnFetchData listener = new OnFetchData() {
            @Override
            public void receivedData(Response response) {
                // The listener forwards the response with its payload unchanged.
                response.setResponse(response.getResponse());
                onFetchData.receivedData(response);
            }
        };
        Log.i(ClientOperationsNorthstarJSON.class.getSimpleName(), "ping/simple");
        // Unlike the other calls, this one passes 10L to super.get along with the callback.
        super.get(onFetchData, 10L).ping().enqueue(super.getCallBack(listener));

    }

    @Override
    public Client read(Client example) {
        return null;
    }

    @Override
    public void save(Client example) {

    }

    @Override
    public void saveClient(Client client, OnFetchData callback) {
        // The callback is answered synchronously; ClientManager.saveClient then casts this payload
        // and passes it to setAsDefault.
        callback.receivedData(noResponse());
    }

    @Override
    public void setAsDefault(Client client) {

    }

    @Override
    public Client update(Client example) {
        return null;
    }

    @Override
    public void updateClient(Client client) {

    }

    @Override
    public void updateClient(Client client, OnFetchData callback) {

    }
}
