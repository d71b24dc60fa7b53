/*
 * Forwards fragment lifecycle events to two sinks. One is a task posted to TaskHolder that names
 * the fragment class, the current activity class and the event. The other is a
 * FragmentLifecycleState posted to the screenshot controller. Each callback first drops null
 * fragments and fragments that ActivityTracker excludes. The task is posted only while the
 * tracker's weak activity reference is set, still holds an activity, and tracking is enabled. The
 * screenshot post happens for every non-excluded fragment, even with no activity. Pause and resume
 * also update the tracker's shared fragmentRef, which names the current fragment.
 */
package app.instabug.core;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.fragment.app.FragmentManager;


import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

import app.screenshot.ScreenshotController;

import lifecycle.ActivityTracker;

/**
 * Every override is final and has the same shape; they differ only in the event string, the posted
 * state and the extra fragmentRef and view handling in pause and resume.
 */
public final class FragmentLifecycleCallbacks extends FragmentManager.FragmentLifecycleCallbacks {
    /**
     * Reports FRAGMENT_ATTACHED and ATTACHED; the FragmentManager and Context arguments are not
     * read.
     */
    @Override // events.EventStore
    public final void onFragmentAttached(FragmentManager fragmentManager, androidx.fragment.app.Fragment fragment, Context context) {
        ActivityTracker activityTracker = ActivityTracker.INSTANCE;
        // A null fragment only touches the tracker instance, so neither a task nor a screenshot
        // state is posted.
        if (fragment == null) {
            activityTracker.getClass();
        } else if (!ActivityTracker.isExcluded(fragment)) {
            // The reference is read from the shared tracker on every event rather than cached, so
            // a collected activity simply skips the task.
            Reference activityRef = (WeakReference) activityTracker.activityRef;
            if (activityRef != null && activityRef.get() != null) {
                Activity activity = (Activity) ((WeakReference) activityTracker.activityRef).get();
                if (ActivityTracker.isTrackingEnabled()) {
                    TaskHolder.getInstance().postTask(fragment.getClass().getName(), activity.getClass().getName(), "FRAGMENT_ATTACHED");
                }
            }
            // Posted outside the activity check, so screenshot state still advances when no
            // activity is tracked.
            ScreenshotController.getSyncInstance().post(FragmentLifecycleState.ATTACHED);
        }
    }

    /**
     * Reports FRAGMENT_DETACHED and DETACHED, the mirror of attach.
     */
    @Override // events.EventStore
    public final void onFragmentDetached(FragmentManager fragmentManager, androidx.fragment.app.Fragment fragment) {
        ActivityTracker activityTracker = ActivityTracker.INSTANCE;
        if (fragment == null) {
            activityTracker.getClass();
        } else if (!ActivityTracker.isExcluded(fragment)) {
            Reference activityRef = (WeakReference) activityTracker.activityRef;
            if (activityRef != null && activityRef.get() != null) {
                Activity activity = (Activity) ((WeakReference) activityTracker.activityRef).get();
                if (ActivityTracker.isTrackingEnabled()) {
                    TaskHolder.getInstance().postTask(fragment.getClass().getName(), activity.getClass().getName(), "FRAGMENT_DETACHED");
                }
            }
            ScreenshotController.getSyncInstance().post(FragmentLifecycleState.DETACHED);
        }
    }

    /**
     * Reports FRAGMENT_PAUSED and PAUSED and clears the tracker's current fragment.
     */
    @Override // events.EventStore
    public final void onFragmentPaused(FragmentManager fragmentManager, androidx.fragment.app.Fragment fragment) {
        ActivityTracker activityTracker = ActivityTracker.INSTANCE;
        if (fragment == null) {
            activityTracker.getClass();
        } else if (!ActivityTracker.isExcluded(fragment)) {
            // Cleared before the task step, so the tracker stops treating a fragment as current
            // even when no task can be posted; any non-excluded fragment pausing clears it,
            // whichever fragment was stored.
            activityTracker.fragmentRef = null;
            Reference activityRef = (WeakReference) activityTracker.activityRef;
            if (activityRef != null && activityRef.get() != null) {
                Activity activity = (Activity) ((WeakReference) activityTracker.activityRef).get();
                if (ActivityTracker.isTrackingEnabled()) {
                    TaskHolder.getInstance().postTask(fragment.getClass().getName(), activity.getClass().getName(), "FRAGMENT_PAUSED");
                }
            }
            ScreenshotController.getSyncInstance().post(FragmentLifecycleState.PAUSED);
        }
    }

    /**
     * Reports FRAGMENT_RESUMED and RESUMED and makes this fragment the tracker's current one.
     */
    @Override // events.EventStore
    public final void onFragmentResumed(FragmentManager fragmentManager, androidx.fragment.app.Fragment fragment) {
        ActivityTracker activityTracker = ActivityTracker.INSTANCE;
        if (fragment == null) {
            activityTracker.getClass();
        } else if (!ActivityTracker.isExcluded(fragment)) {
            // Stored weakly so the tracker does not keep a finished fragment alive.
            activityTracker.fragmentRef = new WeakReference(fragment);
            Reference activityRef = (WeakReference) activityTracker.activityRef;
            if (activityRef != null && activityRef.get() != null) {
                Activity activity = (Activity) ((WeakReference) activityTracker.activityRef).get();
                if (ActivityTracker.isTrackingEnabled()) {
                    TaskHolder.getInstance().postTask(fragment.getClass().getName(), activity.getClass().getName(), "FRAGMENT_RESUMED");
                }
            }
            // A fragment that has no view at resume time skips attachView; only a view present at
            // this moment is handed to the tracker.
            if (fragment.getView() != null) {
                ActivityTracker.attachView(fragment.getView());
            }
            ScreenshotController.getSyncInstance().post(FragmentLifecycleState.RESUMED);
            ResumeObserver.getInstance().getClass();
        }
    }

    /**
     * Reports FRAGMENT_STARTED and STARTED.
     */
    @Override // events.EventStore
    public final void onFragmentStarted(FragmentManager fragmentManager, androidx.fragment.app.Fragment fragment) {
        ActivityTracker activityTracker = ActivityTracker.INSTANCE;
        if (fragment == null) {
            activityTracker.getClass();
        } else if (!ActivityTracker.isExcluded(fragment)) {
            Reference activityRef = (WeakReference) activityTracker.activityRef;
            if (activityRef != null && activityRef.get() != null) {
                Activity activity = (Activity) ((WeakReference) activityTracker.activityRef).get();
                if (ActivityTracker.isTrackingEnabled()) {
                    TaskHolder.getInstance().postTask(fragment.getClass().getName(), activity.getClass().getName(), "FRAGMENT_STARTED");
                }
            }
            ScreenshotController.getSyncInstance().post(FragmentLifecycleState.STARTED);
        }
    }

    /**
     * Reports FRAGMENT_STOPPED and STOPPED.
     */
    @Override // events.EventStore
    public final void onFragmentStopped(FragmentManager fragmentManager, androidx.fragment.app.Fragment fragment) {
        ActivityTracker activityTracker = ActivityTracker.INSTANCE;
        if (fragment == null) {
            activityTracker.getClass();
        } else if (!ActivityTracker.isExcluded(fragment)) {
            Reference activityRef = (WeakReference) activityTracker.activityRef;
            if (activityRef != null && activityRef.get() != null) {
                Activity activity = (Activity) ((WeakReference) activityTracker.activityRef).get();
                if (ActivityTracker.isTrackingEnabled()) {
                    TaskHolder.getInstance().postTask(fragment.getClass().getName(), activity.getClass().getName(), "FRAGMENT_STOPPED");
                }
            }
            ScreenshotController.getSyncInstance().post(FragmentLifecycleState.STOPPED);
        }
    }

    /**
     * Reports FRAGMENT_VIEW_CREATED and VIEW_CREATED; the created view and saved state are passed
     * in but not read, so attaching views is left to the resume callback.
     */
    @Override // events.EventStore
    public final void onFragmentViewCreated(FragmentManager fragmentManager, androidx.fragment.app.Fragment fragment, View view, android.os.Bundle savedInstanceState) {
        ActivityTracker activityTracker = ActivityTracker.INSTANCE;
        if (fragment == null) {
            activityTracker.getClass();
        } else if (!ActivityTracker.isExcluded(fragment)) {
            Reference activityRef = (WeakReference) activityTracker.activityRef;
            if (activityRef != null && activityRef.get() != null) {
                Activity activity = (Activity) ((WeakReference) activityTracker.activityRef).get();
                if (ActivityTracker.isTrackingEnabled()) {
                    TaskHolder.getInstance().postTask(fragment.getClass().getName(), activity.getClass().getName(), "FRAGMENT_VIEW_CREATED");
                }
            }
            ScreenshotController.getSyncInstance().post(FragmentLifecycleState.VIEW_CREATED);
        }
    }
}
