// Stand-in for material-dialogs' button callback (com.afollestad.materialdialogs.MaterialDialog.ButtonCallback),
// which no registry serves. The dialog calls g() for the positive button and f() for the negative one.
package e3;

public abstract class a_2 {

    public a_2(int arity) {
    }

    /** Negative button clicked. */
    public void f(g6.l_2 dialog) {
    }

    /** Positive button clicked. */
    public void g(g6.l_2 dialog) {
    }
}
