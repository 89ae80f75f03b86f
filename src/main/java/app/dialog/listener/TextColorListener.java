/*
 * Color picker callback for the text dialog: records the chosen color and applies it to the text
 * field and the colorView background.
 */
package app.dialog.listener;

import com.draromex.photoeditor.photocollage.ui.dialog.DialogText;

import colorpicker.ColorPickerDialog;

public class TextColorListener implements ColorPickerDialog.OnColorChangeListener {
    public final DialogText dialog;

    public TextColorListener(DialogText _dialog) {
        dialog = _dialog;
    }

    @Override
    public void onColorChanged(int color) {
        dialog.selectedColor = color;
        dialog.editText.setTextColor(color);
        dialog.colorView.setBackgroundColor(color);
    }
}
