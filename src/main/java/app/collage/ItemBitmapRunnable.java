package app.collage;

import android.graphics.Bitmap;

import com.telvivo.ManagerCollage;
import com.telvivo.customview.CollageItemContainer;

/**
 * Hands a decoded photo to its collage cell on the UI thread; the cell fits it to its size.
 */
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
