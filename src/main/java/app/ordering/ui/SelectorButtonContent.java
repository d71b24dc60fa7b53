/*
 * Draws a text button's content: a label that reads "View Less" while the expanded state is true
 * and "View All" otherwise, then an arrow icon tinted with the app's primary color. The arrow's
 * modifier takes a block built from the rotation state, and that block is rebuilt only when the
 * rotation reports a change or no block is stored yet. The two variant branches differ only in a
 * group key and in the integer passed to o0.r_2 with the rotation.
 */
package app.ordering.ui;

import com.good2go.app.R;

import app.core3.ColorUtils;
import app.ui.AppGlobals;
import app.ordering.options.k1_2;
import androidx.compose.runtime.Composer;
import app.ordering.options.m3_2;

public final class SelectorButtonContent extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function3 {
    public final int variant;
    public final m3_2 arrowRotation;
    public final k1_2 expanded;

    public SelectorButtonContent(m3_2 arrowRotation, k1_2 expanded, int variant) {
        super(3);
        this.variant = variant;
        this.arrowRotation = arrowRotation;
        this.expanded = expanded;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        // The first argument is the receiver scope and is checked non-null under the name
        // "$this$TextButton".
        t0.q0_2 scope = (t0.q0_2) p1;
        Composer composer = (Composer) p2;
        switch (this.variant) {
            case 0:
                renderContent(scope, composer, ((Number) p3).intValue());
                return kotlin.Unit.INSTANCE;
            default:
                renderContent(scope, composer, ((Number) p3).intValue());
                return kotlin.Unit.INSTANCE;
        }
    }

    public final void renderContent(t0.q0_2 scope, Composer composer, int changed) {
        // e1.j_2.a is the marker compared with the value F returns, which tells an empty slot
        // apart from a stored block.
        nb.z_2 empty = e1.j_2.a;
        p1.m_2 modifier = p1.m_2.c;
        m3_2 rotation = this.arrowRotation;
        m3_2 expandedState = this.expanded;
        switch (variant) {
            case 0:
                {
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(scope, "$this$TextButton");
                    // When the changed bits masked with 0x51 equal 16 and C() returns true, W() is
                    // called and nothing is emitted on this pass.
                    if ((changed & 0x51) == 16) {
                        e1.b0_2 skippingComposer = (e1.b0_2) composer;
                        if (skippingComposer.C()) {
                            skippingComposer.W();
                            return;
                        }
                    }
                    // The label and color are read again on every pass, so a change to
                    // AppGlobals.primaryColor or to the expanded value shows on the next
                    // recomposition.
                    c1.g0_2.b(((Boolean) expandedState.getValue()).booleanValue() ? "View Less" : "View All", null,
                            ColorUtils.parseComposeColor(AppGlobals.primaryColor), 0L, null, u2.m_2.d, null, 0L, null, null, 0L, 0, false, 0, null, null, composer,
                            196608, 0, 65498);
                    x1.c_2 painter = z.p_2.l(R.drawable.ic_keyboard_arrow, composer);
                    long tint = ColorUtils.parseComposeColor(AppGlobals.primaryColor);
                    e1.b0_2 composerImpl = (e1.b0_2) composer;
                    // The caching steps sit between b0, called with a key specific to this branch,
                    // and u(false).
                    composerImpl.b0(176118828);
                    boolean rotationChanged = composerImpl.g(rotation);
                    Object remembered = composerImpl.F();
                    // A new o0.r_2 is built and passed to m0 only when g reports that rotation
                    // changed or F yields the empty marker; otherwise the earlier block is reused,
                    // so the modifier's input stays the same object.
                    if (rotationChanged || remembered == empty) {
                        remembered = new o0.r_2(rotation, 5);
                        composerImpl.m0(remembered);
                    }
                    kotlin.jvm.functions.Function1 layerBlock = (kotlin.jvm.functions.Function1) remembered;
                    composerImpl.u(false);
                    // The arrow carries the "Selector" description string and the same
                    // primary-color tint as the label.
                    c1.t_2.a(painter, "Selector", androidx.compose.ui.graphics.a_2.i(modifier, layerBlock), tint, composerImpl, 56, 0);
                    return;
                }
            default:
                {
                    // Same steps as variant 0, with a different group key and 6 instead of 5
                    // passed to o0.r_2.
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(scope, "$this$TextButton");
                    if ((changed & 0x51) == 16) {
                        e1.b0_2 skippingComposer = (e1.b0_2) composer;
                        if (skippingComposer.C()) {
                            skippingComposer.W();
                            return;
                        }
                    }
                    c1.g0_2.b(((Boolean) expandedState.getValue()).booleanValue() ? "View Less" : "View All", null,
                            ColorUtils.parseComposeColor(AppGlobals.primaryColor), 0L, null, u2.m_2.d, null, 0L, null, null, 0L, 0, false, 0, null, null, composer,
                            196608, 0, 65498);
                    x1.c_2 painter = z.p_2.l(R.drawable.ic_keyboard_arrow, composer);
                    long tint = ColorUtils.parseComposeColor(AppGlobals.primaryColor);
                    e1.b0_2 composerImpl = (e1.b0_2) composer;
                    composerImpl.b0(1669600362);
                    boolean rotationChanged = composerImpl.g(rotation);
                    Object remembered = composerImpl.F();
                    if (rotationChanged || remembered == empty) {
                        remembered = new o0.r_2(rotation, 6);
                        composerImpl.m0(remembered);
                    }
                    kotlin.jvm.functions.Function1 layerBlock = (kotlin.jvm.functions.Function1) remembered;
                    composerImpl.u(false);
                    c1.t_2.a(painter, "Selector", androidx.compose.ui.graphics.a_2.i(modifier, layerBlock), tint, composerImpl, 56, 0);
                    return;
                }
        }
    }
}
