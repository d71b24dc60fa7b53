package app.feed.ui;

import android.util.Log;
import android.view.View;

import com.torlarel.app.model.StoreData;

import gd.b_2;
import gd.e_2;
import gd.g_2;
import hd.q_2;
import id.a_2;

/**
 * One listener shared by three buttons. type picks the action.
 */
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
                feedFragment.self.onStoreSelected((StoreData) feedFragment.getViewModel().notice.d());
                return;
            case 1:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(feedFragment, "this$0");
                feedFragment.requireActivity().i().c();
                return;
            default:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(feedFragment, "this$0");
                // For type 2, appUpdateManager must be set before a click, or the call ends
                // without returning.
                b_2 updateManager = feedFragment.appUpdateManager;
                if (updateManager != null) {
                    e_2 manager = (e_2) updateManager;
                    String packageName = manager.c.getPackageName();
                    gd.k_2 service = manager.a;
                    q_2 connection = service.a;
                    // With no connection, error -9 is logged only when error-level logging is
                    // enabled for the "PlayCore" tag. The click then ends without posting
                    // anything.
                    if (connection == null) {
                        Object[] errorArgs = {-9};
                        hd.k_2 logger = gd.k_2.e;

                        if (Log.isLoggable("PlayCore", 6)) {
                            Log.e("PlayCore", hd.k_2.d(logger.b, "onError(%d)", errorArgs));
                        }
                        zb.k_2.d(new a_2(-9, 0));
                        return;
                    }
                    Object[] updateArgs = {packageName};
                    gd.k_2.e.c("completeUpdate(%s)", updateArgs);
                    zb.i_2 completionSource = new zb.i_2();
                    // Both tasks share one completion source. The request is posted through
                    // connection.a() rather than run on the click thread.
                    g_2 completeTask = new g_2(service, completionSource, completionSource, packageName, 1);
                    connection.a().post(new g_2(connection, completionSource, completionSource, completeTask, 2));

                    return;
                }
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("appUpdateManager");
                throw null;
        }
    }
}
