/*
 * Bundles the AdMob and Facebook key sets into one serializable value whose text form joins the
 * text forms of both sets.
 */
package app.ads2;

import java.io.Serializable;

public class AdKeys implements Serializable {

    public AdmobKeys admobKeys;
    public FacebookKeys facebookKeys;

    public AdKeys(AdmobKeys admobKeys, FacebookKeys facebookKeys) {
        this.admobKeys = admobKeys;
        this.facebookKeys = facebookKeys;
    }

    @Override
    public String toString() {
        // Both key objects must be non-null here, since each one is dereferenced.
        return "KeyAdParameter\n" + admobKeys.toString() + facebookKeys.toString() + "\n";
    }

}
