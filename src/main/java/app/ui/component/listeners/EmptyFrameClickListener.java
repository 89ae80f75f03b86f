/*
 * Click listener for the frame list whose onClick has no effect, so clicks on the view it is set
 * on trigger nothing.
 */
package app.ui.component.listeners;

import android.view.View;

import com.draromex.photoeditor.photocollage.ui.components.ListFrame;

/**
 * Creates empty click listener for {@link ListFrame}
 */
public class EmptyFrameClickListener implements View.OnClickListener {
    public EmptyFrameClickListener(ListFrame listFrame) {
    }

    @Override
    public void onClick(View view) {
    }
}
