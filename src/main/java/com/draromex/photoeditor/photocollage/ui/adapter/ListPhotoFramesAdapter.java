/*
 * Feeds a grid of frame thumbnails. The item count comes from frameCount, which starts at zero, so
 * a caller must set it and folderName before the grid shows anything. getView builds each cell's
 * thumbnail URL from folderName and the 1-based position. New cells are inflated and sized once,
 * then reused through the ViewHolder stored as the view's tag.
 */
package com.draromex.photoeditor.photocollage.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galvofen.networklibs.core.model.PhotoFrames;
import com.draromex.photoeditor.photocollage.R;
import com.draromex.photoeditor.photocollage.ui.activity.PhotoFrameActivity;

import app.shared.common.utils.view.helpers.BitmapSaver;

import java.util.Locale;

public class ListPhotoFramesAdapter extends BaseAdapter {
    public LayoutInflater inflater;
    public PhotoFrames photoFrames = null;
    public int frameCount = 0;
    public String folderName;
    public PhotoFrameActivity activity;

    public ListPhotoFramesAdapter(PhotoFrameActivity activity) {
        this.activity=activity;
        this.inflater = LayoutInflater.from(activity);
    }

    @Override
    public int getCount() {
        return frameCount;
    }

    @Override
    public Object getItem(int position) {
        // Every position returns the same PhotoFrames object, not a per-frame item.
        return photoFrames;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    public static class ViewHolder {
        @BindView(R.id.image_sticker)
        public ImageView imgPhotoFrame;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Padding and height are set only on first inflation. A recycled view keeps them, so only
        // its image is reloaded below.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_sticker_photo, parent, false);
            ViewHolder viewHolder = new ViewHolder(convertView);
            ImageView view = viewHolder.imgPhotoFrame;
            int padding = (int) BitmapSaver.dpToPx(4.0F, activity);
            view.setPadding(padding, padding, padding, padding);
            @SuppressWarnings("SuspiciousNameCombination")
            int height = BitmapSaver.getDisplayMetrics().widthPixels / 3 - padding * 4;
            view.getLayoutParams().height = height;
            convertView.setTag(viewHolder);
        }

        // Position 0 maps to frame1.png, position 1 to frame2.png, and so on. A null folderName is
        // formatted as the text "null".
        String framePath = String.format(Locale.US, "http://203.0.113.10/App/PhotoEditor/PhotoFrames/%s/Thumb/frame%d.png", folderName, (position + 1));
        ViewHolder holder = (ViewHolder) convertView.getTag();
        BitmapSaver.loadImage(activity, holder.imgPhotoFrame, framePath, R.drawable.no_image, R.drawable.no_image);
        return convertView;
    }
}
