/*
 * Runs one annotation tool step on an AnnotationView, chosen by mode: mode 0 passes the view and
 * collection to AnnotationView.e, mode 1 builds an oval shape item, and any other mode builds a
 * rotated rectangle item. Both shape branches store the new item in the static AnnotationView.G0,
 * add it to the collection, then invalidate the view so it redraws.
 */
package annotation.ui;

import com.instabug.library.annotation.AnnotationView;

import app.shapes.OvalShape2;
import app.shapes.RotatedRectShape;

public final class ToolRunnable implements Runnable {

    public final int mode;

    public final AnnotationView view;

    public final ShapeCollection callback;

    public ToolRunnable(AnnotationView view, ShapeCollection callback, int mode) {
        this.mode = mode;
        this.view = view;
        this.callback = callback;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                AnnotationView.e(view, callback);
                break;
            case 1:
                // Built from view.D and the stroke width from view.g, with 0 as the last argument;
                // G0 is overwritten, so it holds only the latest shape.
                AnnotationView.G0 = new ShapeItem(new OvalShape2(view.D, view.g.getStrokeWidth(), 0));
                callback.addShape(AnnotationView.G0);
                view.invalidate();
                break;
            default:
                AnnotationView.G0 = new ShapeItem(new RotatedRectShape(view.D, view.g.getStrokeWidth(), 0));
                callback.addShape(AnnotationView.G0);
                view.invalidate();
                break;
        }
    }
}
