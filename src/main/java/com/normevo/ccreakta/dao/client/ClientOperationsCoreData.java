/*
 * Serves client records from the local store, with every read and write going through
 * BaseApplication.clientDao; getClient maps the current row of a database cursor onto a Client.
 * The callback-style save and update call their callback on the calling thread before returning.
 * Both loadClient overloads answer with Response.invalidDataSource(), and theme, font and ping
 * have empty bodies, so their callbacks are never called. Default handling rests on the isDefault
 * flag: getDefaultClient reads it and setAsDefault rewrites it on every stored client.
 */
package com.normevo.ccreakta.dao.client;

import android.content.Context;
import android.database.Cursor;

import com.normevo.ccreakta.BaseApplication;
import com.normevo.ccreakta.callbacks.OnFetchData;
import com.normevo.ccreakta.coredata.Client;
import com.normevo.ccreakta.dao.Response;
import com.normevo.ccreakta.dao.sqlitedb.DbOperations;
import com.normevo.ccreakta.utils.Utilities;

import java.util.ArrayList;
import java.util.List;

/**
 * Implementation of {@link ClientOperations}
 */
public class ClientOperationsCoreData extends DbOperations<Client> implements ClientOperations {

    Context context;

    public ClientOperationsCoreData(Context context) {
        super(context);
        this.context = context;
    }

    /**
     * Builds a {@link Client} from the current row of the cursor.
     */
    private Client getClient(Cursor cursor) {
        Client client = new Client();
        // Columns are looked up by name with getColumnIndex, which returns -1 for a column absent
        // from the cursor.
        client.setClientId(cursor.getInt(cursor.getColumnIndex("clientId")));
        client.setClientName(cursor.getString(cursor.getColumnIndex("clientName")));
        client.setIsDefault(cursor.getInt(cursor.getColumnIndex("isDefault")));
        client.setApplicationName(cursor.getString(cursor.getColumnIndex("applicationName")));
        client.setClientAdminEmail(cursor.getString(cursor.getColumnIndex("clientAdminEmail")));
        client.setClientServer(cursor.getString(cursor.getColumnIndex("clientServer")));
        client.setClientServerPort(cursor.getInt(cursor.getColumnIndex("clientServerPort")));
        client.setDataSourceType(cursor.getInt(cursor.getColumnIndex("dataSourceType")));
        client.setIsDataHolder(cursor.getInt(cursor.getColumnIndex("isDataHolder")));
        client.setProtocol(cursor.getString(cursor.getColumnIndex("protocol")));
        client.setServicesRoot(cursor.getString(cursor.getColumnIndex("servicesRoot")));
        client.setStatus(cursor.getString(cursor.getColumnIndex("status")));
        client.setUniqueId(cursor.getString(cursor.getColumnIndex("uniqueId")));
        client.setUrlExt(cursor.getString(cursor.getColumnIndex("urlExt")));
        client.setApplicationRootUrl(cursor.getString(cursor.getColumnIndex("applicationRootUrl")));
        client.setVersion(cursor.getInt(cursor.getColumnIndex("version")));
        client.setValidationCode(cursor.getString(cursor.getColumnIndex("validationCode")));
        client.setPublicKey(cursor.getString(cursor.getColumnIndex("publicKey")));
        // The unique-key column name is built from the class simple name plus "UK", so it follows
        // the name of the Client class.
        client.setClientUK(cursor.getInt(cursor.getColumnIndex(Client.class.getSimpleName() + "UK")));
        client.setCompanyId(cursor.getInt(cursor.getColumnIndex("companyId")));
        client.setSiteId(cursor.getInt(cursor.getColumnIndex("siteId")));
        return client;
    }

    @Override
    public void deleteClient(Client client) {
        BaseApplication.clientDao.deleteClient(client);
    }

    @Override
    public void getClientTheme(String clientId, OnFetchData onFetchData) {

    }

    @Override
    public void getClientFontFamily(String clientId, OnFetchData onFetchData) {

    }

    @Override
    public Client getDefaultClient() {
        // Returns the first client whose isDefault equals 1, or null when the list is null, empty
        // or has no flagged client. The cast requires getAllClients to return an ArrayList.
        ArrayList<Client> clients = (ArrayList<Client>) BaseApplication.clientDao.getAllClients();
        if (clients != null && !clients.isEmpty()) {
            for (Client client : clients) {
                if (client.getIsDefault() == 1)
                    return client;
            }
        }
        return null;
    }

    @Override
    public List<Client> listClients() {
        return BaseApplication.clientDao.getAllClients();
    }

    @Override
    public void loadClient(int urlExtension, OnFetchData onFetchData) {
        // Both overloads ignore their arguments and answer synchronously with the same
        // invalid-data-source response.
        Response response = Response.invalidDataSource();
        onFetchData.receivedData(response);
    }

    @Override
    public void loadClient(String url, String urlExtension, OnFetchData onFetchData) {
        Response response = Response.invalidDataSource();
        onFetchData.receivedData(response);
    }

    @Override
    public void ping(OnFetchData onFetchData) {

    }

    @Override
    public void saveClient(Client client, OnFetchData callback) {
        Response response = new Response();
        // The same client object passed in is echoed back as the response payload after
        // clientDao.addClient.
        BaseApplication.clientDao.addClient(client);
        response.setResponse(client);
        callback.receivedData(response);
    }

    @Override
    public void setAsDefault(Client client) {
        // The first pass sets isDefault to 1 on clients whose clientId matches and 0 on all
        // others. For example, stored ids 3, 7, 9 with client 7 give flags 0, 1, 0. The second
        // pass persists every listed client, so there is one update per stored row. When no stored
        // id matches, every client ends with 0.
        ArrayList<Client> clients = (ArrayList<Client>) BaseApplication.clientDao.getAllClients();
        if (clients != null && !clients.isEmpty()) {
            for (Client c : clients) {
                if (client.getClientId() == c.getClientId())
                    c.setIsDefault(1);
                else
                    c.setIsDefault(0);
            }
        }
        if (clients != null) {
            if (clients.size() > 0) {
                for (Client c : clients) {
                    BaseApplication.clientDao.updateClient(c);
                }
            }
        }

    }

    @Override
    public void updateClient(Client client) {
        // Exceptions from the DAO are logged and swallowed, so the caller gets no failure signal.
        try {
            BaseApplication.clientDao.updateClient(client);
        } catch (Exception exp) {
            Utilities.log(exp);
        }
    }

    @Override
    public void updateClient(Client client, OnFetchData callback) {
        // If the DAO update throws, the callback is never invoked. An exception thrown by the
        // callback itself is also caught and logged here.
        try {
            Response response = new Response();
            BaseApplication.clientDao.updateClient(client);
            response.setResponse(client);
            callback.receivedData(response);
        } catch (Exception exp) {
            Utilities.log(exp);
        }
    }

}
