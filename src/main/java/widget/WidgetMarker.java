package widget;

/**
 * Marks a value that the app's toolbar widgets accept as their listener (TaggedValue carries the
 * screen that reacts to toolbar taps).
 */
public interface WidgetMarker {
}
