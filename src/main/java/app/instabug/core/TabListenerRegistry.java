/*
 * Attaches a TabSelectLogger to each TabLayout found in a view tree. Each layout and its logger
 * are kept, both weakly referenced, in a list keyed by a screen string. findTabLayouts supplies
 * layouts to addListeners, and removeListeners undoes one key's registrations.
 */
package app.instabug.core;

import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;

import app.repro.TabSelectLogger;

import app.tabs.WeakTabPair;

import com.google.android.material.tabs.TabLayout;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public final class TabListenerRegistry {
    public final HashMap<String, List<WeakTabPair>> tabListeners = new HashMap<>();

    /**
     * Returns the view alone if it is a TabLayout, and null if it is neither a TabLayout nor a
     * ViewGroup. Otherwise it returns every TabLayout beneath the view at any depth; a TabLayout
     * that is found is not searched further.
     */
    public static ArrayList findTabLayouts(View view) {
        ArrayList arrayList = new ArrayList();
        if (view instanceof TabLayout) {
            arrayList.add((TabLayout) view);
            return arrayList;
        }
        if (!(view instanceof ViewGroup)) {
            return null;
        }
        ViewGroup viewGroup = (ViewGroup) view;
        for (int i = 0; i < viewGroup.getChildCount(); i++) {
            View childAt = viewGroup.getChildAt(i);
            if (childAt instanceof TabLayout) {
                arrayList.add((TabLayout) childAt);
            } else if (childAt instanceof ViewGroup) {
                ArrayList nestedTabLayouts = findTabLayouts(childAt);
                if (nestedTabLayouts != null) {
                    arrayList.addAll(nestedTabLayouts);
                }
            }
        }
        return arrayList;
    }

    /**
     * Empties the key's list, detaching each logger whose layout and logger are both still
     * reachable. Pairs with a collected side are dropped without detaching, and the emptied list
     * stays in the map.
     */
    public final void removeListeners(String str) {
        List<WeakTabPair> list = this.tabListeners.get(str);
        if (list != null && list.size() > 0) {
            Iterator<WeakTabPair> it = list.iterator();
            while (it.hasNext()) {
                Pair pair = it.next();
                it.remove();
                Object first = pair.first;
                if (first != null && pair.second != null) {
                    TabLayout tabLayout = (TabLayout) ((WeakReference) first).get();
                    TabSelectLogger tabSelectLogger = (TabSelectLogger) ((WeakReference) pair.second).get();
                    if (tabLayout != null && tabSelectLogger != null) {
                        tabLayout.removeOnTabSelectedListener(tabSelectLogger);
                    }
                }
            }
        }
    }

    /**
     * The list must be non-null, so a null result from findTabLayouts has to be checked first. A
     * layout is skipped when any key already holds a live pair for an equal layout, so one layout
     * gets at most one logger across all screens.
     */
    public final void addListeners(ArrayList arrayList, String str) {
        layouts:
        for (TabLayout next : (ArrayList<TabLayout>) arrayList) {
            // Skips tab layouts that already have a listener registered.
            for (List<WeakTabPair> registered : this.tabListeners.values()) {
                for (WeakTabPair pair : registered) {
                    TabLayout tabLayout = (TabLayout) ((WeakReference) pair.first).get();
                    if (tabLayout != null && tabLayout.equals(next)) {
                        continue layouts;
                    }
                }
            }
            // Keeps the part after the last dot: "a.b.HomeFragment" gives "HomeFragment", and with
            // no dot lastIndexOf is -1, so the whole string is kept.
            String screenName = str.substring(str.lastIndexOf(".") + 1);
            TabSelectLogger tabSelectLogger = new TabSelectLogger(screenName);
            next.addOnTabSelectedListener(tabSelectLogger);
            List<WeakTabPair> list = this.tabListeners.get(str);
            if (list == null) {
                ArrayList pairs = new ArrayList();
                pairs.add(new WeakTabPair(next, tabSelectLogger));
                this.tabListeners.put(str, pairs);
                continue;
            }
            list.add(new WeakTabPair(next, tabSelectLogger));
        }
    }
}
