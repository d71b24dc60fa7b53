package app.widgets;

/**
 * Told when the selected index of a paged or tabbed widget changes.
 */
public interface IndexListener {
    void onIndexChanged(int index);

    void onPageSelected(int position);
}
