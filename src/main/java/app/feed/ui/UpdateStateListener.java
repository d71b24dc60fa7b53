package app.feed.ui;

import app.core3.LocationUtils;

import com.good2go.app.R;
import com.google.android.play.core.install.zza;

import id.b_2;

public final class UpdateStateListener implements b_2 {
    public final DiscountFeedFragment fragment;

    public UpdateStateListener(DiscountFeedFragment feedFragment) {
        this.fragment = feedFragment;
    }

    public final void a(zza installState) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this.fragment, "this$0");
        int status = installState.a;
        // Status 11 shows a snackbar whose Restart action runs the type-2 handler in
        // FragmentClickListener.
        if (status == 11) {
            ad.m_2 snackbar = ad.m_2.h(this.fragment.requireActivity().findViewById(R.id.parentContainer), "Update is ready to be installed!", -2);
            snackbar.i("Restart", new FragmentClickListener(this.fragment, 2));
            snackbar.e();
            LocationUtils.styleSnackbar(this.fragment.requireActivity().getApplicationContext(), snackbar);
            snackbar.j();
        } else if (status == 4) {
            // Any status other than 11 or 4 is ignored.
            this.fragment.unregisterAppUpdateListener();
        }
    }
}
