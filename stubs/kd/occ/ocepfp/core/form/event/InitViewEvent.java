// Stand-in for the mobile page framework's event of a page's view being built.
package kd.occ.ocepfp.core.form.event;

public class InitViewEvent extends ExtEvent {
    public InitViewEvent() {
        super(null);
    }
}
