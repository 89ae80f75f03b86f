/*
 * Runs an image crop off the UI thread on behalf of a CropImageView and hands the outcome back to
 * it. One of two constructors picks the source: a Uri, with full crop geometry and rotation, or a
 * Bitmap already in memory. doInBackground crops through BitmapUtils, then either returns the
 * bitmap or writes it to outputUri and returns the Uri. Any exception becomes an error result.
 * onPostExecute runs on the UI thread, clears the view's croppingTask, and calls the save listener
 * or the get listener according to CropResult.hasUri.
 */
package app.crop.task;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;

import com.libs.crop.CropImageView;

import java.lang.ref.WeakReference;

/**
 * Task to crop bitmap asynchronously from the cropping image view.
 */
public final class ImageCropTask extends AsyncTask<Void, Void, ImageCropTask.CropResult> {

    /** Use a WeakReference to ensure the ImageView can be garbage collected */
    public final WeakReference<CropImageView> viewRef;
    /**
     * Read from the view when the task is built, so doInBackground can still use it if the view is
     * later collected.
     */
    public final Context context;

    public final Bitmap bitmap;
    public final Uri sourceUri;
    public final float[] cropPoints;
    /**
     * Only the Uri constructor sets cropTop, cropWidth, cropHeight and rotation; the Bitmap
     * constructor fixes them at 0 because cropBitmapObject never receives them.
     */
    public final int cropLeft;
    public final int cropTop;
    public final int cropWidth;
    public final int cropHeight;
    public final boolean flipHorizontal;
    public final int reqWidth;
    public final int reqHeight;
    public final int rotation;
    public final Uri outputUri;
    public final Bitmap.CompressFormat outputFormat;
    public final int outputQuality;

    /** @param bitmap The bitmap to crop */
    public ImageCropTask(
        CropImageView view,
        Bitmap bitmap,
        float[] cropPoints,
        int cropLeft,
        boolean flipHorizontal,
        int reqWidth,
        int reqHeight,
        Uri outputUri,
        Bitmap.CompressFormat outputFormat,
        int outputQuality) {
            // Initialize members with arguments.
            this.viewRef = new WeakReference<>(view);
            context = view.getContext();
            this.bitmap = bitmap;
            this.cropPoints = cropPoints;
            // sourceUri stays null here, which makes doInBackground take the bitmap branch.
            sourceUri = null;
            this.cropLeft = cropLeft;
            this.flipHorizontal = flipHorizontal;
            this.reqWidth = reqWidth;
            this.reqHeight = reqHeight;
            this.outputUri = outputUri;
            this.outputFormat = outputFormat;
            this.outputQuality = outputQuality;

            cropTop = 0;
            cropWidth = 0;
            cropHeight = 0;
            rotation = 0;
    }

    /** @param sourceUri The source URI to crop */
    public ImageCropTask(
        CropImageView view,
        Uri sourceUri,
        float[] cropPoints,
        int cropLeft,
        int cropTop,
        int cropWidth,
        boolean flipHorizontal,
        int reqWidth,
        int reqHeight,
        int cropHeight,
        int rotation,
        Uri outputUri,
        Bitmap.CompressFormat outputFormat,
        int outputQuality) {
            // Initialize members with arguments.
            viewRef = new WeakReference<>(view);
            // In this constructor cropHeight comes after reqHeight, not next to cropWidth, and it
            // is passed to cropBitmap in that same order; callers must keep this order.
            context = view.getContext();
            this.sourceUri = sourceUri;
            this.cropPoints = cropPoints;
            this.cropLeft = cropLeft;
            this.flipHorizontal = flipHorizontal;
            this.reqWidth = reqWidth;
            this.reqHeight = reqHeight;
            this.cropTop = cropTop;
            this.cropWidth = cropWidth;
            this.cropHeight = cropHeight;
            this.rotation = rotation;
            this.outputUri = outputUri;
            this.outputFormat = outputFormat;
            this.outputQuality = outputQuality;

            // A null bitmap together with a non-null sourceUri selects the Uri branch in
            // doInBackground.
            bitmap = null;
    }

    /**
     * Crop the image in background.
     */
    @Override
    public ImageCropTask.CropResult doInBackground(Void... params) {
        // A cancelled task skips all work and falls through to return null, and onPostExecute
        // ignores null.
        try {
            if (!isCancelled()) {
                Bitmap croppedBitmap = null;
                if (sourceUri != null) {
                    croppedBitmap =
                            BitmapUtils.cropBitmap(
                                    context,
                                    sourceUri,
                                    cropPoints,
                                    cropLeft,
                                    cropTop,
                                    cropWidth,
                                    flipHorizontal,
                                    reqWidth,
                                    reqHeight,
                                    cropHeight,
                                    rotation);
                } else if (bitmap != null) {
                    croppedBitmap = BitmapUtils.cropBitmapObject(
                        bitmap, cropPoints, cropLeft, flipHorizontal, reqWidth, reqHeight
                    );
                }

                // outputUri decides the result type: null returns the bitmap to the caller,
                // otherwise the bitmap is written out and only the Uri comes back.
                if (outputUri == null) {
                    // If no output is specified, return the cropped bitmap itself.
                    return new ImageCropTask.CropResult(croppedBitmap);
                } else {
                    // Save the cropped bitmap to the specified output.
                    BitmapUtils.writeBitmapToUri(
                        context, croppedBitmap, outputUri, outputFormat, outputQuality);

                    // Once the bitmap is written it is no longer needed, so it is released here
                    // instead of being kept in the result.
                    croppedBitmap.recycle();
                    return new ImageCropTask.CropResult(outputUri);
                }
            }
        } catch (Exception e) {
            // hasUri follows whether an output was requested, so the error reaches the same
            // listener that a success would have reached, save or get.
            return new ImageCropTask.CropResult(e, outputUri != null);
        }

        return null;
    }

    /** Once complete, see if the view is still around and notify its listener. */
    @Override
    public void onPostExecute(ImageCropTask.CropResult result) {
        if (result != null) {
            boolean completeCalled = false;
            if (!isCancelled()) {
                // The view is held weakly; if it has been collected, no listener is called and the
                // bitmap is recycled below.
                CropImageView imageView = viewRef.get();
                if (imageView != null) {
                    completeCalled = true;
                    // The view drops its reference to this finished task before it refreshes its
                    // progress bar.
                    imageView.croppingTask = null;
                    imageView.updateProgressBar();
                    if (result.hasUri) {
                        CropImageView.OnSaveCroppedImageCompleteListener listener =
                            imageView.saveCroppedImageCompleteListener == null
                                ? null : imageView.saveCroppedImageCompleteListener.get();
                        if (listener != null) {
                            listener.onSaveCroppedImageComplete(imageView, result.uri, result.error);
                        }
                    } else {
                        CropImageView.OnGetCroppedImageCompleteListener listener =
                            imageView.getCroppedImageCompleteListener == null
                                ? null : imageView.getCroppedImageCompleteListener.get();
                        if (listener != null) {
                            listener.onGetCroppedImageComplete(
                                imageView, result.bitmap, result.error);
                        }
                    }
                }
            }

            // Recycles a bitmap that no view received, because the task was cancelled or the view
            // was collected. Uri and error results carry no bitmap.
            if (!completeCalled && result.bitmap != null) {
                // fast release of unused bitmap
                result.bitmap.recycle();
            }
        }
    }

    /**
     * Holds one of three outcomes, one per constructor: a bitmap, a saved Uri, or an error with
     * hasUri telling which listener to notify.
     */
    public static final class CropResult {
        /** The cropped bitmap */
        public final Bitmap bitmap;
        /** The saved cropped bitmap uri */
        public final Uri uri;
        /** optional error of encoding/saving failure */
        public final Exception error;
        /** is the uri is valid or is bitmap should be used */
        public final boolean hasUri;

        public CropResult(Bitmap bitmap) {
            this.bitmap = bitmap;
            uri = null;
            error = null;
            hasUri = false;
        }

        public CropResult(Uri uri) {
            bitmap = null;
            this.uri = uri;
            error = null;
            hasUri = true;
        }

        public CropResult(Exception error, boolean hasUri) {
            bitmap = null;
            uri = null;
            this.error = error;
            this.hasUri = hasUri;
        }
    }
}
