/*
 * Two values telling whether content is scrollable or swipeable.
 */
package app.scroll;

public enum ScrollMode {
    SCROLLABLE,

    SWIPEABLE
}
