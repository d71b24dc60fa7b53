package annotation.ui;

/**
 * Marks an annotation-screen part that the screen's controller can hand on as selectable (see
 * LayoutHolder); it adds no members.
 */
public interface Selectable {
}
