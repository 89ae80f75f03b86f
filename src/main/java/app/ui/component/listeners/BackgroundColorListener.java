/*
 * Color picker callback for the collage background. It stores the picked color as the list's
 * default and applies it to both the editor's background view and the collage manager, so the
 * shown view and the collage state agree.
 */
package app.ui.component.listeners;

import com.draromex.photoeditor.photocollage.ui.activity.PhotoEditorActivity;
import com.draromex.photoeditor.photocollage.ui.components.ListBackground;

import colorpicker.ColorPickerDialog;

public class BackgroundColorListener implements ColorPickerDialog.OnColorChangeListener {
    public final ListBackground background;

    public BackgroundColorListener(ListBackground background) {
        this.background = background;
    }

    @Override
    public void onColorChanged(int newColor) {
        background.defaultColor = newColor;
        PhotoEditorActivity editorActivity = background.editorActivity;
        editorActivity.viewBackgroundCollage.setBackgroundColor(newColor);
        editorActivity.managerCollage.setBackgroundColorCollage(newColor);
    }
}
