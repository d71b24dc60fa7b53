package views;

/**
 * A view's autofill id as the content-capture code passes it around: value holds the platform
 * android.view.autofill.AutofillId (API 26 and up).
 */
public final class AutofillIdWrapper {
    public final Object value;

    public AutofillIdWrapper(Object value) {
        this.value = value;
    }
}
