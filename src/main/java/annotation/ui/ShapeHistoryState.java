/*
 * Tracks one shape's initial and current bounds plus a stack of earlier bounds, tied to the shape
 * object it was created for.
 */
package annotation.ui;

import app.shapes.BaseShape;

import java.io.Serializable;
import java.util.Stack;

public final class ShapeHistoryState implements Serializable {
    public ShapeBounds initialShape = new ShapeBounds();
    public ShapeBounds currentShape = new ShapeBounds();
    public final Stack shapeStack = new Stack();
    
    public volatile BaseShape listener;
    public final BaseShape baseListener;
    
    public ShapeHistoryState(BaseShape shape) {
        this.listener = shape;
        baseListener = shape;
    }
    
    /**
     * The current bounds are pushed as a copy, but the new bounds are kept by reference. After
     * pushing A and then B, the top of the stack is a copy of A and currentShape is B itself, so
     * later edits to B show in currentShape.
     */
    public final void pushShape(ShapeBounds shape) {
        if (this.currentShape != null) {
            ShapeBounds previous = new ShapeBounds(this.currentShape);
            this.shapeStack.push(previous);
        }
        
        this.currentShape = shape;
    }
}
