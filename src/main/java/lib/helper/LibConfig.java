/*
 * Holds mutable flags in a lazily created singleton; getInstance is synchronized so concurrent
 * first calls still share one instance.
 */
package lib.helper;

/**
 * Library switches. alwaysFetch makes the suggestion dialogs reload from the network even when
 * a cached list exists; it is off unless set.
 */
public class LibConfig {
    private static LibConfig instance;

    public boolean alwaysFetch = false;

    public static synchronized LibConfig getInstance() {
        if (instance == null) instance = new LibConfig();
        return instance;
    }
}
