/*
 * Shows a dimmed, transparent-background dialog that promotes another app with one banner image.
 * When the "FULL_BANNER_APP" cache is empty, onViewCreated fetches the list over the network, or
 * posts FullBannerStartTask to the BitmapResizer handler when offline. Otherwise it starts a
 * remote-config fetch answered by FullBannerLoadCallback and schedules FullBannerTimeout on
 * requestHelper. Lists go through filterInstalled and then showBanner, which loads the first
 * remaining image and sizes it with the widths computed in onStart. The close button, back key,
 * banner tap, load failure and an empty list each close through dismissDialog, which posts to the
 * UI handler.
 */
package com.raltavan.fragment;

import android.app.Dialog;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.gson.Gson;
import com.galvofen.networklibs.core.model.MoreAppFullBanner;
import com.galvofen.networklibs.core.network.NetResponse;
import com.galvofen.networklibs.core.network.NetworkCallback;
import com.galvofen.networklibs.core.network.NetworkError;
import com.galvofen.networklibs.core.network.RestClientTimeout;
import com.draromex.photoeditor.photocollage.R;
import com.draromex.photoeditor.photocollage.ui.activity.MoreAppBannerListener;
import com.galvofen.remoteconfig.RemoteConfigConstants;
import com.galvofen.remoteconfig.RemoteConfigHelper;

import app.shared.common.utils.data.prefs.AppUtils;
import app.shared.common.utils.view.helpers.BitmapSaver;
import app.moreapps.dialog.FullBannerLoadCallback;
import app.moreapps.dialog.FullBannerStartTask;
import app.moreapps.dialog.FullBannerStartWork;
import app.moreapps.dialog.FullBannerTimeout;

import common.util.BitmapResizer;
import common.util.Logger;

import lib.config.loader.TimeoutScheduler;

import libs.callback.ResourceCallback;
import libs.callback.UiTask;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

public class MoreAppFullBannerDialog extends DialogFragment {

    /**
     * Declares no methods; listener is only tested for null and cast in the banner click handler.
     */
    public interface Listener {
    }

    public Listener listener;

    /**
     * Reset to false together with reloadPending before each remote-config fetch in onViewCreated.
     */
    public boolean loadFailed = false;

    /**
     * Created in onCreateView, used in onViewCreated to schedule FullBannerTimeout, and cancel is
     * called on it in closeDialog.
     */
    public TimeoutScheduler requestHelper;

    public RelativeLayout contentLayout;

    public ImageView bannerImage;

    public ImageView closeButton;

    /**
     * closeButtonSize and contentWidth stay 0 until onStart runs. showBanner sizes the layout from
     * them, so with 0 the computed width and height are 0 and the image dimensions go negative.
     */
    public int closeButtonSize = 0;

    public int contentWidth = 0;

    public ProgressBar progressBar;

    /**
     * Set when filtering leaves nothing to show, so that dismissDialog closes even if the dialog
     * is not visible or not started.
     */
    public boolean allInstalled = false;

    /**
     * True from onStart until a close succeeds. dismissDialog closes only while it is true,
     * unless allInstalled is set.
     */
    public boolean started = false;

    public MoreAppFullBannerDialog() {
        // Required empty public constructor
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        // requestHelper must exist before onViewCreated schedules the timeout on it, so it is
        // created here.
        this.requestHelper = new TimeoutScheduler();
        this.imageManager = RemoteConfigHelper.getInstance(this.getActivity());
        // getArguments() must carry "KEY_RELOAD" and "DEFAULT_ID"; defaultIds is passed to
        // getRemoteConfig in onViewCreated.
        reloadKey = getArguments().getString("KEY_RELOAD");
        defaultIds = (HashMap<String, Object>) getArguments().getSerializable("DEFAULT_ID");
        View view = inflater.inflate(R.layout.dialog_more_app_full_banner, container, false);

        contentLayout = view.findViewById(R.id.layoutContent);
        // The content stays hidden, with only the progress bar showing, until a banner bitmap
        // arrives in showBanner.
        contentLayout.setVisibility(View.GONE);
        bannerImage = view.findViewById(R.id.image);
        progressBar = view.findViewById(R.id.loadingMoreAppFullBanner);
        closeButton = view.findViewById(R.id.btnClose);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // close button was clicked
                final Animation animation = AnimationUtils.loadAnimation(getActivity(), R.anim.anim_scale_out);
                // The close runs from onAnimationEnd, so the scale-out plays before dismissDialog
                // is called.
                contentLayout.startAnimation(animation);
                animation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        dismissFromDialog(MoreAppFullBannerDialog.this);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {
                    }
                });
            }
        });
        return view;
    }

    /**
     * Dismisses first, then calls cancel on requestHelper, which holds the FullBannerTimeout
     * scheduled in onViewCreated.
     */
    public void closeDialog() {
        dismiss();

        if (requestHelper != null) {
            requestHelper.cancel();
        }
    }

    /**
     * Closes the dialog from the UI handler once it is shown or nothing is left to advertise.
     */
    public final void dismissDialog() {
        Logger.log("MoreAppFullBannerDialog", "dismissDialog ...");
        BitmapResizer resizer = BitmapResizer.getInstance();
        UiTask task = new UiTask() {
            @Override
            public void doWork() {
                // The check runs when the handler processes the message, not when dismissDialog is
                // called. dismiss can throw IllegalStateException after the host's state is saved;
                // it is caught and printed, and started then stays true.
                if ((isVisible() && started) || allInstalled) {
                    try {
                        closeDialog();
                        started = false;
                        Logger.log("MoreAppFullBannerDialog", "dismissDialog()");
                    } catch (IllegalStateException e) {
                        e.printStackTrace();
                    }
                }
            }
        };
        // What value 0 with the task as payload; the handler on BitmapResizer is the one that runs
        // UiTask.doWork.
        Message message = resizer.handler.obtainMessage(0, task);
        resizer.handler.sendMessage(message);
    }

    /**
     * Static entry point used by the anonymous listeners and the back-press override to reach
     * dismissDialog.
     */
    public static void dismissFromDialog(MoreAppFullBannerDialog dialog) {
        dialog.dismissDialog();
    }

    /**
     * Returns its argument unchanged and stores nothing.
     */
    public static boolean setBannerShown(boolean shown) {
        return shown;
    }

    public final void showBanner(final List<MoreAppFullBanner> banners) {
        // Returns before getResources, getContext or the views are touched once the fragment is
        // detached.
        if (getActivity() == null || !isAdded())
            return;
        if (banners != null && !banners.isEmpty()) {
            // Only the first banner of the filtered list is shown.
            final MoreAppFullBanner moreAppFullBanner = banners.get(0);
            Logger.log("MoreAppFullBannerDialog", "ADS URL: " + moreAppFullBanner.getUrlImage());
            final ResourceCallback loadListener = new ResourceCallback() {
                @Override
                @SuppressWarnings("deprecation")
                public void OnResourceReady(Bitmap resource) {
                    try {

                        // The bitmap becomes the image view's background and the source bitmap is
                        // cleared, so the picture is stretched to the layout params set below.
                        BitmapDrawable bitmapDrawable = new BitmapDrawable(getResources(), resource);
                        BitmapSaver.setBackgroundDrawable(bannerImage, bitmapDrawable);
                        bannerImage.setImageBitmap(null);

                        // keep the banner's aspect ratio at the dialog width
                        int contentDialogHeight = contentWidth * resource.getHeight() / resource.getWidth();

                        contentLayout.getLayoutParams().width = contentWidth;
                        contentLayout.getLayoutParams().height = contentDialogHeight;

                        int imageWidth = contentWidth - closeButtonSize;
                        int imageHeight = contentDialogHeight - closeButtonSize;

                        bannerImage.getLayoutParams().width = imageWidth;
                        bannerImage.getLayoutParams().height = imageHeight;
                        progressBar.setVisibility(View.GONE);

                        // animation on image
                        final Animation animation = AnimationUtils.loadAnimation(getActivity(),
                                R.anim.anim_scale_in);
                        contentLayout.startAnimation(animation);

                        contentLayout.setVisibility(View.VISIBLE);
                    } catch (IllegalStateException e) {
                        e.printStackTrace();
                    }
                    // The returned value is not used.
                    setBannerShown(true);
                }

                @Override
                public void onLoadFailed() {
                    // A failed image load goes through dismissDialog like any other close.
                    dismissFromDialog(MoreAppFullBannerDialog.this);
                }
            };

            BitmapSaver.loadBitmap(getContext(), moreAppFullBanner.getUrlImage(), R.drawable.zensaria_bg_null, R.drawable.zensaria_bg_null, loadListener);
            bannerImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        moreAppFullBanner.getName();
                        moreAppFullBanner.getPackageName();
                        MoreAppBannerListener menuListener = (MoreAppBannerListener) listener;
                    }
                    // An empty target URL falls back to the store by package name; either way the
                    // dialog then closes.
                    final String urlTarget = moreAppFullBanner.getUrlTarget();
                    if (TextUtils.isEmpty(urlTarget)) {
                        BitmapSaver.openAppInStore(getContext(), moreAppFullBanner.getPackageName());
                    } else {
                        BitmapSaver.openUrl(getContext(), urlTarget);
                    }
                    dismissDialog();
                }
            });
        } else {
            // Reached for a null or empty list, e.g. every promoted app is already installed.
            allInstalled = true;
            Logger.log("MoreAppFullBannerDialog", "ALL app was advertised is installed");
            dismissDialog();
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // An empty cache means the app list has never been fetched or saved.
        if (TextUtils.isEmpty(AppUtils.getString("FULL_BANNER_APP", ""))) {
            if (BitmapResizer.getInstance().isNetworkAvailable(getContext())) {
                // Stores 1 under the reload key before the first fetch; the cached branch later
                // reads it with 1 as the default.
                AppUtils.putInt("RELOAD_FULL_BANNER_APP", 1);
                fetchMoreApps();
            } else {
                BitmapResizer resizer = BitmapResizer.getInstance();
                // Offline and with no cache, nothing is fetched; the work is handed to
                // FullBannerStartTask through the UI handler.
                FullBannerStartTask task = new FullBannerStartTask(this);
                Message message = resizer.handler.obtainMessage(0, task);
                resizer.handler.sendMessage(message);
            }
        } else {
            reloadPending = false;
            loadFailed = false;
            // lastChanged is passed with the remote-config instance to FullBannerLoadCallback,
            // which receives the fetch result.
            final int lastChanged = AppUtils.getInt("RELOAD_FULL_BANNER_APP", 1);
            Logger.log("MoreAppFullBannerDialog", "KEY: " + reloadKey);
            Logger.log("MoreAppFullBannerDialog", "LAST CHANGED: " + lastChanged);
            FirebaseRemoteConfig rq = imageManager.getRemoteConfig(false, defaultIds);
            Task<Void> fetch = rq.fetch(RemoteConfigConstants.CACHE_EXPIRATION);
            fetch.addOnCompleteListener(getActivity(), new FullBannerLoadCallback(this, rq, lastChanged));

            // Scheduled right after the fetch starts.
            requestHelper.schedule(new FullBannerTimeout(this));
        }
    }

    public boolean reloadPending = false;

    public String reloadKey;

    public RemoteConfigHelper imageManager;

    public HashMap<String, Object> defaultIds;

    public final void fetchMoreApps() {
        Logger.log("MoreAppFullBannerDialog", "getListMoreAppFullBanner ...");
        // The request carries the device language code from the default locale, for example "en".
        RestClientTimeout.newInstance(3).getService()
                .getMoreAppFullBanner(Locale.getDefault().getLanguage())
                .enqueue(new NetworkCallback<NetResponse<MoreAppFullBanner>>() {
                    @Override
                    public void onSuccess(NetResponse<MoreAppFullBanner> response) {
                        MoreAppFullBanner moreAppFullBanner = response.getData();
                        String json = new Gson().toJson(moreAppFullBanner);
                        // The JSON is cached before the null check. Gson writes "null" for a null
                        // body, which loadData later parses back to null and turns into an empty
                        // list.
                        saveCache(MoreAppFullBannerDialog.this, json);
                        if (moreAppFullBanner != null) {
                            // Already-installed apps are removed before anything is displayed.
                            List<MoreAppFullBanner> banners = filterInstalled(moreAppFullBanner.getMoreAppFullBanners());
                            showBanner(banners);
                        }
                    }

                    @Override
                    public void onFailed(NetworkError error) {
                        Logger.log("MoreAppFullBannerDialog", "LIST ERROR: " + error.getMessage());
                        // Goes through dismissDialog, so it closes only once started or when
                        // nothing is left to show.
                        dismissFromDialog(MoreAppFullBannerDialog.this);
                    }
                });
    }

    @Override
    public void onStart() {
        super.onStart();
        // started is set here and cleared by dismissDialog only after closeDialog returns without
        // throwing.
        started = true;
        DisplayMetrics displayMetrics = BitmapSaver.getDisplayMetrics();
        int deviceWidth = displayMetrics.widthPixels;

        WindowManager.LayoutParams wmlp = new WindowManager.LayoutParams();
        // The window is 90% of the screen width, e.g. 1080 * 0.9 = 972 pixels, with height
        // wrapping the content.
        wmlp.width = (int) (deviceWidth * 0.9);
        wmlp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        wmlp.dimAmount = 0.6f;
        wmlp.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        getDialog().getWindow().setAttributes(wmlp);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // The close button is a square 11% of the screen width, e.g. 1080 / 100 * 11 = 118.8,
        // truncated to 118.
        closeButtonSize = (int) (deviceWidth / 100.0f * 11.0f);
        closeButton.getLayoutParams().width = closeButtonSize;
        closeButton.getLayoutParams().height = closeButtonSize;

        // showBanner sizes the content layout to this same width, so the banner fills the window
        // horizontally.
        contentWidth = wmlp.width;
    }

    /**
     * The dialog parameter is not used; the JSON replaces the shared cache entry, so the next
     * onViewCreated takes the remote-config branch.
     */
    public static void saveCache(final MoreAppFullBannerDialog dialog, final String json) {
        AppUtils.putString("FULL_BANNER_APP", json);
    }

    /**
     * Follows the same cache check as onViewCreated, but offline it posts FullBannerStartWork, and
     * with a cache it parses the JSON and shows the banner without fetching.
     */
    public static void loadData(MoreAppFullBannerDialog dialog) {
        final String cache = AppUtils.getString("FULL_BANNER_APP", "");
        if (TextUtils.isEmpty(cache)) {
            if (BitmapResizer.getInstance().isNetworkAvailable(dialog.getContext())) {
                dialog.fetchMoreApps();
            } else {
                BitmapResizer resizer = BitmapResizer.getInstance();
                FullBannerStartWork task = new FullBannerStartWork(dialog);
                Message message = resizer.handler.obtainMessage(0, task);
                resizer.handler.sendMessage(message);
            }
        } else {
            Logger.log("MoreAppFullBannerDialog", "loadDataFromCache");
            final MoreAppFullBanner cached = new Gson().fromJson(cache, MoreAppFullBanner.class);
            dialog.showBanner(dialog.filterInstalled(
                    cached != null ? cached.getMoreAppFullBanners() : null
            ));
        }
    }

    /**
     * Builds a new list. A null input gives an empty list, null entries are skipped, and entries
     * with an empty package name are kept. getPackageInfo throws NameNotFoundException for an
     * absent package, which keeps the entry. Example: [installed A, missing B, null] gives [B].
     */
    public final List<MoreAppFullBanner> filterInstalled(final List<MoreAppFullBanner> moreAppFullBanners) {
        final List<MoreAppFullBanner> result = new ArrayList<MoreAppFullBanner>();
        if (moreAppFullBanners == null) {
            return result;
        }

        for (final MoreAppFullBanner moreApp : moreAppFullBanners) {
            if (moreApp == null) {
                continue;
            }

            String pkgName = moreApp.getPackageName();
            boolean installed = false;
            // When the fragment is not added, no package lookup is done and every non-null entry
            // is kept.
            if (!TextUtils.isEmpty(pkgName) && isAdded()) {
                final PackageManager pm = getActivity().getPackageManager();
                try {
                    pm.getPackageInfo(pkgName, PackageManager.GET_ACTIVITIES);
                    installed = true;
                } catch (PackageManager.NameNotFoundException e) {
                    installed = false;
                }
            }

            if (!installed) {
                result.add(moreApp);
            }
        }

        return result;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Back is routed through dismissDialog instead of the default cancel. It therefore
        // follows the same started/allInstalled rule as the close button.
        Dialog dialog = new Dialog(getActivity(),
                getTheme()) {
            @Override
            public void onBackPressed() {
                dismissFromDialog(MoreAppFullBannerDialog.this);
            }
        };
        return dialog;
    }

    /**
     * These lifecycle overrides only call super and keep no state of their own.
     */
    public void onResume() {
        super.onResume();
    }

    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
    }
}
