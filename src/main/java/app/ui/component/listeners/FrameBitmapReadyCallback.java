/*
 * Image load callback for one frame list thumbnail. It fits the bitmap to the adapter's fixed
 * frameHeight while keeping its aspect ratio, then sets it on the holder's view and fades it in.
 */
package app.ui.component.listeners;

import android.graphics.Bitmap;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.draromex.photoeditor.photocollage.R;
import com.draromex.photoeditor.photocollage.ui.components.ListFrame;

import libs.callback.ResourceCallback;

public class FrameBitmapReadyCallback extends ResourceCallback {
    public final ListFrame.FrameAdapter frame;
    public final ListFrame.FrameAdapter.FrameViewHolder holder;

    public FrameBitmapReadyCallback(ListFrame.FrameAdapter frameAdapter, ListFrame.FrameAdapter.FrameViewHolder frameViewHolder) {
        this.frame = frameAdapter;
        this.holder = frameViewHolder;
    }

    @Override
    public void OnResourceReady(Bitmap bitmap) {
        int height = frame.frameHeight;
        // Example: a frameHeight of 120 and a 300x200 bitmap give a width of 120 * 300 / 200 =
        // 180, and integer division drops any fraction.
        int width = (height * bitmap.getWidth()) / bitmap.getHeight();
        holder.thumbView.getLayoutParams().width = width;
        holder.thumbView.getLayoutParams().height = height;
        holder.thumbView.setImageBitmap(bitmap);
        Animation animation = AnimationUtils.loadAnimation(frame.activity, R.anim.fade_in);
        holder.thumbView.startAnimation(animation);
    }
}
