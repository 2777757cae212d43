/*
 * Contract shared by the local-store and network client data sources, adding client-specific calls
 * to the generic DAO methods inherited from GenericDao. Lookups that return a value answer
 * directly, while calls that may go over the network report through an OnFetchData callback.
 */
package com.normevo.ccreakta.dao.client;

import com.normevo.ccreakta.callbacks.OnFetchData;
import com.normevo.ccreakta.coredata.Client;
import com.normevo.ccreakta.dao.sqlitedb.GenericDao;

import java.util.List;

public interface ClientOperations extends GenericDao<Client> {

    void deleteClient(Client client);

    void getClientTheme(String clientId, OnFetchData onFetchData);

    void getClientFontFamily(String clientId, OnFetchData onFetchData);

    Client getDefaultClient();

    List<Client> listClients();

    void loadClient(int urlExtension, OnFetchData onFetchData);

    void loadClient(String serverUrl, String urlExtension, OnFetchData onFetchData);

    void ping(OnFetchData onFetchData);

    void saveClient(Client client, OnFetchData callback);

    void setAsDefault(Client client);

    void updateClient(Client client);

    void updateClient(Client client, OnFetchData callback);

}
