/*
 * Opens the three mobile pages through ExtBillView, with item-class rows placed in
 * QueryServiceHelper.ROWS, and compares as strings what each page bound, showed or passed to its
 * base class. The goods-class cases pin down the tree: a row goes as deep along its first and then
 * second parent as the parents are found, and its parent and level come from its own row, level 3
 * with no parent, 2 with one and 1 with two. The index cases check the panel built on open, the
 * calls made while loading, and how clicks, data changes and row selections reach the view and
 * then the base.
 */
package kd.occ.ocbmall.formplugin.b2b.home;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.Test;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.servicehelper.QueryServiceHelper;
import kd.occ.ocepfp.core.form.event.ClickEvent;
import kd.occ.ocepfp.core.form.event.DataChangeEvent;
import kd.occ.ocepfp.core.form.event.SelectAllEvent;
import kd.occ.ocepfp.core.form.view.base.ExtBillView;

class MobilePagesTest {

    /**
     * Name and icon are derived from the id (id 30 gives c30 and i30), so expected strings can be
     * read off the ids.
     */
    private static DynamicObject itemClass(String id, String firstParent, String secondParent) {
        DynamicObject row = new DynamicObject();
        row.set("id", id);
        row.set("name", "c" + id);
        row.set("icon", "i" + id);
        row.set("firstparent", firstParent);
        row.set("secondparent", secondParent);
        return row;
    }

    /**
     * ROWS is static and shared, so each call replaces the ocdbd_itemclass rows; opening must make
     * exactly one call, the bindData of the tree, which is returned.
     */
    private static String allGoodsClassesBound(DynamicObject... rows) throws Exception {
        QueryServiceHelper.ROWS.put("ocdbd_itemclass", Arrays.asList(rows));
        ExtBillView view = ExtBillView.open("allGoodsClassM");
        assertEquals(1, view.received.size());
        return view.received.get(0);
    }

    @Test
    void goodsClassTreeIsBoundWithChildrenUnderParents() throws Exception {
        // 10 and 40 have no parents and sit at the top with level 3; 20 names 10 and gets level 2;
        // 30 names 10 then 20 and lands under 20 with level 1, although 30 comes first in the
        // rows.
        assertEquals("bindData {allgoodsclass=[c10(id=10 key=10 parent=0 level=3 icon=i10)"
                        + "[c20(id=20 key=20 parent=10 level=2 icon=i20)[c30(id=30 key=30 parent=20 level=1 icon=i30)]], "
                        + "c40(id=40 key=40 parent=0 level=3 icon=i40)]}",
                allGoodsClassesBound(itemClass("30", "10", "20"), itemClass("20", "0", "10"),
                        itemClass("10", "0", "0"), itemClass("40", "0", "0")));
    }

    /**
     * 30 finds 10 but not 99 under it, so it stays under 10 while keeping parent 99 and level 1
     * from its row; 40 keeps level 2 at the top.
     */
    @Test
    void classWithMissingParentStaysAtTheLevelReached() throws Exception {
        // 99 exists nowhere; 20 is looked up on the top level only, where it is not.
        assertEquals("bindData {allgoodsclass=[c10(id=10 key=10 parent=0 level=3 icon=i10)"
                        + "[c20(id=20 key=20 parent=10 level=2 icon=i20), c30(id=30 key=30 parent=99 level=1 icon=i30)], "
                        + "c40(id=40 key=40 parent=20 level=2 icon=i40)]}",
                allGoodsClassesBound(itemClass("30", "10", "99"), itemClass("40", "0", "20"),
                        itemClass("10", "0", "0"), itemClass("20", "0", "10")));
    }

    @Test
    void goodsClassClickOpensCartList() throws Exception {
        // Clearing ROWS keeps earlier cases' rows out, so the page binds an empty tree before the
        // click opens cartListM with itemClassId 30 and the base onClick follows.
        QueryServiceHelper.ROWS.clear();
        ExtBillView view = ExtBillView.open("allGoodsClassM");
        view.fire(new ClickEvent("allgoodsclass", 30L));
        assertEquals(Arrays.asList("bindData {allgoodsclass=[]}",
                "showView cartListM NewWindow showTitle=true params={itemClassId=30}",
                "base onClick allgoodsclass default"), view.received);
    }

    @Test
    void homePageFillsBothGoodsLists() throws Exception {
        // The fifth goods row of each list must carry an http image URL, under img1 in the first
        // list and img21 in the second.
        DynamicObject data = ExtBillView.open("b2bHome").getBillData().getDataObject();
        List<DynamicObject> goodList1 = (List<DynamicObject>) data.get("goodlist1");
        List<DynamicObject> goodList2 = (List<DynamicObject>) data.get("goodlist2");
        assertEquals(5, goodList1.size());
        assertEquals(5, goodList2.size());
        assertTrue(goodList1.get(4).getString("img1").startsWith("http://"));
        assertTrue(goodList2.get(4).getString("img21").startsWith("http://"));
    }

    @Test
    void indexPageBuildsPanelLoadsAndBindsData() throws Exception {
        // Opening indexM builds panel1 with two image items, then binds test data, starts three
        // countdowns, activates ss3 without a flag, selects all of aa and sets a share URL, in
        // that order.
        ExtBillView view = ExtBillView.open("indexM");
        assertEquals("LatticePanel panel1 [Img img1 label Bottom 80x80 /static/image/home/jinrituijian.png, "
                + "Img img1 label Bottom 80x80 /static/image/home/jinrituijian.png]", view.getControl("panel1").toString());
        assertEquals(Arrays.asList("bindData {testprice=100, item=904100440814136355, materialId=503349201532926}",
                "startCountDown countdown", "startCountDown countdown 600", "startCountDown countdown2 3000",
                "setActiveById ss ss3 false", "setSelectAll aa true", "initShareUrl aaa httpw://news.163.com"), view.received);

        // r1 holds HTML, the second goods row's lprice is 39.90 with its prefix character, and
        // testimg ends with a reference to olsm_index.
        DynamicObject data = view.getBillData().getDataObject();
        assertTrue(data.getString("r1").startsWith("<div class='p-lrtb5"));
        assertEquals("\uffe539.90", ((List<DynamicObject>) data.get("goodslist")).get(1).get("lprice"));
        assertTrue(data.getString("testimg").endsWith("-> olsm_index)"));
    }

    @Test
    void indexPageClicksChangesAndSelectionsReachViewAndBase() throws Exception {
        ExtBillView view = ExtBillView.open("indexM");
        // Calls made while loading are cleared so only the event results are compared.
        view.received.clear();
        // Each click is handled by the page and then by the base onClick; for parameter the page
        // shows the parameter panel and hides the description and service panels, and for pay it
        // calls wxPay with empty fields.
        for (String id : new String[] {"LName", "img1", "text4", "pay", "parameter"}) {
            view.fire(new ClickEvent(id, 1L));
        }
        view.fire(new DataChangeEvent("testksswitch"));
        view.fire(new SelectAllEvent("goodslist", 1));
        assertEquals(Arrays.asList("showView itemClassM NewWindow showTitle=null params={}", "base onClick LName default",
                "base onClick img1 default prevented",
                "showAuxptyView text4 {flexfieldId=1013137891645444096}", "base onClick text4 default",
                "wxPay {timeStamp=, signType=, package=, paySign=, nonceStr=}", "base onClick pay default",
                "hide description_flexpanel true", "hide parameter_flexpanel false", "hide service_flexpanel true",
                "base onClick parameter default", "base onDataChange testksswitch", "base onRowSelected goodslist 1"),
                view.received);
    }
}
