/*
 * Declares two callbacks, onShow and onSelect, with no behavior of its own.
 */
package app.gesture;

public interface StateCallback {
    void onShow();

    void onSelect();
}
