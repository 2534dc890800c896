/*
 * Checks that QuickSearchFilters keeps one filter per key until submit writes them to the page
 * cache, from which a later get reads them back joined with AND. Selected ids, by contrast, toggle
 * per list and are written as each is added.
 */
package kd.occ.ocbmall.formplugin.nb2b.order.entity;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;

import org.junit.jupiter.api.Test;

import kd.bos.form.PageCache;
import kd.bos.orm.query.QFilter;

class QuickSearchFiltersTest {
    private static final Long BRAND1 = 1013137891645444096L;
    private static final Long BRAND2 = 904100440814136355L;

    private final PageCache pageCache = new PageCache();

    @Test
    void submittedFiltersAreRestoredAndJoinedWithAnd() {
        QuickSearchFilters filters = QuickSearchFilters.get(pageCache);
        filters.addFilter("status", new QFilter("billstatus", "=", "A"));
        filters.addFilter("amount", new QFilter("amount", ">", 100));
        // The second amount filter replaces the first and the null removes customer, leaving
        // billstatus and amount > 500; the join order is not fixed, so the parts are compared as a
        // set.
        filters.addFilter("amount", new QFilter("amount", ">", 500));
        filters.addFilter("customer", new QFilter("customer", "=", BRAND2));
        filters.addFilter("customer", null);
        filters.submit();

        String joined = QuickSearchFilters.get(pageCache).getFilters().toString();
        assertEquals(new HashSet<>(Arrays.asList("billstatus = 'A'", "amount > 500")),
                new HashSet<>(Arrays.asList(joined.split(" AND "))));
    }

    @Test
    void noFilterLeftOrBlankCacheGivesNull() {
        QuickSearchFilters filters = QuickSearchFilters.get(pageCache);
        filters.addFilter("status", new QFilter("billstatus", "=", "A"));
        filters.addFilter("status", null);
        filters.submit();
        assertNull(QuickSearchFilters.get(pageCache).getFilters());

        // A blank value under search.filters or select_brand is read as nothing rather than
        // parsed.
        pageCache.put("search.filters", " ");
        pageCache.put("select_brand", "");
        assertNull(QuickSearchFilters.get(pageCache).getFilters());
        assertTrue(QuickSearchFilters.get(pageCache).getSelectList("brand").isEmpty());
    }

    @Test
    void selectIdTogglesAndIsCachedAtOnce() {
        QuickSearchFilters filters = QuickSearchFilters.get(pageCache);
        // Each add is written to the cache at once, so a fresh get sees it without submit.
        filters.addSelectId("brand", BRAND1);
        filters.addSelectId("brand", BRAND2);
        assertEquals(Arrays.asList(BRAND1, BRAND2), QuickSearchFilters.get(pageCache).getSelectList("brand"));

        // Adding an id already in the list removes it, here leaving only BRAND2.
        filters.addSelectId("brand", BRAND1);
        assertEquals(Collections.singletonList(BRAND2), filters.getSelectList("brand"));
        QuickSearchFilters restored = QuickSearchFilters.get(pageCache);
        restored.addSelectId("brand", BRAND2);
        assertTrue(QuickSearchFilters.get(pageCache).getSelectList("brand").isEmpty());
        // A list never written is empty, not null.
        assertTrue(restored.getSelectList("other").isEmpty());
    }
}
