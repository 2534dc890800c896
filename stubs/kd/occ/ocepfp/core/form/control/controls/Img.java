// Stand-in for the mobile page framework's image control.
package kd.occ.ocepfp.core.form.control.controls;

import kd.occ.ocepfp.core.form.control.Control;

public class Img extends Control {
    private String src;
    private String width;
    private String height;

    public void setSrc(String src) {
        this.src = src;
    }

    public void setWidth(String width) {
        this.width = width;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    @Override
    public String toString() {
        return super.toString() + " " + width + "x" + height + " " + src;
    }
}
