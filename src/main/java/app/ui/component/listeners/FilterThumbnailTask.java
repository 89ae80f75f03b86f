package app.ui.component.listeners;

import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.draromex.photoeditor.photocollage.R;
import com.draromex.photoeditor.photocollage.ui.components.ListFilter;

import app.shared.common.utils.view.helpers.BitmapSaver;
import libs.callback.ResourceCallback;
import libs.callback.UiTask;
import common.util.BitmapResizer;

public class FilterThumbnailTask implements UiTask {
    public final ListFilter filter;
    public final RelativeLayout itemLayout;
    public final int index;

    public FilterThumbnailTask(ListFilter filter, RelativeLayout itemLayout, int index) {
        this.filter = filter;
        this.itemLayout = itemLayout;
        this.index = index;
    }

    @Override
    public void doWork() {
        final ImageView imageFrame = (ImageView) itemLayout.findViewById(R.id.image_frame);
        final ImageView imageSelected = (ImageView) itemLayout.findViewById(com.draromex.photoeditor.photocollage.R.id.image_selected);
        final ImageView imageCheck = (ImageView) itemLayout.findViewById(com.draromex.photoeditor.photocollage.R.id.image_icon_check);

        try {
            // Example: index 3 gives the asset path filter/filter3.png.
            Uri uri = Uri.parse("file:///android_asset/filter/filter" + index + ".png");
            BitmapSaver.loadBitmap(filter.activity, uri, R.drawable.zensaria_bg_null, R.drawable.zensaria_bg_null, new ResourceCallback() {
                @Override
                public void OnResourceReady(Bitmap bitmap) {
                    // The bitmap is resized to a square of itemHeight on each side, while the
                    // frame view's width comes from itemWidth.
                    bitmap = BitmapResizer.getInstance().resize(bitmap, filter.itemHeight, filter.itemHeight);
                    imageFrame.getLayoutParams().width = filter.itemWidth;
                    imageFrame.getLayoutParams().height = filter.itemHeight;
                    imageFrame.setImageBitmap(bitmap);
                    imageSelected.getLayoutParams().width = filter.itemWidth;
                    imageSelected.getLayoutParams().height = filter.itemHeight;
                    itemLayout.getLayoutParams().width = filter.itemWidth;
                    itemLayout.getLayoutParams().height = filter.itemHeight;
                    // The check icon is a square one quarter of the item width, for example an
                    // itemWidth of 200 gives 200 / 100 * 25 = 50.
                    int width = (int) ((filter.itemWidth / 100f) * 25f);
                    imageCheck.getLayoutParams().width = width;
                    imageCheck.getLayoutParams().height = width;
                    // The check mark starts hidden, so no item appears selected after loading.
                    imageCheck.setVisibility(View.GONE);
                }
            });
        } catch (IllegalArgumentException e) {
            // An IllegalArgumentException from building the URI or loading the image is printed,
            // and that item keeps its unsized layout.
            e.printStackTrace();
        }
    }
}
