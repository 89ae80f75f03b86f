/*
 * A dialog click listener that keeps a BlurActivity reference and takes no action when any button
 * is clicked.
 */
package app.listener;

import android.content.DialogInterface;

import com.draromex.photoeditor.photocollage.ui.activity.BlurActivity;

public class BlurNoOpClickListener implements DialogInterface.OnClickListener {
    public final BlurActivity activity;

    public BlurNoOpClickListener(BlurActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

    }
}
