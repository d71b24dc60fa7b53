/*
 * One click listener for three actions on a DiscountFeedFragment, chosen by type. Type 0 opens the
 * store detail for the view model's current notice, type 1 performs a back press through the
 * activity's dispatcher, and any other type asks the app update manager to finish installing a
 * downloaded update.
 */
package app.feed.ui;

import android.view.View;

import com.torlarel.app.model.StoreData;

import com.google.android.play.core.appupdate.AppUpdateManager;

public final class FragmentClickListener implements View.OnClickListener {
    public final DiscountFeedFragment fragment;
    public final int type;

    public FragmentClickListener(DiscountFeedFragment feedFragment, int i) {
        this.type = i;
        this.fragment = feedFragment;
    }

    @Override
    public final void onClick(View view) {
        int i = this.type;
        DiscountFeedFragment feedFragment = this.fragment;
        switch (i) {
            case 0:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(feedFragment, "this$0");
                // The notice LiveData value is cast to StoreData; getValue returns null until a
                // value has been set.
                feedFragment.self.openStoreDetail((StoreData) feedFragment.getViewModel().notice.getValue());
                return;
            case 1:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(feedFragment, "this$0");
                // requireActivity throws IllegalStateException if the fragment is not attached to
                // an activity.
                feedFragment.requireActivity().getOnBackPressedDispatcher().onBackPressed();
                return;
            default:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(feedFragment, "this$0");
                AppUpdateManager updateManager = feedFragment.appUpdateManager;
                if (updateManager != null) {
                    // Installs the downloaded update and restarts the app. Without a connection to
                    // the Play service the request fails inside the library and nothing happens.
                    updateManager.completeUpdate();
                    return;
                }
                // Reached when appUpdateManager was never assigned.
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("appUpdateManager");
                throw null;
        }
    }
}
