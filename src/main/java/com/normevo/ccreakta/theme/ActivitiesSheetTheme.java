/*
 * Holds the foreground and background ThemeColors for three slot kinds in an activities sheet:
 * event, default and block. The constructor fills each of the six with a preset colour, and each
 * setter replaces one colour object as a whole.
 */
package com.normevo.ccreakta.theme;

public class ActivitiesSheetTheme {
    private ThemeColor eventSlotColorBackground;
    private ThemeColor eventSlotColorForeground;
    private ThemeColor defaultSlotColorBackground;
    private ThemeColor defaultSlotColorForeground;
    private ThemeColor blockSlotColorBackground;
    private ThemeColor blockSlotColorForeground;

    /**
     * The constructor is package-private, so only code in the theme package can create these
     * defaults. Ids 19 to 24 give each slot colour its own number.
     */
    ActivitiesSheetTheme(){
        eventSlotColorBackground=new ThemeColor(19,"FFFFFF",0,0,0);
        eventSlotColorForeground=new ThemeColor(20,"237F40",0,0,0);
        defaultSlotColorBackground=new ThemeColor(21,"FFFFFF",0,0,0);
        defaultSlotColorForeground=new ThemeColor(22,"247F40",0,0,0);
        blockSlotColorBackground=new ThemeColor(23,"787878",0,0,0);
        blockSlotColorForeground=new ThemeColor(24,"4D4D4D",0,0,0);
    }

    /**
     * Returns the held reference, so a caller that changes the returned ThemeColor changes this
     * theme.
     */
    public ThemeColor getBlockSlotColorBackground() {
        return blockSlotColorBackground;
    }

    public ThemeColor getBlockSlotColorForeground() {
        return blockSlotColorForeground;
    }

    public ThemeColor getDefaultSlotColorBackground() {
        return defaultSlotColorBackground;
    }

    public ThemeColor getDefaultSlotColorForeground() {
        return defaultSlotColorForeground;
    }

    public ThemeColor getEventSlotColorBackground() {
        return eventSlotColorBackground;
    }

    public ThemeColor getEventSlotColorForeground() {
        return eventSlotColorForeground;
    }

    public void setBlockSlotColorBackground(ThemeColor blockSlotColorBackground) {
        this.blockSlotColorBackground = blockSlotColorBackground;
    }

    public void setBlockSlotColorForeground(ThemeColor blockSlotColorForeground) {
        this.blockSlotColorForeground = blockSlotColorForeground;
    }

    public void setDefaultSlotColorBackground(ThemeColor defaultSlotColorBackground) {
        this.defaultSlotColorBackground = defaultSlotColorBackground;
    }

    public void setDefaultSlotColorForeground(ThemeColor defaultSlotColorForeground) {
        this.defaultSlotColorForeground = defaultSlotColorForeground;
    }

    public void setEventSlotColorBackground(ThemeColor eventSlotColorBackground) {
        this.eventSlotColorBackground = eventSlotColorBackground;
    }

    public void setEventSlotColorForeground(ThemeColor eventSlotColorForeground) {
        this.eventSlotColorForeground = eventSlotColorForeground;
    }


}
