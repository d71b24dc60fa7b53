/*
 * Holds a selectable choice: label, hint, selection flag and value, plus an optional note and
 * icon.
 */
package app.reports;

public final class ChoiceItem {
    public final CharSequence label;
    public final CharSequence hint;
    public final boolean selected;
    public final String value;
    public String note;
    public String icon;

    /**
     * Label and hint arrive as Strings but are stored as CharSequence. note and icon are left null
     * until set.
     */
    public ChoiceItem(String label, String hint, boolean selected, String value) {
        this.label = label;
        this.hint = hint;
        this.selected = selected;
        this.value = value;
    }
}
