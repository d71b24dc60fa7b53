/*
 * Provides the screen height and a maximum height ratio, both as floats.
 */
package app.metrics;

public interface ScreenMetrics {
    float getMaxHeightRatio();

    float getScreenHeight();
}
