package app.ordering.ui;

import com.torlarel.app.model.LeftRight;

import androidx.activity.y_2;

import app.ui.widget.LeftRightListener;

import kotlin.jvm.functions.Function1;

/**
 * Left/right picker listener that routes cancel to the dispatcher and value changes to onRights.
 */
public final class RightsCallback implements LeftRightListener {
    public final y_2 dispatcher;
    public final Function1 onRights;
    public final int kind;

    public RightsCallback(y_2 dispatcher, Function1 contentClickListener, int i) {
        this.kind = i;
        this.dispatcher = dispatcher;
        this.onRights = contentClickListener;
    }

    @Override
    public void onCancel() {
        switch (this.kind) {
            case 0:
            default:
                y_2 backDispatcher = this.dispatcher;
                // With no dispatcher, cancel does nothing.
                if (backDispatcher != null) {
                    backDispatcher.c();
                }
                return;
        }
    }

    @Override
    public void onLeftRightChanged(LeftRight leftRightData) {
        switch (this.kind) {
            case 0:

                // Null data is dropped, so onRights only ever receives a non-null LeftRight.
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
