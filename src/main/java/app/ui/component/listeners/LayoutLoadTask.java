/*
 * Builds the layout template row in two steps run by a blur async task. The background step lists
 * the asset folder of the selected layout group, inflates one item per file, and queues an image
 * task for each item on the BitmapResizer handler. The completion step hides the loading view and
 * fades in the new row. The container field is written by onDoBackGround and read by onCompleted,
 * so that order is required.
 */
package app.ui.component.listeners;

import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.draromex.photoeditor.photocollage.R;
import com.draromex.photoeditor.photocollage.ui.components.ListLayout;

import app.util.CommonUtils;
import libs.callback.BlurTaskCallback;
import common.util.BitmapResizer;

import java.io.IOException;

/**
 * Loads layout
 */
public class LayoutLoadTask implements BlurTaskCallback {
    public final ListLayout layout;
    public LinearLayout container;

    public LayoutLoadTask(ListLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onDoBackGround(boolean cancelled) {
        // Get the assets folder
        String assetsFolder = "layout/";
        // Example: a selectedIndex of 2 makes the folder "layout/2".
        assetsFolder = CommonUtils.startBuilder(assetsFolder).append(layout.selectedIndex).toString();
        // Starts at 0, so an IOException from listing leaves an empty row.
        int resourceCount = 0;
        try {
            // Count template images
            String array[] = layout.activity.getAssets().list(assetsFolder);
            resourceCount = array.length;
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Load each layout image into ViewGroup
        LayoutInflater inflater = LayoutInflater.from(layout.activity);
        container = (LinearLayout) inflater.inflate(R.layout.layout_linearlayout, null);
        for (int i = 0; i < resourceCount; i++) {
            RelativeLayout item = (RelativeLayout) inflater.inflate(R.layout.item_list_layout, null);
            if (layout.selectedLayoutView == null) {
                // The first item built becomes the selected layout view only if none is selected
                // yet, so a selection that already exists is kept.
                layout.selectedLayoutView = item;
            }
            // Item numbers are 1-based (i + 1) for both the click listener and the image task, so
            // the first template is number 1.
            item.setOnClickListener(new LayoutItemClickListener(layout, item, i + 1));
            container.addView(item);
            BitmapResizer resizer = BitmapResizer.getInstance();
            Message message = resizer.handler.obtainMessage(0, new LayoutImageTask(layout, item, i + 1));
            // Each image is queued as a separate message with what 0, so items appear first and
            // their images fill in later.
            resizer.handler.sendMessage(message);
        }
    }

    @Override
    public void onCompleted() {
        // The loading view is set to GONE and then gets a fade-out, while the row is added and
        // faded in.
        layout.loadingListLayout.setVisibility(View.GONE);
        Animation loadingAnim = AnimationUtils.loadAnimation(layout.activity, R.anim.fade_out);
        layout.loadingListLayout.startAnimation(loadingAnim);
        layout.listLayout.addView(container);
        Animation listAnim = AnimationUtils.loadAnimation(layout.activity, R.anim.fade_in);
        layout.listLayout.startAnimation(listAnim);
    }
}
