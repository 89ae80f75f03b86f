/*
 * Reports the end of an ad flow and whether an ad showed.
 */
package app.ads;

public interface AdCallback {
    void onAdFinished(boolean success);
}
