/*
 * Base for pages bound to a FragmentManager. The manager is held only weakly, so the page never
 * keeps it alive, and a screen callbacks object is created only when a manager is given.
 */
package app.instabug.core;

import androidx.fragment.app.FragmentManager;

import java.lang.ref.WeakReference;

public abstract class BasePage implements PageItem, PageContainer {
    public final FragmentScreenCallbacks listener;
    public final WeakReference<FragmentManager> fragmentRef;

    public BasePage(FragmentManager owner) {
        this.fragmentRef = new WeakReference<>(owner);
        this.listener = owner == null ? null : new FragmentScreenCallbacks(this);
    }

    /**
     * Returns the FragmentManager, not a fragment, or null once the manager has been collected.
     */
    public final FragmentManager getFragment() {
        return this.fragmentRef.get();
    }
}
