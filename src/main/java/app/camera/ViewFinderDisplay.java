/*
 * Contract for a view finder overlay: it reports its framing rectangle and takes styling settings
 * for its laser line, border, corners, mask and square shape.
 */
package app.camera;

import android.graphics.Rect;

/**
 * View finder operations.
 */
public interface ViewFinderDisplay {
    Rect getFramingRect();
    void setLaserColor(int color);
    void setLaserEnabled(boolean enabled);
    void setBorderColor(int color);
    void setBorderStrokeWidth(int width);
    void setBorderLineLength(int length);
    void setMaskColor(int color);
    void setBorderCornerRounded(boolean rounded);
    void setBorderCornerRadius(int radius);
    void setSquareViewFinder(boolean set);
    void setBorderAlpha(float alpha);
}
