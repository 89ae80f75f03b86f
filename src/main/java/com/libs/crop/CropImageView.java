/*
 * Custom FrameLayout that draws the image and its overlay itself and holds only a centred
 * ProgressBar as a child. setBitmap marks resetWindow and requests layout, and onLayout then calls
 * layoutImage. layoutImage rebuilds imageMatrix, inverseMatrix, imageRect and cropWindow together.
 * Touches edit only cropWindow, and getCroppedImageAsync maps it back to bitmap coordinates
 * through inverseMatrix. The progress spinner follows whether loadingTask or croppingTask is set.
 */
package com.libs.crop;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.net.Uri;
import android.os.AsyncTask;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import java.lang.ref.WeakReference;

import app.crop.task.ImageCropTask;
import app.crop.task.ImageLoadTask;

/**
 * Shows an image fitted to the view with a crop window over it. The window is moved by dragging
 * inside it and resized by dragging its edges or corners; with a fixed aspect ratio it keeps that
 * ratio. The image can be turned in steps of degrees; the window then starts afresh.
 * <p>
 * The bitmap is kept as decoded; {@link #degreesRotated} (EXIF plus user rotation) is applied when
 * it is drawn and when it is cropped. Loading and cropping run as {@link ImageLoadTask} and
 * {@link ImageCropTask}, which report back through the fields below.
 */
public class CropImageView extends FrameLayout {

    /**
     * OVAL changes only how the overlay hole and the border are drawn; the crop points are still
     * the window's four corners.
     */
    public enum CropShape {
        RECTANGLE,
        OVAL
    }

    /**
     * ON_TOUCH draws the lines at the thirds only while a drag is in progress; ON always draws
     * them and OFF never does.
     */
    public enum Guidelines {
        OFF,
        ON_TOUCH,
        ON
    }

    public enum ScaleType {
        FIT_CENTER,
        CENTER,
        CENTER_CROP,
        CENTER_INSIDE
    }

    public interface OnSetImageUriCompleteListener {
        void onSetImageUriComplete(CropImageView view, Uri uri, Exception error);
    }

    public interface OnGetCroppedImageCompleteListener {
        void onGetCroppedImageComplete(CropImageView view, Bitmap bitmap, Exception error);
    }

    public interface OnSaveCroppedImageCompleteListener {
        void onSaveCroppedImageComplete(CropImageView view, Uri uri, Exception error);
    }

    /** The running tasks, cleared by the tasks when they finish */
    public ImageCropTask croppingTask;
    public ImageLoadTask loadingTask;

    /** Where the bitmap came from, the sample size it was decoded at and its rotation */
    public Uri loadedImageUri;
    public int loadedSampleSize = 1;
    /**
     * Kept within 0..359 by rotateImage.
     */
    public int degreesRotated;

    /**
     * Held weakly, so a listener that nothing else references can be collected and can no longer
     * be reached from this view.
     */
    public WeakReference<OnSetImageUriCompleteListener> setImageUriCompleteListener;
    public WeakReference<OnGetCroppedImageCompleteListener> getCroppedImageCompleteListener;
    public WeakReference<OnSaveCroppedImageCompleteListener> saveCroppedImageCompleteListener;

    /**
     * Never replaced; the paints copy its colours and thicknesses once, in the constructor.
     */
    private final CropImageOptions options = new CropImageOptions();
    private final ProgressBar progressBar;
    /**
     * imageMatrix maps bitmap pixels to view coordinates, and inverseMatrix maps them back;
     * layoutImage rebuilds both together.
     */
    private final Matrix imageMatrix = new Matrix();
    private final Matrix inverseMatrix = new Matrix();
    /** The image's bounds and the crop window, in view coordinates */
    private final RectF imageRect = new RectF();
    private final RectF cropWindow = new RectF();
    /**
     * Fills the part of imageRect outside the window, using the even-odd path set in the
     * constructor.
     */
    private final Paint overlayPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint cornerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint guidelinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Smooths the bitmap when the matrix scales or turns it.
     */
    private final Paint bitmapPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private final Path overlayPath = new Path();
    private final float touchRadius;

    private Bitmap bitmap;
    /**
     * Makes the next layout pass refit the image even when the view's size did not change.
     */
    private boolean resetWindow;
    /** The edges being dragged (-1 left/top, 1 right/bottom, 0 neither), or moving the window */
    private int dragX, dragY;
    /**
     * moving means a drag of the whole window; dragging means any drag and also gates the ON_TOUCH
     * guidelines.
     */
    private boolean dragging, moving;
    /**
     * Each move applies only the change since the previous event.
     */
    private float lastX, lastY;

    public CropImageView(Context context) {
        super(context);
        // FrameLayout skips onDraw by default; clearing this flag makes onDraw run.
        setWillNotDraw(false);
        progressBar = new ProgressBar(context);
        progressBar.setVisibility(INVISIBLE);
        addView(progressBar, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        overlayPaint.setColor(options.overlayColor);
        // With EVEN_ODD, the window shape added inside imageRect becomes a hole, so the overlay
        // covers only what lies outside the window.
        overlayPath.setFillType(Path.FillType.EVEN_ODD);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setColor(options.borderColor);
        borderPaint.setStrokeWidth(options.borderLineThickness);
        cornerPaint.setStyle(Paint.Style.STROKE);
        cornerPaint.setColor(options.borderCornerColor);
        cornerPaint.setStrokeWidth(options.borderCornerThickness);
        guidelinePaint.setStyle(Paint.Style.STROKE);
        guidelinePaint.setColor(options.guidelinesColor);
        guidelinePaint.setStrokeWidth(options.guidelineThickness);
        // 24 dp converted to pixels, for example 72 px at density 3; a touch within this distance
        // of an edge grabs that edge.
        touchRadius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24, getResources().getDisplayMetrics());
    }

    /** Loads the image in the background, then shows it with a new crop window. */
    public void setImageUriAsync(Uri uri) {
        // A null uri is ignored and leaves the current image and tasks untouched.
        if (uri != null) {
            if (loadingTask != null) {
                // cancel makes AsyncTask deliver onCancelled instead of onPostExecute for the
                // earlier load.
                loadingTask.cancel(true);
            }
            // Clearing first blanks the view and forgets the previous uri, sample size and
            // rotation while the new image loads.
            setBitmap(null, true);
            loadingTask = new ImageLoadTask(this, uri);
            loadingTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            // Called after loadingTask is set, so the spinner sees a running task and appears.
            updateProgressBar();
        }
    }

    /**
     * Shows the bitmap with a new crop window. clearState also forgets the previous image's uri,
     * sample size and rotation (the load task sets its own right after).
     */
    public void setBitmap(Bitmap bitmap, boolean clearState) {
        this.bitmap = bitmap;
        if (clearState) {
            loadedImageUri = null;
            loadedSampleSize = 1;
            degreesRotated = 0;
        }
        // resetWindow together with requestLayout makes onLayout call layoutImage, even for a
        // bitmap of the same size where the layout would not otherwise change.
        resetWindow = true;
        requestLayout();
        // Redraws at once; with a null bitmap this clears the old image.
        invalidate();
    }

    public void setCropShape(CropShape cropShape) {
        options.cropShape = cropShape;
        // A redraw is enough, because the window keeps its rectangle and only its drawing changes.
        invalidate();
    }

    public void setFixedAspectRatio(boolean fixAspectRatio) {
        // The guard keeps a repeated call with the same value from resetting a window the user has
        // already adjusted.
        if (options.fixAspectRatio != fixAspectRatio) {
            options.fixAspectRatio = fixAspectRatio;
            layoutImage();
        }
    }

    /** Fixes the crop window to aspectRatioX : aspectRatioY and starts it afresh. */
    public void setAspectRatio(int aspectRatioX, int aspectRatioY) {
        // Both numbers should be positive; for example 4 and 3 give a ratio of 1.333, while a zero
        // Y would make the ratio infinite.
        options.aspectRatioX = aspectRatioX;
        options.aspectRatioY = aspectRatioY;
        options.fixAspectRatio = true;
        // layoutImage builds a new window, discarding any adjustment the user made.
        layoutImage();
    }

    public void setOnGetCroppedImageCompleteListener(OnGetCroppedImageCompleteListener listener) {
        // A null listener clears the reference instead of wrapping null.
        getCroppedImageCompleteListener = listener != null ? new WeakReference<>(listener) : null;
    }

    /** Turns the image clockwise by degrees (counter-clockwise if negative). */
    public void rotateImage(int degrees) {
        if (bitmap != null) {
            // The double modulo keeps negative sums in range, for example 90 + (-180) = -90, then
            // -90 % 360 = -90, +360 = 270 and 270 % 360 = 270.
            degreesRotated = ((degreesRotated + degrees) % 360 + 360) % 360;
            // The window is rebuilt because the old one no longer matches the turned image's
            // bounds.
            layoutImage();
        }
    }

    /**
     * Crops what is inside the window in the background and hands the bitmap to the
     * OnGetCroppedImageCompleteListener. An image that was loaded sampled down is cropped from its
     * file at full size. Does nothing until an image is shown.
     */
    public void getCroppedImageAsync() {
        if (bitmap == null) {
            return;
        }
        if (croppingTask != null) {
            // Only one crop runs at a time; a newer request cancels the pending one.
            croppingTask.cancel(true);
        }
        // The points are taken now, so touches made while the task runs do not change this crop.
        float[] points = getCropPoints();
        // No output uri: the cropped bitmap itself goes to the listener, so no format is needed.
        if (loadedImageUri != null && loadedSampleSize > 1) {
            // Scales bitmap coordinates up to the file's full size, for example x 250 at sample
            // size 4 becomes 1000.
            for (int i = 0; i < points.length; i++) {
                points[i] *= loadedSampleSize;
            }
            // The full size is derived from the decoded size, for example 750 x 500 at sample size
            // 4 gives 3000 x 2000.
            int orgWidth = bitmap.getWidth() * loadedSampleSize;
            int orgHeight = bitmap.getHeight() * loadedSampleSize;
            croppingTask = new ImageCropTask(this, loadedImageUri, points, degreesRotated, orgWidth, orgHeight,
                    options.fixAspectRatio, options.aspectRatioX, options.aspectRatioY, orgWidth, orgHeight,
                    null, null, 0);
        } else {
            // An image set directly or loaded at full size is cropped from the bitmap held in
            // memory.
            croppingTask = new ImageCropTask(this, bitmap, points, degreesRotated,
                    options.fixAspectRatio, options.aspectRatioX, options.aspectRatioY, null, null, 0);
        }
        croppingTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        // croppingTask is assigned first, so the spinner appears.
        updateProgressBar();
    }

    /** The spinner shows while an image loads or a crop runs. */
    public void updateProgressBar() {
        progressBar.setVisibility(loadingTask != null || croppingTask != null ? VISIBLE : INVISIBLE);
    }

    /** The corners of the crop window in the bitmap's coordinates. */
    private float[] getCropPoints() {
        // The corners are listed clockwise from top-left as x,y pairs. All four are mapped because
        // on a turned image the window's corners land on a rotated shape, not an axis-aligned
        // rectangle.
        float[] points = {
                cropWindow.left, cropWindow.top,
                cropWindow.right, cropWindow.top,
                cropWindow.right, cropWindow.bottom,
                cropWindow.left, cropWindow.bottom
        };
        // Undoes the scaling, rotation and centring set by layoutImage, so for example the view's
        // centre maps back to the bitmap's centre.
        inverseMatrix.mapPoints(points);
        return points;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Refits the image only on a size change or a pending reset, so other layout passes keep
        // the user's window.
        if (changed || resetWindow) {
            layoutImage();
        }
    }

    /**
     * Fits the turned bitmap into the view, centred, and sets the crop window to the image less
     * 10 % at each side, narrowed to the aspect ratio when it is fixed.
     */
    private void layoutImage() {
        int width = getWidth();
        int height = getHeight();
        // Before the first measure both sizes are 0; resetWindow stays true, so a later onLayout
        // retries.
        if (bitmap == null || width == 0 || height == 0) {
            return;
        }
        imageMatrix.reset();
        // Centring the bitmap on the origin first makes the rotation turn it about its own centre.
        imageMatrix.postTranslate(-bitmap.getWidth() / 2f, -bitmap.getHeight() / 2f);
        imageMatrix.postRotate(degreesRotated);
        // The bitmap's rectangle is passed through the rotation alone to get the turned bounds,
        // for example 400 x 300 at 90 degrees gives 300 x 400.
        imageRect.set(0, 0, bitmap.getWidth(), bitmap.getHeight());
        Matrix turned = new Matrix(imageMatrix);
        RectF bounds = new RectF(imageRect);
        turned.mapRect(bounds);
        // Taking the smaller ratio fits the whole image, for example bounds of 300 x 400 in a 600
        // x 600 view give min(2, 1.5) = 1.5, so the image shows at 450 x 600.
        float scale = Math.min(width / bounds.width(), height / bounds.height());
        imageMatrix.postScale(scale, scale);
        imageMatrix.postTranslate(width / 2f, height / 2f);
        // Inverted only after the matrix is complete; getCropPoints relies on this inverse.
        imageMatrix.invert(inverseMatrix);
        // imageRect becomes the on-screen bounding box of the turned image, which is why it had to
        // be set to the bitmap's size first.
        imageMatrix.mapRect(imageRect);

        // Cleared only once a real layout succeeds, so a reset asked for earlier is not lost.
        resetWindow = false;
        cropWindow.set(imageRect);
        // For example, a ratio of 0.1 on a 450 x 600 image insets 45 and 60 on each side, leaving
        // 360 x 480.
        cropWindow.inset(imageRect.width() * options.initialCropPaddingRatio,
                imageRect.height() * options.initialCropPaddingRatio);
        if (options.fixAspectRatio) {
            // The float cast avoids integer division, so 16 and 9 give 1.777 instead of 1.
            float ratio = options.aspectRatioX / (float) options.aspectRatioY;
            // For example, 360 x 480 with ratio 1 gives 0.75, which is not above 1, so the height
            // shrinks by (480 - 360) / 2 = 60 on each side, leaving 360 x 360.
            if (cropWindow.width() / cropWindow.height() > ratio) {
                cropWindow.inset((cropWindow.width() - cropWindow.height() * ratio) / 2, 0);
            } else {
                cropWindow.inset(0, (cropWindow.height() - cropWindow.width() / ratio) / 2);
            }
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (bitmap == null) {
            return;
        }
        // Drawing through imageMatrix shows the bitmap turned and scaled without making a rotated
        // copy.
        canvas.drawBitmap(bitmap, imageMatrix, bitmapPaint);

        boolean oval = options.cropShape == CropShape.OVAL;
        overlayPath.reset();
        // The overlay covers only the image area, not the whole view.
        overlayPath.addRect(imageRect, Path.Direction.CW);
        if (oval) {
            overlayPath.addOval(cropWindow, Path.Direction.CW);
        } else {
            overlayPath.addRect(cropWindow, Path.Direction.CW);
        }
        canvas.drawPath(overlayPath, overlayPaint);

        // && binds before ||, so the guidelines show when the mode is ON, or during a drag unless
        // the mode is OFF.
        if (dragging && options.guidelinesMode != Guidelines.OFF || options.guidelinesMode == Guidelines.ON) {
            // i = 1 and 2 give the lines at one third and two thirds.
            for (int i = 1; i < 3; i++) {
                float x = cropWindow.left + cropWindow.width() * i / 3;
                float y = cropWindow.top + cropWindow.height() * i / 3;
                canvas.drawLine(x, cropWindow.top, x, cropWindow.bottom, guidelinePaint);
                canvas.drawLine(cropWindow.left, y, cropWindow.right, y, guidelinePaint);
            }
        }
        if (oval) {
            canvas.drawOval(cropWindow, borderPaint);
        } else {
            canvas.drawRect(cropWindow, borderPaint);
        }
        // Corner marks just outside the window's corners.
        float offset = options.borderCornerOffset;
        float length = options.cornerLength;
        float l = cropWindow.left - offset, t = cropWindow.top - offset;
        float r = cropWindow.right + offset, b = cropWindow.bottom + offset;
        // Each corner gets two strokes of cornerLength running along its two edges; the top-left
        // one, for example, goes right and down.
        canvas.drawLine(l, t, l + length, t, cornerPaint);
        canvas.drawLine(l, t, l, t + length, cornerPaint);
        canvas.drawLine(r, t, r - length, t, cornerPaint);
        canvas.drawLine(r, t, r, t + length, cornerPaint);
        canvas.drawLine(l, b, l + length, b, cornerPaint);
        canvas.drawLine(l, b, l, b - length, cornerPaint);
        canvas.drawLine(r, b, r - length, b, cornerPaint);
        canvas.drawLine(r, b, r, b - length, cornerPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false when there is no image lets touches go on to the parent.
        if (bitmap == null || !isEnabled()) {
            return false;
        }
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // dragX checks the left and right edges only when y lies within the window's
                // vertical span, widened by the radius; dragY does the reverse. A corner sets
                // both.
                dragX = edge(x, cropWindow.left, cropWindow.right, y, cropWindow.top, cropWindow.bottom);
                dragY = edge(y, cropWindow.top, cropWindow.bottom, x, cropWindow.left, cropWindow.right);
                // A touch inside the window but away from every edge moves the whole window.
                moving = dragX == 0 && dragY == 0 && cropWindow.contains(x, y);
                dragging = moving || dragX != 0 || dragY != 0;
                lastX = x;
                lastY = y;
                if (dragging) {
                    // Stops a scrolling parent from taking over the gesture in the middle of a
                    // drag.
                    getParent().requestDisallowInterceptTouchEvent(true);
                    invalidate();
                }
                // Returning false on a miss means no further events of this gesture arrive.
                return dragging;
            case MotionEvent.ACTION_MOVE:
                if (moving) {
                    // Clamps the step so the window stays within the image; for example, with 10
                    // px of room to the left, a step of -30 gives dx = max(-10, -30) = -10.
                    float dx = Math.max(imageRect.left - cropWindow.left, Math.min(imageRect.right - cropWindow.right, x - lastX));
                    float dy = Math.max(imageRect.top - cropWindow.top, Math.min(imageRect.bottom - cropWindow.bottom, y - lastY));
                    cropWindow.offset(dx, dy);
                } else if (dragging) {
                    resizeWindow(x, y);
                }
                lastX = x;
                lastY = y;
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Clearing dragging hides the ON_TOUCH guidelines at the next draw.
                dragging = false;
                moving = false;
                invalidate();
                return true;
        }
        // Other actions, such as a second pointer going down, are not handled.
        return false;
    }

    /**
     * Which edge a touch at pos grabs along one axis: -1 near low, 1 near high, 0 neither. The
     * touch must also lie within the window's span on the other axis (with the touch radius).
     */
    private int edge(float pos, float low, float high, float across, float acrossLow, float acrossHigh) {
        // Outside the window's span on the other axis, widened by touchRadius, nothing is grabbed.
        if (across < acrossLow - touchRadius || across > acrossHigh + touchRadius) {
            return 0;
        }
        // When both edges are within reach, as in a window narrower than two radii, the nearer
        // edge wins and a tie goes to the low one.
        if (Math.abs(pos - low) <= touchRadius && Math.abs(pos - low) <= Math.abs(pos - high)) {
            return -1;
        }
        return Math.abs(pos - high) <= touchRadius ? 1 : 0;
    }

    /** Moves the grabbed edges to the touch, within the image and not below the minimum size. */
    private void resizeWindow(float x, float y) {
        // The minimum shrinks to the image's size when the image is smaller, so the window can
        // still fit inside it.
        float minWidth = Math.min(options.minCropWindowWidth, imageRect.width());
        float minHeight = Math.min(options.minCropWindowHeight, imageRect.height());
        if (!options.fixAspectRatio) {
            // Each edge is clamped between the image edge and the opposite edge less the minimum;
            // left, for example, stays at most right - minWidth.
            if (dragX < 0) cropWindow.left = Math.max(imageRect.left, Math.min(x, cropWindow.right - minWidth));
            if (dragX > 0) cropWindow.right = Math.min(imageRect.right, Math.max(x, cropWindow.left + minWidth));
            if (dragY < 0) cropWindow.top = Math.max(imageRect.top, Math.min(y, cropWindow.bottom - minHeight));
            if (dragY > 0) cropWindow.bottom = Math.min(imageRect.bottom, Math.max(y, cropWindow.top + minHeight));
            return;
        }
        // Fixed ratio: the opposite edge (or the centre line for a single edge) stays put and the
        // size follows the touch, as far as the image allows.
        float ratio = options.aspectRatioX / (float) options.aspectRatioY;
        float anchorX = dragX < 0 ? cropWindow.right : dragX > 0 ? cropWindow.left : cropWindow.centerX();
        float anchorY = dragY < 0 ? cropWindow.bottom : dragY > 0 ? cropWindow.top : cropWindow.centerY();
        // The room from the anchor to the image edge; on an axis not being dragged it is twice the
        // smaller side, because the window grows about its centre.
        float maxWidth = dragX < 0 ? anchorX - imageRect.left : dragX > 0 ? imageRect.right - anchorX
                : 2 * Math.min(anchorX - imageRect.left, imageRect.right - anchorX);
        float maxHeight = dragY < 0 ? anchorY - imageRect.top : dragY > 0 ? imageRect.bottom - anchorY
                : 2 * Math.min(anchorY - imageRect.top, imageRect.bottom - anchorY);
        // Multiplying by dragX makes the distance positive whichever side is dragged, and the
        // ratio turns the vertical distance into a width.
        float fromX = dragX * (x - anchorX);
        float fromY = dragY * (y - anchorY) * ratio;
        // A corner takes the larger of the two widths, so the window follows whichever direction
        // the finger moved further.
        float width = dragX == 0 ? fromY : dragY == 0 ? fromX : Math.max(fromX, fromY);
        width = Math.max(width, Math.max(minWidth, minHeight * ratio));
        // The maximum is applied last, so it wins over the minimum and keeps the window inside the
        // image; for example, ratio 2, maxWidth 300 and maxHeight 100 cap the width at min(300,
        // 200) = 200.
        width = Math.min(width, Math.min(maxWidth, maxHeight * ratio));
        float height = width / ratio;
        // The window is placed outward from the anchor, or centred on it along an axis that is not
        // being dragged.
        float left = dragX < 0 ? anchorX - width : dragX > 0 ? anchorX : anchorX - width / 2;
        float top = dragY < 0 ? anchorY - height : dragY > 0 ? anchorY : anchorY - height / 2;
        cropWindow.set(left, top, left + width, top + height);
    }
}
