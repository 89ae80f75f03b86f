package app.collage.task;

import android.graphics.Bitmap;

import app.collage.AppConfig;
import app.collage.type.CollageMode;

import com.telvivo.customview.CollageItemContainer;

import libs.callback.UiTask;

/**
 * Shows a photo already fitted to its re-laid cell (ManagerCollage.resizeAllViewItemCollage). The
 * cell keeps its original bitmap, so later fits start from the full photo.
 */
public class ItemBitmapTask implements UiTask {
    public final CollageItemContainer container;
    public final Bitmap bitmap;

    public ItemBitmapTask(CollageItemContainer container, Bitmap bitmap) {
        this.container = container;
        this.bitmap = bitmap;
    }

    @Override
    public void doWork() {
        if (AppConfig.collageMode == CollageMode.PHOTO_COLLAGE && !container.freeTouch) {
            container.imageViewCollage.setImageBitmap(bitmap);
        } else {
            container.showBitmap(bitmap);
        }
    }
}
