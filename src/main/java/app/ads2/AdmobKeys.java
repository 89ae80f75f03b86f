/*
 * Carries the AdMob ad unit ids for banner, full-screen, advanced and rewarded ads; the fields
 * start as null, and toString writes them under fixed labels for logging.
 */
package app.ads2;

import java.io.Serializable;

public class AdmobKeys implements Serializable {

    public String bannerId;
    public String fullId;
    public String advancedId;
    public String rewardId;

    @Override
    public String toString() {
        return "KeyAdMobParameter{" +
                "KEY_ADMOB_BANNER='" + bannerId + '\'' +
                ", KEY_ADMOB_FULL='" + fullId + '\'' +
                ", KEY_ADMOB_ADVANCED='" + advancedId + '\'' +
                ", KEY_ADMOB_REWARD='" + rewardId + '\'' +
                ", KEY_ADMOB_OPEN_ADS='" + null + '\'' +
                '}';
    }
}
