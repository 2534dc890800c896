// Stand-in for the mobile page framework's event of rows selected in a list.
package kd.occ.ocepfp.core.form.event;

public class SelectAllEvent extends ExtEvent {
    private final int currentRow;

    public SelectAllEvent(String id, int currentRow) {
        super(id);
        this.currentRow = currentRow;
    }

    public int getCurrentRow() {
        return currentRow;
    }
}
