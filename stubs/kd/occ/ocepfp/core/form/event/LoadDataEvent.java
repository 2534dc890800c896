// Stand-in for the mobile page framework's event of a page's data load and bind.
package kd.occ.ocepfp.core.form.event;

public class LoadDataEvent extends ExtEvent {
    public LoadDataEvent() {
        super(null);
    }
}
