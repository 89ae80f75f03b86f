/*
 * Receives rewarded-ad events; overriding onAdClosed is optional because it has an empty default.
 */
package app.ads2;

public abstract class RewardListener {

  public abstract void onAdLoaded();

  public abstract void onAdShowed();

  public void onAdClosed() {
  }

  public abstract void onRewarded();

  public abstract void onFailed();

}
