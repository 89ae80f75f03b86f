/*
 * Callback interface passing an int value for a direction string.
 */
package app.collage.sticker;

public interface OnValueSetCallback {
    void onValueSet(String direction, int data);
}
