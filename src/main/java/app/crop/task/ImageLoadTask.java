package app.crop.task;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.AsyncTask;
import android.util.DisplayMetrics;

import com.libs.crop.CropImageView;

import java.io.File;
import java.lang.ref.WeakReference;

/**
 * Task to load bitmap asynchronously from the UI thread.
 */
public final class ImageLoadTask extends AsyncTask<Void, Void, ImageLoadTask.LoadResult> {

  /** The Android context used to read the image */
  public final Context context;
  /** The Android URI of the image to load */
  public final Uri sourceUri;
  /** Use a WeakReference to ensure the ImageView can be garbage collected */
  public final WeakReference<CropImageView> viewRef;
  /** The required width of the cropping image after density adjustment */
  public final int reqWidth;
  /** The required height of the cropping image after density adjustment */
  public final int reqHeight;

  // region: Inner class: LoadResult

  public static final class LoadResult {
    /** The loaded bitmap */
    public final Bitmap bitmap;
    /** The loaded bitmap URI */
    public final Uri uri;
    /** The sample size used to load the given bitmap */
    public final int loadedSampleSize;
    /** The degrees the image was rotated */
    public final int degreesRotated;
    /** optional error of decoding/orienting failure */
    public final Exception error;

    /**
     * Success result carrying the decode sample size and the EXIF rotation applied.
     */
    public LoadResult(Uri uri, Bitmap bitmap, int loadedSampleSize, int degreesRotated) {
      this.uri = uri;
      this.bitmap = bitmap;
      this.loadedSampleSize = loadedSampleSize;
      this.degreesRotated = degreesRotated;
      error = null;
    }

    /**
     * Failure result. Sample size and rotation are 0 because nothing was loaded.
     */
    public LoadResult(Uri uri, Exception error) {
      this.uri = uri;
      bitmap = null;
      loadedSampleSize = 0;
      degreesRotated = 0;
      this.error = error;
    }
  }

  // endregion

  public ImageLoadTask(CropImageView view, final Uri sourceUri) {
    this.sourceUri = sourceUri;
    viewRef = new WeakReference<>(view);
    context = view.getContext();
    DisplayMetrics metrics = view.getResources().getDisplayMetrics();
    // Divides by screen density above 1. For example, density 2.0 on a 1080×1920 screen gives
    // reqWidth 540 and reqHeight 960. Density 1 or lower keeps full pixels.
    double densityAdj = metrics.density > 1 ? 1 / metrics.density : 1;
    reqWidth = (int) (densityAdj * metrics.widthPixels);
    reqHeight = (int) (densityAdj * metrics.heightPixels);
  }

  /**
   * Decode image in background.
   *
   * @param params ignored
   * @return the decoded bitmap data
   */
  @Override
  public ImageLoadTask.LoadResult doInBackground(Void... params) {
    try {
      if (!isCancelled()) {

        BitmapUtils.DecodeBitmapResult decodeResult =
            BitmapUtils.decodeSampledBitmap(context, sourceUri, reqWidth, reqHeight);

        // Checked again because decoding may be slow. A cancel during decode returns null and
        // delivers nothing.
        if (!isCancelled()) {

          Bitmap decodedBitmap = decodeResult.bitmap;
          BitmapUtils.RotateBitmapResult orientResult;
          // Labeled block: the break skips the unrotated fallback once EXIF rotation succeeds.
          orient:
          {
            try {
              // Any failure here, such as no file for the URI or unreadable EXIF, falls through to
              // the unrotated bitmap instead of failing the load.
              File file = BitmapUtils.getFileFromUri(context, sourceUri);
              if (file.exists()) {
                orientResult =
                    BitmapUtils.rotateBitmapByExif(
                        decodedBitmap, new ExifInterface(file.getAbsolutePath()));
                break orient;
              }
            } catch (Exception ignored) {
            }
            // Keep the image unrotated when its EXIF data can't be read.
            orientResult = new BitmapUtils.RotateBitmapResult(decodedBitmap, 0);
          }

          return new ImageLoadTask.LoadResult(
              sourceUri, orientResult.bitmap, decodeResult.sampleSize, orientResult.degrees);
        }
      }
    } catch (Exception e) {
      // Keeps sourceUri, so the listener learns which image failed.
      return new ImageLoadTask.LoadResult(sourceUri, e);
    }

    return null;
  }

  /**
   * Once complete, see if ImageView is still around and set bitmap.
   *
   * @param result the result of bitmap loading
   */
  @Override
  public void onPostExecute(ImageLoadTask.LoadResult result) {
    if (result != null) {
      boolean completeCalled = false;
      if (!isCancelled()) {
        CropImageView cropImageView = viewRef.get();
        if (cropImageView != null) {
          completeCalled = true;
          cropImageView.loadingTask = null;
          cropImageView.updateProgressBar();
          // On error, the view's bitmap and load state stay as they were. The listener is still
          // called with the error.
          if (result.error == null) {
            cropImageView.setBitmap(result.bitmap, true);
            cropImageView.loadedImageUri = result.uri;
            cropImageView.loadedSampleSize = result.loadedSampleSize;
            cropImageView.degreesRotated = result.degreesRotated;
          }
          CropImageView.OnSetImageUriCompleteListener listener =
              cropImageView.setImageUriCompleteListener == null
                  ? null : cropImageView.setImageUriCompleteListener.get();
          if (listener != null) {
            listener.onSetImageUriComplete(cropImageView, result.uri, result.error);
          }
        }
      }

      // A result nobody received is recycled at once instead of waiting for GC.
      if (!completeCalled && result.bitmap != null) {
        // fast release of unused bitmap
        result.bitmap.recycle();
      }
    }
  }

}
