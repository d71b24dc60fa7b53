package login;

import android.widget.ScrollView;

import com.torlarel.app.login.loyalty.LoyaltyLoginContainerFragment;

import progress.ProgressListener;

/**
 * Keyboard listener of the loyalty login container. While the soft keyboard shows, the screen
 * scrolls past the header image and tabs (loyaltyTabIndex, measured once laid out) so the form
 * fields stay in sight; once it hides, the screen scrolls back to the top.
 */
public final class LoginFragmentListener implements ProgressListener {
    public final LoyaltyLoginContainerFragment fragment;

    public LoginFragmentListener(LoyaltyLoginContainerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void setProgressVisible(boolean progressVisible) {
        if (fragment.binding == null) {
            return;
        }
        ScrollView scrollView = (ScrollView) fragment.binding.containerView;
        scrollView.smoothScrollTo(0, progressVisible ? fragment.loyaltyTabIndex : 0);
    }
}
