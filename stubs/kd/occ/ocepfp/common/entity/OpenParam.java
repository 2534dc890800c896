// Stand-in for the mobile page framework's parameters of a view to open.
package kd.occ.ocepfp.common.entity;

import java.util.LinkedHashMap;
import java.util.Map;

public class OpenParam {
    public enum OpenTarget {
        NewWindow, Self
    }

    private final Map<String, Object> customParams = new LinkedHashMap<>();
    private OpenTarget target;
    private Boolean showTitle;
    private String viewId;

    public void setTarget(OpenTarget target) {
        this.target = target;
    }

    public void setShowTitle(Boolean showTitle) {
        this.showTitle = showTitle;
    }

    public void setViewId(String viewId) {
        this.viewId = viewId;
    }

    public void addCustomParam(String key, Object value) {
        customParams.put(key, value);
    }

    @Override
    public String toString() {
        return viewId + " " + target + " showTitle=" + showTitle + " params=" + customParams;
    }
}
