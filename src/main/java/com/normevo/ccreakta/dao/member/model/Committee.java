/*
 * A committee name and the member's post in it, both plain strings bound from JSON, with other
 * fields skipped.
 */
package com.normevo.ccreakta.dao.member.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * A committee the member sits on, with the member's post in it.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class Committee {
    private String name;
    private String post;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPost() {
        return post;
    }

    public void setPost(String post) {
        this.post = post;
    }
}
