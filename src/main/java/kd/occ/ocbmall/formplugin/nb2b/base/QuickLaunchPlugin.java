/*
 * Handles clicks on quick-launch cards of a portal card, itself handling menu launches and the add
 * button and passing everything else to the superclass. Card data comes from the page cache under
 * "nodeData", a JSON map from a card index to that card's fields, such as launchType, the selected
 * app and menu ids, or a link. A front-end "click" custom event goes through clickNode, which
 * finds the card by its "id", while control clicks on "iconap"-prefixed icons look the card up by
 * index. Menu cards from either path go through an app and menu lookup in AppMetadataCache before
 * a page is opened.
 */
package kd.occ.ocbmall.formplugin.nb2b.base;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.EventObject;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import kd.bos.dataentity.resource.ResManager;
import kd.bos.dataentity.serialization.SerializationUtils;
import kd.bos.dataentity.utils.StringUtils;
import kd.bos.entity.AppInfo;
import kd.bos.entity.AppMenuInfo;
import kd.bos.entity.AppMetadataCache;
import kd.bos.form.CloseCallBack;
import kd.bos.form.FormShowParameter;
import kd.bos.form.ShowType;
import kd.bos.form.control.Control;
import kd.bos.form.events.CustomEventArgs;
import kd.bos.portal.pluginnew.CardUtils;
import kd.bos.portal.util.MyCurrentAppUtil;
import kd.occ.ocbase.common.model.BMallAppInfo;

public class QuickLaunchPlugin extends kd.bos.portal.pluginnew.QuickLaunchPlugin {


    @Override
    public void initialize() {
        super.initialize();
    }

    @Override
    public void customEvent(CustomEventArgs e) {
        String eventName = e.getEventName();
        String args = e.getEventArgs();
        // Only the "click" event is handled here, and its args must be a JSON object whose "id"
        // names a card; any other event goes to the base plugin unchanged.
        switch (eventName) {
            case "click": {//点击拖动模块
                Map data = SerializationUtils.fromJsonString(args, Map.class);
                clickNode((String) data.get("id"));
            }
            break;
            default: {
                super.customEvent(e);
            }
            break;
        }
    }

    @Override
    public void click(EventObject e) {
        // The key stays empty for sources that are not controls, so neither branch below matches
        // and the click falls through to the base handler.
        String key = "";
        Object source = e.getSource();
        if (source instanceof Control) {
            key = ((Control) source).getKey();
        }
        Object obj;
        Map nodeInfo;
        if ("addbtn".equals(key)) {
            // When the current scheme cannot be customized, nothing opens here and the click still
            // reaches super.click.
            if (checkCanEdit()) {
                FormShowParameter fsp = new FormShowParameter();
                fsp.setFormId("bos_quicklaunchconfig");
                fsp.getOpenStyle().setShowType(ShowType.Modal);
                fsp.setShowTitle(true);
                fsp.setAppId("ocbmall");
                Map<String, String> allConfigMap = getAllConfigMap();
                fsp.setCustomParam("hasSelMenuInfo", allConfigMap);
                obj = this.getPageCache().get("nodeData");
                if (obj != null) {
                    Map<String, Map<String, String>> nodeData = SerializationUtils.fromJsonString(obj.toString(), Map.class);
                    // Menu cards are reduced to a map from lowercased menu id to app id, so each
                    // menu card must carry cache_sel_menuId; ids differing only in case collapse
                    // to one entry and the first one wins, e.g. menus "AbC" and "abc" give the
                    // single key "abc".
                    Map<String, String> menuMap = nodeData.values().stream().filter((map) -> {
                        return "launchType_menu".equalsIgnoreCase(map.get("launchType"));
                    }).collect(Collectors.toMap((obj1) -> {
                        return obj1.get("cache_sel_menuId").toLowerCase();
                    }, (obj2) -> {
                        return obj2.get("cache_sel_appId");
                    }, (k1, k2) -> {
                        return k1;
                    }));
                    fsp.setCustomParam("menuMap", SerializationUtils.toJsonString(menuMap));
                }

                fsp.setCloseCallBack(new CloseCallBack(this, "quickLaunchConfigCallBack"));
                this.getView().showForm(fsp);
                return;
            }
        } else if (key.startsWith("iconap")) {
            Map nodeData;
            obj = this.getPageCache().get("nodeData");
            if (obj == null) {
                nodeData = new HashMap();
            } else {
                nodeData = SerializationUtils.fromJsonString(obj.toString(), Map.class);
            }

            // The text after "iconap" is the cache index, e.g. key "iconap3" reads entry "3". That
            // entry must exist and carry a launchType, and the index is a string key because the
            // map was parsed from JSON.
            String index = key.substring("iconap".length());
            nodeInfo = (Map) nodeData.get(index);
            String launchType = (String)nodeInfo.get("launchType");
            // Only menu cards are opened here; other launch types, such as links, go on to
            // super.click.
            if (launchType.equals("launchType_menu")) {
                String appId = (String)nodeInfo.get("cache_sel_appId");
                String menuId = (String)nodeInfo.get("cache_sel_menuId");
                openMenu(menuId, appId, null);
                MyCurrentAppUtil.putMyCurrentAppCache(appId);
                return;
            }
        }

        super.click(e);
    }

    /**
     * Opens the form behind a menu. A blank menu id or a blank form id on the menu ends without
     * opening anything, and a missing app or menu shows a tip instead. bizAppId is an app id and
     * is translated to an app number before both lookups.
     */
    public void openMenu(String menuItemId, String bizAppId, Map<String, Object> customParameters) {
        if (!StringUtils.isBlank(menuItemId)) {
            String appNumber = AppMetadataCache.getAppNumberById(bizAppId);
            AppInfo app = AppMetadataCache.getAppInfo(appNumber);
            if (app == null) {
                this.getView().showTipNotification(ResManager.loadKDString("没有对应的应用。", "QuickLaunchPlugin_0", "occ-ocbmall-formplugin", new Object[0]));
            } else {
                AppMenuInfo menu = AppMetadataCache.getAppMenuInfo(appNumber, menuItemId);
                if (menu == null) {
                    this.getView().showTipNotification(ResManager.loadKDString("没有对应的菜单。", "QuickLaunchPlugin_1", "occ-ocbmall-formplugin", new Object[0]));
                } else {
                    String appHomeNum = app.getHomeNum();
                    String menuFormId = menu.getFormId();
                    if (!StringUtils.isBlank(menuFormId)) {
                        String appName = app.getName().getLocaleValue();
                        // The map carries the view, the localized app and menu names, the app's
                        // home number, the form number, and the menu's parameter type and
                        // parameters, plus the caller's customParameters, which click passes as
                        // null.
                        Map<String, Object> map = new HashMap();
                        map.put("view", this.getView());
                        map.put("appname", appName);
                        map.put("appmainnumber", appHomeNum);
                        map.put("formnumber", menuFormId);
                        map.put("parametertype", menu.getParamType());
                        map.put("parameter", menu.getParams());
                        map.put("menuname", menu.getName().getLocaleValue());
                        map.put("customparameters", customParameters);
                        JSONObject parameter = new JSONObject();
                        // In the custom portal the form parameter is built by OpenPageUtil with an
                        // empty JSON parameter object and shown from this view; otherwise opening
                        // is left to MyOpenPageUtils.openApp with the app number and menu id.
                        if (BMallAppInfo.isFromCustomOccPortal()){
                            FormShowParameter fsp = OpenPageUtil.showFormParameter(menuFormId, menu.getParamType(), parameter, map);
                            this.getView().showForm(fsp);
                        }else{
                            MyOpenPageUtils.openApp(app.getNumber(), menuItemId, map, this.getView());
                        }
                    }
                }
            }
        }
    }

    /**
     * Clicks are ignored in design mode. Here the cached node data (a map by index) is re-indexed
     * by each entry's "id". Every entry needs an "id", and on duplicates the first entry wins. The
     * card's "appId" is an app id, turned into an app number like in openMenu. A missing app or
     * menu shows a tip.
     */
    private void clickNode(String id) {
        if (!this.isDesignMode()) {
            List<Map> itemList = getNodeDataList();
            Map<String, Map> nodeData = itemList.stream().collect(Collectors.toMap(v -> v.get("id").toString(), i -> i, (k1, k2) -> k1));
            Map cardInfo = nodeData.get(id);
            if (cardInfo == null) {
                return;
            }

            // A card without a launchType reads as "", so it matches neither branch and the click
            // has no effect.
            String launchType = this.getQuickLaunchCardInfoValue(cardInfo, "launchType");
            if ("launchType_link".equals(launchType)) {
                String url = this.getQuickLaunchCardInfoValue(cardInfo, "linkUrl");
                this.getView().openUrl(url);
            } else if ("launchType_menu".equals(launchType)) {
                String appNumber = AppMetadataCache.getAppNumberById(this.getQuickLaunchCardInfoValue(cardInfo, "appId"));
                AppInfo app = AppMetadataCache.getAppInfo(appNumber);
                if (app == null) {
                    this.getView().showTipNotification(ResManager.loadKDString("没有对应的应用。", "QuickLaunchPlugin_0", "occ-ocbmall-formplugin", new Object[0]));
                    return;
                }
                String appHomeNum = app.getHomeNum();
                // The card's own id serves as the menu id, which is the same value the card was
                // looked up by.
                String menuId = this.getQuickLaunchCardInfoValue(cardInfo, "id");
                AppMenuInfo menu = AppMetadataCache.getAppMenuInfo(appNumber, menuId);
                if (menu == null) {
                    this.getView().showTipNotification(ResManager.loadKDString("没有对应的菜单。", "QuickLaunchPlugin_1", "occ-ocbmall-formplugin", new Object[0]));
                } else if (!StringUtils.isBlank(menuId)) {
                    String appName = app.getName().getLocaleValue();
                    Map<String, Object> map = new HashMap();
                    map.put("view", this.getView());
                    map.put("appname", appName);
                    map.put("appmainnumber", appHomeNum);
                    map.put("formnumber", menu.getFormId());
                    map.put("parametertype", menu.getParamType());
                    map.put("parameter", menu.getParams());
                    map.put("menuname", menu.getName().getLocaleValue());
                    // Unlike openMenu, this path always passes an empty custom-parameter map and
                    // always goes through MyOpenPageUtils, whatever the portal.
                    Map<String, Object> customParameters = new HashMap<>();
                    map.put("customparameters", customParameters);
                    MyOpenPageUtils.openApp(app.getNumber(), menuId, map, this.getView());
                }
            }
        }
    }

    private List<Map> getNodeDataList() {
        Object obj = this.getPageCache().get("nodeData");
        // Only the values of the cached index map are kept, so the card index is lost and the
        // order follows the parsed map. With nothing cached, the result is an empty list.
        return obj != null ? new ArrayList(((Map) SerializationUtils.fromJsonString(obj.toString(), Map.class)).values()) : new ArrayList(0);
    }

    private String getQuickLaunchCardInfoValue(Map<String, Object> data, String key) {
        // A missing key yields "" rather than null, so callers can compare the result with equals.
        return data.getOrDefault(key, "").toString();
    }

    private boolean checkCanEdit() {
        // The current portal scheme id is read from the parent page's cache, so this depends on
        // the parent page having stored it; CardUtils then decides whether that scheme may be
        // customized.
        String curSchemeId = this.getParentPageCache().get("pgCache_currentScheme");
        return CardUtils.checkCurSchemeCustomable(curSchemeId, this.getView());
    }
}
