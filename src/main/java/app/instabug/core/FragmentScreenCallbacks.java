/*
 * Mirrors a parent page's fragment hierarchy as a tree of FragmentPage nodes keyed by each
 * fragment's hashCode. On attach it builds a node and page, adds the page to the parent, and
 * registers the new page's own listener with the manager that page exposes, so nested fragments
 * are tracked by further instances of this class. Every later callback finds the page through
 * findScreen and passes a distinct power-of-two event code, the page and the parent to
 * EventDispatcher. On detach it tears down child pages, unregisters the listener and unlinks the
 * page. Tab listeners are added when a view is created and removed on detach, both keyed by
 * fragment class name.
 */
package app.instabug.core;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.Fragment;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import app.core3.EventDispatcher;
import app.core3.FragmentTreeDetacher;
import app.features.FeatureFlags;
import kotlin.jvm.internal.Intrinsics;
import app.settings2.SessionManager;
import app.settings2.FeatureState;

public final class FragmentScreenCallbacks extends FragmentManager.FragmentLifecycleCallbacks {

    /**
     * The page that owns the fragment manager this listener watches; new pages are added to it and
     * looked up in it.
     */
    public final BasePage parent;

    public FragmentScreenCallbacks(BasePage parent) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        this.parent = parent;
    }

    @Override
    public final void onFragmentAttached(FragmentManager fm, Fragment f, Context context) {
        Intrinsics.checkNotNullParameter(fm, "fm");
        Intrinsics.checkNotNullParameter(f, "f");
        Intrinsics.checkNotNullParameter(context, "context");

        Intrinsics.checkNotNullParameter(parent, "parent");

        // The hashCode is the page id, and each later callback recomputes f.hashCode() to find the
        // page, so it must stay the same from attach to detach.
        int hashCode = f.hashCode();
        String simpleName = f.getClass().getSimpleName();

        String name = f.getClass().getName();

        // The simple class name becomes the node's description and the full class name what
        // getName returns.
        ScreenNode node = new ScreenNode(simpleName, hashCode, name);

        // The DialogFragment check is stored as the page's dialog flag.
        boolean isDialogFragment = f instanceof DialogFragment;

        FragmentManager pageFm = f.getChildFragmentManager();

        // The fragment is held through a WeakReference, so the tree does not by itself keep a
        // removed fragment reachable.
        FragmentPage page = new FragmentPage(node, isDialogFragment, parent, new WeakReference(f), pageFm);
        parent.addPage(page);

        // Registered with recursive set to false, so this listener only sees direct children;
        // deeper levels are covered because each child page registers its own listener in turn.
        FragmentManager fm1 = page.getFragment();
        if (fm1 != null) {
            FragmentScreenCallbacks listener = page.listener;
            if (listener != null) {
                fm1.registerFragmentLifecycleCallbacks(listener, false);
            }
        }

        EventDispatcher.dispatch(1, page, parent);
    }

    @Override
    public final void onFragmentDetached(FragmentManager fm, Fragment f) {
        Intrinsics.checkNotNullParameter(fm, "fm");
        Intrinsics.checkNotNullParameter(f, "f");

        // Null when no page has this id or the entry is not a FragmentPage, in which case only the
        // tab listener cleanup below runs.
        FragmentPage screen = findScreen(f.hashCode());
        if (screen != null) {
            // Child pages are detached recursively before this page is removed, so the whole
            // subtree is torn down.
            for (Object childItem : screen.pages.getPages()) {
                BasePage childPage = childItem instanceof BasePage ? (BasePage) childItem : null;
                if (childPage == null) {
                    continue;
                }
                FragmentTreeDetacher.detachRecursively(childPage);
            }

            FragmentManager fragmentManager = screen.getFragment();
            if (fragmentManager != null) {
                FragmentScreenCallbacks listener = screen.listener;
                if (listener != null) {
                    fragmentManager.unregisterFragmentLifecycleCallbacks(listener);
                }
            }

            // Dispatched before the page is removed and its links cleared, so the event still
            // carries a page attached to its parent.
            EventDispatcher.dispatch(64, screen, parent);
            parent.removePage(screen.page.getId());
            // Clearing the reference and parent link drops this page's ties to the fragment and to
            // the tree.
            screen.fragmentRef2.clear();
            screen.parentPage = null;
        }

        // Runs outside the null check, so tab listeners for this class name are removed even when
        // no page was found; getClass() only dereferences the registry, failing early if it is
        // null.
        TabListenerRegistry tabRegistry = (TabListenerRegistry) FeatureFlags.tabListenerRegistry.getValue();
        tabRegistry.getClass();
        String name = f.getClass().getName();
        tabRegistry.removeListeners(name);
    }

    @Override
    public final void onFragmentPaused(FragmentManager fm, Fragment f) {
        Intrinsics.checkNotNullParameter(fm, "fm");
        Intrinsics.checkNotNullParameter(f, "f");

        FragmentPage screen = findScreen(f.hashCode());
        if (screen != null) {
            screen.deactivate();
            EventDispatcher.dispatch(16, screen, parent);
        }
    }

    @Override
    public final void onFragmentResumed(FragmentManager fm, Fragment f) {
        Intrinsics.checkNotNullParameter(fm, "fm");
        Intrinsics.checkNotNullParameter(f, "f");

        FragmentPage screen = findScreen(f.hashCode());
        if (screen != null) {
            // release() is called only when the page reports it is not ready, so a resume of an
            // already ready page leaves it as it is.
            if (!screen.page.isReady()) {
                screen.release();
            }

            // The resume event is sent only for screens that report themselves visible.
            FragmentPage validScreen = screen.isVisible() ? screen : null;
            if (validScreen != null) {
                EventDispatcher.dispatch(8, validScreen, parent);
            }
        }
    }

    @Override
    public final void onFragmentStarted(FragmentManager fm, Fragment f) {
        Intrinsics.checkNotNullParameter(fm, "fm");
        Intrinsics.checkNotNullParameter(f, "f");

        FragmentPage screen = findScreen(f.hashCode());
        if (screen != null) {
            EventDispatcher.dispatch(4, screen, parent);
        }
    }

    @Override
    public final void onFragmentStopped(FragmentManager fm, Fragment f) {
        Intrinsics.checkNotNullParameter(fm, "fm");
        Intrinsics.checkNotNullParameter(f, "f");

        FragmentPage screen = findScreen(f.hashCode());
        if (screen != null) {
            EventDispatcher.dispatch(32, screen, parent);
        }
    }

    @Override
    public final void onFragmentViewCreated(FragmentManager fm, Fragment f, View v, android.os.Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(fm, "fm");
        Intrinsics.checkNotNullParameter(f, "f");
        Intrinsics.checkNotNullParameter(v, "v");

        FragmentPage screen = findScreen(f.hashCode());
        if (screen != null) {
            EventDispatcher.dispatch(2, screen, parent);

            // Tab tracking happens only while the TRACK_USER_STEPS feature state is ENABLED;
            // otherwise only the view-created event is sent.
            FragmentPage validScreen = SessionManager.getInstance().getFeatureState("TRACK_USER_STEPS") == FeatureState.ENABLED ? screen : null;
            if (validScreen != null) {
                TabListenerRegistry tabRegistry = (TabListenerRegistry) FeatureFlags.tabListenerRegistry.getValue();
                tabRegistry.getClass();

                View view = f.getView();
                // With no view there is nothing to search, and an empty result adds no listeners.
                ArrayList tabLayouts = view != null ? TabListenerRegistry.findTabLayouts(view) : null;

                if (tabLayouts != null && tabLayouts.size() > 0) {
                    String name = f.getClass().getName();
                    tabRegistry.addListeners(tabLayouts, name);
                }
            }
        }
    }

    /**
     * Returns the parent's entry for this id only if it is a FragmentPage, otherwise null.
     */
    public final FragmentPage findScreen(int hashCode) {
        PageItem item = parent.getPage(hashCode);
        if (item != null && item instanceof FragmentPage) {
            return (FragmentPage) item;
        }
        return null;
    }
}
