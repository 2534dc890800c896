/*
 * Sets up the mobile portal home page with fixed sample content and routes its clicks. initView
 * adds two 80-by-80 image controls to the lattice panel "panel1". onDataLoad writes fixed values
 * for testprice, item and materialId and returns the form's data object. After binding,
 * afterBindData fills the rich-text field, the goodslist entry, the countdowns, an image field and
 * the group selections. onClick opens other views or changes panel visibility, depending on which
 * control was clicked.
 */
package kd.occ.ocbmall.formplugin.b2b.home;

import java.util.HashMap;
import java.util.Map;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.occ.ocepfp.common.entity.ImgObject;
import kd.occ.ocepfp.common.entity.OpenParam;
import kd.occ.ocepfp.core.form.control.Control;
import kd.occ.ocepfp.core.form.control.controls.Img;
import kd.occ.ocepfp.core.form.control.controls.LatticePanel;
import kd.occ.ocepfp.core.form.event.ClickEvent;
import kd.occ.ocepfp.core.form.event.DataChangeEvent;
import kd.occ.ocepfp.core.form.event.InitViewEvent;
import kd.occ.ocepfp.core.form.event.LoadDataEvent;
import kd.occ.ocepfp.core.form.event.SelectAllEvent;
import kd.occ.ocepfp.core.form.plugin.ExtBillViewPlugin;
import kd.occ.ocepfp.core.form.view.base.BillFormData;
import kd.occ.ocepfp.core.form.view.base.ExtBillView;

/**
 * @功能描述: 移动端门户首页
 */
public class IndexMobileEditPlugin extends ExtBillViewPlugin {

    /**
     * Both image controls are built the same way, with the label below the image, and are added to
     * panel1 in that order.
     */
    public boolean initView(InitViewEvent initViewEvent) {
        LatticePanel latticepanel = (LatticePanel) ((ExtBillView)getView()).getControl("panel1");
        Img img = new Img();
        img.setId("img1");
        img.setSrc("/static/image/home/jinrituijian.png");
        img.setWidth("80");
        img.setHeight("80");
        img.setLabelPosition(Control.LabelPosition.Bottom);
        Img img2 = new Img();
        img2.setId("img1");
        img2.setSrc("/static/image/home/jinrituijian.png");
        img2.setWidth("80");
        img2.setHeight("80");
        img2.setLabelPosition(Control.LabelPosition.Bottom);

        latticepanel.addControl(img);
        latticepanel.addControl(img2);
        return false;
    }

    @Override
    public DynamicObject onDataLoad(LoadDataEvent event) {
        // Base loading runs first, so the fixed values below are written over whatever it loaded.
        super.onDataLoad(event);
        ((BillFormData)getBillData()).updateValue("testprice", 100);
        ((BillFormData)getBillData()).updateValue("item", 904100440814136355L);
        ((BillFormData)getBillData()).updateValue("materialId", 503349201532926L);
        return ( ( BillFormData ) getBillData() ).getDataObject();
    }

    @Override
    protected void onDataChange(DataChangeEvent event) {
        super.onDataChange(event);
        ((BillFormData)billData).get("testksswitch");
    }

    @Override
    public void afterBindData(LoadDataEvent event) {
        // Markup for the rich-text field r1: rows of linked images at full, half and quarter
        // width.
        String content = "<div class='p-lrtb5 inside-none-text b-s-m'><p><a href='https://v.xpshop.cn/categorys-485.html' target='_self' title=''><img src='http://img.xpshop.cn//upload/uploadfiles/2019-03-25/1312c620-6dc8-4fb9-a3a0-f8c154e9748c.png' style='width:100%'></a></p><p><a href='https://v.xpshop.cn/categorys-408.html' target='_self' title='' style='width: 50%; display: inline-block; '><img src='http://img.xpshop.cn//upload/uploadfiles/2019-03-25/28058628-9849-441b-8477-3f71960d0eb3.png' style='width:100%'></a><a href='https://v.xpshop.cn/categorys-408.html' target='_self' title='' style='width: 50%; display: inline-block; '><img src='http://img.xpshop.cn//upload/uploadfiles/2019-03-25/292712aa-e8f3-4171-9c8b-721bd6d58054.png' style='width:100%'></a></p><p><a href='https://v.xpshop.cn/categorys-248.html' target='_self' title='' style='width: 25%; display: inline-block; '><img src='http://img.xpshop.cn//upload/uploadfiles/2019-03-25/cb66b42b-0cfa-4d0c-a4a2-d32d8599a611.png' style='width:100%'></a><a href='https://v.xpshop.cn/categorys-370.html' target='_self' title='' style='width: 25%; display: inline-block; '><img src='http://img.xpshop.cn//upload/uploadfiles/2019-03-25/a82f1e43-10b3-4aa2-9181-5fc9415ae915.png' style='width:100%'></a><a href='https://v.xpshop.cn/categorys-537.html' target='_self' title='' style='width: 25%; display: inline-block; '><img src='http://img.xpshop.cn//upload/uploadfiles/2019-03-25/5ecfe9ba-9638-4240-b61a-6b8ce18cdc07.png' style='width:100%'></a><a href='https://v.xpshop.cn/categorys-485.html' target='_self' title='' style='width: 25%; display: inline-block; '><img src='http://img.xpshop.cn//upload/uploadfiles/2019-03-25/d6486051-2500-4675-9f13-1ad4e1853a01.png' style='width:100%'></a></p></div><div><p><a target='_self' title=''><img src='http://img.xpshop.cn//upload/uploadfiles/2019-03-25/4de4c56a-c97b-48c1-b2e0-1930de79ed4d.png' style='width:100%'></a></p></div>";
        ((BillFormData)billData).updateValue("r1", content);

        // The two goodslist rows each carry an id, an image address in limg and a price in lprice.
        DynamicObjectCollection goodsList = new DynamicObjectCollection();
        DynamicObject dataObject = ((BillFormData) getBillData()).createNewEntryDynamicObject("goodslist");
        dataObject.set( "id", 1L );
        dataObject.set( "limg",  "http://img.xpshop.cn/upload/ProductImg/488/88/70e4b381901581b4.jpg");
        // The price is stored as ready-made display text, with the currency sign and two decimals
        // included, not as a number.
        dataObject.set( "lprice", "\uffe5120.00" );
        goodsList.add(dataObject);

        DynamicObject dataObject2 = ((BillFormData) getBillData()).createNewEntryDynamicObject("goodslist");
        dataObject2.set( "id", 2L );
        dataObject2.set( "limg",  "http://img.xpshop.cn/upload/ProductImg/467/67/e0397a8e1113f0a6.jpg" );
        dataObject2.set( "lprice", "\uffe539.90" );
        goodsList.add(dataObject2);

        ((BillFormData) billData).updateValue("countdown", "1000");
        ((BillFormData)billData).updateValue("goodslist", goodsList);
        ((ExtBillView) view).startCountDown("countdown");
        ((ExtBillView) view).startCountDown("countdown", 600L);
        ((ExtBillView) view).startCountDown("countdown2", 3000L);
        // ImgObject wraps the image address and carries the view id olsm_index, which is set on
        // the next line.
        ImgObject imgObject=new ImgObject("http://img13.360buyimg.com/seckillcms/s144x144_jfs/t1/78692/31/6074/1046130/5d425864E630de06a/9c03f65ed857d88a.png!q70.jpg");
        imgObject.setViewId("olsm_index");
        ((BillFormData)billData).updateValue("testimg", imgObject );

        //设置分组选中
        ((ExtBillView) view).setActiveById("ss", "ss3", false);
        ((ExtBillView) view).setSelectAll("aa", true);
        ((ExtBillView) view).initShareUrl("aaa", "httpw://news.163.com");
    }

    @Override
    protected void onRowSelected(SelectAllEvent event) {
        event.getCurrentRow();
        super.onRowSelected(event);
    }
    /**
     * The clicked id is lowercased before matching, so differences in letter case still reach the
     * same branch; an id that is not listed gets only the base handling.
     */
    @Override
    protected void onClick(ClickEvent event) {
        String item = event.getId();
        OpenParam openParam;
        Map<String, Object> param;
        switch (item.toLowerCase()) {
            // Clicking a goodslist image, name or price opens view itemClassM in a new window
            // without passing parameters.
            case "limg":
            case "lname":
            case "lprice":
                openParam = new OpenParam();
                openParam.setViewId("itemClassM");
                openParam.setTarget(OpenParam.OpenTarget.NewWindow);
                ((ExtBillView)view).showView(openParam);
                break;
            // For img1 the default click handling is cancelled, though super.onClick below still
            // runs.
            case "img1":
                event.setPreventDefault(true);
                break;
            // Opens the auxiliary property view for the clicked control, with flexfieldId as its
            // one parameter.
            case "text4":
                param = new HashMap<>();
                param.put("flexfieldId", "1013137891645444096");
                ((ExtBillView) view).showAuxptyView(event.getId(),param );
                break;
            // wxPay receives these five keys as a string map.
            case "pay":
                Map<String, String> data = new HashMap<>(4);
                data.put("timeStamp", "");
                data.put("nonceStr", "");
                data.put("package", "");
                data.put("signType", "");
                data.put("paySign", "");
                ((ExtBillView)view).wxPay(data);
                break;
            // Of the three detail panels, only parameter_flexpanel is passed false, so it is the
            // one left shown while the description and service panels are hidden.
            case "parameter":
                ((ExtBillView)view).hide("description_flexpanel", true);
                ((ExtBillView)view).hide("parameter_flexpanel", false);
                ((ExtBillView)view).hide("service_flexpanel", true);
                break;
        }
        // Base click handling runs for every id after the switch, whichever branch ran.
        super.onClick(event);
    }
}
