/*
 * Click listener for the background list whose onClick has no effect, so clicks on the view it is
 * set on trigger nothing.
 */
package app.ui.component.listeners;

import android.view.View;

import com.draromex.photoeditor.photocollage.ui.components.ListBackground;

/**
 * Creates dummy click listener for {@link ListBackground}
 */
public class EmptyBackgroundClickListener implements View.OnClickListener {
    public EmptyBackgroundClickListener(ListBackground background) {

    }

    @Override
    public void onClick(View view) {
    }
}
