/*
 * Adapts a LeftRightListener to a back dispatcher and a one-argument callback. Cancelling triggers
 * a back press when a dispatcher was supplied, and a changed LeftRight value is forwarded to the
 * callback. kind is stored, but both methods act the same for every kind.
 */
package app.ordering.ui;

import com.torlarel.app.model.LeftRight;

import androidx.activity.OnBackPressedDispatcher;

import app.ui.widget.LeftRightListener;

import kotlin.jvm.functions.Function1;

public final class RightsCallback implements LeftRightListener {
    public final OnBackPressedDispatcher dispatcher;
    public final Function1 onRights;
    public final int kind;

    public RightsCallback(OnBackPressedDispatcher dispatcher, Function1 contentClickListener, int i) {
        this.kind = i;
        this.dispatcher = dispatcher;
        this.onRights = contentClickListener;
    }

    @Override
    public void onCancel() {
        switch (this.kind) {
            case 0:
            default:
                OnBackPressedDispatcher backDispatcher = this.dispatcher;
                // With no dispatcher, cancelling does nothing.
                if (backDispatcher != null) {
                    backDispatcher.onBackPressed();
                }
                return;
        }
    }

    @Override
    public void onLeftRightChanged(LeftRight leftRightData) {
        switch (this.kind) {
            case 0:

                // A null LeftRight is dropped silently, so the callback only ever receives
                // non-null data.
                if (leftRightData != null) {
                    this.onRights.invoke(leftRightData);
                    return;
                }
                return;
            default:
                if (leftRightData != null) {
                    this.onRights.invoke(leftRightData);
                    return;
                }
                return;
        }
    }
}
