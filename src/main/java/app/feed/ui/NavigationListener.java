/*
 * Forwards left/right choices from a LeftRightListener widget to the feed fragment's navigator. A
 * cancel becomes a back press on the hosting activity, which runs its registered back callbacks or
 * its default back handling.
 */
package app.feed.ui;

import com.torlarel.app.model.LeftRight;

import app.ui.widget.LeftRightListener;

public final class NavigationListener implements LeftRightListener {

    public final DiscountFeedFragment fragment;

    public NavigationListener(DiscountFeedFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onLeftRightChanged(LeftRight leftRight) {
        fragment.self.navigate(leftRight);
    }

    @Override
    public final void onCancel() {
        // requireActivity throws IllegalStateException if the fragment is no longer attached.
        fragment.requireActivity().getOnBackPressedDispatcher().onBackPressed();
    }
}
