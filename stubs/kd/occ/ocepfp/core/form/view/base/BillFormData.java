// Stand-in for the mobile page framework's data of a bill page: values by field or entry key. Entry
// rows are plain data objects here; the page's entry fields are not modelled.
package kd.occ.ocepfp.core.form.view.base;

import kd.bos.dataentity.entity.DynamicObject;

public class BillFormData {
    private final DynamicObject dataObject = new DynamicObject();

    public DynamicObject createNewEntryDynamicObject(String entryKey) {
        return new DynamicObject();
    }

    public void updateValue(String key, Object value) {
        dataObject.set(key, value);
    }

    public Object get(String key) {
        return dataObject.get(key);
    }

    public DynamicObject getDataObject() {
        return dataObject;
    }
}
