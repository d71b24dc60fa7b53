/*
 * Dialog action whose f cancels the dialog and whose g cancels it and then calls onConfirm on the
 * listener, skipping the call when the listener is null.
 */
package app.ui;

public final class ListenerNotifyAction extends e3.a_2 {
    public final DialogCallback listener;

    public ListenerNotifyAction(DialogCallback listener) {
        super(1);
        this.listener = listener;
    }

    @Override
    public void f(g6.l_2 dialog) {
        dialog.cancel();
    }

    @Override
    public void g(g6.l_2 dialog) {
        dialog.cancel();
        if (this.listener != null) {
            this.listener.onConfirm();
        }
    }
}
