/*
 * Checks that an ArrowLine's bounds span its two points whatever their order, and that translating
 * the bounds and redrawing moves both points by the same offset.
 */
package app.shapes;

import static org.junit.Assert.assertEquals;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PointF;

import annotation.ui.ShapeBounds;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** An arrow drawn on the report's screenshot, moved by dragging its bounds. */
@RunWith(RobolectricTestRunner.class)
public class ArrowLineTest {
    @Test
    public void aDraggedArrowMovesBothEndsAndKeepsItsDirection() {
        ArrowLine arrow = new ArrowLine(new PointF(50, 30), new PointF(10, 10), Color.RED, 4);
        ShapeBounds bounds = new ShapeBounds();
        arrow.computeBounds(bounds);
        // Start (50,30) and end (10,10) give bounds from 10,10 to 50,30, with the smaller
        // coordinate first.
        assertEquals(new ShapeBounds(10, 10, 50, 30), bounds);

        ShapeBounds moved = new ShapeBounds(bounds);
        arrow.translate(moved, bounds, 5, -5);
        // The points are read after drawing with the moved bounds; each shifts by (5,-5): (50,30)
        // becomes (55,25) and (10,10) becomes (15,5).
        arrow.drawRotated(new Canvas(), moved, moved);
        assertEquals(new PointF(55, 25), arrow.start);
        assertEquals(new PointF(15, 5), arrow.end);
    }
}
