/*
 * Event names for tracking; constants only, carrying no fields or methods.
 */
package app.tracking;

public enum TrackEvent {
    AD_HOUSE_MENU,
    AD_HOUSE_SAVE,
    AD_HOUSE_SHARE,
    RATE_IN_MENU,
    RATE_IN_SAVE,
    MORE_APP_MENU,
    SAVE_NORMAL,
    SAVE_HD,
    SAVE_COLLAGE,
    SAVE_FRAME,
    SAVE_EDITOR,
    OPEN_GALLERY,
}
