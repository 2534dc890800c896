// Stand-in for the platform's form view: what a plug-in asks the page to show.
package kd.bos.form;

public interface IFormView {
    void showForm(FormShowParameter parameter);

    void showTipNotification(String message);

    void openUrl(String url);
}
