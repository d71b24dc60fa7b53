/*
 * Predicate used by PageFinder that accepts a page only when it is visible and has a positive
 * duration.
 */
package app.instabug.core;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;


import kotlin.jvm.internal.Intrinsics;


public final class VisibleStepFilter extends Lambda implements Function1 {
    public static final VisibleStepFilter INSTANCE = new VisibleStepFilter(1);

    public VisibleStepFilter(int arity) {
        super(arity);
    }

    @Override // callbacks.ContentClickListener
    public final Object invoke(Object obj) {
        PageItem pageItem = (PageItem) obj;
        Intrinsics.checkNotNullParameter(pageItem, "it");
        // Both conditions must hold: a visible page with duration 0 and a hidden page with
        // duration 5 are both rejected. The argument must be a non-null PageItem.
        return Boolean.valueOf(pageItem.isVisible() && pageItem.getDuration() > 0);
    }
}
