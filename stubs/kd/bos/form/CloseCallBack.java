// Stand-in for the platform's close callback: the plug-in and the action id it is called back with.
package kd.bos.form;

public class CloseCallBack {
    private final Object plugin;
    private final String actionId;

    public CloseCallBack(Object plugin, String actionId) {
        this.plugin = plugin;
        this.actionId = actionId;
    }

    @Override
    public String toString() {
        return plugin.getClass().getSimpleName() + "." + actionId;
    }
}
