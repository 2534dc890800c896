// Stand-in for the platform's form view: it keeps what it was asked to show, in order.
package kd.bos.form;

import java.util.ArrayList;
import java.util.List;

public class FormView implements IFormView {
    public final List<String> received = new ArrayList<>();

    @Override
    public void showForm(FormShowParameter parameter) {
        received.add("showForm " + parameter);
    }

    @Override
    public void showTipNotification(String message) {
        received.add("tip " + message);
    }

    @Override
    public void openUrl(String url) {
        received.add("openUrl " + url);
    }
}
