// Stand-in for the portal's record of the user's current app.
package kd.bos.portal.util;

public class MyCurrentAppUtil {
    private static String currentApp;

    public static void putMyCurrentAppCache(String appId) {
        currentApp = appId;
    }

    public static String getMyCurrentAppCache() {
        return currentApp;
    }
}
