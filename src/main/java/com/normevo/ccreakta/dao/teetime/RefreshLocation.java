/*
 * Holds one screen point; with no no-argument constructor and no Jackson annotation, it is built
 * only through the two-value constructor and read through its getters when written out.
 */
package com.normevo.ccreakta.dao.teetime;

/**
 * A point on screen (x, y in pixels) that the tee sheet scrolls to after an inline reservation
 * view opens or grows; it travels as JSON in a REFRESH web socket event.
 */
public class RefreshLocation {
    private int x;
    private int y;

    public RefreshLocation(int x, int y) {
        this.x = x;
        this.y = y;
    }

    public int getX() {
        return x;
    }

    public void setX(int x) {
        this.x = x;
    }

    public int getY() {
        return y;
    }

    public void setY(int y) {
        this.y = y;
    }
}
