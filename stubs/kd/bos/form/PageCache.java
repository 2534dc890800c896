// Stand-in for the platform's page cache, held in memory.
package kd.bos.form;

import java.util.Map;
import java.util.TreeMap;

public class PageCache implements IPageCache {
    private final Map<String, String> values = new TreeMap<>();

    @Override
    public String get(String key) {
        return values.get(key);
    }

    @Override
    public void put(String key, String value) {
        values.put(key, value);
    }

    @Override
    public String toString() {
        return values.toString();
    }
}
