/*
 * Listens to app update install states for a DiscountFeedFragment. At status 11 it shows a
 * Snackbar whose Restart action runs FragmentClickListener type 2, which completes the update. At
 * status 4 it has the fragment unregister the listener, and other statuses are ignored.
 */
package app.feed.ui;

import app.core3.LocationUtils;

import com.good2go.app.R;
import com.google.android.play.core.install.InstallState;

import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.material.snackbar.Snackbar;

public final class UpdateStateListener implements InstallStateUpdatedListener {
    public final DiscountFeedFragment fragment;

    public UpdateStateListener(DiscountFeedFragment feedFragment) {
        this.fragment = feedFragment;
    }

    @Override
    public final void onStateUpdate(InstallState installState) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this.fragment, "this$0");
        int status = installState.installStatus();
        if (status == 11) {
            // Duration -2 is Snackbar.LENGTH_INDEFINITE, so the bar stays until it is dismissed or
            // its action is tapped.
            Snackbar snackbar = Snackbar.make(this.fragment.requireActivity().findViewById(R.id.parentContainer), "Update is ready to be installed!", -2);
            snackbar.setAction("Restart", new FragmentClickListener(this.fragment, 2));
            snackbar.getView();
            LocationUtils.styleSnackbar(this.fragment.requireActivity().getApplicationContext(), snackbar);
            snackbar.show();
        } else if (status == 4) {
            this.fragment.unregisterAppUpdateListener();
        }
    }
}
