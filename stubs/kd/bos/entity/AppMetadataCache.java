// Stand-in for the platform's application metadata cache: apps held in memory, filled by the host.
package kd.bos.entity;

import java.util.HashMap;
import java.util.Map;

public class AppMetadataCache {
    private static final Map<String, AppInfo> APPS = new HashMap<>();

    public static void put(AppInfo app) {
        APPS.put(app.getNumber(), app);
    }

    public static String getAppNumberById(String appId) {
        for (AppInfo app : APPS.values()) {
            if (app.id.equals(appId)) {
                return app.getNumber();
            }
        }
        return null;
    }

    public static AppInfo getAppInfo(String appNumber) {
        return APPS.get(appNumber);
    }

    public static AppMenuInfo getAppMenuInfo(String appNumber, String menuId) {
        AppInfo app = getAppInfo(appNumber);
        return app == null ? null : app.menus.get(menuId);
    }
}
