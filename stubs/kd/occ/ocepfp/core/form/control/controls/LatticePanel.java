// Stand-in for the mobile page framework's lattice panel: a grid holding other controls.
package kd.occ.ocepfp.core.form.control.controls;

import java.util.ArrayList;
import java.util.List;

import kd.occ.ocepfp.core.form.control.Control;

public class LatticePanel extends Control {
    private final List<Control> controls = new ArrayList<>();

    public void addControl(Control control) {
        controls.add(control);
    }

    @Override
    public String toString() {
        return super.toString() + " " + controls;
    }
}
