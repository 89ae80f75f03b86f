/*
 * A Runnable carrying one decoded Bitmap and its target cell; run hands the bitmap to
 * CollageItemContainer.setImageBitmap. The fields are fixed in the constructor, so a posted
 * instance keeps the bitmap it was created with.
 */
package app.collage;

import android.graphics.Bitmap;

import com.telvivo.ManagerCollage;
import com.telvivo.customview.CollageItemContainer;

/** Puts a decoded photo into its cell on the UI thread (ManagerCollage.initCollage). */
public class ItemBitmapRunnable implements Runnable {
    public final ManagerCollage managerCollage;
    public final CollageItemContainer container;
    public final Bitmap bitmap;

    public ItemBitmapRunnable(ManagerCollage managerCollage, CollageItemContainer container, Bitmap bitmap) {
        this.managerCollage = managerCollage;
        this.container = container;
        this.bitmap = bitmap;
    }

    @Override
    public void run() {
        container.setImageBitmap(bitmap);
    }
}
