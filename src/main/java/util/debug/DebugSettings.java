/*
 * A static, unsynchronized flag that starts on; setEnabled changes it for the whole process.
 */
package util.debug;

/**
 * Switch for the app's debug log output; common.util.Logger prints only while it is on.
 */
public class DebugSettings {
    private static boolean enabled = true;

    public static void setEnabled(boolean value) {
        enabled = value;
    }

    public static boolean isEnabled() {
        return enabled;
    }
}
