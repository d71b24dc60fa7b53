/*
 * Lists the shape tools; ModeSwitchMap gives case numbers only to the rectangle, circle and blur
 * tools.
 */
package annotation.ui;

public enum ShapeType {
    NONE, // 0
    DRAW_PATH, // 1
    DRAW_RECT, // 2
    DRAW_CIRCLE, // 3
    DRAW_BLUR, // 4
    DRAW_ZOOM;  // 5
}
