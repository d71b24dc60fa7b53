/*
 * Two-method callback through which a dialog reports a confirm or a cancel choice.
 */
package app.ui;

public interface DialogCallback {
    void onConfirm();

    void onCancel();
}
