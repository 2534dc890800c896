// Stand-in for the portal's card helpers: a scheme is customizable when the host lists it as such.
package kd.bos.portal.pluginnew;

import java.util.HashSet;
import java.util.Set;

import kd.bos.form.IFormView;

public class CardUtils {
    public static final Set<String> CUSTOMABLE_SCHEMES = new HashSet<>();

    public static boolean checkCurSchemeCustomable(String schemeId, IFormView view) {
        return CUSTOMABLE_SCHEMES.contains(schemeId);
    }
}
