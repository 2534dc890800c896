// Stand-in for what the mobile page framework's events share: the id of the control they come from,
// and whether the plug-in stopped the framework's default action.
package kd.occ.ocepfp.core.form.event;

public class ExtEvent {
    private final String id;
    private boolean preventDefault;

    public ExtEvent(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public boolean isPreventDefault() {
        return preventDefault;
    }

    public void setPreventDefault(boolean preventDefault) {
        this.preventDefault = preventDefault;
    }
}
