/*
 * Tracks base and user-added shape states, a merged list of both, and a stack of additions.
 */
package annotation.ui;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Stack;

public final class ShapeCollection implements Serializable {
    public final ArrayList allShapes = new ArrayList();
    public final ArrayList addedShapes = new ArrayList();
    public final ArrayList baseShapes = new ArrayList();
    public final Stack history = new Stack();
    
    public final void addShape(ShapeHistoryState shape) {
        this.addedShapes.add(shape);
        // After each add, allShapes lists base states first, then added states in insertion order;
        // adding the same state twice lists it twice.
        this.allShapes.clear();
        this.allShapes.addAll(this.baseShapes);
        this.allShapes.addAll(this.addedShapes);
        this.history.add(shape);
    }
    
}
