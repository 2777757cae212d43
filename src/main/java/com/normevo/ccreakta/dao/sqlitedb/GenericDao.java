/*
 * One CRUD-style contract, so the local SQLite store and the network sources can be called the
 * same way for any record type T.
 */
package com.normevo.ccreakta.dao.sqlitedb;

/**
 * Basic record operations every data source offers for its record type T. The local store works on
 * its SQLite tables; the network sources answer these with no-ops.
 */
public interface GenericDao<T> {

    T create(T object);

    /**
     * The local store returns a Cursor over the stored rows of T's table; other sources return a T or
     * null.
     */
    Object read(T object);

    void save(T object);

    T update(T object);

    void delete(T object);

    /**
     * Removes every stored row of T's table.
     */
    void deleteExtended(T object);
}
