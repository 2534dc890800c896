// Stand-in for the maker's string helper: null and blank text count as no value.
package kd.occ.ocdbd.common.util;

public class StringUtil {
    public static boolean isNull(String text) {
        return text == null || text.trim().isEmpty();
    }

    public static boolean isNotNull(String text) {
        return !isNull(text);
    }
}
