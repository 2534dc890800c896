// Stand-in for the platform's menu metadata: the form a menu opens, with its parameters.
package kd.bos.entity;

import kd.bos.dataentity.entity.LocaleString;

public class AppMenuInfo {
    final String id;
    private final LocaleString name;
    private final String formId;
    private final String paramType;
    private final String params;

    public AppMenuInfo(String id, String name, String formId, String paramType, String params) {
        this.id = id;
        this.name = new LocaleString(name);
        this.formId = formId;
        this.paramType = paramType;
        this.params = params;
    }

    public LocaleString getName() {
        return name;
    }

    public String getFormId() {
        return formId;
    }

    public String getParamType() {
        return paramType;
    }

    public String getParams() {
        return params;
    }
}
