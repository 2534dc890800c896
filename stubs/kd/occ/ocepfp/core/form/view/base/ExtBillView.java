// Stand-in for the mobile page framework's bill page view. It opens a page from its definition
// (pages/<page id>.json: its plug-in and its controls), fires the page's events at the plug-in as the
// framework would, and keeps what the plug-in asked of it, in order. A payment is only handed on.
package kd.occ.ocepfp.core.form.view.base;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import kd.bos.dataentity.entity.DynamicObject;
import kd.occ.ocepfp.common.entity.OpenParam;
import kd.occ.ocepfp.core.form.control.Control;
import kd.occ.ocepfp.core.form.control.controls.LatticePanel;
import kd.occ.ocepfp.core.form.event.ExtEvent;
import kd.occ.ocepfp.core.form.event.InitViewEvent;
import kd.occ.ocepfp.core.form.event.LoadDataEvent;
import kd.occ.ocepfp.core.form.plugin.ExtBillViewPlugin;

public class ExtBillView {
    public final List<String> received = new ArrayList<>();
    private final Map<String, Control> controls = new LinkedHashMap<>();
    private final BillFormData billData = new BillFormData();
    private ExtBillViewPlugin plugin;

    public static ExtBillView open(String pageId) throws Exception {
        JSONObject page;
        try (InputStream in = ExtBillView.class.getResourceAsStream("/pages/" + pageId + ".json")) {
            page = JSON.parseObject(in, JSONObject.class);
        }
        ExtBillView view = new ExtBillView();
        JSONArray controls = page.getJSONArray("controls");
        for (int i = 0; i < controls.size(); i++) {
            JSONObject definition = controls.getJSONObject(i);
            String type = LatticePanel.class.getPackage().getName() + "." + definition.getString("type");
            Control control = (Control) Class.forName(type).newInstance();
            control.setId(definition.getString("id"));
            view.controls.put(control.getId(), control);
        }
        view.plugin = (ExtBillViewPlugin) Class.forName(page.getString("plugin")).newInstance();
        view.plugin.setView(view);
        view.plugin.initView(new InitViewEvent());
        LoadDataEvent event = new LoadDataEvent();
        DynamicObject data = view.plugin.onDataLoad(event);
        view.plugin.afterDataLoad(event);
        if (!event.isPreventDefault()) {
            view.bindData(data);
        }
        view.plugin.afterBindData(event);
        return view;
    }

    public void fire(ExtEvent event) {
        plugin.fireEvent(event);
    }

    public BillFormData getBillData() {
        return billData;
    }

    public Control getControl(String id) {
        return controls.get(id);
    }

    public void record(Object... parts) {
        StringBuilder text = new StringBuilder();
        for (Object part : parts) {
            text.append(text.length() == 0 ? "" : " ").append(part);
        }
        received.add(text.toString());
    }

    public void bindData(DynamicObject data) {
        record("bindData", data);
    }

    public void showView(OpenParam openParam) {
        record("showView", openParam);
    }

    public void startCountDown(String id) {
        record("startCountDown", id);
    }

    public void startCountDown(String id, long seconds) {
        record("startCountDown", id, seconds);
    }

    public void setActiveById(String id, String activeId, boolean fireEvent) {
        record("setActiveById", id, activeId, fireEvent);
    }

    public void setSelectAll(String id, boolean selected) {
        record("setSelectAll", id, selected);
    }

    public void initShareUrl(String id, String url) {
        record("initShareUrl", id, url);
    }

    public void showAuxptyView(String id, Map<String, Object> param) {
        record("showAuxptyView", id, param);
    }

    public void wxPay(Map<String, String> data) {
        record("wxPay", data);
    }

    public void hide(String id, boolean hide) {
        record("hide", id, hide);
    }
}
