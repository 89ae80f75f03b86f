package app.ui.component.listeners;

import android.view.View;

import com.draromex.photoeditor.photocollage.ui.components.BorderLayout;

/**
 * Creates an empty click listener for {@link BorderLayout}
 */
public class EmptyBorderClickListener implements View.OnClickListener {
    /**
     * The BorderLayout argument is not stored, and clicks do nothing.
     */
    public EmptyBorderClickListener(BorderLayout borderLayout) {
    }

    @Override
    public void onClick(View view) {
    }
}
