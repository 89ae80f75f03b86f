/*
 * Holds the photo editor activity in the ZoomListener role and adds no behavior of its own.
 */
package app.listener;

import com.draromex.photoeditor.photocollage.ui.activity.PhotoEditorActivity;

import app.zoom.ZoomListener;

public class EditorListener implements ZoomListener {
    public final PhotoEditorActivity activity;

    public EditorListener(PhotoEditorActivity activity) {
        this.activity = activity;
    }
}
