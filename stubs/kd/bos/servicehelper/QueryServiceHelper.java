// Stand-in for the platform's query service: rows of each entity held in memory, filled by the host.
// It selects the named fields and sorts by the named ones; it applies no filters.
package kd.bos.servicehelper;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.orm.query.QFilter;

public class QueryServiceHelper {
    public static final Map<String, List<DynamicObject>> ROWS = new HashMap<>();

    public static DynamicObjectCollection query(String entityName, String selectFields, QFilter[] filters, String orderBys) {
        if (filters != null && filters.length > 0) {
            throw new UnsupportedOperationException("filters");
        }
        List<DynamicObject> rows = new ArrayList<>(ROWS.getOrDefault(entityName, new ArrayList<>()));
        String[] orderFields = orderBys.split(",");
        for (int i = orderFields.length - 1; i >= 0; i--) {
            String field = orderFields[i].trim();
            rows.sort(Comparator.comparing(row -> (Comparable) row.get(field)));
        }
        DynamicObjectCollection result = new DynamicObjectCollection();
        for (DynamicObject row : rows) {
            DynamicObject selected = new DynamicObject();
            for (String field : selectFields.split(",")) {
                field = field.trim();
                selected.set(field, row.get(field));
            }
            result.add(selected);
        }
        return result;
    }
}
