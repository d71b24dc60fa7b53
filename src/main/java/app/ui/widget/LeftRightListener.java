/*
 * Callback for a LeftRight selection being made or cancelled.
 */
package app.ui.widget;

import com.torlarel.app.model.LeftRight;

/**
 * Receives {@link LeftRight} selections.
 */
public interface   LeftRightListener {
    void onLeftRightChanged(LeftRight selection);
    void onCancel();
}
