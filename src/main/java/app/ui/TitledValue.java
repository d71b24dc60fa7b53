/*
 * Immutable pair of a text label and an integer count.
 */
package app.ui;

public final class TitledValue {

    public final String label;
    public final int count;

    public TitledValue(String label, int count) {
        this.label = label;
        this.count = count;
    }
}
