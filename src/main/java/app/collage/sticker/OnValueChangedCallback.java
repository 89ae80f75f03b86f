/*
 * Callback interface reporting a new int value for a direction string.
 */
package app.collage.sticker;

public interface OnValueChangedCallback {
    void onValueChanged(String direction, int newValue);
}
