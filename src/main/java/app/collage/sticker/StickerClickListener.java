/*
 * Forwards a sticker tap to the adapter's listener as the sticker folder and a 1-based index,
 * matching the image_N file numbering; it does nothing when no listener is set.
 */
package app.collage.sticker;

import android.view.View;

public class StickerClickListener implements View.OnClickListener {

    public final StickerAdapter adapter;

    public final int position;

    public StickerClickListener(final StickerAdapter adapter, final int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (adapter.listener != null) adapter.listener.onValueSet(adapter.sticker.getFolder(), position + 1);
    }
}
