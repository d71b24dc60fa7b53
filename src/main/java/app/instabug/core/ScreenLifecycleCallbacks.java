/*
 * Builds the top level of the screen tree from activity lifecycle events. Each created activity
 * becomes a ParentPage in screensRoot keyed by its hashCode; when the activity is a
 * FragmentActivity, the page's listener is registered with the manager the page exposes, handing
 * fragments below it to FragmentScreenCallbacks. Pause and resume call deactivate and release on
 * the stored page, and destroy detaches child pages, unregisters the listener and removes the
 * entry. InternalActivity instances are skipped in every handled callback, and start, stop and
 * save-state only check their arguments.
 */
package app.instabug.core;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import app.core3.FragmentTreeDetacher;
import kotlin.jvm.internal.Intrinsics;
import app.settings2.InternalActivity;

public final class ScreenLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {

    /**
     * Root container shared by all activities; it must outlive them, since pages are added on
     * create and removed on destroy.
     */
    public final PageList screensRoot;

    public ScreenLifecycleCallbacks(PageList screensRoot) {
        Intrinsics.checkNotNullParameter(screensRoot, "screensRoot");
        this.screensRoot = screensRoot;
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(activity, "activity");

        // Activities of type InternalActivity never enter the tree, and the same check in the
        // other callbacks keeps them out of lookups too.
        if (activity instanceof InternalActivity) {
            return;
        }

        // The hashCode is the page id; pause, resume and destroy find the page again by
        // recomputing it.
        int hashCode = activity.hashCode();
        String simpleName = activity.getClass().getSimpleName();

        String name = activity.getClass().getName();

        ScreenNode node = new ScreenNode(simpleName, hashCode, name);

        // A plain Activity yields a null manager, so its page gets no fragment tracking and the
        // listener registration below is skipped.
        FragmentActivity authorActivity = activity instanceof FragmentActivity ? (FragmentActivity) activity : null;

        FragmentManager activityFm = authorActivity != null ? authorActivity.getSupportFragmentManager() : null;

        BasePage page = new ParentPage(node, activityFm);
        screensRoot.addPage(page);

        FragmentManager pageFm = page.getFragment();
        if (pageFm != null) {
            FragmentScreenCallbacks listener = page.listener;
            if (listener != null) {
                // Recursive set to false: only fragments added directly to the activity are seen
                // here, and nested ones are reached through each fragment page's own listener.
                pageFm.registerFragmentLifecycleCallbacks(listener, false);
            }
        }
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");

        if (activity instanceof InternalActivity) {
            return;
        }

        int hashCode = activity.hashCode();
        PageItem item = screensRoot.getPage(hashCode);
        BasePage page = item instanceof BasePage ? (BasePage) item : null;

        if (page != null) {
            // Child pages are detached recursively first, so no fragment page outlives its
            // activity in the tree.
            for (Object childItem : page.getPages()) {
                BasePage childPage = childItem instanceof BasePage ? (BasePage) childItem : null;
                if (childPage == null) {
                    continue;
                }
                FragmentTreeDetacher.detachRecursively(childPage);
            }

            FragmentManager pageFm = page.getFragment();
            if (pageFm != null) {
                FragmentScreenCallbacks listener = page.listener;
                if (listener != null) {
                    pageFm.unregisterFragmentLifecycleCallbacks(listener);
                }
            }
        }

        // Runs whether or not a page was found, so the id is removed from the root in every case.
        screensRoot.removePage(activity.hashCode());
    }

    @Override
    public final void onActivityPaused(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");

        if (activity instanceof InternalActivity) {
            return;
        }

        PageItem item = screensRoot.getPage(activity.hashCode());
        if (item != null) {
            // Marks the page inactive while keeping its last activation time.
            item.deactivate();
        }
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");

        if (activity instanceof InternalActivity) {
            return;
        }

        PageItem item = screensRoot.getPage(activity.hashCode());
        if (item != null) {
            // Marks the page active again; for a ScreenNode this also stamps the current time.
            item.release();
        }
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(outState, "outState");
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    @Override
    public final void onActivityStopped(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }
}
