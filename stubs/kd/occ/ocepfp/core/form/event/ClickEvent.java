// Stand-in for the mobile page framework's click: the control's id and the key of the row clicked.
package kd.occ.ocepfp.core.form.event;

public class ClickEvent extends ExtEvent {
    private final Object pkValue;

    public ClickEvent(String id, Object pkValue) {
        super(id);
        this.pkValue = pkValue;
    }

    public Object getPkValue() {
        return pkValue;
    }
}
