/*
 * Color picker callback for the text input fragment: stores the picked color and applies it to the
 * input text and the color view background.
 */
package app.ui.text;

import com.draromex.photoeditor.photocollage.ui.fragment.InputTextFragment;

import colorpicker.ColorPickerDialog;

public class InputTextColorListener implements ColorPickerDialog.OnColorChangeListener {
    public final InputTextFragment fragment;

    public InputTextColorListener(InputTextFragment _fragment) {
        fragment = _fragment;
    }

    @Override
    public void onColorChanged(int color) {
        fragment.selectedColor = color;
        fragment.edtInput.setTextColor(color);
        fragment.viewColor.setBackgroundColor(color);
    }
}
