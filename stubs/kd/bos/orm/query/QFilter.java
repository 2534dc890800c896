// Stand-in for the platform's query filter: a property, a compare operator and a value, with filters
// joined by AND. The serialized form is JSON and reads back to the same filter.
package kd.bos.orm.query;

import java.util.ArrayList;
import java.util.List;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

public class QFilter {
    private final String property;
    private final String cp;
    private final Object value;
    private final List<QFilter> ands = new ArrayList<>();

    public QFilter(String property, String cp, Object value) {
        this.property = property;
        this.cp = cp;
        this.value = value;
    }

    public QFilter and(QFilter filter) {
        ands.add(filter);
        return this;
    }

    public String toSerializedString() {
        return JSON.toJSONString(toJson());
    }

    private JSONObject toJson() {
        JSONObject json = new JSONObject(true);
        json.put("property", property);
        json.put("cp", cp);
        json.put("value", value);
        List<JSONObject> and = new ArrayList<>();
        for (QFilter filter : ands) {
            and.add(filter.toJson());
        }
        json.put("and", and);
        return json;
    }

    public static QFilter fromSerializedString(String serialized) {
        return fromJson(JSON.parseObject(serialized));
    }

    private static QFilter fromJson(JSONObject json) {
        QFilter filter = new QFilter(json.getString("property"), json.getString("cp"), json.get("value"));
        JSONArray and = json.getJSONArray("and");
        for (int i = 0; i < and.size(); i++) {
            filter.and(fromJson(and.getJSONObject(i)));
        }
        return filter;
    }

    @Override
    public String toString() {
        StringBuilder text = new StringBuilder(property + " " + cp + " "
                + (value instanceof String ? "'" + value + "'" : value));
        for (QFilter filter : ands) {
            text.append(" AND ").append(filter.ands.isEmpty() ? filter : "(" + filter + ")");
        }
        return text.toString();
    }
}
