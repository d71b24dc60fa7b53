/*
 * Matches a view when its id equals the id of any view in the settings' privateViews set, walking
 * the set on each call. An empty set matches nothing, and a different view object that shares an
 * id still matches.
 */
package app.capture.mask;

import android.view.View;

import app.store.SdkSettings;
import app.store.SessionProvider;

import java.util.Iterator;
import java.util.Set;

public final class PrivateViewPredicate implements ViewPredicate {

    public static final PrivateViewPredicate INSTANCE = new PrivateViewPredicate();

    @Override
    public final boolean test(View view) {
        SessionProvider.getInstance();
        Set set = SdkSettings.getInstance().privateViews;
        Iterator iterator = set.iterator();
        do {
            if (!iterator.hasNext()) {
                return false;
            }
        }
        while (view.getId() != ((View) iterator.next()).getId());
        return true;
    }
}
