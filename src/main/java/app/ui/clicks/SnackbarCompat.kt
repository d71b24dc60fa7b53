package app.ui.clicks

import android.view.View
import android.view.ViewGroup
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.ContentViewCallback

/**
 * A transient bottom bar whose dismiss dispatch is reachable from its action's click listener
 * (ClickDispatcher kind 0): the action's own listener runs first, then the bar is dismissed with
 * the given event (1 is DISMISS_EVENT_ACTION).
 */
abstract class SnackbarCompat(
    parent: ViewGroup,
    content: View,
    contentViewCallback: ContentViewCallback,
) : BaseTransientBottomBar<SnackbarCompat>(parent, content, contentViewCallback) {

    public override fun dispatchDismiss(event: Int) {
        super.dispatchDismiss(event)
    }
}
