/*
 * Bean for one buddy entry: an id, a name, an image, a flag for whether the entry is a buddy, and
 * a checked flag that is separate from the data supplied at construction.
 */
package com.normevo.ccreakta.dao.buddy;

import com.normevo.ccreakta.model.image.ImageInfoNS;

public class Buddy {
    private int id;
    private String name;
    private ImageInfoNS image;
    private boolean buddy;
    /**
     * The four-argument constructor does not set checked, so it starts false and only setChecked
     * changes it.
     */
    private boolean checked;

    public Buddy() {
    }

    /**
     * The isBuddy argument is stored in the buddy field, which isBuddy() reads.
     */
    public Buddy(int id, String name, ImageInfoNS image, boolean isBuddy) {
        this.id = id;
        this.name = name;
        this.image = image;
        this.buddy = isBuddy;
    }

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

    public ImageInfoNS getImage() {
        return image;
    }

    public void setImage(ImageInfoNS image) {
        this.image = image;
    }

    public boolean isBuddy() {
        return buddy;
    }

    public void setBuddy(boolean buddy) {
        this.buddy = buddy;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
