package widget;

/**
 * Told when the system bar it sits under is shown or hidden, so a floating control can move out
 * of its way.
 */
public interface WidgetCallback {
    void onVisibilityChanged(boolean visible);
}
