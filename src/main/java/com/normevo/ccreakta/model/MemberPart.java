/*
 * An id-name pair that can be built empty and filled by setters, or built whole with the
 * two-argument constructor. Both fields stay mutable afterwards.
 */
package com.normevo.ccreakta.model;

/**
 * A lookup entry for a part of a member's name, such as a prefix or a suffix.
 */
public class MemberPart {

    /**
     * An entry made with the empty constructor reports id 0 until setId is called.
     */
    private int id;
    private String name;

    public MemberPart() {
    }

    public MemberPart(int id, String name) {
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
