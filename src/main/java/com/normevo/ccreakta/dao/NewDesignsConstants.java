/*
 * Declares integer codes for home, feed and menu positions, feed preference actions, feed types
 * and a status sequence, plus a degree sign string.
 */
package com.normevo.ccreakta.dao;

public class NewDesignsConstants {
    /**
     * These are not final, so they can be reassigned. HOME and DEFAULT both hold 0.
     */
    public static int HOME=0;
    public static int FEED=1;
    public static int MENU=2;
    public static int DEFAULT=0;
    /**
     * Actions pair up as do and undo: LIKE 1 with UNLIKE 2, HIDE 3 with UNHIDE 4, and PIN 5 with
     * UNPIN 6. SHARE 7 stands alone.
     */
    public static final int FEED_PREFERENCE_LIKE=1;
    public static final int FEED_PREFERENCE_UNLIKE=2;
    public static final int FEED_PREFERENCE_HIDE=3;
    public static final int FEED_PREFERENCE_UNHIDE=4;
    public static final int FEED_PREFERENCE_PIN=5;
    public static final int FEED_PREFERENCE_UNPIN=6;
    public static final int FEED_PREFERENCE_SHARE=7;
    public static final int FEED_TYPE_NOTIFICATION=3;
    public static final int FEED_TYPE_STATEMENT_NOTIFICATION=4;
    public static final int FEED_TYPE_ANNOUNCEMENTS=5;
    public static final int FEED_TYPE_CAMPAIGN=6;
    /**
     * This holds the Unicode degree sign and is not final.
     */
    public static String DEGREE  = "\u00b0";
    /**
     * The status codes run from NONE 0 through PENDING 4.
     */
    public static final int REQUESTED =1;
    public static final int ARRIVED =2;
    public static final int DEPARTED =3;
    public static final int PENDING =4;
    public static final int NONE =0;
}
