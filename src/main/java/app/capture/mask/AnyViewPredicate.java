package app.capture.mask;

import android.view.View;

import kotlin.collections.CollectionsKt;

import java.util.Collection;
import java.util.Iterator;
import java.util.Set;

/**
 * Matches a view when at least one of its predicates matches. An empty set never matches.
 */
public final class AnyViewPredicate implements ViewPredicate {
    public final Set<ViewPredicate> predicates;

    public AnyViewPredicate(Set<ViewPredicate> predicates) {
        super();
        this.predicates = CollectionsKt.toSet(predicates);
    }

    @Override
    public final boolean test(View node) {
        if (predicates instanceof Collection && predicates.isEmpty()) {
            return false;
        }
        Iterator<ViewPredicate> iterator = predicates.iterator();
        // Stops at the first matching predicate, so the order only affects how many predicates
        // run.
        do {
            if (!iterator.hasNext()) {
                return false;
            }
        }
        while (!iterator.next().test(node));
        return true;
    }

    /**
     * The views the SDK leaves out of what it records: those the app registered as private. A
     * view matches when its id is the id of a private view.
     */
    public static ViewPredicate getIgnoredViewPredicate() {
        return new AnyViewPredicate(java.util.Collections.<ViewPredicate>singleton(PrivateViewPredicate.INSTANCE));
    }
}
