// Stand-in for the mobile page framework's page control.
package kd.occ.ocepfp.core.form.control;

public class Control {
    public enum LabelPosition {
        Top, Bottom
    }

    private String id;
    private LabelPosition labelPosition;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLabelPosition(LabelPosition labelPosition) {
        this.labelPosition = labelPosition;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + " " + id + (labelPosition == null ? "" : " label " + labelPosition);
    }
}
