package dialogs;

/** Holds the callback that a shown dialog reports to when it goes away. */
public class DialogHolder {
    public final Object callback;

    public DialogHolder(Object callback) {
        this.callback = callback;
    }
}
