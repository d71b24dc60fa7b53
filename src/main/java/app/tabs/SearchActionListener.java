package app.tabs;

/**
 * Told when the user asks to search the feature list; it opens the search screen.
 */
public interface SearchActionListener {
    void showSearchFragment();
}
