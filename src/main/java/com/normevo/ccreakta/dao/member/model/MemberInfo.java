/*
 * Wraps a single name string bound from JSON and ignores any other properties in the input.
 */
package com.normevo.ccreakta.dao.member.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * A named member detail (such as an employer or an occupation).
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class MemberInfo {
    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
