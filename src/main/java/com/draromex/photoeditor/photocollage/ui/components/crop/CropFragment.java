/*
 * Wraps one CropImageView. onCreateView builds it with an oval or rectangular window according to
 * preset, registers this fragment for crop results, applies any stored options and then loads uri
 * asynchronously. setCropImageViewOptions may be called before or after the view exists, because
 * options is kept and replayed. Each crop result reaches listener once, as a bitmap or as null.
 */
package com.draromex.photoeditor.photocollage.ui.components.crop;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.libs.crop.CropImageView;

/**
 * Shows the image at uri in a CropImageView shaped by the preset. A finished crop goes to the
 * listener, cut to an oval for CIRCULAR, or null when it failed.
 */
public class CropFragment extends Fragment implements CropImageView.OnGetCroppedImageCompleteListener {

    public final OnCropListener listener;
    public final CropPreset preset;
    public final Uri uri;
    public CropImageViewOptions options;
    public CropImageView cropView;

    public CropFragment(OnCropListener listener, CropPreset preset, Uri uri) {
        this.listener = listener;
        this.preset = preset;
        this.uri = uri;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        cropView = new CropImageView(inflater.getContext());
        cropView.setCropShape(preset == CropPreset.CIRCULAR ? CropImageView.CropShape.OVAL : CropImageView.CropShape.RECTANGLE);
        cropView.setOnGetCroppedImageCompleteListener(this);
        // Replays options stored by an earlier setCropImageViewOptions call, made while cropView
        // was still null.
        if (options != null) {
            setCropImageViewOptions(options);
        }
        cropView.setImageUriAsync(uri);
        return cropView;
    }

    public CropImageView getCropView() {
        return cropView;
    }

    /** Keeps the options and applies them to the crop view, now or once it exists. */
    public void setCropImageViewOptions(CropImageViewOptions options) {
        this.options = options;
        if (cropView != null) {
            cropView.setFixedAspectRatio(options.fixAspectRatio);
            // aspectRatio is ignored while fixAspectRatio is false.
            if (options.fixAspectRatio) {
                cropView.setAspectRatio(options.aspectRatio.first, options.aspectRatio.second);
            }
        }
    }

    @Override
    public void onGetCroppedImageComplete(CropImageView view, Bitmap bitmap, Exception error) {
        // A missing bitmap is treated like an error, so the listener gets null in both cases.
        if (error != null || bitmap == null) {
            listener.OnCropComplete(null);
        } else {
            listener.OnCropComplete(preset == CropPreset.CIRCULAR ? toOval(bitmap) : bitmap);
        }
    }

    /** The bitmap inside the oval that fills it; outside is transparent. */
    private static Bitmap toOval(Bitmap bitmap) {
        Bitmap oval = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(oval);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // The oval is drawn first as the destination. With SRC_IN the bitmap is then kept only
        // where the oval has alpha, so the corners become transparent and the anti-aliased edge
        // blends.
        canvas.drawOval(new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight()), paint);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, 0, 0, paint);
        // The source bitmap is recycled, so only the returned oval bitmap may be used afterwards.
        bitmap.recycle();
        return oval;
    }
}
