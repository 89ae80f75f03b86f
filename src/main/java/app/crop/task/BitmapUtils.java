package app.crop.task;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.media.ExifInterface;
import android.net.Uri;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import app.shared.common.utils.view.helpers.BitmapSaver;

/**
 * Bitmap decoding, cropping and writing for the crop tasks.
 * <p>
 * Crop points are the four corners of the crop window (x0, y0, ... x3, y3) in the coordinates of
 * the bitmap as decoded, before any rotation. The rotation is applied to the cropped part, so
 * the result is upright as the user saw it.
 */
final class BitmapUtils {

    private BitmapUtils() {
    }

    static final class DecodeBitmapResult {
        /** The decoded bitmap */
        final Bitmap bitmap;
        /** The sample size it was decoded with (1 = full size) */
        final int sampleSize;

        DecodeBitmapResult(Bitmap bitmap, int sampleSize) {
            this.bitmap = bitmap;
            this.sampleSize = sampleSize;
        }
    }

    static final class RotateBitmapResult {
        /** The bitmap, left as decoded */
        final Bitmap bitmap;
        /** The degrees it must be turned clockwise to be shown upright */
        final int degrees;

        RotateBitmapResult(Bitmap bitmap, int degrees) {
            this.bitmap = bitmap;
            this.degrees = degrees;
        }
    }

    /**
     * Decodes the image at the largest power-of-two sample size that still keeps it at least
     * reqWidth x reqHeight (a 4000x3000 photo for 540x960 is decoded at 2, to 2000x1500).
     */
    static DecodeBitmapResult decodeSampledBitmap(Context context, Uri uri, int reqWidth, int reqHeight)
            throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        decode(context, uri, options);
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            throw new IOException("Failed to decode image: " + uri);
        }
        options.inSampleSize = 1;
        while (options.outWidth / (options.inSampleSize * 2) >= reqWidth
                && options.outHeight / (options.inSampleSize * 2) >= reqHeight) {
            options.inSampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        Bitmap bitmap = decode(context, uri, options);
        if (bitmap == null) {
            throw new IOException("Failed to decode image: " + uri);
        }
        return new DecodeBitmapResult(bitmap, options.inSampleSize);
    }

    private static Bitmap decode(Context context, Uri uri, BitmapFactory.Options options) throws IOException {
        InputStream in = context.getContentResolver().openInputStream(uri);
        if (in == null) {
            throw new FileNotFoundException(uri.toString());
        }
        try {
            return BitmapFactory.decodeStream(in, null, options);
        } finally {
            in.close();
        }
    }

    /**
     * Crops from the image file itself instead of the sampled bitmap on screen. The points are in
     * the coordinates of the full orgWidth x orgHeight image; the file is decoded at no less than
     * reqWidth x reqHeight and the points scaled to what was decoded.
     */
    static Bitmap cropBitmap(Context context, Uri uri, float[] points, int degreesRotated,
                             int orgWidth, int orgHeight, boolean fixAspectRatio,
                             int aspectRatioX, int aspectRatioY, int reqWidth, int reqHeight)
            throws IOException {
        Bitmap full = decodeSampledBitmap(context, uri, reqWidth, reqHeight).bitmap;
        float scale = full.getWidth() / (float) orgWidth;
        float[] scaled = new float[points.length];
        for (int i = 0; i < points.length; i++) {
            scaled[i] = points[i] * scale;
        }
        Bitmap result = cropBitmapObject(full, scaled, degreesRotated, fixAspectRatio, aspectRatioX, aspectRatioY);
        if (result != full) {
            full.recycle();
        }
        return result;
    }

    /**
     * Cuts the points' bounds out of the bitmap, turns the part by degreesRotated and, with a fixed
     * aspect ratio, trims it at the centre to exactly aspectRatioX : aspectRatioY.
     */
    static Bitmap cropBitmapObject(Bitmap bitmap, float[] points, int degreesRotated,
                                   boolean fixAspectRatio, int aspectRatioX, int aspectRatioY) {
        float left = Float.MAX_VALUE, top = Float.MAX_VALUE, right = -Float.MAX_VALUE, bottom = -Float.MAX_VALUE;
        for (int i = 0; i < points.length; i += 2) {
            left = Math.min(left, points[i]);
            right = Math.max(right, points[i]);
            top = Math.min(top, points[i + 1]);
            bottom = Math.max(bottom, points[i + 1]);
        }
        Rect rect = new Rect(Math.round(left), Math.round(top), Math.round(right), Math.round(bottom));
        if (!rect.intersect(0, 0, bitmap.getWidth(), bitmap.getHeight())) {
            throw new IllegalArgumentException("Crop window is outside the image");
        }
        Matrix matrix = new Matrix();
        matrix.setRotate(degreesRotated);
        Bitmap result = Bitmap.createBitmap(bitmap, rect.left, rect.top, rect.width(), rect.height(), matrix, true);

        if (fixAspectRatio) {
            int width = result.getWidth();
            int height = result.getHeight();
            if ((long) width * aspectRatioY > (long) height * aspectRatioX) {
                width = Math.max(1, Math.round(height * aspectRatioX / (float) aspectRatioY));
            } else {
                height = Math.max(1, Math.round(width * aspectRatioY / (float) aspectRatioX));
            }
            if (width != result.getWidth() || height != result.getHeight()) {
                Bitmap trimmed = Bitmap.createBitmap(result, (result.getWidth() - width) / 2,
                        (result.getHeight() - height) / 2, width, height);
                if (result != bitmap && trimmed != result) {
                    result.recycle();
                }
                result = trimmed;
            }
        }
        return result;
    }

    static void writeBitmapToUri(Context context, Bitmap bitmap, Uri uri,
                                 Bitmap.CompressFormat format, int quality) throws IOException {
        OutputStream out = context.getContentResolver().openOutputStream(uri);
        if (out == null) {
            throw new FileNotFoundException(uri.toString());
        }
        try {
            bitmap.compress(format, quality, out);
        } finally {
            out.close();
        }
    }

    /** The file behind a file:// uri (the crop screen is opened with one). */
    static File getFileFromUri(Context context, Uri uri) {
        return new File(uri.getPath());
    }

    /** Reads the EXIF orientation; the bitmap itself is left as it is. */
    static RotateBitmapResult rotateBitmapByExif(Bitmap bitmap, ExifInterface exif) {
        return new RotateBitmapResult(bitmap, BitmapSaver.exifDegrees(exif));
    }
}
