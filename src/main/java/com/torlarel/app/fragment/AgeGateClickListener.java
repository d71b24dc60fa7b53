/*
 * Turns a tap in AgeGateDialog into a fragment result. Every kind dismisses the dialog and then
 * posts a bundle under the key "age_gate" on the parent fragment manager, with AGE_GATE_STATUS set
 * to CANCEL, SUCCESS or FAILURE. Any listener registered for "age_gate" on that manager receives
 * the outcome.
 */
package com.torlarel.app.fragment;

import android.view.View;

import androidx.core.os.BundleKt;
import app.reactive.NullChecks;
import kotlin.Pair;

public final class AgeGateClickListener implements View.OnClickListener {
    // 0 = cancel, 1 = success, otherwise failure
    public final int kind;
    public final AgeGateDialog fragment;

    public AgeGateClickListener(AgeGateDialog fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        AgeGateDialog fragmentWithResult = this.fragment;
        switch (kind) {
            case 0: {
                int companion = AgeGateDialog.COMPANION;
                NullChecks.checkParameterNotNull("this$0", fragmentWithResult);
                // Only the cancel path null-checks the dialog first; the other paths dereference
                // it directly.
                fragmentWithResult.dismiss();
                fragmentWithResult.getParentFragmentManager().setFragmentResult("age_gate", BundleKt.bundleOf(new Pair("AGE_GATE_STATUS", "CANCEL")));
                return;
            }
            case 1:
                fragmentWithResult.dismiss();
                fragmentWithResult.getParentFragmentManager().setFragmentResult("age_gate", BundleKt.bundleOf(new Pair("AGE_GATE_STATUS", "SUCCESS")));
                return;
            // Any kind other than 0 or 1, for example 2, reports FAILURE.
            default:
                fragmentWithResult.dismiss();
                fragmentWithResult.getParentFragmentManager().setFragmentResult("age_gate", BundleKt.bundleOf(new Pair("AGE_GATE_STATUS", "FAILURE")));
                return;
        }
    }
}
