// Stand-in for the mobile page framework's bill page plug-in base. The page view hands itself over and
// fires the page's events; clicks, data changes and row selections that reach the base are kept in
// the view's record.
package kd.occ.ocepfp.core.form.plugin;

import kd.bos.dataentity.entity.DynamicObject;
import kd.occ.ocepfp.core.form.event.ClickEvent;
import kd.occ.ocepfp.core.form.event.DataChangeEvent;
import kd.occ.ocepfp.core.form.event.ExtEvent;
import kd.occ.ocepfp.core.form.event.InitViewEvent;
import kd.occ.ocepfp.core.form.event.LoadDataEvent;
import kd.occ.ocepfp.core.form.event.SelectAllEvent;
import kd.occ.ocepfp.core.form.view.base.BillFormData;
import kd.occ.ocepfp.core.form.view.base.ExtBillView;

public class ExtBillViewPlugin {
    protected ExtBillView view;
    protected BillFormData billData;

    public void setView(ExtBillView view) {
        this.view = view;
        this.billData = view.getBillData();
    }

    public ExtBillView getView() {
        return view;
    }

    public BillFormData getBillData() {
        return billData;
    }

    public boolean initView(InitViewEvent event) {
        return false;
    }

    public DynamicObject onDataLoad(LoadDataEvent event) {
        return billData.getDataObject();
    }

    public void afterDataLoad(LoadDataEvent event) {
    }

    public void afterBindData(LoadDataEvent event) {
    }

    /**
     * The host's way to the page's own events: a click, a data change or a row selection.
     */
    public void fireEvent(ExtEvent event) {
        if (event instanceof ClickEvent) {
            onClick((ClickEvent) event);
        } else if (event instanceof DataChangeEvent) {
            onDataChange((DataChangeEvent) event);
        } else {
            onRowSelected((SelectAllEvent) event);
        }
    }

    protected void onClick(ClickEvent event) {
        view.record("base onClick", event.getId(), event.isPreventDefault() ? "default prevented" : "default");
    }

    protected void onDataChange(DataChangeEvent event) {
        view.record("base onDataChange", event.getId());
    }

    protected void onRowSelected(SelectAllEvent event) {
        view.record("base onRowSelected", event.getId(), event.getCurrentRow());
    }
}
