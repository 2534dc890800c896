// Stand-in for the mobile page framework's image value: its source and the view a tap opens.
package kd.occ.ocepfp.common.entity;

public class ImgObject {
    private final String src;
    private String viewId;

    public ImgObject(String src) {
        this.src = src;
    }

    public void setViewId(String viewId) {
        this.viewId = viewId;
    }

    @Override
    public String toString() {
        return "ImgObject(" + src + " -> " + viewId + ")";
    }
}
