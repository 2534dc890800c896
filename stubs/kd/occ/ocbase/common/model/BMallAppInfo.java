// Stand-in for the maker's mall request info: a request comes from the custom portal only when the
// host says so.
package kd.occ.ocbase.common.model;

public class BMallAppInfo {
    private static boolean fromCustomOccPortal;

    public static boolean isFromCustomOccPortal() {
        return fromCustomOccPortal;
    }

    public static void setFromCustomOccPortal(boolean fromCustomPortal) {
        fromCustomOccPortal = fromCustomPortal;
    }
}
