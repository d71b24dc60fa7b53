/*
 * Holds a shape's rectangle together with start and end sides, four points and mirrored and
 * enabled flags, and copies all of it between instances. The no-argument and copy constructors
 * allocate their own four PointF objects, and copyFrom writes into them with set rather than
 * replacing them. So a copy never shares point objects with its source, and later edits to either
 * one stay separate.
 */
package annotation.ui;

import android.graphics.PointF;
import android.graphics.RectF;

import java.io.Serializable;

public final class ShapeBounds extends RectF implements Serializable {
    public HorizontalSide startHorizontal;
    public VerticalSide startVertical;
    public HorizontalSide endHorizontal;
    public VerticalSide endVertical;
    public PointF pointA;
    public PointF pointB;
    public PointF pointC;
    public PointF pointD;
    public boolean mirrored;
    public boolean enabled;
    
    /**
     * Leaves the object in the same state copyFrom(null) produces: a zero rectangle, null sides,
     * points at the origin, not mirrored, and enabled.
     */
    public ShapeBounds() {
        pointA = new PointF();
        pointB = new PointF();
        pointC = new PointF();
        pointD = new PointF();
        mirrored = false;
        enabled = true;
    }
    
    // leaves the points and flags unset
    public ShapeBounds(float left, float top, float right, float bottom) {
        super(left, top, right, bottom);
    }
    
    public ShapeBounds(ShapeBounds other) {
        // The points must exist before copyFrom runs, because it copies into them instead of
        // assigning new ones.
        pointA = new PointF();
        pointB = new PointF();
        pointC = new PointF();
        pointD = new PointF();
        mirrored = false;
        enabled = true;
        copyFrom(other);
    }
    
    public final void copyFrom(ShapeBounds other) {
        PointF targetD = this.pointD;
        PointF targetC = this.pointC;
        PointF targetB = this.pointB;
        PointF targetA = this.pointA;
        // A null source resets every field to the no-argument defaults instead of throwing.
        if (other == null) {
            this.right = this.left = this.bottom = this.top = 0.0F;
            this.startHorizontal = this.endHorizontal = null;
            this.startVertical = this.endVertical = null;
            targetA.set(0.0F, 0.0F);
            targetB.set(0.0F, 0.0F);
            targetC.set(0.0F, 0.0F);
            targetD.set(0.0F, 0.0F);
            this.mirrored = false;
            this.enabled = true;
        } else {
            this.left = other.left;
            this.top = other.top;
            this.right = other.right;
            this.bottom = other.bottom;
            // Side values are copied by reference; each enum constant has a single instance, so
            // nothing more needs copying.
            this.startHorizontal = other.startHorizontal;
            this.startVertical = other.startVertical;
            this.endHorizontal = other.endHorizontal;
            this.endVertical = other.endVertical;
            targetA.set(other.pointA);
            targetB.set(other.pointB);
            targetC.set(other.pointC);
            targetD.set(other.pointD);
            this.mirrored = other.mirrored;
            this.enabled = other.enabled;
        }
        
    }
}
