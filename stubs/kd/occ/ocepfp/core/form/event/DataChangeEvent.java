// Stand-in for the mobile page framework's event of a field's value changed.
package kd.occ.ocepfp.core.form.event;

public class DataChangeEvent extends ExtEvent {
    public DataChangeEvent(String id) {
        super(id);
    }
}
