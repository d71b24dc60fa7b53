package app.sizespec;

import androidx.compose.ui.unit.ConstraintsKt;

/** Builds Compose constraints, packed in a long, from bounds the caller has already checked. */
public final class SizeSpec {
    private SizeSpec() {
    }

    /** Int.MAX_VALUE as a maximum leaves that side unbounded. */
    public static long create(int minWidth, int maxWidth, int minHeight, int maxHeight) {
        return ConstraintsKt.createConstraints(minWidth, maxWidth, minHeight, maxHeight);
    }
}
