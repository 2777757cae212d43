/*
 * Same id-name shape as the other lookup entries: build it empty and fill it with setters, or pass
 * both values to the two-argument constructor.
 */
package com.normevo.ccreakta.model;

/**
 * An occupation lookup entry; a new one typed by the member is sent with id 0.
 */
public class Occupation {

    /**
     * A primitive int, so an entry built empty also reads 0 until setId runs, the same value a
     * newly typed occupation carries.
     */
    private int id;
    private String name;

    public Occupation() {
    }

    public Occupation(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }
}
