/*
 * Plain bean with an int id and a text name, read and written only through its getters and
 * setters; the id reads 0 until it is set.
 */
package com.normevo.ccreakta.model.event;

/**
 * One choice of an event questionnaire question; answers send its id.
 */
public class QuestionOption {

    private int id;
    private String name;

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
