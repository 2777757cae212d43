/*
 * Pairs a tee-time resource with the ImageView that shows it, its position index and a selection
 * flag, so view code can keep them together and change the selection in place.
 */
package com.normevo.ccreakta.model;

import android.widget.ImageView;

import com.normevo.ccreakta.dao.teetime.ResourceTeeTime;

public class TeeTimeResourceHolder {

    /**
     * The -1 and false initializers are always overwritten, because the only constructor assigns
     * every field.
     */
    private int index = -1;
    private ResourceTeeTime resourceTeeTime;
    private ImageView imageView;
    private boolean selected = false;

    /**
     * Takes all four values at once; any of them can later be replaced through the setters.
     */
    public TeeTimeResourceHolder(int index, ResourceTeeTime resourceTeeTime, ImageView imageView_, boolean selected_) {
        this.resourceTeeTime = resourceTeeTime;
        this.imageView = imageView_;
        this.selected = selected_;
        this.index = index;
    }


    public ImageView getImageView() {
        return imageView;
    }

    public int getIndex() {
        return index;
    }

    public ResourceTeeTime getResourceTeeTime() {
        return resourceTeeTime;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setImageView(ImageView imageView) {
        this.imageView = imageView;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setResourceTeeTime(ResourceTeeTime resourceTeeTime) {
        this.resourceTeeTime = resourceTeeTime;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
