/*
 * Handles the app-open ad on the loading screen. Whether the ad is dismissed or fails to show, the
 * activity moves to the menu with the stored finishOnClose flag; the second argument is true only
 * after a dismissal. A shown ad is tracked as AOA_SHOW_IN_SPLASH.
 */
package app.listener;

import com.draromex.photoeditor.photocollage.ui.activity.LoadingActivity;

import ads.admob.listener.AppOpenShowListener;

import app.tracking.TrackingEvent;

import common.util.Logger;

public class LoadingAdCallback extends AppOpenShowListener {
  public final LoadingActivity activity;
  public final boolean finishOnClose;

  public LoadingAdCallback(LoadingActivity activity, boolean finishOnClose) {
    super();
    this.activity = activity;
    this.finishOnClose = finishOnClose;
  }

  @Override
  public void onAdDismissed() {
    Logger.log("LoadingActivity1", "OPEN AD: onAdsClosed");

    activity.proceedToMenu(finishOnClose, true);
  }

  @Override
  public void onAdNotShown() {
    Logger.log("LoadingActivity1", "OPEN AD: onAdsFailToShow");

    activity.proceedToMenu(finishOnClose, false);
  }

  @Override
  public void onAdShowed() {
    activity.trackScreen(TrackingEvent.AOA_SHOW_IN_SPLASH);

    Logger.log("LoadingActivity1", "OPEN AD: onAdsShow");
  }
}
