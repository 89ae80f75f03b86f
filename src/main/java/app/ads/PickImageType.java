/*
 * Kinds of image pick; constants only, with no behavior.
 */
package app.ads;

public enum PickImageType {
    PICK_IMAGE_DETAIL,PICK_IMAGE_STICKER,PICK_IMAGE_CATEGORY,ALL
}
