/*
 * Keeps named quick-search filters and per-key lists of selected ids in a form's page cache.
 * Instances should come from get, which attaches the cache and loads the saved filters stored
 * under "search.filters". Filter changes stay in memory until submit writes the whole map back,
 * while addSelectId writes its list at once under "select_" plus the key.
 */
package kd.occ.ocbmall.formplugin.nb2b.order.entity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;

import kd.bos.form.IPageCache;
import kd.bos.orm.query.QFilter;
import kd.occ.ocbase.common.util.JsonUtil;
import kd.occ.ocdbd.common.util.StringUtil;
import kd.sdk.annotation.SdkDeprecated;

public class QuickSearchFilters {
    public QuickSearchFilters() {
    }

    private void initFilters() {
        String searchFilterStr = this.pageCache.get(SearchKey);
        // Saved entries are merged into the empty map; if nothing is stored, the map stays empty.
        if (StringUtil.isNotNull(searchFilterStr)) {
            this.filters.putAll(JsonUtil.readValue(searchFilterStr, Map.class));
        }

    }

    @SdkDeprecated
    public void addFilter(String key, QFilter filter) {
        // A null filter removes the key, so clearing one key drops only that part of the combined
        // filter.
        if (filter == null) {
            this.filters.remove(key);
        } else {
            this.filters.put(key, filter.toSerializedString());
        }

    }

    @SdkDeprecated
    public void submit() {
        this.pageCache.put(SearchKey, this.toJsonString());
    }

    @SdkDeprecated
    public QFilter getFilters() {
        // All non-empty serialized filters are ANDed in map iteration order, e.g. keys a and b
        // give fa.and(fb). With no entries, or only empty ones, the result is null.
        QFilter filter = null;
        Iterator<Entry<String, String>> entryIterator = this.filters.entrySet().iterator();

        while (entryIterator.hasNext()) {
            Entry<String, String> entry = entryIterator.next();
            if (!StringUtil.isNull(entry.getValue())) {
                QFilter tempFilter = QFilter.fromSerializedString(entry.getValue());
                if (filter == null) {
                    filter = tempFilter;
                } else {
                    filter = filter.and(tempFilter);
                }
            }
        }

        return filter;
    }

    private String toJsonString() {
        return JsonUtil.toString(this.filters);
    }

    @SdkDeprecated
    public static final QuickSearchFilters get(IPageCache pageCache) {
        QuickSearchFilters quickSearchEntity = new QuickSearchFilters();
        quickSearchEntity.pageCache = pageCache;
        quickSearchEntity.initFilters();
        return quickSearchEntity;
    }

    @SdkDeprecated
    public void addSelectId(String key, Long id) {
        // Acts as a toggle: with [5, 7] stored, id 7 gives [5] and id 9 gives [5, 9]. The list is
        // also kept in memory, so later reads skip the cache.
        List<Long> selectIds = this.getSelectList(key);
        if (selectIds.contains(id)) {
            selectIds.remove(id);
        } else {
            selectIds.add(id);
        }

        this.selectData.put(key, selectIds);
        this.pageCache.put("select_" + key, JsonUtil.toString(selectIds));
    }

    @SdkDeprecated
    public List<Long> getSelectList(String key) {
        // Memory is read first, then the cache. A list read from the cache or newly made is not
        // kept in memory until addSelectId stores it.
        List<Long> selectIds = this.selectData.get(key);
        if (selectIds == null) {
            String selectIdStr = this.pageCache.get("select_" + key);
            if (StringUtil.isNull(selectIdStr)) {
                selectIds = new ArrayList();
            } else {
                selectIds = JsonUtil.readValue(selectIdStr, List.class);
            }
        }

        return selectIds;
    }

    private static final String SearchKey = "search.filters";
    Map<String, String> filters = new HashMap(4);
    private IPageCache pageCache;

    private Map<String, List<Long>> selectData = new HashMap();
}
