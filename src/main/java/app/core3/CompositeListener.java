/*
 * Fans each result out to a list of callbacks in insertion order; the constructor fills the list
 * once, adding a FirelogCallback only when enableFirelog is set, so otherwise onResult does
 * nothing.
 */
package app.core3;

import android.content.Context;
import app.task.MultiTypeHolder;

import java.util.ArrayList;
import java.util.Iterator;

public final class CompositeListener implements ResultCallback {
    public final ArrayList listeners = new ArrayList();

    public CompositeListener(Context context, MLKitLoggingOptions mLKitLoggingOptions) {
        if (mLKitLoggingOptions.enableFirelog) {
            this.listeners.add(new FirelogCallback(context, mLKitLoggingOptions));
        }
    }

    @Override
    public final void onResult(MultiTypeHolder multiTypeHolder) {
        Iterator it = this.listeners.iterator();
        while (it.hasNext()) {
            ((ResultCallback) it.next()).onResult(multiTypeHolder);
        }
    }
}
