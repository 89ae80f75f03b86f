/*
 * Lists downloadable font packs and installs the one the user picks. Pack metadata comes from JSON
 * cached in AppUtils preferences or from the REST service, and showFontPacks hides packs that are
 * already fully unpacked under savePath. Picking a pack checks storage permission and the network,
 * then shows a rewarded ad, handing DownloadAdListener the zip path, URL and checksum.
 * downloadFile fetches the zip with OkHttp on an AsyncTask, writes it under zipPath, verifies its
 * MD5, extracts it into savePath/<md5> and deletes the zip. The path, URL and checksum of the
 * current download are kept in fields that the progress listener and the retry dialog read back.
 */
package com.galvofen.libpackfonts;

import android.annotation.TargetApi;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galvofen.libpackfonts.adapter.FontPacksAdapter;
import app.fonts.callback.FontPackSelectListener;
import app.network.progress.ProgressBodies;
import app.network.progress.ProgressInterceptor;
import com.galvofen.networklibs.core.model.Data;
import com.galvofen.networklibs.core.model.FontPacks;
import com.galvofen.networklibs.core.network.NetResponse;
import com.galvofen.networklibs.core.network.NetworkCallback;
import com.galvofen.networklibs.core.network.NetworkError;
import com.galvofen.networklibs.core.network.RestClient;
import com.galvofen.remoteconfig.RemoteConfigConstants;
import com.galvofen.remoteconfig.RemoteConfigHelper;

import app.listener.BaseActivity;
import app.ads2.AdManager;
import app.ads2.RewardedAdManager;
import libs.callback.CustomClickListener;
import common.util.BitmapResizer;
import app.shared.common.utils.data.prefs.AppUtils;
import app.shared.common.utils.view.helpers.BitmapSaver;
import com.draromex.photoeditor.photocollage.R;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.gson.Gson;
import lib.config.loader.TimeoutScheduler;
import common.util.Logger;


import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import net.lingala.zip4j.core.ZipFile;
import net.lingala.zip4j.exception.ZipException;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Procedure to download a font pack
 */

public class FontsManagerActivity extends BaseActivity implements FontPackSelectListener {

    /**
     * Built by string concatenation, not addition, so a clock value of 5000 gives "50001".
     * onDestroy uses it to release the ad registered under this key.
     */
    public final String adKey = System.currentTimeMillis() + "1";

    /**
     * Set from the intent before initRewardedAds runs, because that method copies it into
     * RewardedAdManager.useAdmob.
     */
    public boolean onlyAdmob = false;
    /**
     * Root folder for extracted packs; each pack goes into a subfolder named by its MD5. Replaced
     * from the extras whenever the intent carries any.
     */
    public String savePath = "";
    /**
     * Folder that receives downloaded zip files. downloadPack rejects any pack whose zip path
     * would fall outside it.
     */
    public String zipPath = "";
    /**
     * Fallback delay in milliseconds. onCreate replaces it with a value taken from the item
     * animator, and showFontPacks passes it to the adapter.
     */
    public long reloadDelay = 1000L;

    // 1 when the network was available on start, -1 otherwise
    public int networkState = 1;

    public RecyclerView fontPacksList;
    public LinearLayout emptyLayout;
    public ImageView backButton;
    public ProgressDialog progressDialog;

    /**
     * Read from the "KEY_FIREBASE_RELOAD_DATA" extra; onCreate only logs it.
     */
    public String reloadKey;
    /**
     * Created on every onCreate and given a FontDataLoadListener when cached data already exists.
     */
    public TimeoutScheduler fontDataLoader;
    public RemoteConfigHelper firebaseHelper;
    /**
     * Default values passed to the remote config helper when fetching, taken from the
     * "FIREBASE_DEFAULT_ID" extra.
     */
    public HashMap<String, Object> firebaseDefaults;
    /**
     * Both flags are reset in onCreate before the remote config fetch and the scheduled load
     * start.
     */
    public boolean cachePending = false;
    public boolean dataLoaded = false;

    /**
     * Remembered so that onRequestPermissionsResult can start the same pack's download once
     * permission is granted.
     */
    public FontPacks selectedPack;
    public String cachedJson;
    /**
     * Zip name of the pack most recently passed to downloadPack.
     */
    public String nameZip;

    /**
     * Order matters: onlyAdmob is read before the rewarded ads are set up, views are bound before
     * the list is configured, and the cache is consulted last. With no cached JSON and no network,
     * the screen shows a toast and closes.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_font_packs);

        fontDataLoader = new TimeoutScheduler();
        firebaseHelper = RemoteConfigHelper.getInstance(this);

        onlyAdmob = getIntent().getBooleanExtra("ONLY_ADMOB_SHOW", false);
        // A rewarded video is preloaded only when the manager reports itself enabled, so that one
        // can be ready by the time a pack is chosen.
        RewardedAdManager rewardedAdManager = initRewardedAds();
        if (rewardedAdManager.enabled) {
            rewardedAdManager.loadRewardedVideo();
        }

        fontPacksList = (RecyclerView) findViewById(R.id.list_font_packs);
        emptyLayout = (LinearLayout) findViewById(R.id.linear_empty_fonts);
        backButton = (ImageView) findViewById(R.id.btnBackTitleTextOnPhoto);
        BitmapResizer.getInstance().setOnCustomClickListener(backButton, new CustomClickListener() {
            @Override
            public void OnCustomClick(View v, MotionEvent event) {
                getOnBackPressedDispatcher().onBackPressed();
            }
        });

        // Recorded once at startup; the value goes to the adapter and is not refreshed later.
        if (!BitmapResizer.getInstance().isNetworkConnected(this)) {
            networkState = -1;
        }

        // Without extras, savePath and zipPath stay as empty strings.
        if (getIntent().getExtras() != null) {
            Bundle bundle = getIntent().getExtras();
            onlyAdmob = bundle.getBoolean("ONLY_ADMOB_SHOW", false);
            savePath = bundle.getString("PATH_TO_SAVE_FONT");
            zipPath = bundle.getString("PATH_TO_SAVE_ZIP");
            reloadKey = getIntent().getStringExtra("KEY_FIREBASE_RELOAD_DATA");
            firebaseDefaults = (HashMap<String, Object>) getIntent().getSerializableExtra("FIREBASE_DEFAULT_ID");
        }

        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        fontPacksList.setLayoutManager(layoutManager);

        RecyclerView.ItemAnimator animator = new DefaultItemAnimator();
        // With DefaultItemAnimator's defaults (remove 120 ms, move and change 250 ms each), the
        // line below gives 120 + 250 + 100 = 470 ms.
        long longestDuration = Math.max(animator.getMoveDuration(), animator.getChangeDuration());

        // Delay covering the item animator's remove and move/change animations
        reloadDelay = animator.getRemoveDuration() + longestDuration + 100;
        Logger.debug(
            "FontsManagerActivity12",
            "RELOAD: " + reloadDelay);
        fontPacksList.setItemAnimator(animator);

        // An empty string means nothing has been cached yet, so the list must come from the
        // network.
        String json = AppUtils.getString("CACHE_JSON_FONT_DATA", "");
        if (TextUtils.isEmpty(json)) {
            if (BitmapResizer.getInstance().isNetworkConnected(this)) {
                // Stores 1 under CACHE_RELOAD_FONT_DATA before the first request; the cached
                // branch reads it back with the same default.
                AppUtils.putInt("CACHE_RELOAD_FONT_DATA", 1);
                requestFontPacks();
            } else {
                AppUtils.showToast(R.string.message_network_not_available);
                finish();
            }
        } else {
            // With cached JSON present, the list is not shown here; display is left to the remote
            // config listener and the scheduled FontDataLoadListener.
            cachePending = dataLoaded = false;

            // Passed to RemoteConfigFetchListener along with the fetched config.
            int lastChanged = AppUtils.getInt("CACHE_RELOAD_FONT_DATA", 1);
            Logger.debug("FontsManagerActivity12", "KEY: " + reloadKey);
            Logger.debug("FontsManagerActivity12", "LAST CHANGED: " + lastChanged);

            // The fetch listener is registered with this activity as its lifecycle owner, so it is
            // not called after the activity stops.
            FirebaseRemoteConfig remoteConfig = firebaseHelper.getRemoteConfig(false, firebaseDefaults);
            remoteConfig
                .fetch(RemoteConfigConstants.CACHE_EXPIRATION)
                .addOnCompleteListener(this, new RemoteConfigFetchListener(this, remoteConfig, lastChanged));

            fontDataLoader.schedule(new FontDataLoadListener(this));
        }
    }

    /**
     * Returns the RewardedAdManager singleton after initialising it. Which ad unit IDs are used
     * depends on AdManager's interstitialEnabled flag. When onlyAdmob is true, useAdmob is forced
     * on first.
     */
    public final RewardedAdManager initRewardedAds() {
        if (onlyAdmob) {
            RewardedAdManager.getInstance().useAdmob = true;
        }
        // With interstitials enabled, fixed IDs are passed and the last argument is true.
        // Otherwise the IDs come from AdManager's config and the last argument is false.
        if (AdManager.getInstance().interstitialEnabled) {
            RewardedAdManager rewardedAdManager = RewardedAdManager.getInstance();
            rewardedAdManager.initAds(
                this, "ca-app-pub-3940256099942544/5224354917", "YOUR_PLACEMENT_ID", true);
            return rewardedAdManager;
        } else {
            // Real ID here
            String admobID = AdManager.getInstance().config.admobKeys.rewardId;
            String facebookID = AdManager.getInstance().config.facebookKeys.extraId;
            Logger.debug("FontsManagerActivity12", "REAL ADS: " + facebookID);

            RewardedAdManager rewardedAdManager = RewardedAdManager.getInstance();
            rewardedAdManager.initAds(this, admobID, facebookID, false);
            return rewardedAdManager;
        }
    }

    /**
     * Asynchronously fetches the pack list for the device language (for example "en" from
     * Locale.getDefault().getLanguage()), showing a progress indicator until a callback arrives.
     * On success the data is cached and shown. On failure the cache is used; if it is empty, the
     * screen closes with a toast.
     */
    public final void requestFontPacks() {
        final String packageID = "com.example.fontclient";
        Logger.debug("FontsManagerActivity12", "REQUEST LIST FONT PACKS: STARTING.... ");

        BitmapResizer.getInstance().showProgress(this);
        RestClient.getInstance().getService()
            .getListFontPacks(packageID, Locale.getDefault().getLanguage())
            .enqueue(new NetworkCallback() {
                @Override
                public void onSuccess(Object result) {
                    NetResponse response = (NetResponse) result;
                    // Dismiss progress dialog when done
                    BitmapResizer.getInstance().dismissProgress();

                    // The response Data is turned back into JSON so that the cache holds the same
                    // shape that the cached paths later parse with Data.class.
                    Data data = (Data) response.getData();
                    Gson gson = new Gson();
                    String json = gson.toJson(data);

                    saveFontCache(FontsManagerActivity.this, json);
                    List<FontPacks> fontPacks = data.getFontPacks();
                    showFontPacks(fontPacks);
                }

                @Override
                public void onFailed(NetworkError error) {
                    // Dismiss progress dialog when done
                    BitmapResizer.getInstance().dismissProgress();
                    Logger.debug("FontsManagerActivity12", "LIST FONT PACKS FAILED: " + error.getMessage());

                    // A failed request falls back to whatever was cached earlier. The activity
                    // finishes only when no cache exists at all.
                    cachedJson = AppUtils.getString("CACHE_JSON_FONT_DATA", "");
                    if (!TextUtils.isEmpty(cachedJson)) {
                        Logger.debug("FontsManagerActivity12", "LOAD FONT PACKS FROM CACHED");

                        Gson gson = new Gson();
                        List<FontPacks> fontPacks = gson.fromJson(cachedJson, Data.class).getFontPacks();
                        showFontPacks(fontPacks);
                    } else {
                        AppUtils.showToast(R.string.message_network_not_available);
                        finish();
                    }
                }
            });
    }

    /*********************************************************/
    /******************** FONT PACKS ACTIONS *****************/
    /*********************************************************/

    @Override
    public void onFontPackSelected(FontPacks fontPack, int position) {
        // Without write permission, the request is made with code 1232 and the download waits for
        // onRequestPermissionsResult.
        this.selectedPack = fontPack;

        boolean result = true;
        if (!BitmapSaver.hasPermission(this, "android.permission.WRITE_EXTERNAL_STORAGE")) {
            BitmapSaver.requestPermission(this, "android.permission.WRITE_EXTERNAL_STORAGE", 1232);
            result = false;
        }

        if (result) {
            if (BitmapResizer.getInstance().isNetworkConnected(this)) {
                downloadPack(selectedPack);
            } else {
                AppUtils.showToast(R.string.message_network_not_available);
            }
        }
    }

    /**
     * Handles only request code 1232. A grant downloads selectedPack. A denial shows one of two
     * dialogs: when the system no longer offers a rationale (the user chose not to be asked
     * again), one leads to the settings; otherwise one offers to ask again.
     */
    @Override
    @TargetApi(Build.VERSION_CODES.M)
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == 1232) {
            if (BitmapSaver.hasPermission(this, "android.permission.WRITE_EXTERNAL_STORAGE")) {
                downloadPack(selectedPack);
            } else {
                // A false rationale after a denial means asking again would not show the system
                // prompt, so the dialog leads to the settings instead.
                if (!shouldShowRequestPermissionRationale("android.permission.WRITE_EXTERNAL_STORAGE")) {
                    OpenSettingsListener okListener = new OpenSettingsListener(this);
                    BitmapSaver.showDialog(this, R.string.message_permission_denied_remember, getString(R.string.text_button_setting)
                        , getString(R.string.text_button_cancel), okListener, null);
                } else {
                    RetryPermissionListener okListener = new RetryPermissionListener(this, "android.permission.WRITE_EXTERNAL_STORAGE", 1232);
                    PermissionCancelListener cancelListener = new PermissionCancelListener(this);
                    BitmapSaver.showDialog(this, R.string.message_permission_denied, getString(R.string.text_button_retry)
                        , getString(R.string.text_button_cancel), okListener, cancelListener);
                }
            }
        }
    }

    /**
     * Validates the pack's zip path, checks the network, and starts the download only through a
     * rewarded video. DownloadAdListener receives the zip path, URL and MD5 that downloadFile
     * needs later.
     */
    public final void downloadPack(FontPacks fontPacks) {
        nameZip = fontPacks.getNameZip();
        // The URL is formed from the pack's zip name plus ".zip"; that name also forms the local
        // file name below.
        String fontUrl = "http://203.0.113.10/App/Fonts/ZIP/"
            + fontPacks.getNameZip() + ".zip";

        // For zipPath "/data/zips" and name "serif", the zip is stored as "/data/zips/serif.zip".
        String checkZip = zipPath + "/" + fontPacks.getNameZip() + ".zip";
        Logger.debug("FontsManagerActivity12", "OUT ZIP FILES: " + checkZip);
        // A name such as "../x" would resolve outside zipPath, so the pack is refused with an
        // error toast before anything is downloaded.
        if (!isInsideFolder(zipPath + "/", new File(checkZip))) {
            Logger.error("FontsManagerActivity12", "Invalid zip name: " + fontPacks.getNameZip());
            AppUtils.showToast(R.string.message_download_error);
            return;
        }
        String md5Code = fontPacks.getMd5Code();

        boolean isConnected = BitmapResizer.getInstance().isNetworkConnected(this);
        if (!isConnected) {
            AppUtils.showToast(R.string.message_network_not_available);
            Logger.debug("FontsManagerActivity12", "message_not_connect_network");
        } else {
            RewardedAdManager rewardedAdManager = RewardedAdManager.getInstance();
            // A null activity means the ad manager has not been initialised for a screen, so it is
            // set up again before use.
            if (rewardedAdManager.activity == null) {
                rewardedAdManager = initRewardedAds();
            }

            // Show loading dialog
            BitmapResizer.getInstance().showLoadingDialog(this, getString(R.string.message_loading_ads));

            // The loading dialog is shown before the video is requested; closing it is left to the
            // listener.
            rewardedAdManager.showRewardedVideo(new DownloadAdListener(this, checkZip, fontUrl, md5Code));
        }
    }

    /**
     * Returns true only when the file's canonical path lies under the canonical basePath, so ".."
     * segments and symbolic links are resolved first. An IOException while resolving counts as
     * outside.
     */
    private static boolean isInsideFolder(String basePath, File file) {
        try {
            String base = new File(basePath).getCanonicalPath();
            // Adding the separator stops a sibling such as "/data/zips2/a.zip" from matching the
            // base "/data/zips".
            if (!base.endsWith(File.separator)) {
                base = base + File.separator;
            }
            return file.getCanonicalPath().startsWith(base);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Static entry point that logs the URL and forwards to downloadFile on the given activity.
     */
    public static void startDownload(FontsManagerActivity activity, String downloadPath, String downloadUrl, String md5Code) {
        Logger.debug("FontsManagerActivity12", "Start download file: " + downloadUrl);
        activity.downloadFile(downloadPath, downloadUrl, md5Code);
    }

    /** The download's progress listener; ProgressSource moves this activity's progress dialog through it. */
    public abstract class DownloadProgressListener implements ProgressBodies.ProgressListener {
        /**
         * Exposes the enclosing activity to listener subclasses.
         */
        public final FontsManagerActivity activity = FontsManagerActivity.this;
    }

    /**
     * Same forwarding as startDownload, without the log line.
     */
    public static void retryDownload(FontsManagerActivity activity, String downloadPath, String downloadUrl, String md5Code) {
        activity.downloadFile(downloadPath, downloadUrl, md5Code);
    }

    /**
     * The current download's arguments. They are stored because the listener callbacks and the
     * retry dialog read them back later, so a new download overwrites them.
     */
    public String downloadPath;
    public String downloadUrl;
    public String md5Code;

    /**
     * The progress dialog is created once and reused, and it cannot be cancelled. The listener
     * below runs on the AsyncTask's background thread and does the writing, checking and
     * extraction. Both success and error end by dismissing the dialog.
     */
    public final void downloadFile(String downloadPath, String downloadUrl, String md5Code) {
        this.downloadPath = downloadPath;
        this.downloadUrl = downloadUrl;
        this.md5Code = md5Code;

        // Reuses the dialog from an earlier download, so its title and style are set only once.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this, R.style.ProgressDialogStyle);
            progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            progressDialog.setTitle(R.string.title_download_font_dialog);
            progressDialog.setMessage(getString(R.string.message_download_font_dialog));
            progressDialog.setCancelable(false);
        }

        progressDialog.show();

        // Below Lollipop the dialog window gets a transparent background.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }

        // Every outcome of the request, including exceptions, reaches this listener from
        // doInBackground.
        final ProgressBodies.ProgressListener listener = new DownloadProgressListener() {
            @Override
            public void onError(int status, String message) {
                Logger.error("FontsManagerActivity12", "ERROR Status Code: " + status + "; " + message);
                progressDialog.dismiss();

                // The error dialog must be built on the UI thread. It reads the activity fields at
                // run time, so it retries the download that was current when it ran.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        FontsManagerActivity activity = FontsManagerActivity.this;
                        showDownloadError(activity, activity.downloadPath, activity.downloadUrl, activity.md5Code);
                    }
                });
            }

            @Override
            public void onSuccess(ResponseBody body) {
                FontsManagerActivity activity = FontsManagerActivity.this;
                // Set to true only after the whole body has been copied and flushed. An exception
                // while opening, copying or closing leaves it false.
                boolean writeToDisk = false;

                try {
                    BitmapSaver.createDirectory(savePath);
                    BitmapSaver.createDirectory(zipPath);

                    // Delete old cache
                    File output = new File(activity.downloadPath);
                    // Removes any zip left from an earlier attempt so the new body is not mixed
                    // with old bytes.
                    if (output.exists()) {
                        output.delete();
                    }

                    InputStream is = null;
                    OutputStream os = null;
                    try {
                        // The body is copied in 4096-byte chunks until read returns -1 at the end
                        // of the stream.
                        byte data[] = new byte[4096];
                        body.contentLength();

                        // Start save file
                        is = body.byteStream();
                        os = new FileOutputStream(output);

                        int count;
                        while ((count = is.read(data)) != -1) {
                            os.write(data, 0, count);
                        }

                        os.flush();
                        Logger.debug("FontsManagerActivity12", "File saved to: " + activity.downloadPath);
                        writeToDisk = true;
                    } catch (IOException e) {
                        e.printStackTrace();
                    } finally {
                        if (is != null) {
                            is.close();
                        }
                        if (os != null) {
                            os.close();
                        }
                    }
                } catch (IOException e) {
                    // Catches IOExceptions thrown by close in the inner finally, which the inner
                    // catch does not cover.
                    e.printStackTrace();
                    writeToDisk = false;
                }

                Logger.debug("FontsManagerActivity12", "FILE DOWNLOAD SUCCESS > WRITE TO DISK: " + writeToDisk);
                // Only a fully written file goes on to checksum and extraction; otherwise the
                // error path below shows the retry dialog.
                if (writeToDisk) {
                    BitmapSaver.createDirectory(savePath);
                    BitmapSaver.createDirectory(zipPath);

                    File fileZIP = new File(activity.downloadPath);
                    String checkMD5 = activity.md5Code;
                    boolean md5Matched = false;
                    // An empty expected checksum, or a failure to compute one, leaves md5Matched
                    // false, so the pack is treated as corrupt.
                    if (!TextUtils.isEmpty(checkMD5)) {
                        String calculatedMD5 = md5(fileZIP);
                        if (calculatedMD5 != null) {
                            Logger.debug("MD5", "Calculated digest: " + calculatedMD5);
                            Logger.debug("MD5", "Provided digest: " + checkMD5);
                            // The comparison ignores case, so "AB12" matches "ab12".
                            md5Matched = calculatedMD5.equalsIgnoreCase(checkMD5);
                        } else {
                            Logger.error("MD5", "calculatedDigest null");
                        }
                    } else {
                        Logger.error("MD5", "MD5 string empty or File null");
                    }

                    // On a mismatch the downloaded zip is kept, and no extraction happens.
                    if (!md5Matched) {
                        runOnUiThread(new ChecksumErrorRunnable(activity));
                    } else {
                        Logger.debug("FontsManagerActivity12", "ZIP CheckMD5 successful ");

                        try {
                            BitmapSaver.createDirectory(savePath);
                            BitmapSaver.createDirectory(zipPath);

                            // The folder is named by the pack's MD5, which is the same path
                            // showFontPacks checks to decide whether a pack is already installed.
                            String unzipPath = savePath + File.separator + checkMD5;
                            // Rejects a checksum string that would resolve outside savePath, and
                            // routes it to the unzip error runnable.
                            if (!isInsideFolder(savePath + File.separator, new File(unzipPath))) {
                                throw new ZipException("Invalid folder: " + checkMD5);
                            }
                            BitmapSaver.createDirectory(unzipPath);

                            // Unzip file here
                            ZipFile zipFile = new ZipFile(fileZIP.getPath());
                            // Extracts every entry into the MD5-named folder.
                            zipFile.extractAll(unzipPath);
                            Logger.debug("FontsManagerActivity12", "ZIP Unzip successful");

                            // Success and failure of extraction are each reported on the UI
                            // thread.
                            runOnUiThread(new UnzipSuccessRunnable(activity));

                        } catch (ZipException e) {
                            Logger.debug("FontsManagerActivity12", "Unzip UnSuccessful");
                            runOnUiThread(new UnzipErrorRunnable(activity));
                        }

                        // The zip is deleted after any extraction attempt that passed the
                        // checksum, whether or not extraction succeeded.
                        boolean deleted = fileZIP.delete();
                        Logger.debug("FontsManagerActivity12", "Deleted ZIP cache? " + deleted);
                    }

                    progressDialog.dismiss();
                } else {
                    progressDialog.dismiss();
                    // A failed write reuses the error callback with status -1, which dismisses the
                    // dialog again and offers a retry.
                    onError(-1, "");
                }
            }
        };

        // Start download font
        new AsyncTask<Void, Void, ResponseBody>() {
            // Runs the whole request synchronously on the background thread and returns null in
            // every case; results reach the UI only through the listener.
            @Override
            public ResponseBody doInBackground(Void... voids) {
                ProgressBodies progressBodies = new ProgressBodies();
                String url = FontsManagerActivity.this.downloadUrl;

                Request.Builder builder = new Request.Builder();
                builder.url(url);
                Request request = builder.build();

                // A new client is built for each download so that this download's listener can be
                // attached through its own interceptor.
                OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();

                // Add interceptor
                ProgressInterceptor interceptor = new ProgressInterceptor(progressBodies, listener);
                // A network interceptor sees the response body as it comes off the network, which
                // lets the interceptor report download progress.
                clientBuilder.addNetworkInterceptor(interceptor);

                // Build client
                OkHttpClient okHttpClient = clientBuilder.build();
                Call call;

                try {
                    call = okHttpClient.newCall(request);
                } catch (Exception e) {
                    listener.onError(-1, "Download Error: " + e.getMessage());
                    return null;
                }

                // Execute request
                try {
                    Response response = call.execute();
                    // Codes outside 200–299 go to onError along with the server's code and
                    // message.
                    if (response.isSuccessful()) {
                        listener.onSuccess(response.body());
                    } else {
                        listener.onError(response.code(), response.message());
                    }
                } catch (Exception e) {
                    listener.onError(-1, "Download Error: " + e.getMessage());
                }
                return null;
            }
        }.execute();
    }

    /**
     * Get MD5 string from a file
     * @param file the file to check md5
     * @return the calculated md5 string
     */
    private String md5(File file) {
        // Returns the MD5 of the file as 32 lowercase hex digits. Returns null when the algorithm
        // is missing or the file cannot be opened. A read error becomes a RuntimeException.
        MessageDigest digest;
        try {
            digest = MessageDigest.getInstance("MD5");
        } catch (NoSuchAlgorithmException e) {
            Logger.error("MD5", "Exception while getting digest" + e);
            return null;
        }

        InputStream is;
        try {
            is = new FileInputStream(file);
        } catch (FileNotFoundException e) {
            Logger.error("MD5", "Exception while getting FileInputStream" + e);
            return null;
        }

        byte[] buffer = new byte[8192];
        int read;
        try {
            // Reads in 8192-byte blocks and feeds each block into the digest.
            while ((read = is.read(buffer)) > 0) {
                digest.update(buffer, 0, read);
            }

            byte[] md5Bytes = digest.digest();
            // BigInteger drops leading zeros, so a digest starting with byte 0x0a gives 31 hex
            // digits; "%32s" pads the left with a space, and the replace turns it into "0".
            return String.format("%32s", new BigInteger(1, md5Bytes).toString(16))
                .replace(' ', '0');
        } catch (IOException e) {
            throw new RuntimeException("Unable to process file for MD5" + e);
        } finally {
            try {
                is.close();
            } catch (IOException e) {
                Logger.error("MD5", "Exception on closing MD5 input stream" + e);
            }
        }
    }

    /**
     * The Yes button passes the same path, URL and checksum to RetryDownloadListener; No only
     * closes the dialog.
     */
    public static void showDownloadError(FontsManagerActivity activity, String downloadPath, String downloadUrl, String checkMD5) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.InfoDialogStyle);
        builder.setIcon(android.R.drawable.ic_dialog_alert)
            .setTitle(R.string.title_dialog_download_error).setMessage(R.string.message_download_error)
            .setPositiveButton(R.string.text_button_yes, new RetryDownloadListener(activity, downloadPath, downloadUrl, checkMD5))
            .setNegativeButton(R.string.text_button_no, null).show();
    }

    /**
     * Builds the adapter from only the packs that are not fully installed. A null or empty list,
     * or one where every pack is installed, shows the empty layout and leaves the adapter
     * unchanged.
     */
    public final void showFontPacks(List<FontPacks> fontPacks) {
        List<FontPacks> downloadPacks = new ArrayList<>();

        // A null list counts as zero items.
        int itemCount = fontPacks != null ? fontPacks.size() : 0;

        for (int i = 0; i < itemCount; i++) {
            FontPacks fonts = fontPacks.get(i);
            String md5Code = fonts.getMd5Code();
            String path = savePath + File.separator + md5Code;

            int fontCount = fonts.getTotalFonts();
            File folder = new File(path);
            if (folder.exists()) {
                Logger.debug("FontsManagerActivity12", "FOLDER: " + path);
                Logger.debug("FontsManagerActivity12", "; total: " + folder.listFiles().length);
            }

            // A pack counts as installed only when its folder exists and holds exactly
            // getTotalFonts entries. With a total of 12, a folder of 12 files hides the pack,
            // while 11 or 13 files keeps it in the list.
            boolean folderDownloaded = folder.exists() && folder.listFiles().length == fontCount;
            if (!folderDownloaded) {
                downloadPacks.add(fonts);
            }
        }

        if (downloadPacks.isEmpty()) {
            emptyLayout.setVisibility(View.VISIBLE);
        } else {
            emptyLayout.setVisibility(View.GONE);

            // The adapter gets the empty view and the reload delay, so it can handle removing
            // items itself.
            FontPacksAdapter adapter = new FontPacksAdapter(this, downloadPacks, this, networkState);
            adapter.emptyView = emptyLayout;
            adapter.reloadDelay = reloadDelay;
            fontPacksList.setAdapter(adapter);
        }
    }

    /**
     * Writes the JSON under the same key that onCreate, requestFontPacks and
     * loadFontPacksFromCache read.
     */
    public static void saveFontCache(FontsManagerActivity activity, String fontsData) {
        AppUtils.putString("CACHE_JSON_FONT_DATA", fontsData);
    }

    /**
     * Sends an intent with only the action "ACTION_RELOAD_FONTS" and no extras.
     */
    public static void sendReloadBroadcast(FontsManagerActivity activity) {
        activity.sendBroadcast(new Intent("ACTION_RELOAD_FONTS"));
    }

    /**
     * Shows the cached list when there is one. Otherwise it requests the list from the network, or
     * closes the screen with a toast when offline. Unlike onCreate, it does not set
     * CACHE_RELOAD_FONT_DATA before requesting.
     */
    public static void loadFontPacksFromCache(FontsManagerActivity activity) {
        activity.cachedJson = AppUtils.getString("CACHE_JSON_FONT_DATA", "");
        if (TextUtils.isEmpty(activity.cachedJson)) {
            if (BitmapResizer.getInstance().isNetworkConnected(activity)) {
                activity.requestFontPacks();
            } else {
                AppUtils.showToast(R.string.message_network_not_available);
                activity.finish();
            }
        } else {
            Logger.debug("FontsManagerActivity12", "LOAD [FONTS PACK] FROM CACHED");

            Gson gson = new Gson();
            List<FontPacks> fontPacks = gson.fromJson(activity.cachedJson, Data.class)
                .getFontPacks();
            activity.showFontPacks(fontPacks);
        }
    }

    /**
     * Releases the ad registered under adKey, then the rewarded ad singleton that initRewardedAds
     * set up.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();

        AdManager.getInstance().destroyAd(adKey);

        // Destroy ads
        RewardedAdManager.getInstance().destroy();
    }
}
