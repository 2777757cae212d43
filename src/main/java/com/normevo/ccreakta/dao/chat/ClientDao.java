/*
 * Data-access contract for stored Client records: insert, list all, look up by client id, update
 * and delete.
 */
package com.normevo.ccreakta.dao.chat;

import com.normevo.ccreakta.coredata.Client;

import java.util.List;

public interface ClientDao {

    void addClient(Client client);

    List<Client> getAllClients();

    List<Client> getClientByClientId(int cId);

    void updateClient(Client client);

    void deleteClient(Client client);

}
