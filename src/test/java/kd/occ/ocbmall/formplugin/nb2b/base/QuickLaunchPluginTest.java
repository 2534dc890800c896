/*
 * Drives QuickLaunchPlugin against a recording FormView, with one app (id 2XQ7A1, number ocbmall)
 * holding menu ORDER01 and one customable scheme registered once for the class. Each case fills
 * the card's page cache with nodeData, fires custom events, control clicks or openMenu calls, and
 * compares the view's received strings and the events handed to the base class (card.handled).
 * Custom clicks use CARD_LIST, whose cards are matched by their id field; icon and add-button
 * clicks use NODES_BY_INDEX, whose entries carry the menu and app in cache_sel fields.
 */
package kd.occ.ocbmall.formplugin.nb2b.base;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;
import java.util.Collections;
import java.util.EventObject;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import kd.bos.entity.AppInfo;
import kd.bos.entity.AppMenuInfo;
import kd.bos.entity.AppMetadataCache;
import kd.bos.form.FormView;
import kd.bos.form.control.Control;
import kd.bos.form.events.CustomEventArgs;
import kd.bos.portal.pluginnew.CardUtils;
import kd.bos.portal.util.MyCurrentAppUtil;
import kd.occ.ocbase.common.model.BMallAppInfo;

class QuickLaunchPluginTest {
    /**
     * Four cards: a link, a menu that exists, a menu the app lacks, and a menu of an app that is
     * not registered.
     */
    private static final String CARD_LIST = "{\"0\":{\"id\":\"link1\",\"launchType\":\"launchType_link\",\"linkUrl\":\"http://localhost/help\"},"
            + "\"1\":{\"id\":\"ORDER01\",\"launchType\":\"launchType_menu\",\"appId\":\"2XQ7A1\"},"
            + "\"2\":{\"id\":\"nosuchmenu\",\"launchType\":\"launchType_menu\",\"appId\":\"2XQ7A1\"},"
            + "\"3\":{\"id\":\"noapp\",\"launchType\":\"launchType_menu\",\"appId\":\"nosuchapp\"}}";
    /**
     * Entry 0 is a menu card naming its menu and app by the cache_sel fields; entry 1 is a link
     * card.
     */
    private static final String NODES_BY_INDEX = "{\"0\":{\"launchType\":\"launchType_menu\",\"cache_sel_menuId\":\"ORDER01\","
            + "\"cache_sel_appId\":\"2XQ7A1\"},\"1\":{\"launchType\":\"launchType_link\",\"linkUrl\":\"http://localhost/help\"}}";
    /**
     * The start of the form expected when a menu opens through its app: the app's home form in a
     * new main tab, captioned with the app name, its app set to the number, with menuid first in
     * the params.
     */
    private static final String APP_PAGE = "showForm ocbmall_home MainNewTabPage caption=B2B商城 showTitle=false app=ocbmall params={menuid=ORDER01";

    /**
     * JUnit makes a new instance for each test method, so each case starts with an empty received
     * list and a fresh card.
     */
    private final FormView view = new FormView();
    private final QuickLaunchPlugin card = new QuickLaunchPlugin();

    @BeforeAll
    static void apps() {
        // These registries are static and filled once, so every case sees this app and scheme1.
        AppMetadataCache.put(new AppInfo("2XQ7A1", "ocbmall", "B2B商城", "ocbmall_home",
                new AppMenuInfo("ORDER01", "订货单", "ocbmall_order", "list", "{\"status\":\"A\"}")));
        CardUtils.CUSTOMABLE_SCHEMES.add("scheme1");
    }

    @BeforeEach
    void open() {
        card.setView(view);
        card.initialize();
        // The portal flag is static and one case sets it, so it is reset before each case.
        BMallAppInfo.setFromCustomOccPortal(false);
    }

    /**
     * Checks only that each part occurs in the received string at index, so long parameter maps
     * need not match whole; the message names the missing part.
     */
    private void assertReceived(int index, String... parts) {
        for (String part : parts) {
            assertTrue(view.received.get(index).contains(part), view.received.get(index) + " lacks " + part);
        }
    }

    @Test
    void customClickOpensLinkOrMenuCardOrTipsAndOtherEventsReachTheBase() {
        card.getPageCache().put("nodeData", CARD_LIST);
        card.customEvent(new CustomEventArgs("click", "{\"id\":\"link1\"}"));
        card.customEvent(new CustomEventArgs("click", "{\"id\":\"ORDER01\"}"));
        card.customEvent(new CustomEventArgs("click", "{\"id\":\"nosuchmenu\"}"));
        card.customEvent(new CustomEventArgs("click", "{\"id\":\"noapp\"}"));
        card.customEvent(new CustomEventArgs("drag", "{}"));

        // The link opens its URL, ORDER01 opens the app page whose params carry formnumber and
        // menuname, the two broken menus give tips in card order, and only drag reaches the base.
        assertEquals("openUrl http://localhost/help", view.received.get(0));
        assertReceived(1, APP_PAGE, "formnumber=ocbmall_order", "menuname=订货单");
        assertEquals(Arrays.asList("tip 没有对应的菜单。", "tip 没有对应的应用。"), view.received.subList(2, 4));
        assertEquals(Collections.singletonList("customEvent drag"), card.handled);
    }

    @Test
    void customClickDoesNothingForUnknownCardOrInDesignMode() {
        card.getPageCache().put("nodeData", CARD_LIST);
        // An id no card has, and any click in design mode, give neither a view call nor a base
        // call.
        card.customEvent(new CustomEventArgs("click", "{\"id\":\"none\"}"));
        card.setDesignMode(true);
        card.customEvent(new CustomEventArgs("click", "{\"id\":\"link1\"}"));
        assertTrue(view.received.isEmpty());
        assertTrue(card.handled.isEmpty());
    }

    @Test
    void addButtonOpensConfigDialogOnlyForCustomableScheme() {
        card.getPageCache().put("nodeData", NODES_BY_INDEX);
        card.getParentPageCache().put("pgCache_currentScheme", "scheme1");
        card.click(new EventObject(new Control("addbtn")));
        // Under scheme1 the config dialog opens modal with the nodes as hasSelMenuInfo, a menuMap
        // from the lowercased menu id to its app id (ORDER01 gives order01), and a close callback
        // to quickLaunchConfigCallBack.
        assertReceived(0, "showForm bos_quicklaunchconfig Modal", "showTitle=true app=ocbmall", "hasSelMenuInfo={0=",
                "\"cache_sel_menuId\":\"ORDER01\"", "1={", "menuMap={\"order01\":\"2XQ7A1\"}",
                "callBack=QuickLaunchPlugin.quickLaunchConfigCallBack");

        // scheme2 is not customable, so nothing is shown and the click goes to the base.
        card.getParentPageCache().put("pgCache_currentScheme", "scheme2");
        card.click(new EventObject(new Control("addbtn")));
        assertEquals(1, view.received.size());
        assertEquals(Collections.singletonList("click addbtn"), card.handled);
    }

    @Test
    void iconOfMenuCardOpensMenuAndSetsCurrentApp() {
        card.getPageCache().put("nodeData", NODES_BY_INDEX);
        // iconap0 matches the menu entry and opens it, which also sets the current app to 2XQ7A1;
        // iconap1 matches the link entry and goes to the base.
        card.click(new EventObject(new Control("iconap0")));
        card.click(new EventObject(new Control("iconap1")));
        assertEquals(1, view.received.size());
        assertReceived(0, APP_PAGE);
        assertEquals("2XQ7A1", MyCurrentAppUtil.getMyCurrentAppCache());
        assertEquals(Collections.singletonList("click iconap1"), card.handled);
    }

    @Test
    void openMenuOpensAppOrCustomPortalPage() {
        // Without the flag the app page opens; with it the menu's form opens, its params merging
        // the parameter type, the menu's JSON parameters (status A) and the given map (billno).
        card.openMenu("ORDER01", "2XQ7A1", null);
        BMallAppInfo.setFromCustomOccPortal(true);
        card.openMenu("ORDER01", "2XQ7A1", Collections.singletonMap("billno", "XS001"));
        assertReceived(0, APP_PAGE);
        assertReceived(1, "showForm ocbmall_order MainNewTabPage caption=订货单", "parametertype=list", "status=A",
                "billno=XS001");
    }

    @Test
    void openMenuTipsForMissingAppOrMenuAndSkipsBlankMenu() {
        // The blank menu id gives nothing, so the two tips come from the missing app and then the
        // missing menu.
        card.openMenu(" ", "2XQ7A1", null);
        card.openMenu("ORDER01", "nosuchapp", null);
        card.openMenu("nosuchmenu", "2XQ7A1", null);
        assertEquals(Arrays.asList("tip 没有对应的应用。", "tip 没有对应的菜单。"), view.received);
    }
}
