package kd.occ.ocbmall.formplugin.nb2b.base;

import com.alibaba.fastjson.JSONObject;

import java.util.Map;

import kd.bos.dataentity.utils.StringUtils;
import kd.bos.form.FormShowParameter;
import kd.bos.form.ShowType;

/**
 * Builds the show parameter of a menu's form from the menu map that QuickLaunchPlugin fills.
 */
public class OpenPageUtil {

    /**
     * The form opens in a new tab of the main page, titled with the menu name. The menu's own
     * parameters (JSON text under "parameter") and then the custom parameters are merged into
     * parameter, and each of its entries goes to the form as a custom parameter, beside the
     * parameter type.
     */
    public static FormShowParameter showFormParameter(String formId, String paramType, JSONObject parameter, Map<String, Object> map) {
        String menuParams = (String) map.get("parameter");
        if (!StringUtils.isBlank(menuParams)) {
            parameter.putAll(JSONObject.parseObject(menuParams));
        }
        Map<String, Object> customParameters = (Map<String, Object>) map.get("customparameters");
        if (customParameters != null) {
            parameter.putAll(customParameters);
        }
        FormShowParameter fsp = new FormShowParameter();
        fsp.setFormId(formId);
        fsp.setCaption((String) map.get("menuname"));
        fsp.getOpenStyle().setShowType(ShowType.MainNewTabPage);
        fsp.setCustomParam("parametertype", paramType);
        parameter.forEach(fsp::setCustomParam);
        return fsp;
    }
}
