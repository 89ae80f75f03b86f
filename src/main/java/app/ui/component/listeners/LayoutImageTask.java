/*
 * Loads one layout thumbnail from the app's assets and shows it in a list item's image view, sized
 * to the ListLayout's item dimensions. doWork finds the image view inside the container and builds
 * an asset URI from listLayout.selectedIndex and position. It then hands the URI to
 * BitmapSaver.loadBitmap. The callback resizes the loaded bitmap and sets the view's layout size
 * before assigning the image.
 */
package app.ui.component.listeners;

import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.draromex.photoeditor.photocollage.R;
import com.draromex.photoeditor.photocollage.ui.activity.PhotoEditorActivity;
import com.draromex.photoeditor.photocollage.ui.components.ListLayout;

import app.shared.common.utils.view.helpers.BitmapSaver;
import libs.callback.ResourceCallback;
import libs.callback.UiTask;
import common.util.BitmapResizer;
import common.util.Logger;

public class LayoutImageTask implements UiTask {

    public final ListLayout listLayout;
    public final RelativeLayout container;
    public final int  position;


    public LayoutImageTask(ListLayout listLayout, RelativeLayout container, int position){
        this.listLayout = listLayout;
        this.container = container;
        this.position = position;
    }

    @Override
    public void doWork() {
        ImageView imageView = (ImageView) container.findViewById(R.id.imageLayout);

        String path = new StringBuilder("file:///android_asset/layout/")
                .append(listLayout.selectedIndex)
                .append("/").append(position).append(".png").toString();
        Logger.info("TAG", "displayLayouts path = " + path);
        PhotoEditorActivity activity = listLayout.activity;
        Uri uri = Uri.parse(path);
        // The same drawable resource is passed in both drawable slots.
        BitmapSaver.loadBitmap(activity, uri,
                R.drawable.zensaria_bg_null, R.drawable.zensaria_bg_null,
                new ResourceCallback() {
                    @Override
                    public void OnResourceReady(Bitmap resource) {

                        BitmapResizer bitmapResizer = BitmapResizer.getInstance();
                        int size = listLayout.itemHeight;
                        // The bitmap is scaled to a square of itemHeight on both sides, while the
                        // view below is given itemWidth by itemHeight.
                        Bitmap bitmap = bitmapResizer.resize(resource, size, size);
                        imageView.getLayoutParams().width = listLayout.itemWidth;
                        imageView.getLayoutParams().height = listLayout.itemHeight;
                        imageView.setImageBitmap(bitmap);
                    }
                });

    }
}
