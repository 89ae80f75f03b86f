package app.collage.task;

import android.graphics.Bitmap;

import com.telvivo.customview.CollageItemContainer;

import app.collage.AppConfig;
import app.collage.type.CollageMode;

import libs.callback.UiTask;

/**
 * Shows a bitmap already fitted to its cell (after a re-layout) without touching the cell's
 * original photo: a plain collage cell shows it in its image view, frame and free cells place it.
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
