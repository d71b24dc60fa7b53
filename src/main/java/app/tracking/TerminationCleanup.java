/*
 * Function applied to a TerminationSnapshot: it drops the snapshot's step provider, then, if an
 * application context is available, clears the ExecutorOwner cache and saves the snapshot through
 * TerminationStorage. It returns NoValue.INSTANCE as a result carrying no value.
 */
package app.tracking;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

import android.content.Context;

import app.base.NoValue;


import app.executors.ExecutorProvider;

import kotlin.jvm.internal.Intrinsics;
import app.settings2.AppContextHolder;
import app.termination.TerminationSnapshot;
import app.storage.TerminationStorage;
import app.registry.ExecutorOwner;

public final class TerminationCleanup extends Lambda implements Function1 {
    public static final TerminationCleanup INSTANCE = new TerminationCleanup(1);

    public TerminationCleanup(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke(Object obj) {
        TerminationSnapshot snapshot = (TerminationSnapshot) obj;
        Intrinsics.checkNotNullParameter(snapshot, "termination");

        // Cleared before the context check, so the step provider is dropped even when nothing is
        // saved.
        snapshot.stepProvider = null;

        ExecutorOwner cache = ExecutorOwner.INSTANCE;
        ExecutorProvider pool = ExecutorProvider.INSTANCE;

        Context context = AppContextHolder.getContext();
        // Without a context the cache is left untouched and the snapshot is not saved.
        if (context != null) {
            cache.clear();
            TerminationStorage.save(context, snapshot);
        }

        return NoValue.INSTANCE;
    }
}
