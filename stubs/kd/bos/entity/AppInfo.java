// Stand-in for the platform's application metadata: its id, number, name, home page and menus.
package kd.bos.entity;

import java.util.HashMap;
import java.util.Map;

import kd.bos.dataentity.entity.LocaleString;

public class AppInfo {
    final String id;
    private final String number;
    private final LocaleString name;
    private final String homeNum;
    final Map<String, AppMenuInfo> menus = new HashMap<>();

    public AppInfo(String id, String number, String name, String homeNum, AppMenuInfo... menus) {
        this.id = id;
        this.number = number;
        this.name = new LocaleString(name);
        this.homeNum = homeNum;
        for (AppMenuInfo menu : menus) {
            this.menus.put(menu.id, menu);
        }
    }

    public String getNumber() {
        return number;
    }

    public LocaleString getName() {
        return name;
    }

    public String getHomeNum() {
        return homeNum;
    }
}
