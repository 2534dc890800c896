/*
 * Plays the host by hand with example data. It first registers one app with one menu in the
 * metadata cache and one customable scheme. It then drives the quick-launch card through custom
 * events, button clicks and direct openMenu calls, builds and submits quick-search filters over a
 * page cache, and opens the three mobile pages over fixed item-class rows. After each part it
 * prints what the card's FormView, the page cache or an ExtBillView collected, so the output can
 * be set beside what the tests expect. The registrations come first because the card's app and
 * menu lookups rely on them.
 */
import java.util.Arrays;
import java.util.EventObject;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.entity.AppInfo;
import kd.bos.entity.AppMenuInfo;
import kd.bos.entity.AppMetadataCache;
import kd.bos.form.FormView;
import kd.bos.form.PageCache;
import kd.bos.form.control.Control;
import kd.bos.form.events.CustomEventArgs;
import kd.bos.orm.query.QFilter;
import kd.bos.portal.pluginnew.CardUtils;
import kd.bos.portal.util.MyCurrentAppUtil;
import kd.bos.servicehelper.QueryServiceHelper;
import kd.occ.ocbase.common.model.BMallAppInfo;
import kd.occ.ocbmall.formplugin.nb2b.base.QuickLaunchPlugin;
import kd.occ.ocbmall.formplugin.nb2b.order.entity.QuickSearchFilters;
import kd.occ.ocepfp.core.form.event.ClickEvent;
import kd.occ.ocepfp.core.form.event.DataChangeEvent;
import kd.occ.ocepfp.core.form.event.SelectAllEvent;
import kd.occ.ocepfp.core.form.view.base.ExtBillView;

/**
 * The start: does the host's part with example data. It opens the quick-launch card, a quick-search
 * filter holder and the three mobile pages, fires their events as the platform would, and prints
 * what each view or page cache received.
 */
public class MallExample {
    public static void main(String[] args) throws Exception {
        // App id 2XQ7A1 is what the appId fields of nodeData refer to, and its number ocbmall is
        // the app the tests expect on the shown form; menu ORDER01 opens form ocbmall_order with
        // parameter type list and JSON parameters giving status A.
        AppMetadataCache.put(new AppInfo("2XQ7A1", "ocbmall", "B2B商城", "ocbmall_home",
                new AppMenuInfo("ORDER01", "订货单", "ocbmall_order", "list", "{\"status\":\"A\"}")));
        // Only scheme1 is registered, so below the add button opens the config dialog under
        // scheme1 and, as QuickLaunchPluginTest expects, goes to the base click under scheme2.
        CardUtils.CUSTOMABLE_SCHEMES.add("scheme1");

        System.out.println("== QuickLaunchPlugin");
        FormView cardView = new FormView();
        QuickLaunchPlugin card = new QuickLaunchPlugin();
        card.setView(cardView);
        card.initialize();
        // A click event names a card by its id field: link1 gives an openUrl and ORDER01 opens the
        // app's home page, an id no card has gives nothing, and the non-click drag event is passed
        // to the base class (card.handled).
        card.getPageCache().put("nodeData", "{\"0\":{\"id\":\"link1\",\"launchType\":\"launchType_link\",\"linkUrl\":\"http://localhost/help\"},"
                + "\"1\":{\"id\":\"ORDER01\",\"launchType\":\"launchType_menu\",\"appId\":\"2XQ7A1\"}}");
        card.customEvent(new CustomEventArgs("click", "{\"id\":\"link1\"}"));
        card.customEvent(new CustomEventArgs("click", "{\"id\":\"ORDER01\"}"));
        card.customEvent(new CustomEventArgs("click", "{\"id\":\"none\"}"));
        card.customEvent(new CustomEventArgs("drag", "{}"));
        // Icon and add-button clicks read nodeData entries by index instead, with the menu and app
        // named in the cache_sel fields.
        card.getPageCache().put("nodeData", "{\"0\":{\"launchType\":\"launchType_menu\",\"cache_sel_menuId\":\"ORDER01\",\"cache_sel_appId\":\"2XQ7A1\"},"
                + "\"1\":{\"launchType\":\"launchType_link\",\"linkUrl\":\"http://localhost/help\"}}");
        // The current scheme is read from the parent page cache, not the card's own.
        card.getParentPageCache().put("pgCache_currentScheme", "scheme1");
        card.click(new EventObject(new Control("addbtn")));
        card.getParentPageCache().put("pgCache_currentScheme", "scheme2");
        card.click(new EventObject(new Control("addbtn")));
        // iconap0 matches entry 0, a menu card, and opens its menu; iconap1 matches the link entry
        // and is passed to the base click.
        card.click(new EventObject(new Control("iconap0")));
        card.click(new EventObject(new Control("iconap1")));
        // A missing app and a missing menu each give a tip instead of a form.
        card.openMenu("ORDER01", "nosuchapp", null);
        card.openMenu("nosuchmenu", "2XQ7A1", null);
        // With this static flag set, openMenu shows the menu's own form, captioned with the menu
        // name, instead of the app home page.
        BMallAppInfo.setFromCustomOccPortal(true);
        card.openMenu("ORDER01", "2XQ7A1", null);
        // Prints the view's calls in order, then the events handed to the base and the current app
        // left by the last menu opened from an icon.
        cardView.received.forEach(System.out::println);
        System.out.println("base card got: " + card.handled + "; current app: " + MyCurrentAppUtil.getMyCurrentAppCache());

        System.out.println("== QuickSearchFilters");
        PageCache pageCache = new PageCache();
        // get starts empty here because nothing is cached yet.
        QuickSearchFilters filters = QuickSearchFilters.get(pageCache);
        // Filters are kept by key: the second amount filter replaces the first and the null
        // removes status, so submit caches amount > 500 and the customer filter, whose AND order
        // is not fixed.
        filters.addFilter("status", new QFilter("billstatus", "=", "A"));
        filters.addFilter("amount", new QFilter("amount", ">", 100));
        filters.addFilter("customer", new QFilter("customer", "=", 904100440814136355L));
        filters.addFilter("amount", new QFilter("amount", ">", 500));
        filters.addFilter("status", null);
        filters.submit();
        // Selected ids toggle and are cached at once without submit: adding 1013137891645444096
        // twice leaves only 904100440814136355.
        filters.addSelectId("brand", 1013137891645444096L);
        filters.addSelectId("brand", 904100440814136355L);
        filters.addSelectId("brand", 1013137891645444096L);
        QuickSearchFilters restored = QuickSearchFilters.get(pageCache);
        System.out.println("page cache: " + pageCache);
        System.out.println("restored filter: " + restored.getFilters() + "; selected brands: " + restored.getSelectList("brand"));

        System.out.println("== AllGoodsClassMobileBillPlugin");
        // Each row names its first and second parent, 0 for none; MobilePagesTest expects 10 and
        // 40 at the top, 20 under 10 and 30 under 20, with levels 3, 3, 2 and 1.
        QueryServiceHelper.ROWS.put("ocdbd_itemclass", Arrays.asList(
                itemClass("30", "饮料", "10", "20"), itemClass("20", "食品", "0", "10"),
                itemClass("10", "日用", "0", "0"), itemClass("40", "办公", "0", "0")));
        ExtBillView classes = ExtBillView.open("allGoodsClassM");
        // A click on class 30 opens cartListM in a new window with itemClassId 30 before the base
        // onClick runs.
        classes.fire(new ClickEvent("allgoodsclass", 30L));
        classes.received.forEach(System.out::println);

        System.out.println("== HomeBillEditPlugin");
        // Opening b2bHome fills goodlist1 and goodlist2 with five goods each.
        System.out.println(ExtBillView.open("b2bHome").getBillData().getDataObject());

        System.out.println("== IndexMobileEditPlugin");
        ExtBillView index = ExtBillView.open("indexM");
        // For img1, text4, pay and parameter MobilePagesTest expects a prevented default, an
        // auxiliary-property view, a wxPay call and panel hiding, each followed by the base
        // onClick.
        for (String id : new String[] {"limg", "img1", "text4", "pay", "parameter"}) {
            index.fire(new ClickEvent(id, 1L));
        }
        // The data change and the row selection reach the base as onDataChange and onRowSelected.
        index.fire(new DataChangeEvent("testksswitch"));
        index.fire(new SelectAllEvent("goodslist", 1));
        // panel1 is built when the page opens, as a LatticePanel holding two img1 images.
        System.out.println(index.getControl("panel1"));
        index.received.forEach(System.out::println);
        System.out.println("page data: " + index.getBillData().getDataObject());
    }

    /**
     * The icon path is derived from the id, e.g. id 30 gives /static/image/class/30.png.
     */
    private static DynamicObject itemClass(String id, String name, String firstParent, String secondParent) {
        DynamicObject row = new DynamicObject();
        row.set("id", id);
        row.set("name", name);
        row.set("icon", "/static/image/class/" + id + ".png");
        row.set("firstparent", firstParent);
        row.set("secondparent", secondParent);
        return row;
    }
}
