/*
 * Told by InterstitialAds.setAdShown each time the shown flag is set.
 */
package app.ads;

public interface AdStateListener {
    void onAdStateChanged(boolean shown);
}
