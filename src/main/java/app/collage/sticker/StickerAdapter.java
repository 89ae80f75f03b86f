/*
 * Binds a grid of remote sticker images. Each position p loads image_(p+1).png from the sticker's
 * folder through a fixed URL pattern, paints an alternating background, and reports taps to the
 * listener field through StickerClickListener. The item count comes from the sticker's total image
 * count. Each new view holder re-measures the display, stores the height-to-width ratio in the
 * shared static screenRatio, and sizes its square image from that ratio.
 */
package app.collage.sticker;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.galvofen.networklibs.core.model.ListSticker;
import com.draromex.photoeditor.photocollage.R;

import app.shared.common.utils.view.helpers.BitmapSaver;

import java.util.Locale;

public class StickerAdapter extends RecyclerView.Adapter {
    /**
     * <p/>
     * key khởi tạo pixel điên thoại
     */

    public static float screenRatio = 1.7f;
    public Context context;
    /**
     * Assigned from outside the adapter; while it is null, taps on stickers are ignored.
     */
    public OnValueSetCallback listener;
    public ListSticker sticker = null;
    public int imageCount = 0;
    public String folder;
    public String[] backgroundColors;
    public Activity activity;

    public StickerAdapter(@NonNull final Activity context, final ListSticker sticker, final String[] backgroundColors) {
        this.context = context;
        this.sticker = sticker;
        this.backgroundColors = backgroundColors;
        LayoutInflater.from(context);
        imageCount = sticker.getTotalImage();
        folder = sticker.getFolder();
        activity = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Replaces the activity passed to the constructor with the parent's context, which the
        // Glide call in onBindViewHolder then uses.
        context = parent.getContext();
        StickerViewHolder viewHolder = new StickerViewHolder(LayoutInflater.from(context).inflate(R.layout.lib_stickker_item_photo, parent, false));
        return viewHolder;
    }

    @Override
    public int getItemCount() {
        return imageCount;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder vh, final int position) {
        StickerViewHolder holder = (StickerViewHolder) vh;

        // Positions are 0-based but file names are 1-based, so position 0 loads image_1.png.
        String urlImage = String.format(Locale.US,
                "http://203.0.113.10/App/PhotoEditor/Stickers/%s/image_%d.png",
                folder, position + 1);

        String backgroundColor;
        // With a null color array the holder is left as it is: no background, image load or click
        // listener is set. Otherwise the array needs at least two entries, with even positions
        // taking [0] and odd ones [1].
        if (backgroundColors != null) {
            if (position % 2 == 0) {
                backgroundColor = backgroundColors[0];
            } else {
                backgroundColor = backgroundColors[1];
            }
            holder.stickerImage.setBackgroundColor(Color.parseColor(backgroundColor));
            if (context != null) {
                RequestOptions requestOptions = new RequestOptions()
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .centerCrop();
                Glide.with(context)
                        .asBitmap()
                        .load(urlImage)
                        .apply(requestOptions).into(holder.stickerImage);
            }
            // A new listener is made on each bind and captures the current position, so a recycled
            // holder reports the sticker it now shows.
            holder.stickerImage.setOnClickListener(new StickerClickListener(this, position));
        }
    }

    public class StickerViewHolder extends RecyclerView.ViewHolder {

        public ImageView stickerImage;

        public StickerViewHolder(@NonNull View itemView) {
            super(itemView);
            DisplayMetrics displayMetrics = new DisplayMetrics();
            activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
            float screenHeight = displayMetrics.heightPixels;
            float screenWidth = displayMetrics.widthPixels;

            // A zero width keeps the previous static ratio instead of dividing by zero.
            if(screenWidth != 0) {
                screenRatio = screenHeight / screenWidth;
            }

            stickerImage = itemView.findViewById(R.id.image_sticker);

            // Pick a square sticker size from the screen's aspect ratio
            int pixel;
            // Example: a 2340 by 1080 screen gives a ratio of about 2.17 and a 210 px square,
            // while 1920 by 1080 gives about 1.78 and 140 px.
            if (screenRatio < 1.7f) {
                pixel = 120;
            } else if (screenRatio < 1.8f) {
                pixel = 140;
            } else if (screenRatio < 1.9f) {
                pixel = 160;
            } else if (screenRatio < 2.0f) {
                pixel = 180;
            } else if (screenRatio < 2.1f) {
                pixel = 200;
            } else if (screenRatio < 2.2f) {
                pixel = 210;

            } else {
                // From 2.2 upward the size scales with screen width instead: 1080 wide gives 220
                // px, 720 wide gives 146. The early return skips BitmapSaver.setViewSize below.
                DisplayMetrics dm = BitmapSaver.getDisplayMetrics();
                int width = 220 * dm.widthPixels / 1080;
                int height = width * 220 / 220;

                ViewGroup.LayoutParams params = stickerImage.getLayoutParams();
                params.width = width;
                params.height = height;
                return;
            }

            BitmapSaver.setViewSize(stickerImage, pixel, pixel);


        }
    }
}
