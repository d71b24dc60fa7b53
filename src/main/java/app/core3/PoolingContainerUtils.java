/*
 * Releases the compositions held by views in a view tree. Listener holders are stored as a view
 * tag. disposeComposeViews reads each view's holder through getPoolingContainerListenerHolder,
 * then disposes the DisposableHandle of every listener's view.
 */
package app.core3;

import android.view.View;
import app.ordering.options.DisposableHandle;
import app.pooling.PoolingContainerListenerHolder;
import app.reactive.NullChecks;
import app.views.ComposeViewSequence;
import com.good2go.app.R;
import java.util.ArrayList;
import java.util.Iterator;

public abstract class PoolingContainerUtils {
    public static final void disposeComposeViews(View view) {
        NullChecks.checkParameterNotNull("<this>", view);
        // Views come from the sequence built from this view, and each one is visited in turn.
        Iterator it = ViewTreeSequence.toSequence(new ComposeViewSequence(view, null)).iterator();
        while (it.hasNext()) {
            View view2 = (View) it.next();
            // This call can attach a new, empty holder to a view that had none.
            ArrayList list = getPoolingContainerListenerHolder(view2).listeners;
            // Walk the listeners from last to first, disposing each view's composition
            for (int lastIndex = ViewCollections.lastIndex(list); -1 < lastIndex; lastIndex--) {
                androidx.compose.ui.platform.m2_2 listener = (androidx.compose.ui.platform.m2_2) list.get(lastIndex);
                androidx.compose.ui.platform.a_2 composeView = listener.a;
                DisposableHandle disposableHandle = composeView.c;
                if (disposableHandle != null) {
                    disposableHandle.dispose();
                }
                // The handle is cleared even when it was already null, and the view is then asked
                // for a new layout.
                composeView.c = null;
                composeView.requestLayout();
            }
        }
    }

    /**
     * Lazily creates the holder and stores it under the view's tag id. Later calls on the same
     * view then return that same instance.
     */
    public static final PoolingContainerListenerHolder getPoolingContainerListenerHolder(View view) {
        PoolingContainerListenerHolder poolingContainerListenerHolder =
                (PoolingContainerListenerHolder) view.getTag(R.id.pooling_container_listener_holder_tag);
        if (poolingContainerListenerHolder == null) {
            poolingContainerListenerHolder = new PoolingContainerListenerHolder();
            view.setTag(R.id.pooling_container_listener_holder_tag, poolingContainerListenerHolder);
        }
        return poolingContainerListenerHolder;
    }
}
