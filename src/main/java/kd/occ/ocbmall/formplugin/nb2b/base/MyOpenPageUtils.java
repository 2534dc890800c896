package kd.occ.ocbmall.formplugin.nb2b.base;

import java.util.Map;

import kd.bos.form.FormShowParameter;
import kd.bos.form.IFormView;
import kd.bos.form.ShowType;

/**
 * Opens an app at one of its menus.
 */
public class MyOpenPageUtils {

    /**
     * Shows the app's home page ("appmainnumber" of the menu map) in a new tab, titled with the app
     * name, for the app number. The menu id and the rest of the menu map, but for the view, go with
     * it as custom parameters, so the home page opens the menu's form.
     */
    public static void openApp(String appNumber, String menuId, Map<String, Object> map, IFormView view) {
        FormShowParameter fsp = new FormShowParameter();
        fsp.setFormId((String) map.get("appmainnumber"));
        fsp.setCaption((String) map.get("appname"));
        fsp.setAppId(appNumber);
        fsp.getOpenStyle().setShowType(ShowType.MainNewTabPage);
        fsp.setCustomParam("menuid", menuId);
        map.forEach((key, value) -> {
            if (!"view".equals(key)) {
                fsp.setCustomParam(key, value);
            }
        });
        view.showForm(fsp);
    }
}
