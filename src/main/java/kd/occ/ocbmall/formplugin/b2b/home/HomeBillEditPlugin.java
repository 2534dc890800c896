/*
 * Fills two entries of the home edit page with fixed image rows once the data has loaded.
 * afterDataLoad builds five rows for goodlist1 and five for goodlist2, each with an id and one
 * image address. Each collection is then written to its entry in a single updateValue call.
 */
package kd.occ.ocbmall.formplugin.b2b.home;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.occ.ocepfp.core.form.event.LoadDataEvent;
import kd.occ.ocepfp.core.form.plugin.ExtBillViewPlugin;
import kd.occ.ocepfp.core.form.view.base.BillFormData;

/**
 * 2b首页编辑页面插件
 */
public class HomeBillEditPlugin extends ExtBillViewPlugin {

    @Override
    public void afterDataLoad(LoadDataEvent event) {
        // Rows are gathered in a separate collection and written to the entry in one call after
        // all five are built.
        DynamicObjectCollection goodList1=new DynamicObjectCollection();
        // Each row is created from the goodlist1 entry so it carries that entry's fields, such as
        // img1.
        DynamicObject dataObject = ((BillFormData) getBillData()).createNewEntryDynamicObject("goodlist1");
        dataObject.set("id", 1L);
        // img1 holds the image address shown for the row; the goodlist2 rows use img21 instead.
        dataObject.set("img1", "http://img14.360buyimg.com/seckillcms/s140x140_jfs/t1/129820/22/4899/112104/5f16627dE54654b14/276b13cacea4f7aa.jpg");
        // Rows are appended in order, so the first row added is the first row of the entry.
        goodList1.add(dataObject);

        DynamicObject dataObject2 = ((BillFormData) getBillData()).createNewEntryDynamicObject("goodlist1");
        dataObject2.set("id", 2L);
        dataObject2.set("img1", "http://img11.360buyimg.com/seckillcms/s140x140_jfs/t1/94471/40/17948/80329/5e8ef22bEc534d8bb/634afb036e8b3187.jpg");
        goodList1.add(dataObject2);

        DynamicObject dataObject3 = ((BillFormData) getBillData()).createNewEntryDynamicObject("goodlist1");
        dataObject3.set("id", 2L);
        dataObject3.set("img1", "http://img13.360buyimg.com/seckillcms/s140x140_jfs/t1/134480/22/3805/170911/5f029d2cE99b1d6a2/f078e41c36842833.jpg");
        goodList1.add(dataObject3);

        DynamicObject dataObject4 = ((BillFormData) getBillData()).createNewEntryDynamicObject("goodlist1");
        dataObject4.set("id", 2L);
        dataObject4.set("img1", "http://img13.360buyimg.com/seckillcms/s140x140_jfs/t1/115388/12/12469/93805/5f0ea17eE51de1393/8b9a258c72a92d42.jpg");
        goodList1.add(dataObject4);

        DynamicObject dataObject5 = ((BillFormData) getBillData()).createNewEntryDynamicObject("goodlist1");
        dataObject5.set("id", 2L);
        dataObject5.set("img1", "http://img14.360buyimg.com/seckillcms/s130x130_jfs/t1/146363/27/3477/264219/5f170f1eE8d7955ef/2f48cf0a37f98ad0.jpg");
        goodList1.add(dataObject5);

        ((BillFormData) billData).updateValue("goodlist1", goodList1);

        // Same steps for the second entry: rows are created from goodlist2 and put their image in
        // img21.
        DynamicObjectCollection goodList2 =new DynamicObjectCollection();
        DynamicObject dataObject02 = ((BillFormData) getBillData()).createNewEntryDynamicObject("goodlist2");
        dataObject02.set("id", 1L);
        dataObject02.set("img21", "http://img10.360buyimg.com/jdcms/s150x150_jfs/t1/101448/5/16653/39187/5e7cbbbdE1be2ecca/e2e6883eef1dd69e.jpg");
        goodList2.add(dataObject02);

        DynamicObject dataObject03 = ((BillFormData) getBillData()).createNewEntryDynamicObject("goodlist2");
        dataObject03.set("id", 2L);
        dataObject03.set("img21", "http://img30.360buyimg.com/jdcms/s150x150_jfs/t1/105546/7/5421/140096/5deddbfbE52e068fd/ddeec0decb8a6e7d.jpg");
        goodList2.add(dataObject03);

        DynamicObject dataObject04 = ((BillFormData) getBillData()).createNewEntryDynamicObject("goodlist2");
        dataObject04.set("id", 2L);
        dataObject04.set("img21", "http://img10.360buyimg.com/jdcms/s150x150_jfs/t1/133827/18/4465/410233/5f0d1e97E6990e7b5/429be1aed15eec28.jpg");
        goodList2.add(dataObject04);

        DynamicObject dataObject05 = ((BillFormData) getBillData()).createNewEntryDynamicObject("goodlist2");
        dataObject05.set("id", 2L);
        dataObject05.set("img21", "http://img14.360buyimg.com/jdcms/s150x150_jfs/t1/125728/16/7435/187345/5f10f5ddE6525fa9d/847c39688a6104eb.jpg");
        goodList2.add(dataObject05);

        DynamicObject dataObject06 = ((BillFormData) getBillData()).createNewEntryDynamicObject("goodlist2");
        dataObject06.set("id", 2L);
        dataObject06.set("img21", "http://img10.360buyimg.com/jdcms/s150x150_jfs/t1/71849/11/1325/142470/5cf7dc70Ee5c31a48/b5d123a689e6b556.jpg");
        goodList2.add(dataObject06);

        ((BillFormData)billData).updateValue("goodlist2", goodList2);
    }

}
