/*
 * Subscriber that routes each activity lifecycle event to one of two targets, chosen by kind. With
 * kind 0 it calls the matching LifecycleCallbacks method held by a MultiTypeHandler. With any
 * other kind it logs the event to a TerminationsHandler, and on STARTED it queues that handler's
 * migrateAndSync and ends its lifecycle subscription. onNext casts the incoming object and hands
 * it to dispatchLifecycleEvent. Equality and hashing come from a function reference naming the
 * target method, not from the listener's own fields.
 */
package app.feedback;

import app.instabug.core.ActivityState;
import checks.Intrinsics;
import feedback.MultiTypeHandler;
import logging.ViewBindings;
import reflection.FunctionBridge;
import reflection.FunctionRef;
import runtime.FunctionBase;
import subscription.Disposable;
import subscription.Subscriber;
import terminations.MigrationCall;
import terminations.TerminationsHandler;

public final class LifecycleEventListener implements Subscriber, FunctionBridge {
    /**
     * Selects the target type for every switch in this class: 0 means target is a
     * MultiTypeHandler, and any other value means it is a TerminationsHandler.
     */
    public final int kind;
    public final Object target;

    @Override
    public final FunctionBase functionReference() {
        // Builds a one-argument reference bound to target that names handleEvent or
        // onActivityEvent; equals and hashCode both rely on it.
        switch (kind) {
            case 0:
                return new FunctionRef(1, (MultiTypeHandler) target, MultiTypeHandler.class, "handleEvent", "handleEvent(Lcom/instabug/library/tracking/ActivityLifeCycleEvent;)V", 0);
            default:
                return new FunctionRef(1, (TerminationsHandler) target, TerminationsHandler.class, "onActivityEvent", "onActivityEvent(Lcom/instabug/library/tracking/ActivityLifeCycleEvent;)V", 0);
        }
    }

    public LifecycleEventListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onNext(Object obj) {
        // Both branches are identical, and a non-ActivityState object fails the cast with
        // ClassCastException before dispatch.
        switch (this.kind) {
            case 0:
                dispatchLifecycleEvent((ActivityState) obj);
                return;
            default:
                dispatchLifecycleEvent((ActivityState) obj);
                return;
        }
    }

    public final void dispatchLifecycleEvent(ActivityState activityState) {
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter("p0", activityState);
                // The callbacks are read from the handler's first field on each event, so whatever
                // is stored there at that moment receives the call; a value that is not a
                // LifecycleCallbacks fails the cast.
                LifecycleCallbacks lifecycleCallbacks = (LifecycleCallbacks) ((MultiTypeHandler) this.target).first;
                switch (activityState) {
                    case STARTED:
                        lifecycleCallbacks.onStart();
                        return;
                    case CREATED:
                        lifecycleCallbacks.onCreate();
                        return;
                    case RESUMED:
                        lifecycleCallbacks.onResume();
                        return;
                    case PAUSED:
                        lifecycleCallbacks.onPause();
                        return;
                    case STOPPED:
                        lifecycleCallbacks.onStop();
                        return;
                    case DESTROYED:
                        lifecycleCallbacks.onDestroy();
                        return;
                    // States without a case reach the callbacks as nothing and are dropped.
                    default:
                        return;
                }
            default:
                Intrinsics.checkNotNullParameter("p0", activityState);
                TerminationsHandler terminationsHandler = (TerminationsHandler) this.target;
                // Calling getClass throws NullPointerException here if target is null, before any
                // logging happens.
                terminationsHandler.getClass();
                ViewBindings.log(Intrinsics.concat("Terminations received lifecycle event ", activityState));
                // Only STARTED does work beyond logging; every other state is just logged.
                if (activityState == ActivityState.STARTED) {
                    // The migration is queued before the subscription is disposed, so it is
                    // requested even though this listener stops receiving events right after.
                    TerminationsHandler.execute(new MigrationCall(0, terminationsHandler, TerminationsHandler.class, "migrateAndSync", "migrateAndSync()Lcom/instabug/terminations/MigrationResult;", 8));
                    Disposable disposable = terminationsHandler.lifecycleDisposable;
                    if (disposable != null) {
                        disposable.dispose();
                    }
                    // Clearing the field means a later STARTED, if one still arrives, queues
                    // migration again but finds nothing to dispose.
                    terminationsHandler.lifecycleDisposable = null;
                    return;
                }
                return;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        switch (this.kind) {
            case 0:
                // Only an object that implements both Subscriber and FunctionBridge can match; the
                // two references are compared, and kind is never compared directly.
                if ((obj instanceof Subscriber) && (obj instanceof FunctionBridge)) {
                    return Intrinsics.areEqual(functionReference(), ((FunctionBridge) obj).functionReference());
                }
                return false;
            default:
                if ((obj instanceof Subscriber) && (obj instanceof FunctionBridge)) {
                    return Intrinsics.areEqual(functionReference(), ((FunctionBridge) obj).functionReference());
                }
                return false;
        }
    }

    @Override
    public final int hashCode() {
        switch (this.kind) {
            case 0:
                // The hash is taken from the same reference that equals compares; both branches
                // build a FunctionRef, so the cast holds.
                return ((FunctionRef) functionReference()).computeHash();
            default:
                return ((FunctionRef) functionReference()).computeHash();
        }
    }
}
