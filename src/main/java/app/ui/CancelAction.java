/*
 * Dialog action whose f and g callbacks both cancel the given dialog. The switch on kind runs
 * cancel in every branch, so the dialog is cancelled whatever kind holds.
 */
package app.ui;

public final class CancelAction extends e3.a_2 {
    public final int kind;


    public CancelAction(int kind) {
        super(1);
        this.kind = kind;
    }

    @Override
    public void f(g6.l_2 dialog) {
        switch (kind) {
            case 0:
                dialog.cancel();
                break;
            default:
                dialog.cancel();
        }
    }

    @Override
    public void g(g6.l_2 dialog) {
        switch (kind) {
            case 0:
                dialog.cancel();
                break;
            default:
                dialog.cancel();
        }
    }
}
