/*
 * Lists the touch modes; declaration order sets the ordinals that ModeSwitchMap maps to its own
 * case numbers.
 */
package annotation.ui;

public enum TouchMode {
    NONE,  // 0
    DRAG,  // 1
    RESIZE_BY_TOP_LEFT_BUTTON,  // 2
    RESIZE_BY_TOP_RIGHT_BUTTON,  // 3
    RESIZE_BY_BOTTOM_RIGHT_BUTTON,  // 4
    RESIZE_BY_BOTTOM_LEFT_BUTTON,  // 5
    DRAW;  // 6
}
