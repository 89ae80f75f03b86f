/*
 * Each constant stores a nominal height in dp. The ad managers map the constants themselves, not
 * these heights, to network sizes, so the adaptive banner's 50 is only nominal.
 */
package adkit;

/**
 * Banner and native ad sizes; height is in dp.
 */
public enum AdSize2 {
    HEIGHT_50DP(50),
    HEIGHT_100DP(100),
    HEIGHT_300DP(300),
    HEIGHT_ADAPTIVE_BANNER(50);

    public final int height;

    AdSize2(int height) {
        this.height = height;
    }
}
