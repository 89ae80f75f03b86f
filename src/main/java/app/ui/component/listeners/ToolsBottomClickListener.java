package app.ui.component.listeners;

import android.view.View;

import com.draromex.photoeditor.photocollage.ui.components.ToolsBottom;

/**
 * Click listener for the {@link ToolsBottom} that ignores clicks.
 */
public class ToolsBottomClickListener implements View.OnClickListener {

    /**
     * This does nothing, and the ToolsBottom passed to the constructor is not stored.
     */
    @Override
    public void onClick(View v) {

    }

    public ToolsBottomClickListener(ToolsBottom toolsBottom) {
    }

}
