/*
 * Holds Facebook placement ids as public fields that start as empty strings, so an id that was
 * never set reads as empty rather than null.
 */
package app.ads2;

import java.io.Serializable;

public class FacebookKeys implements Serializable {

    public String bannerId = "";
    public String advancedId = "";
    public String fullId = "";
    public String extraId = "";
    public String advancedBannerId = "";

    @Override
    public String toString() {
        // extraId is not included in this text.
        return "KEY_FACEBOOK_BANNER = " + bannerId +
                "\nKEY_FACEBOOK_ADVANCED = " + advancedId +
                "\nKEY_FACEBOOK_ADVANCED_BANNER = " + advancedBannerId +
                "\nKEY_FACEBOOK_FULL = " + fullId +
                "\n";
    }
}
