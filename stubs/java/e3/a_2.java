// Stand-in for material-dialogs' button callback (com.afollestad.materialdialogs.MaterialDialog.ButtonCallback),
// whose served builds (0.8, 0.9) need the pre-AndroidX
// support library and can't link with this app. The dialog calls g() for the positive button and f() for the negative one.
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
