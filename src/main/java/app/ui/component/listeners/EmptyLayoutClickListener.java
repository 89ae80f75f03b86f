/*
 * Click listener for the layout list whose onClick has no effect, so clicks on the view it is set
 * on trigger nothing.
 */
package app.ui.component.listeners;

import android.view.View;

import com.draromex.photoeditor.photocollage.ui.components.ListLayout;

/**
 * Creates dummy click listener for {@link ListLayout}
 */
public class EmptyLayoutClickListener implements View.OnClickListener {
    public EmptyLayoutClickListener(ListLayout listLayout) {
    }

    @Override
    public void onClick(View view) {
    }
}
