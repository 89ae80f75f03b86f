package app.listener;

import com.draromex.photoeditor.photocollage.ui.activity.LoadingActivity;

import adkit.openad.callback.AdEventCallback;

import app.analytics.tracking.AnalyticsEvent;

import common.util.Logger;

/**
 * Open-ad events on the loading screen. Both close and failure to show go on to the menu, with
 * true after a close and false after a failure.
 */
public class LoadingAdCallback extends AdEventCallback {
  public final LoadingActivity activity;
  public final boolean finishOnClose;

  public LoadingAdCallback(LoadingActivity activity, boolean finishOnClose) {
    super();
    this.activity = activity;
    this.finishOnClose = finishOnClose;
  }

  @Override
  public void onAdsClosed() {
    Logger.log("LoadingActivity1", "OPEN AD: onAdsClosed");

    LoadingActivity.proceedToMenuFrom(activity, finishOnClose, true);
  }

  @Override
  public void onAdsFailToShow() {
    Logger.log("LoadingActivity1", "OPEN AD: onAdsFailToShow");

    LoadingActivity.proceedToMenuFrom(activity, finishOnClose, false);
  }

  @Override
  public void onAdsShow() {
    // Showing the ad only records AOA_SHOW_IN_SPLASH. Moving on waits for the close event.
    activity.trackScreen(AnalyticsEvent.AOA_SHOW_IN_SPLASH);

    Logger.log("LoadingActivity1", "OPEN AD: onAdsShow");
  }
}
