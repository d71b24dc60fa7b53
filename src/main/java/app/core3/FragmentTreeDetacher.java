/*
 * Walks a tree of pages depth first and unregisters each page's fragment lifecycle callbacks from
 * its fragment manager. Children are handled before their parent, and items that are not BasePage
 * are skipped.
 */
package app.core3;

import androidx.fragment.app.FragmentManager;

import app.instabug.core.BasePage;
import app.instabug.core.FragmentScreenCallbacks;
import app.instabug.core.PageItem;

import java.util.List;

public abstract class FragmentTreeDetacher {
    public static void detachRecursively(BasePage basePage){
        for (PageItem page : (List<PageItem>) basePage.getPages()){
            BasePage child = page instanceof BasePage ? (BasePage) page : null;
            if (child == null) {
                continue;
            }
            detachRecursively(child);
        }
        FragmentManager fragment = basePage.getFragment();
        // A page with no manager or no listener is left as it is.
        if (fragment != null) {
            FragmentScreenCallbacks listener = basePage.listener;
            if (listener != null) {

                fragment.unregisterFragmentLifecycleCallbacks(listener);
            }
        }
    }
}
