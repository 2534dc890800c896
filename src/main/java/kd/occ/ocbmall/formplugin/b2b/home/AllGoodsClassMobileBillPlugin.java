/*
 * Builds the item-class tree for a mobile menu and opens a goods list for a clicked class. On
 * load, getItemClasses reads every ocdbd_itemclass row ordered by its two parent columns, and
 * addLevelMenuEntity places each row under the parents it names. onDataLoad then binds the
 * finished list itself under "allgoodsclass". A click on that control opens view cartListM in a
 * new window, passing the clicked class's primary key as itemClassId.
 */
package kd.occ.ocbmall.formplugin.b2b.home;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.servicehelper.QueryServiceHelper;
import kd.occ.ocepfp.common.entity.ExtDynamicObject;
import kd.occ.ocepfp.common.entity.LevelMenuEntity;
import kd.occ.ocepfp.common.entity.OpenParam;
import kd.occ.ocepfp.core.form.event.ClickEvent;
import kd.occ.ocepfp.core.form.event.LoadDataEvent;
import kd.occ.ocepfp.core.form.plugin.ExtBillViewPlugin;
import kd.occ.ocepfp.core.form.view.base.ExtBillView;

/**
 * @功能描述: 所有商品分类
 */
public class AllGoodsClassMobileBillPlugin extends ExtBillViewPlugin {

    /**
     * Value held in firstparent or secondparent when that parent level is empty.
     */
    private static final String NO_PARENT = "0";

    @Override
    public DynamicObject onDataLoad(LoadDataEvent event) {
        super.onDataLoad(event);

        List<LevelMenuEntity> menus = getItemClasses(event);
        ExtDynamicObject data = new ExtDynamicObject();
        data.put("allgoodsclass", menus);
        ((ExtBillView) getView()).bindData(data); //绑定数据

        //由系统绑定，阻止再次绑定
        event.setPreventDefault(true);

        //返回null，避免与绑定数据重复
        return null;
    }


    private List<LevelMenuEntity> getItemClasses(LoadDataEvent event) {
        List<LevelMenuEntity> itemClasses = new ArrayList<>();
        // "0" sorts first, so a class comes after the classes named as its parents.
        DynamicObjectCollection rows = QueryServiceHelper.query("ocdbd_itemclass",
                "id,name,icon,firstparent,secondparent", null, "firstparent,secondparent");
        // Rows are placed one at a time against the tree built so far, so the query order decides
        // whether a parent already exists when its child arrives.
        for (DynamicObject row : rows) {
            addLevelMenuEntity(row.getString("firstparent"), row.getString("secondparent"),
                    row.getString("name"), row.getString("id"), row.getString("icon"), itemClasses);
        }
        return itemClasses;
    }

    /**
     * Walks down from the top-level list, first into firstParent's children and then into
     * secondParent's children. For a row with firstparent A and secondparent B, A is found at the
     * top, B among A's children, and the new class goes into B's children. When a named parent is
     * not found, the walk stops at the list reached so far and the class is added there.
     */
    private void addLevelMenuEntity(String firstParent,
                                    String secondParent,
                                    String name,
                                    String id,
                                    String icon,
                                    List<LevelMenuEntity> itemClasses) {
        LevelMenuEntity parent = null;
        if (!firstParent.equals(NO_PARENT)) {
            parent = getLevelMenuEntity(itemClasses, firstParent);
            if (parent != null) {
                itemClasses = parent.getChildren();
            }
        }
        if (!secondParent.equals(NO_PARENT) && itemClasses != null) {
            parent = getLevelMenuEntity(itemClasses, secondParent);
            if (parent != null) {
                itemClasses = parent.getChildren();
            }
        }

        LevelMenuEntity itemClass = new LevelMenuEntity();
        itemClass.setId(id);
        itemClass.setKey(id);
        itemClass.setName(name);
        // Parent id is the nearest named parent: B in the A/B example, A when only firstparent is
        // set, and "0" for a top-level class.
        itemClass.setParent(!secondParent.equalsIgnoreCase(NO_PARENT) ? secondParent :
                !firstParent.equals(NO_PARENT) ? firstParent : NO_PARENT);
        // Both parents set gives "1", secondparent set without firstparent gives "2", and any
        // class whose secondparent is "0" gives "3".
        itemClass.setLevel(secondParent.equals(NO_PARENT) ? "3" :
                firstParent.equals(NO_PARENT) ? "2" : "1");
        itemClass.setIcon(icon);

        // A found parent with no children list yet gets a new one attached, so later siblings
        // reach it through getChildren.
        if (itemClasses == null) {
            itemClasses = new ArrayList<>(20);
            if (parent != null) {
                parent.setChildren(itemClasses);
            }
        }
        itemClasses.add(itemClass);
    }

    /**
     * Searches one level only, by id; the first match wins, and null means no entity at this level
     * has that id.
     */
    private LevelMenuEntity getLevelMenuEntity(List<LevelMenuEntity> itemClasses, String parent) {
        for (LevelMenuEntity itemClass : itemClasses) {
            if (itemClass.getId().equals(parent)) {
                return itemClass;
            }
        }
        return null;
    }

    /**
     * Groups entities by parent id in encounter order, e.g. parents "0", A, A give "0" with one
     * entity and A with two.
     */
    private Map<Object, List<LevelMenuEntity>> getChildrenMap(List<LevelMenuEntity> levelItemClasses, int level) {
        return levelItemClasses.stream().collect(Collectors.groupingBy(
                item -> item.getParent(), Collectors.toList())
        );
    }

    @Override
    protected void onClick(ClickEvent event) {
        String eventId = event.getId();
        switch (eventId) {
            case "allgoodsclass":
                OpenParam openParam = new OpenParam();
                openParam.setTarget(OpenParam.OpenTarget.NewWindow);
                openParam.setShowTitle(Boolean.TRUE);
                openParam.setViewId("cartListM");
                openParam.addCustomParam("itemClassId", event.getPkValue().toString()); // 所查询的商品内码
                ((ExtBillView) getView()).showView(openParam);
                break;
        }
        super.onClick(event);
    }
}
