/*
 * Color picker callback for the blur screen that applies each picked color to the activity's
 * overlay border and then redraws it.
 */
package app.listener;

import com.draromex.photoeditor.photocollage.ui.activity.BlurActivity;

import colorpicker.ColorPickerDialog;

/**
 * Callback when choosing a color for the overlay border
 */
public class BorderColorListener implements ColorPickerDialog.OnColorChangeListener {
    public final BlurActivity activity;

    public BorderColorListener(BlurActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onColorChanged(int newColor) {
        activity.overlayBorder.setColor(newColor);
        // Setting the color alone does not repaint the view, so invalidate schedules a redraw that
        // shows the new color.
        activity.overlayBorder.invalidate();
    }
}
