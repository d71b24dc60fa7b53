package app.tabs;

import android.util.Pair;

import com.google.android.material.tabs.TabLayout;

import java.lang.ref.WeakReference;

import app.repro.TabSelectLogger;

/**
 * A pair of weak references to a [TabLayout] and a [TabSelectLogger].
 */
public final class WeakTabPair extends Pair<WeakReference<TabLayout>, WeakReference<TabSelectLogger>> {

    /**
     * Creates a new [WeakTabPair] with the given [TabLayout] and [TabSelectLogger].
     *
     * @param tabLayout the [TabLayout] to be referenced
     * @param tabSelectLogger the [TabSelectLogger] to be referenced
     */
    public WeakTabPair(TabLayout tabLayout, TabSelectLogger tabSelectLogger) {
        // Both references are weak, so this pair never keeps the tab layout or logger alive;
        // either get() may return null once collected.
        super(new WeakReference<>(tabLayout), new WeakReference<>(tabSelectLogger));
    }
}
