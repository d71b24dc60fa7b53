/*
 * Two horizontal sides, used by shape bounds to record a start and end side.
 */
package annotation.ui;

public enum HorizontalSide {
    LEFT, RIGHT;
}
