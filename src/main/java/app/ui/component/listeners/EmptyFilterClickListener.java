package app.ui.component.listeners;

import android.view.View;

import com.draromex.photoeditor.photocollage.ui.components.ListFilter;

/**
 * Creates an empty click listener for {@link ListFilter}
 */
public class EmptyFilterClickListener implements View.OnClickListener {
    /**
     * The ListFilter argument is not stored, and clicks do nothing.
     */
    public EmptyFilterClickListener(ListFilter filter) {
    }

    @Override
    public void onClick(View view) {
    }
}
