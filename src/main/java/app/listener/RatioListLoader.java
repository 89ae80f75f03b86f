/*
 * Builds the crop screen's row of aspect-ratio buttons. onDoBackGround inflates one item per entry
 * of ratioDrawables, with the icon from that array and the label from ratioPoints at the same
 * index, e.g. Point(16, 9) reads 16 : 9; onCompleted adds the row to listRatio. A tap posts a
 * RatioApplyTask through BitmapResizer's handler, which fixes the crop options to that point's
 * ratio and pushes them to the crop fragment when one exists.
 */
package app.listener;

import android.graphics.Point;
import android.os.Message;
import android.util.Pair;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.draromex.photoeditor.photocollage.R;
import com.draromex.photoeditor.photocollage.ui.activity.CropActivity;

import libs.callback.BlurTaskCallback;
import libs.callback.CustomClickListener;
import libs.callback.UiTask;
import common.util.BitmapResizer;

public class RatioListLoader implements BlurTaskCallback {
    public final CropActivity activity;
    /**
     * Filled in onDoBackGround and read in onCompleted, so the two must run in that order.
     */
    public LinearLayout ratioContainer;

    public RatioListLoader(CropActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDoBackGround(boolean cancelled) {
        // ratioPoints must be at least as long as ratioDrawables, since the loop indexes both with
        // the same i.
        int ratioLen = activity.ratioDrawables.length;
        ratioContainer = (LinearLayout) View.inflate(activity, R.layout.layout_linearlayout_crop, null);

        for (int i = 0; i < ratioLen; i++) {
            RelativeLayout container = (RelativeLayout) View.inflate(activity, R.layout.item_ratio, null);

            ImageView ratioDrawable = container.findViewById(R.id.iconRatio);
            ratioDrawable.setBackgroundResource(activity.ratioDrawables[i]);

            TextView nameRatio = container.findViewById(R.id.nameRatio);
            Point point = activity.ratioPoints[i];
            nameRatio.setText(String.format("%s : %s", point.x, point.y));

            BitmapResizer.getInstance().attachClick(container, new RatioClickListener(this, i));

            ratioContainer.addView(container);
        }
    }

    @Override
    public void onCompleted() {
        activity.listRatio.addView(ratioContainer);
    }

    public class RatioClickListener implements CustomClickListener {

        /**
         * Index into ratioPoints fixed at build time; the ratio itself is read only when the task
         * runs.
         */
        public final int index;
        public final RatioListLoader loader;

        public RatioClickListener(RatioListLoader loader, int curImage) {
            this.loader = loader;
            this.index = curImage;
        }

        @Override
        public void OnCustomClick(View v, MotionEvent event) {
            BitmapResizer resizer = BitmapResizer.getInstance();
            RatioApplyTask ratioApply = new RatioApplyTask(this);
            // Wraps the task as the message object with what 0; the handler runs it later from its
            // queue, outside this touch callback.
            Message message = resizer.handler.obtainMessage(0, ratioApply);
            resizer.handler.sendMessage(message);
        }

        public class RatioApplyTask implements UiTask {

            public final RatioClickListener listener;

            public RatioApplyTask(RatioClickListener listener) {
                this.listener = listener;
            }

            @Override
            public void doWork() {
                Point point = loader.activity.ratioPoints[index];

                // Changes the activity's shared cropOptions in place, so the chosen ratio stays
                // set for later use.
                loader.activity.cropOptions.fixAspectRatio = true;
                loader.activity.cropOptions.aspectRatio = new Pair<>(point.x, point.y);

                // Without a crop fragment the options are only stored, not applied.
                if (listener.loader.activity.cropFragment != null) {
                    listener.loader.activity.cropFragment.setCropImageViewOptions(listener.loader.activity.cropOptions);
                }
            }
        }
    }
}
