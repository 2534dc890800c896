// Stand-in for the portal's quick-launch card, the base of the mall's card. It keeps the events that
// reach it, so the host can see them; its own handling of them belongs to the portal.
package kd.bos.portal.pluginnew;

import java.util.ArrayList;
import java.util.EventObject;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kd.bos.dataentity.serialization.SerializationUtils;
import kd.bos.form.IFormView;
import kd.bos.form.IPageCache;
import kd.bos.form.PageCache;
import kd.bos.form.control.Control;
import kd.bos.form.events.CustomEventArgs;

public class QuickLaunchPlugin {
    public final List<String> handled = new ArrayList<>();
    private final IPageCache pageCache = new PageCache();
    private final IPageCache parentPageCache = new PageCache();
    private IFormView view;
    private boolean designMode;

    public void initialize() {
    }

    public void customEvent(CustomEventArgs e) {
        handled.add("customEvent " + e.getEventName());
    }

    public void click(EventObject e) {
        handled.add("click " + ((Control) e.getSource()).getKey());
    }

    public void setView(IFormView view) {
        this.view = view;
    }

    public IFormView getView() {
        return view;
    }

    public IPageCache getPageCache() {
        return pageCache;
    }

    public IPageCache getParentPageCache() {
        return parentPageCache;
    }

    public void setDesignMode(boolean designMode) {
        this.designMode = designMode;
    }

    public boolean isDesignMode() {
        return designMode;
    }

    /**
     * The cards already configured: each node of the cached "nodeData" (a map by index), as JSON.
     */
    protected Map<String, String> getAllConfigMap() {
        Map<String, String> configMap = new LinkedHashMap<>();
        String nodeData = pageCache.get("nodeData");
        if (nodeData != null) {
            Map<String, Object> nodes = SerializationUtils.fromJsonString(nodeData, Map.class);
            nodes.forEach((index, node) -> configMap.put(index, SerializationUtils.toJsonString(node)));
        }
        return configMap;
    }
}
