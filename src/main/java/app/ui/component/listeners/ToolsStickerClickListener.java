package app.ui.component.listeners;

import android.view.View;

import com.draromex.photoeditor.photocollage.ui.components.ToolsSticker;

/**
 * Click listener for the {@link ToolsSticker} that ignores clicks.
 */
public class ToolsStickerClickListener implements View.OnClickListener {

    @Override
    public void onClick(View v) {

    }

    public ToolsStickerClickListener(ToolsSticker toolsSticker) {
    }
}
