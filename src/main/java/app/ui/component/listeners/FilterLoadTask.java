/*
 * Builds the filter thumbnail row in two steps run by a blur async task. The background step
 * counts the files in the asset folder "filter", inflates one item per file into a new row, and
 * queues a thumbnail task for each item on the BitmapResizer handler. The completion step swaps
 * the loading indicator for the finished row. The container field is written by the first step and
 * read by the second, so onDoBackGround must run before onCompleted.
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
import com.draromex.photoeditor.photocollage.ui.components.ListFilter;

import libs.callback.BlurTaskCallback;
import common.util.BitmapResizer;

import java.io.IOException;

/**
 * Loads filter items
 */
public class FilterLoadTask implements BlurTaskCallback {
    public final ListFilter filter;
    public LinearLayout container;

    public FilterLoadTask(ListFilter filter) {
        this.filter = filter;
    }

    @Override
    public void onDoBackGround(boolean cancelled) {
        int filterCount;
        try {
            String[] filterAssets = filter.activity.getAssets().list("filter");
            // A null listing or an IOException both give a count of 0, which leaves an empty row
            // instead of failing.
            if (filterAssets != null) {
                filterCount = filterAssets.length;
            } else {
                filterCount = 0;
            }
        } catch (IOException e) {
            e.printStackTrace();
            filterCount = 0;
        }
        LayoutInflater inflater = LayoutInflater.from(filter.activity);
        container = (LinearLayout) inflater.inflate(R.layout.layout_linearlayout, null);
        for (int i = 0; i < filterCount; i++) {
            RelativeLayout item = (RelativeLayout) inflater.inflate(R.layout.item_filter_mainactivity, null);
            // Numbers are 1-based (i + 1) so that item i matches the asset filter(i+1).png used by
            // FilterThumbnailTask, for example item 0 loads filter1.png.
            item.setOnClickListener(new FilterItemClickListener(filter, i + 1));
            container.addView(item);
            BitmapResizer resizer = BitmapResizer.getInstance();
            Message message = resizer.handler.obtainMessage(0, new FilterThumbnailTask(filter, item, i + 1));
            // Each thumbnail is queued as its own message with what 0, so images fill in one by
            // one after the row exists.
            resizer.handler.sendMessage(message);
        }
    }

    @Override
    public void onCompleted() {
        // The loading view is set to GONE first and then gets a fade-out, while the new row is
        // added and faded in.
        filter.loadingListFilter.setVisibility(View.GONE);
        Animation loadingAnim = AnimationUtils.loadAnimation(filter.activity, R.anim.fade_out);
        filter.loadingListFilter.startAnimation(loadingAnim);
        filter.listFilter.addView(container);
        Animation listAnim = AnimationUtils.loadAnimation(filter.activity, R.anim.fade_in);
        filter.listFilter.startAnimation(listAnim);
    }
}
