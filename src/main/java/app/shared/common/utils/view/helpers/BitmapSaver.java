/*
 * Stateless static helpers used across the app's screens. The only outside state read is
 * ScreenSize.width, which must be set before the sizing methods run. Most public names are aliases
 * that forward to one implementation, so behaviour changes belong in the target method. blur
 * scales the source, then runs boxBlur repeatedly with two int arrays taking turns as input and
 * output. The dialog helpers all go through showDialog. The intent helpers add
 * FLAG_ACTIVITY_NEW_TASK whenever the context is not an Activity.
 */
package app.shared.common.utils.view.helpers;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.media.ExifInterface;
import android.net.Uri;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Locale;

import com.draromex.photoeditor.photocollage.R;
import com.galvofen.networklibs.core.model.Advertisement;

import adkit.listener.AdView2;
import app.ads.PickImageType;
import common.util.Logger;
import common.util.ScreenSize;
import libs.callback.ResourceCallback;

/**
 * Static view, bitmap, file, permission and intent helpers. View sizes are given for a
 * 1080-pixel-wide design and scaled to the screen width.
 */
public class BitmapSaver {
    private static final String TAG = "BitmapSaver";
    /**
     * Width in pixels of the design that the sizes passed to resizeView and resizeSquare are
     * measured in.
     */
    private static final int DESIGN_WIDTH = 1080;
    private static final String POLICY_URL = "https://example.com/privacy-policy";

    // region View sizing
    /**
     * Sizes the view to width x height of the 1080-wide design, keeping its aspect. The params are
     * changed in place (no layout request), so panels built on a background task may call it.
     */
    public static void resizeView(View view, int width, int height) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        // Multiplies before dividing so integer math keeps precision: a 540-wide design view on a
        // 720-pixel screen gets 540 * 720 / 1080 = 360.
        params.width = width * ScreenSize.width / DESIGN_WIDTH;
        // Height follows the scaled width, not the screen height, so the aspect holds: 540 x 300
        // becomes 360 x (360 * 300 / 540) = 360 x 200. A width of 0 divides by zero and throws
        // ArithmeticException.
        params.height = params.width * height / width;
    }

    public static void setViewDimensions(View view, int width, int height) { resizeView(view, width, height); }

    public static void setViewSize(View view, int width, int height) { resizeView(view, width, height); }

    public static void resize(View view, int width, int height) { resizeView(view, width, height); }

    /** Sizes the view to a size x size square of the 1080-wide design. */
    public static void resizeSquare(View view, int size) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.width = size * ScreenSize.width / DESIGN_WIDTH;
        // Copies the scaled width so both sides stay equal after integer rounding.
        params.height = params.width;
    }

    public static void setViewSize(View view, int size) { resizeSquare(view, size); }

    public static DisplayMetrics getDisplayMetrics() {
        // Reads the system metrics, which ignore any per-app resource configuration; dpToPx reads
        // the given context's metrics instead.
        return Resources.getSystem().getDisplayMetrics();
    }

    public static float dpToPx(float dp, Context context) {
        // Multiplies dp by the display density, so 16 dp at density 2.0 gives 32 px, returned as a
        // float without rounding.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    public static int getColor(Context context, int colorRes) {
        return ContextCompat.getColor(context, colorRes);
    }

    public static void setBackgroundDrawable(View view, Drawable drawable) {
        view.setBackground(drawable);
    }

    public static void removeOnGlobalLayoutListener(View view, ViewTreeObserver.OnGlobalLayoutListener listener) {
        view.getViewTreeObserver().removeOnGlobalLayoutListener(listener);
    }

    public static void removeGlobalLayoutListener(View view, ViewTreeObserver.OnGlobalLayoutListener listener) { removeOnGlobalLayoutListener(view, listener); }

    /** Called once a banner was added to the container: shows the container when asked to. */
    public static void attachAdView(ViewGroup container, AdView2 adView, boolean show) {
        if (show) container.setVisibility(View.VISIBLE);
    }

    public static void addAdView(ViewGroup container, AdView2 adView, boolean show) { attachAdView(container, adView, show); }

    /** Tab-strip geometry: right-to-left layout, a child's start/end edge (inside its padding when asked), its end margin. */
    public static boolean isLayoutRtl(View view) {
        return view.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
    }

    public static int getStart(View view, boolean withoutPadding) {
        // A null child yields 0, so callers measuring absent tabs need no null check.
        if (view == null) return 0;
        // In right-to-left layout the start edge is the right one, and withoutPadding moves it
        // inward by the start padding: right 300 with padding 12 gives 288.
        if (isLayoutRtl(view)) return withoutPadding ? view.getRight() - view.getPaddingStart() : view.getRight();
        return withoutPadding ? view.getLeft() + view.getPaddingStart() : view.getLeft();
    }

    public static int getEnd(View view, boolean withoutPadding) {
        if (view == null) return 0;
        // Mirrors getStart: in right-to-left layout the end is the left edge, moved right by the
        // end padding when withoutPadding is set.
        if (isLayoutRtl(view)) return withoutPadding ? view.getLeft() + view.getPaddingEnd() : view.getLeft();
        return withoutPadding ? view.getRight() - view.getPaddingEnd() : view.getRight();
    }

    public static int getMarginEnd(View view) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        // Layout params without margins count as an end margin of zero.
        return params instanceof ViewGroup.MarginLayoutParams ? ((ViewGroup.MarginLayoutParams) params).getMarginEnd() : 0;
    }
    // endregion

    // region Text and data
    public static boolean isEmpty(String text) {
        return text == null || text.isEmpty();
    }

    public static boolean isVietnamese() {
        // Compares only the language code of the default locale, so every region variant of
        // Vietnamese matches.
        return "vi".equals(Locale.getDefault().getLanguage());
    }

    /** The cached navigate-ad JSON as a model, or null when it cannot be read. */
    public static Advertisement parseAdvertisement(String json) {
        try {
            // Only malformed JSON is caught; it is logged and becomes null, so callers must handle
            // a null model.
            return new Gson().fromJson(json, Advertisement.class);
        } catch (JsonSyntaxException e) {
            Logger.error(TAG, "bad advertisement json: " + e.getMessage());
            return null;
        }
    }

    /** Fresh in-app defaults map handed to the remote config and list loaders. */
    public static HashMap<String, Object> defaultParams() {
        // Returns a new map on every call, so what one caller puts in never reaches another.
        return new HashMap<>();
    }

    /** Ad preloads for the image picker's screens; the picker used here shows no ads. */
    public static void preloadScreens(Activity activity, PickImageType[] types) {
    }
    // endregion

    // region Files and bitmaps
    /** The app's storage root, ending with "/". */
    public static String getAppFolderPath(Context context) {
        // External app storage can be unavailable, in which case null comes back and internal
        // files storage is used instead.
        File dir = context.getExternalFilesDir(null);
        if (dir == null) dir = context.getFilesDir();
        // The trailing slash lets callers append a file name directly.
        return dir.getAbsolutePath() + "/";
    }

    public static String getStorageDir(Context context) { return getAppFolderPath(context); }

    public static String getStoragePath(Context context) { return getAppFolderPath(context); }

    public static String getAppDir(Context context) { return getAppFolderPath(context); }

    public static void createDirectory(String path) {
        // Creates missing parent folders too, leaves an existing folder as it is, and reports no
        // result.
        new File(path).mkdirs();
    }

    public static void createFolder(String path) { createDirectory(path); }

    /** Writes PNG for a ".png" path, JPEG otherwise; creates the parent folder. */
    public static boolean saveBitmap(Bitmap bitmap, String path) {
        if (bitmap == null) return false;
        File file = new File(path);
        File parent = file.getParentFile();
        // The parent must exist before FileOutputStream opens the file; otherwise opening throws
        // and the save returns false.
        if (parent != null) parent.mkdirs();
        // Lowercasing with Locale.US makes the check independent of the device language, and
        // ".PNG" also selects PNG.
        boolean png = path.toLowerCase(Locale.US).endsWith(".png");
        try (OutputStream out = new FileOutputStream(file)) {
            // Quality 100 applies to JPEG, while PNG is lossless. The stream is closed by
            // try-with-resources, and the compress result is returned.
            return bitmap.compress(png ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, 100, out);
        } catch (IOException e) {
            Logger.error(TAG, "save failed " + path + ": " + e.getMessage());
            return false;
        }
    }

    public static Bitmap getBitmapFromView(View view) {
        // The view must already be laid out, since a zero width or height makes createBitmap throw
        // IllegalArgumentException.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /** Turns a decoded photo upright according to the orientation in its file's EXIF data. */
    public static Bitmap rotateByExif(Bitmap bitmap, String path) {
        if (bitmap == null) return null;
        int degrees;
        try {
            // If the file's EXIF data cannot be read, the photo is returned unrotated instead of
            // failing the load.
            degrees = exifDegrees(new ExifInterface(path));
        } catch (IOException e) {
            return bitmap;
        }
        // An upright photo returns the same instance; only a rotated one gets a new bitmap.
        if (degrees == 0) return bitmap;
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        // For 90 and 270 degrees the new bitmap swaps width and height, and filtering smooths the
        // resampled pixels.
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /** The clockwise turn, in degrees, that the EXIF orientation asks for. */
    public static int exifDegrees(ExifInterface exif) {
        switch (exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)) {
            case ExifInterface.ORIENTATION_ROTATE_90:
                return 90;
            case ExifInterface.ORIENTATION_ROTATE_180:
                return 180;
            case ExifInterface.ORIENTATION_ROTATE_270:
                return 270;
            default:
                // A missing tag reads as ORIENTATION_NORMAL. Mirrored and transposed orientations
                // also land here and give no turn.
                return 0;
        }
    }

    /**
     * Returns a blurred copy: the bitmap is scaled by scale, then blurred with two rounds of a
     * horizontal and vertical box blur of the given radius (close to a Gaussian).
     */
    public static Bitmap blur(Bitmap source, float scale, int radius) {
        // The scaled size is rounded and kept to at least one pixel: 1000 x 600 at scale 0.25
        // becomes 250 x 150, and a scale near zero still gives 1 x 1.
        int width = Math.max(1, Math.round(source.getWidth() * scale));
        int height = Math.max(1, Math.round(source.getHeight() * scale));
        // The copy is a mutable ARGB_8888 bitmap, which setPixels needs, and the source is left
        // untouched.
        Bitmap bitmap = Bitmap.createScaledBitmap(source, width, height, false).copy(Bitmap.Config.ARGB_8888, true);
        // A radius below 1 returns the scaled copy unblurred.
        if (radius < 1) return bitmap;
        int[] pixels = new int[width * height];
        int[] buffer = new int[pixels.length];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        // Each round blurs rows from pixels into buffer, then columns from buffer back into
        // pixels, so the result ends in pixels. The arrays must differ because a pass reads pixels
        // ahead of the one it writes.
        for (int round = 0; round < 2; round++) {
            boxBlur(pixels, buffer, width, height, radius, true);
            boxBlur(buffer, pixels, width, height, radius, false);
        }
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return bitmap;
    }

    /** One box-blur pass along rows (horizontal) or columns; edge pixels repeat outwards. */
    private static void boxBlur(int[] in, int[] out, int width, int height, int radius, boolean horizontal) {
        // One routine walks rows or columns. For rows, a line is width pixels with step 1. For
        // columns, a line is height pixels with step width, so pixel i of column c sits at c + i *
        // width.
        int lines = horizontal ? height : width;
        int length = horizontal ? width : height;
        int step = horizontal ? 1 : width;
        int window = radius * 2 + 1;
        for (int line = 0; line < lines; line++) {
            int start = horizontal ? line * width : line;
            int a = 0, r = 0, g = 0, b = 0;
            // Primes the running sums with the window centred on pixel 0, clamping indices before
            // the line start to pixel 0; for radius 1 that sums pixels 0, 0 and 1.
            for (int i = -radius; i <= radius; i++) {
                int p = in[start + clamp(i, length) * step];
                // The unsigned shift gives alpha 0 to 255 even when the top bit makes the int
                // negative.
                a += p >>> 24;
                r += (p >> 16) & 0xff;
                g += (p >> 8) & 0xff;
                b += p & 0xff;
            }
            for (int i = 0; i < length; i++) {
                // Each channel is its window sum divided by the window size, rounded down. The
                // average never exceeds 255, so the shifts cannot spill into the next channel.
                out[start + i * step] = (a / window) << 24 | (r / window) << 16 | (g / window) << 8 | b / window;
                // Slides the window one pixel by adding the pixel entering at i + radius + 1 and
                // dropping the one leaving at i - radius, both clamped, so each output costs the
                // same whatever the radius. With radius 1 at i = 0 it adds pixel 2 and drops pixel
                // 0, leaving pixels 0, 1 and 2 for i = 1.
                int add = in[start + clamp(i + radius + 1, length) * step];
                int remove = in[start + clamp(i - radius, length) * step];
                a += (add >>> 24) - (remove >>> 24);
                r += ((add >> 16) & 0xff) - ((remove >> 16) & 0xff);
                g += ((add >> 8) & 0xff) - ((remove >> 8) & 0xff);
                b += (add & 0xff) - (remove & 0xff);
            }
        }
    }

    private static int clamp(int index, int length) {
        // Repeats the edge pixels: -2 maps to 0, and length + 3 maps to length - 1.
        return index < 0 ? 0 : (index >= length ? length - 1 : index);
    }
    // endregion

    // region Image loading (Glide)
    public static void loadImage(Context context, ImageView view, int drawableRes) {
        // Glide loads asynchronously and ties the request to the context's lifecycle.
        Glide.with(context).load(drawableRes).into(view);
    }

    public static void loadIntoView(Context context, ImageView view, int drawableRes) { loadImage(context, view, drawableRes); }

    public static void loadImage(Context context, ImageView view, String url, int placeholder, int error) {
        Glide.with(context).load(url).placeholder(placeholder).error(error).into(view);
    }

    /** Loads a bitmap from a url, path or Uri into the callback. */
    public static void loadBitmap(Context context, Object source, int placeholder, int error, ResourceCallback callback) {
        // Glide picks the loader by the type of source. The placeholder shows while loading and
        // the error drawable on failure, both given as resources.
        Glide.with(context).asBitmap().load(source).placeholder(placeholder).error(error).into(callback);
    }

    public static void loadImage(Context context, String url, int placeholder, int error, ResourceCallback callback) { loadBitmap(context, url, placeholder, error, callback); }

    public static void download(Context context, String url, int placeholder, int error, ResourceCallback callback) { loadBitmap(context, url, placeholder, error, callback); }

    /** Decodes the photo file in the background and hands it to the callback. */
    public static void loadBitmap(Activity activity, String path, ResourceCallback callback, int placeholder) {
        // Unlike the context overload, no error drawable is set here.
        Glide.with(activity).asBitmap().load(new File(path)).placeholder(placeholder).into(callback);
    }
    // endregion

    // region Permissions and dialogs
    public static boolean hasPermission(Context context, String permission) {
        // Only reads the current grant state and never asks the user.
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    public static void requestPermission(Activity activity, String permission, int requestCode) {
        // The user's answer arrives in the activity's onRequestPermissionsResult with the same
        // requestCode.
        ActivityCompat.requestPermissions(activity, new String[]{permission}, requestCode);
    }

    public static AlertDialog showDialog(Activity activity, int messageRes, String positive, String negative,
                                         DialogInterface.OnClickListener ok, DialogInterface.OnClickListener cancel) {
        // show() builds and displays the dialog in one step, so the returned dialog is already
        // visible. A null listener still lets its button dismiss the dialog.
        return new AlertDialog.Builder(activity)
                .setMessage(messageRes)
                .setPositiveButton(positive, ok)
                .setNegativeButton(negative, cancel)
                .show();
    }

    /** The permission was denied: offers to ask again. */
    public static AlertDialog showRationaleDialog(Activity activity, DialogInterface.OnClickListener retry, DialogInterface.OnClickListener cancel) {
        // Retry goes on the positive button and cancel on the negative, with the button texts read
        // from the activity's resources.
        return showDialog(activity, R.string.message_permission_denied, activity.getString(R.string.text_button_retry),
                activity.getString(R.string.text_button_cancel), retry, cancel);
    }

    public static void showPermissionRationaleDialog(Activity activity, DialogInterface.OnClickListener retry, DialogInterface.OnClickListener cancel) { showRationaleDialog(activity, retry, cancel); }

    /** The permission was denied for good: offers the app's system settings. */
    public static AlertDialog showSettingsDialog(Activity activity, DialogInterface.OnClickListener settings, DialogInterface.OnClickListener cancel) {
        return showDialog(activity, R.string.message_permission_denied_remember, activity.getString(R.string.text_button_setting),
                activity.getString(R.string.text_button_cancel), settings, cancel);
    }

    public static void showPermissionSettingsDialog(Activity activity, DialogInterface.OnClickListener settings, DialogInterface.OnClickListener cancel) { showSettingsDialog(activity, settings, cancel); }
    // endregion

    // region Intents
    public static void openUrl(Context context, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        // Starting an activity from a non-Activity context requires a new task; without it
        // startActivity throws.
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // When no app handles the url, the failure is only logged and the user sees nothing.
            Logger.error(TAG, "no app opens " + url);
        }
    }

    /** Opens the package's store page, in the browser when no store app is installed. */
    public static void openAppInStore(Context context, String packageName) {
        // The market scheme is handled by an installed store app.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // Falls back to the store's web page; openUrl logs it if no browser handles that
            // either.
            openUrl(context, "https://play.google.com/store/apps/details?id=" + packageName);
        }
    }

    /** Opens the privacy policy; an empty url means the app's own policy page. */
    public static void openPolicy(Activity activity, String url) {
        // isEmpty treats null and the empty string alike, so both use POLICY_URL.
        openUrl(activity, isEmpty(url) ? POLICY_URL : url);
    }

    /** Opens the system settings page of the package (to grant a denied permission). */
    public static void openAppSettings(Context context, String packageName) {
        // Uri.fromParts builds a package URI naming the app whose details page opens.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", packageName, null));
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Unlike openUrl, this call is not wrapped, so a missing settings screen throws
        // ActivityNotFoundException to the caller.
        context.startActivity(intent);
    }

    /** Opens a mail app; throws ActivityNotFoundException when there is none (callers toast). */
    public static void sendEmail(Context context, String[] to, String subject, String body) {
        // ACTION_SENDTO with a mailto URI limits the choice to mail apps, and the recipients,
        // subject and body travel as extras.
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"));
        intent.putExtra(Intent.EXTRA_EMAIL, to);
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        intent.putExtra(Intent.EXTRA_TEXT, body);
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
    // endregion
}
