package app.listener;

import android.content.DialogInterface;

import com.draromex.photoeditor.photocollage.ui.activity.BlurActivity;

/**
 * NoOpDialogClickListener does nothing when a {@link DialogInterface} button is clicked.
 */
public class NoOpDialogClickListener implements DialogInterface.OnClickListener {
    public final BlurActivity activity;

    public NoOpDialogClickListener(BlurActivity activity) {
        this.activity = activity;
    }

    /**
     * Nothing happens on click, whichever dialog or button index is passed in.
     */
    @Override
    public void onClick(DialogInterface dialogInterface, int i) {}
}
