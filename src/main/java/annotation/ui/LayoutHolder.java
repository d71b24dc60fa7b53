/*
 * Wraps an AnnotationLayout so it can be passed wherever a Selectable, Dismissible or Resettable
 * is expected; it only stores the layout.
 */
package annotation.ui;

import com.instabug.library.annotation.AnnotationLayout;

public final class LayoutHolder implements Selectable, Dismissible, Resettable {
    public final AnnotationLayout layout;

    public LayoutHolder(AnnotationLayout layout) {
        this.layout = layout;
    }
}
