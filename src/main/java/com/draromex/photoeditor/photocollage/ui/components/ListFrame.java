/*
 * Drives the frame-picker panel: it binds the panel views under the given anchor, sizes a
 * horizontal RecyclerView to a share of the screen height, and fills it through FrameAdapter with
 * one thumbnail per frame of the supplied PhotoFrames. Cancel and Apply both only hide the panel
 * and bring back the top tools, while each thumbnail gets a FrameItemClickListener carrying its
 * position. Showing or hiding is posted as a UiTask message to the shared handler from
 * BitmapResizer.getInstance(), with a fade-in on show.
 */
package com.draromex.photoeditor.photocollage.ui.components;

import android.os.Message;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galvofen.networklibs.core.model.PhotoFrames;
import com.draromex.photoeditor.photocollage.R;
import com.draromex.photoeditor.photocollage.ui.activity.PhotoEditorActivity;
import com.draromex.photoeditor.photocollage.ui.interfaces.OnListFrame;

import app.ui.component.listeners.EmptyFrameClickListener;
import app.ui.component.listeners.FrameBitmapReadyCallback;
import app.ui.component.listeners.FrameItemClickListener;

import app.shared.common.utils.view.helpers.BitmapSaver;

import libs.callback.CustomClickListener;
import libs.callback.UiTask;
import common.util.BitmapResizer;
import common.util.ScreenSize;

import java.util.Locale;

public class ListFrame implements CustomClickListener {

    @BindView(R.id.layoutBottomListFrame)
    public LinearLayout layoutBottomListFrame;
    @BindView(R.id.layoutListFrame)
    public RelativeLayout layoutListFrame;
    @BindView(R.id.frameCancel)
    public ImageView frameCancel;
    @BindView(R.id.frameApply)
    public ImageView frameApply;
    @BindView(R.id.horizontal_recycler_view)
    public RecyclerView recyclerViewListFrame;
    @BindView(R.id.loadingListFrame)
    public ProgressBar loadingListFrame;

    /**
     * The activity itself, passed on to FrameAdapter.
     */
    public OnListFrame frameListener;

    public float heightPercent = 12.0f;
    public int frameHeight;

    public PhotoEditorActivity activity;

    public ListFrame(PhotoEditorActivity activity, View anchor, PhotoFrames photoFrames) {
        this.activity = activity;
        frameListener = activity;

        ButterKnife.bind(this, anchor);
        layoutBottomListFrame.setOnClickListener(new EmptyFrameClickListener(this));

        BitmapResizer.getInstance().setOnCustomClickListener(frameCancel, this);
        BitmapResizer.getInstance().setOnCustomClickListener(frameApply, this);

        BitmapSaver.resizeSquare(frameCancel, 64);
        BitmapSaver.resizeView(frameApply, 110, 75);

        // A 1920 px tall screen gives 1920 / 100 * 12 = 230 px, used as the list height and passed
        // to the adapter.
        frameHeight = (int) (ScreenSize.height / 100f * heightPercent);
        recyclerViewListFrame.getLayoutParams().height = frameHeight;
        // Horizontal and not reversed, so the first frame sits at the start of the row.
        recyclerViewListFrame.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        FrameAdapter frameAdapter = new FrameAdapter(activity, photoFrames, frameHeight, frameListener);
        recyclerViewListFrame.setAdapter(frameAdapter);
    }

    @Override
    public void OnCustomClick(View view, MotionEvent event) {
        // Cancel and Apply take the same path; neither changes any frame state in this class.
        switch (view.getId()) {
            case R.id.frameCancel:
                hide();
                break;
            case R.id.frameApply:
                hide();
                break;
            default:
                break;
        }
    }

    /**
     * Shared by both buttons: hides the panel and shows the top tools again.
     */
    public final void hide() {
        animateVisibility(View.GONE);
        activity.toolsTop.setToolVisibility(View.VISIBLE);
    }

    public void animateVisibility(final int visibility) {
        // layoutListFrame is read here without a null check, so it must be bound; an unchanged
        // visibility returns early and posts nothing.
        if (layoutListFrame.getVisibility() == visibility)
            return;

        BitmapResizer resizer = BitmapResizer.getInstance();
        UiTask task = new UiTask() {
            @Override
            public void doWork() {
                layoutListFrame.setVisibility(visibility);

                if (visibility == View.VISIBLE) {
                    Animation fadeInAnimation = AnimationUtils.loadAnimation(activity, R.anim.fade_in);
                    layoutListFrame.startAnimation(fadeInAnimation);
                }
            }
        };
        // the change is posted to the shared handler and run there
        Message message = resizer.handler.obtainMessage(0, task);
        resizer.handler.sendMessage(message);
    }

    /**
     * Adapter over one PhotoFrames set: the item count comes from getTotalImage(), and each
     * thumbnail address is built from the set's folder and a 1-based frame number.
     */
    public static class FrameAdapter extends RecyclerView.Adapter {

        public PhotoEditorActivity activity;
        public PhotoFrames frames;
        public String folder;
        public int frameHeight;
        public OnListFrame frameListener;

        public FrameAdapter(PhotoEditorActivity activity, PhotoFrames frames, int frameHeight, OnListFrame frameListener) {
            this.activity = activity;
            this.frames = frames;
            // Read once, so every bind uses the folder the set had when the adapter was built.
            this.folder = frames.getFolder();
            this.frameHeight = frameHeight;
            this.frameListener = frameListener;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Inflated with attachToRoot false, since RecyclerView attaches the item view itself.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_list_frame, parent, false);
            return new FrameViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            FrameViewHolder frameHolder = (FrameViewHolder) holder;
            // Positions are 0-based but file numbers 1-based: position 0 loads frame1.png from the
            // folder's Thumb directory.
            String url = String.format(Locale.US,
                    "http://203.0.113.10/App/PhotoEditor/PhotoFrames/%s/Thumb/frame%d.png",
                    folder, position + 1);
            // The same placeholder drawable is passed for both drawable arguments; the loaded
            // bitmap goes to a FrameBitmapReadyCallback tied to this holder.
            BitmapSaver.loadBitmap(activity, url, R.drawable.zensaria_bg_null
                    , R.drawable.zensaria_bg_null, new FrameBitmapReadyCallback(this, frameHolder));

            // Set again on every bind with the current position, so a recycled holder reports its
            // new item, not the one it showed before.
            BitmapResizer.getInstance().setOnCustomClickListener(frameHolder.thumbView, new FrameItemClickListener(this, position));
        }

        @Override
        public int getItemCount() {
            // A total of zero gives an empty row.
            return frames.getTotalImage();
        }

        /**
         * Holds the one thumbnail ImageView, looked up once per inflated item.
         */
        public class FrameViewHolder extends RecyclerView.ViewHolder {
            public ImageView thumbView;

            public FrameViewHolder(View itemView) {
                super(itemView);
                thumbView = itemView.findViewById(R.id.image_thumb_frame);
            }
        }
    }
}
