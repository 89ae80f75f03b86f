/*
 * Holds the shared constants for the effects screen: delays, base URLs for effect thumbnails, the
 * local save folders and the preference key under which effect lock states are stored.
 */
package com.renrenix;

public class AppConstEffects {

    public static final int DELAY_RELOAD_ADS = 5000;// 5 giây
    public static final String DOMAIN_IP = "http://203.0.113.10/";
    public static final String LINK_ROOT_APP = DOMAIN_IP + "App";

    public static final String URL_TO_PHOTO_EFFECTS = LINK_ROOT_APP + "/PhotoEditor/Effects";
    /**
     * Both thumbnail URLs contain a %s placeholder, so they must go through a formatter before
     * use.
     */
    public static final String URL_EFFECT_THUMB = URL_TO_PHOTO_EFFECTS + "/Thumb/BestPhotoEditor/%s.png";
    public static final String URL_EFFECT_NEW_THUMB = URL_TO_PHOTO_EFFECTS + "/Thumb/NewEffect/%s.png";
    public static String PATH_FILE_SAVE_PHOTO = "mnt/sdcard/.Effects/";
    /**
     * PATH_FILE_SAVE_PHOTO is not final, so this value is built once when the class initialises,
     * and later changes to that field do not reach it.
     */
    public static final String TEMP_PHOTO = PATH_FILE_SAVE_PHOTO + ".IMG/";

    public static final String DOT = ".";

    //Share Preferences keys
    public static final String SHARE_PREFS_EFFECTS_LOCK = "EFFECTS_LOCK";
    public static final int DELAY_FACEBOOK_AD = 700;

}
