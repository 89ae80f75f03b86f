/*
 * Provides a lazily created singleton for the whole app. It holds at most one progress dialog at a
 * time, because each show first hides the previous one. Most public methods are aliases that
 * forward to a few core methods, so changes belong in those core methods. The handlers run work on
 * the main looper, and the galleryClicked flag lives only in memory for as long as the singleton
 * does.
 */
package common.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.MotionEvent;
import android.view.View;

import java.io.File;

import app.ads2.AdManager;
import app.shared.common.utils.view.helpers.BitmapSaver;
import lib.listener.TouchListener;
import libs.callback.BlurAsyncTask;
import libs.callback.BlurTaskCallback;
import libs.callback.CustomClickListener;
import libs.callback.TaskResultCallback;
import libs.callback.UiTask;

/**
 * App-wide UI helper: a main-thread handler for UiTask messages, the shared loading dialog,
 * press-click wiring for buttons, background tasks, and network, permission and intent helpers.
 */
public class BitmapResizer {
    /**
     * Created by the first call to getInstance, then kept for the life of the process.
     */
    private static BitmapResizer instance;

    /** Runs the UiTask carried in msg.obj on the main thread. */
    public final Handler handler = new Handler(Looper.getMainLooper()) {
        // msg.obj must be a UiTask, because any other object throws ClassCastException.
        @Override
        public void handleMessage(Message msg) {
            ((UiTask) msg.obj).doWork();
        }
    };
    /**
     * The same Handler object, exposed under a second name.
     */
    public final Handler uiHandler = handler;

    /**
     * Keeps only the dialog from the most recent show call; hideLoading dismisses it and drops the
     * reference.
     */
    private ProgressDialog progressDialog;
    private boolean galleryClicked;

    /**
     * synchronized, so two threads calling at once cannot create two instances.
     */
    public static synchronized BitmapResizer getInstance() {
        if (instance == null) instance = new BitmapResizer();
        return instance;
    }

    // region Loading dialog
    public void showLoading(Activity activity) {
        showProgress(activity, null);
    }

    public void showProgress(Activity activity) {
        showProgress(activity, null);
    }

    public void showProgress(Activity activity, String message) {
        // Hides any open dialog first, so dialogs never stack and an earlier one is never left on
        // screen without a reference.
        hideLoading();
        progressDialog = new ProgressDialog(activity);
        // Because the dialog is not cancelable, only hideLoading or one of its aliases closes it.
        progressDialog.setCancelable(false);
        if (message != null) progressDialog.setMessage(message);
        progressDialog.show();
    }

    public void showLoadingMessage(Activity activity, String message) {
        showProgress(activity, message);
    }

    public void showLoadingDialog(Activity activity, String message) {
        showProgress(activity, message);
    }

    /** Shows the download percentage in the open loading dialog. */
    public void setLoadingProgress(int percent) {
        // Replaces any message: 42 becomes "42%". It does nothing when no dialog is held.
        if (progressDialog != null) progressDialog.setMessage(percent + "%");
    }

    public void hideLoading() {
        if (progressDialog != null && progressDialog.isShowing()) {
            try {
                // dismiss can throw IllegalArgumentException when the activity's window has
                // already been detached; the exception is swallowed, and the reference is still
                // cleared below.
                progressDialog.dismiss();
            } catch (IllegalArgumentException e) {
                // the activity's window is already gone
            }
        }
        // Cleared even when the dialog is not showing, so setLoadingProgress stops affecting it.
        progressDialog = null;
    }

    public void hideProgress() {
        hideLoading();
    }

    public void dismissProgress() {
        hideLoading();
    }

    public void hide() {
        hideLoading();
    }

    public void stop() {
        hideLoading();
    }
    // endregion

    // region Click wiring
    /**
     * Touches on the view give press feedback and end in one OnCustomClick on ACTION_UP inside
     * the view. performClick (accessibility, tests) reaches the listener with a null event.
     */
    @SuppressLint("ClickableViewAccessibility")
    public void setOnCustomClickListener(View view, final CustomClickListener listener) {
        // A null view is ignored, and no listener is attached.
        if (view == null) return;
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // getActionMasked strips the pointer index bits, so the cases below still match
                // during multi-touch.
                switch (event.getActionMasked()) {
                    case MotionEvent.ACTION_DOWN:
                        // Shrinks the view to 95% as press feedback; UP and CANCEL both restore it
                        // to full size.
                        v.setScaleX(0.95f);
                        v.setScaleY(0.95f);
                        break;
                    case MotionEvent.ACTION_UP:
                        v.setScaleX(1f);
                        v.setScaleY(1f);
                        // Coordinates are relative to the view, so a release dragged off a view
                        // 200 px wide, at x = 230, gives no click.
                        if (event.getX() >= 0 && event.getX() <= v.getWidth()
                                && event.getY() >= 0 && event.getY() <= v.getHeight()) {
                            listener.OnCustomClick(v, event);
                        }
                        break;
                    case MotionEvent.ACTION_CANCEL:
                        v.setScaleX(1f);
                        v.setScaleY(1f);
                        break;
                }
                // Consuming every touch means the view's own touch handling never runs, so the
                // OnClickListener below is reached only through performClick.
                return true;
            }
        });
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener must accept a null event on this path.
                listener.OnCustomClick(v, null);
            }
        });
    }

    public void attach(View view, CustomClickListener listener) { setOnCustomClickListener(view, listener); }

    public void attachClick(View view, CustomClickListener listener) { setOnCustomClickListener(view, listener); }

    public void attachPressClick(View view, CustomClickListener listener) { setOnCustomClickListener(view, listener); }

    public void setClickListener(View view, CustomClickListener listener) { setOnCustomClickListener(view, listener); }

    public void setOnClickListener(View view, CustomClickListener listener) { setOnCustomClickListener(view, listener); }

    public void setOnCustomClick(View view, CustomClickListener listener) { setOnCustomClickListener(view, listener); }

    public void setCustomClick(View view, CustomClickListener listener) { setOnCustomClickListener(view, listener); }

    public void setCustomClickListener(View view, CustomClickListener listener) { setOnCustomClickListener(view, listener); }

    public void setButtonClick(View view, CustomClickListener listener) { setOnCustomClickListener(view, listener); }

    public void setViewClick(View view, CustomClickListener listener) { setOnCustomClickListener(view, listener); }

    public void setScaleClick(View view, CustomClickListener listener) { setOnCustomClickListener(view, listener); }

    public void setClick(View view, CustomClickListener listener) { setOnCustomClickListener(view, listener); }

    public void addClickListener(View view, CustomClickListener listener) { setOnCustomClickListener(view, listener); }

    public void addCustomClick(View view, CustomClickListener listener) { setOnCustomClickListener(view, listener); }

    /** Passes each touch phase of the view to the listener. */
    @SuppressLint("ClickableViewAccessibility")
    public void setTouchListener(View view, final TouchListener listener) {
        // The view must not be null here. Pointer-down, pointer-up and other actions are consumed
        // but not passed on.
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getActionMasked()) {
                    case MotionEvent.ACTION_DOWN:
                        listener.onActionDown(v, event);
                        break;
                    case MotionEvent.ACTION_UP:
                        listener.onActionUp(v, event);
                        break;
                    case MotionEvent.ACTION_CANCEL:
                        listener.onActionCancel(v, event);
                        break;
                    case MotionEvent.ACTION_MOVE:
                        listener.onActionMove(v, event);
                        break;
                }
                // Every event is consumed, so the view's own click and long-press handling never
                // run.
                return true;
            }
        });
    }
    // endregion

    // region Tasks
    /**
     * Starts the callback's work on a background task. The task is handed to created (when not
     * null) before it runs, so the caller can cancel it later.
     */
    public void runTask(BlurTaskCallback callback, TaskResultCallback created) {
        // Each call creates a new task, so the same callback can run more than once in parallel.
        BlurAsyncTask task = new BlurAsyncTask(callback);
        // Handing the task over before execute lets the caller hold a reference it can cancel
        // before any work starts.
        if (created != null) created.onTaskCreated(task);
        task.execute();
    }

    public void execute(BlurTaskCallback callback, TaskResultCallback created) { runTask(callback, created); }

    public void executeAsync(BlurTaskCallback callback, TaskResultCallback created) { runTask(callback, created); }

    public void postDelayed(final UiTask task, long delayMillis) {
        // Runs the task on the main looper after the delay. The Runnable is not kept, so this
        // single post cannot be removed later.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                task.doWork();
            }
        }, delayMillis);
    }

    public void runOnUiDelayed(UiTask task, long delayMillis) { postDelayed(task, delayMillis); }
    // endregion

    /** Scales the bitmap; note the height comes before the width. */
    public Bitmap resize(Bitmap source, int height, int width) {
        // Returns null for a null source. resize(src, 100, 200) gives a bitmap 200 wide and 100
        // high, with filtering on.
        if (source == null) return null;
        return Bitmap.createScaledBitmap(source, width, height, true);
    }

    // region Network, packages, intents
    public boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null manager counts as no network.
        if (manager == null) return false;
        NetworkInfo info = manager.getActiveNetworkInfo();
        // Reports only whether the active network is connected, not whether a given server can be
        // reached.
        return info != null && info.isConnected();
    }

    public boolean isNetworkConnected(Context context) { return isNetworkAvailable(context); }

    public boolean isAppInstalled(String packageName, Context context) {
        try {
            // A flags value of 0 asks only whether the package exists; NameNotFoundException means
            // it is not installed.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public boolean isPackageInstalled(String packageName, Context context) { return isAppInstalled(packageName, context); }

    public void openUrl(Context context, String url) {
        BitmapSaver.openUrl(context, url);
    }

    /** Opens the package's store page, in the web browser when no store app is installed. */
    public void openStore(Activity activity, String packageName) {
        BitmapSaver.openAppInStore(activity, packageName);
    }

    public void openPlayStore(Activity activity, String packageName) { openStore(activity, packageName); }

    public void shareImage(Activity activity, String path, String subject, String text) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(path)));
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        intent.putExtra(Intent.EXTRA_TEXT, text);
        activity.startActivity(Intent.createChooser(intent, subject));
    }
    // endregion

    // region Permissions
    public boolean hasPermission(Context context, String permission) {
        return BitmapSaver.hasPermission(context, permission);
    }

    public void requestPermission(Activity activity, String permission, int requestCode) {
        BitmapSaver.requestPermission(activity, permission, requestCode);
    }

    /** Returns true when the permission is granted; otherwise requests it and returns false. */
    public boolean checkPermission(Activity activity, int requestCode, String permission) {
        // When the permission is not granted, the answer arrives later in the activity's
        // onRequestPermissionsResult, under the same requestCode.
        if (hasPermission(activity, permission)) return true;
        requestPermission(activity, permission, requestCode);
        return false;
    }

    /** The permission was denied: offers to ask again. */
    public void showRationaleDialog(Activity activity, boolean cancelable, DialogInterface.OnClickListener retry,
                                    DialogInterface.OnClickListener cancel) {
        // cancelable is applied to the dialog that BitmapSaver returns, after it has been built.
        BitmapSaver.showRationaleDialog(activity, retry, cancel).setCancelable(cancelable);
    }

    /** The permission was denied for good: offers the app's system settings. */
    public void showSettingsDialog(Activity activity, DialogInterface.OnClickListener settings,
                                   DialogInterface.OnClickListener cancel) {
        BitmapSaver.showSettingsDialog(activity, settings, cancel);
    }
    // endregion

    // region Ad and rate gating
    public void setGalleryClicked() {
        // Stays set for the life of the singleton; nothing in this class resets it.
        galleryClicked = true;
    }

    /** The gallery opens once without an interstitial; later openings may show one. */
    public boolean shouldShowInterstitial(Context context) {
        // Always false before the first setGalleryClicked call, whatever the network state.
        return galleryClicked && isNetworkAvailable(context);
    }

    /** Ads are on and the network is reachable. */
    public boolean isAdEnabled(Context context) {
        // Both conditions must hold: the AdManager flag must be on and a network must be
        // connected.
        return AdManager.getInstance().enabled && isNetworkAvailable(context);
    }

    public boolean canShowRate(Context context) {
        // Always returns true; the context is not read.
        return true;
    }
    // endregion
}
