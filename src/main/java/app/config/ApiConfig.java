/*
 * Global mutable API settings held as static fields, shared process-wide and replaced together by
 * configure.
 */
package app.config;

public class ApiConfig {
    public static boolean enabled = true;
    public static String baseUrl = "http://203.0.113.10/";

    public static void configure(String baseUrl, boolean enabled) {
        ApiConfig.enabled = enabled;
        ApiConfig.baseUrl = baseUrl;
    }
}
