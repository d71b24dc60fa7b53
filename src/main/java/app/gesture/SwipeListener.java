/*
 * Declares five swipe-related callbacks, with no behavior of its own.
 */
package app.gesture;

public interface SwipeListener {
    void onShow();

    void onHide();

    void onDismiss();

    void onReset();

    void onRelease();
}
