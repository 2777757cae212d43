/*
 * An id and display name pair from a lookup list, read from JSON with other fields ignored; the id
 * is 0 when the input leaves it out.
 */
package com.normevo.ccreakta.dao.lookup;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * A marital status of the lookup list.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class MaritalStatus {
    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
