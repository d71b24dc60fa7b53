/*
 * Draws and edits a rectangle outline that may be tilted by a fixed angle. When isRotated is true,
 * the four corners live in the ShapeBounds' pointA to pointD and the path is a closed polygon
 * through them; otherwise the path is the plain axis-aligned rectangle. buildPath derives the
 * rotated corners once per bounds, guarded by the mirrored flag, and then rebuilds the shared path
 * field, which contains and computeBounds later read. Each of the four drag methods moves one
 * corner and repositions its two neighbours; with oppositeFixed set, it chains once into the
 * opposite corner's drag.
 */
package app.shapes;

import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.PointF;
import android.graphics.RectF;

import java.util.ArrayList;
import java.util.List;

import app.task.MultiTypeHolder;

import annotation.ui.ShapeBounds;

import app.migration.CompactHashing;

public class RotatedRectShape extends BaseShape {
    /**
     * Reused for every build and reset by updatePath, so its content is only as fresh as the last
     * buildPath or updatePath call.
     */
    public final Path path = new Path();
    /**
     * Degrees, fixed at construction; isRotated treats 0, 90 and 180 as unrotated.
     */
    public final int angle;

    public RotatedRectShape(int color, float strokeWidth, int angle) {
        super(color, strokeWidth);
        this.angle = angle;
    }

    @Override
    public final Path buildPath(ShapeBounds b) {
        // mirrored marks that the corners were already derived, so later calls keep corners the
        // drag methods may have moved instead of recomputing them from left/top/right/bottom. Each
        // corner PointF is passed with the bounds' centre and the angle to
        // CompactHashing.rotatePoint and is then stored in order: A (top-left), B (top-right), C
        // (bottom-right), D (bottom-left).
        if (isRotated() && !b.mirrored) {
            b.mirrored = true;
            float cx = b.centerX();
            float cy = b.centerY();
            int angle = this.angle;
            PointF pa = new PointF(b.left, b.top);
            CompactHashing.rotatePoint(cx, cy, (float) angle, pa);
            PointF pb = new PointF(b.right, b.top);
            CompactHashing.rotatePoint(cx, cy, (float) angle, pb);
            PointF pc = new PointF(b.right, b.bottom);
            CompactHashing.rotatePoint(cx, cy, (float) angle, pc);
            PointF pd = new PointF(b.left, b.bottom);
            CompactHashing.rotatePoint(cx, cy, (float) angle, pd);
            b.pointA.set(pa);
            b.pointB.set(pb);
            b.pointC.set(pc);
            b.pointD.set(pd);
        }
        this.updatePath(b);
        return this.path;
    }

    @Override
    public void drawControls(Canvas canvas, PointF pa, PointF pb, PointF pc, PointF pd) {
    }

    @Override
    public void drawRotated(Canvas canvas, ShapeBounds b, ShapeBounds target) {
        // The check reads b's flag while the corners and flag are written to target; drawing then
        // goes through buildPath(b), which makes its own check on b.
        if (isRotated() && !b.mirrored) {
            target.mirrored = true;
            float cx = b.centerX();
            float cy = b.centerY();
            int angle = this.angle;
            PointF pa = new PointF(b.left, b.top);
            CompactHashing.rotatePoint(cx, cy, (float) angle, pa);
            PointF pb = new PointF(b.right, b.top);
            CompactHashing.rotatePoint(cx, cy, (float) angle, pb);
            PointF pc = new PointF(b.right, b.bottom);
            CompactHashing.rotatePoint(cx, cy, (float) angle, pc);
            PointF pd = new PointF(b.left, b.bottom);
            CompactHashing.rotatePoint(cx, cy, (float) angle, pd);
            target.pointA.set(pa);
            target.pointB.set(pb);
            target.pointC.set(pc);
            target.pointD.set(pd);
        }
        drawShape(canvas, b);
    }

    @Override
    public final void drawHandles(Canvas canvas, ShapeBounds r, MultiTypeHolder[] points) {
        // if shape is unrotated, position anchors at edges
        if (!this.isRotated()) {
            points[0].setPoint(r.left, r.top);          // 0 -> TL
            points[1].setPoint(r.right, r.top);          // 1 -> TR
            points[2].setPoint(r.right, r.bottom);       // 2 -> BR
            points[3].setPoint(r.left, r.bottom);        // 3 -> BL
        } else {
            // otherwise, extract coordinates from shape
            points[0].setPoint(r.pointA.x, r.pointA.y);    // A -> TL
            points[1].setPoint(r.pointB.x, r.pointB.y);    // B -> TR
            points[2].setPoint(r.pointC.x, r.pointC.y);    // C -> BR
            points[3].setPoint(r.pointD.x, r.pointD.y);    // D -> BL
        }
        // Every handle takes the stroke colour; points needs at least four entries, and every
        // entry present is drawn.
        int color = this.strokePaint.getColor();
        for (MultiTypeHolder p : points) {
            p.count = color;
            p.drawHandle(canvas);
        }
    }

    @Override
    public final void translate(ShapeBounds r, ShapeBounds norm, int left, int top) {
        // This is an absolute move: r becomes norm shifted by (left, top) and norm is left
        // untouched, so callers can pass the total drag offset from the same starting bounds each
        // time without drift. For example, norm.left 10 with left 5 gives r.left 15.
        r.pointA.set(norm.pointA.x + left, norm.pointA.y + top);
        r.pointB.set(norm.pointB.x + left, norm.pointB.y + top);
        r.pointC.set(norm.pointC.x + left, norm.pointC.y + top);
        r.pointD.set(norm.pointD.x + left, norm.pointD.y + top);

        r.left = norm.left + left;
        r.top = norm.top + top;
        r.right = norm.right + left;
        r.bottom = norm.bottom + top;
    }

    @Override
    public void fitTo(ShapeBounds r, ShapeBounds n, boolean rotatedPointList) {
        // Unrotated shapes always copy r into n; rotated ones copy only when the flag is set, and
        // otherwise n keeps its previous value.
        if (!isRotated() || rotatedPointList) {
            n.copyFrom(r);
        }
    }

    @Override
    public boolean contains(PointF pos, ShapeBounds bounds) {
        // In the unrotated case, a hit is a 50-pixel band on both sides of the edge. With bounds
        // 0,0,300,300 the inner rect spans 50..250 and the outer spans -50..350, so (20,150) hits
        // and (150,150), in the interior, does not.
        if (!isRotated()) {
            RectF hitRect = new RectF(bounds);
            hitRect.inset(50f, 50f);
            RectF safeRect = new RectF(bounds);
            safeRect.inset(-50f, -50f);
            return safeRect.contains(pos.x, pos.y) &&
                    !hitRect.contains(pos.x, pos.y);
        } else {
            // In the rotated case, the path from the last build is sampled at every whole unit of
            // its length, and any sample within 50 pixels of the touch on both axes counts as a
            // hit.
            RectF hitRect = new RectF(
                    pos.x - 50,
                    pos.y - 50,
                    pos.x + 50,
                    pos.y + 50);

            List<PointF> pointList = new ArrayList<>();
            PathMeasure measure = new PathMeasure(this.path, false);
            float len = measure.getLength();
            float[] coords = new float[2];
            for(int i = 0; i < len; i++) {
                measure.getPosTan(i, coords, null);
                pointList.add(new PointF(coords[0], coords[1]));
            }

            for(PointF p : pointList) {
                if(hitRect.contains(p.x, p.y))
                    return true;
            }
        }
        return false;
    }

    /**
     * Moves A to (x, y). It then calls placeFromAngle for neighbour B with angle or angle+180, and
     * for D with angle+90 or angle+270, choosing by where A lies relative to each neighbour; if A
     * equals a neighbour exactly, that neighbour's call is skipped. The neighbours are r's own
     * PointF objects, so any change placeFromAngle makes lands in r.
     */
    public final void dragTopLeft(float x, float y, ShapeBounds r, boolean oppositeFixed) {
        // set A
        r.pointA.set(x, y);
        PointF opposite = r.pointC;
        PointF adjChainB = r.pointB;
        PointF adjChainD = r.pointD;

        // A and B
        double angleUsingDiagonalCAB = CompactHashing.angleAt(opposite, adjChainB, r.pointA);
        if (r.pointA.x < adjChainB.x || r.pointA.y < adjChainB.y)
            CompactHashing.placeFromAngle((float) angleUsingDiagonalCAB, this.angle, r.pointA, adjChainB);
        else if (r.pointA.x > adjChainB.x || r.pointA.y > adjChainB.y) {
            float flipAngle = this.angle + 180;
            CompactHashing.placeFromAngle((float) angleUsingDiagonalCAB, flipAngle, r.pointA, adjChainB);
        }


        // A and D
        double angleUsingDiagonalCAD = CompactHashing.angleAt(opposite, adjChainD, r.pointA);

        if (r.pointA.y < adjChainD.y || r.pointA.x > adjChainD.x) {
            float flipAngle = this.angle + 90;
            CompactHashing.placeFromAngle((float) angleUsingDiagonalCAD, flipAngle, r.pointA, adjChainD);
        } else if (r.pointA.y > adjChainD.y || r.pointA.x < adjChainD.x) {
            float flipAngle = this.angle + 270;
            CompactHashing.placeFromAngle((float) angleUsingDiagonalCAD, flipAngle, r.pointA, adjChainD);
        }

        // Re-drags C to its current spot with oppositeFixed false, so the neighbours are
        // recomputed from C once and the chain stops there.
        if (oppositeFixed)
            dragBottomRight(opposite.x, opposite.y, r, false);
    }

    /**
     * Rebuilds the path on every draw, so a corner dragged since the last frame shows at once.
     */
    public void drawShape(Canvas canvas, ShapeBounds b) {
        Path p = this.buildPath(b);
        canvas.drawPath(p, this.strokePaint);
    }

    /**
     * Same scheme as dragTopLeft with B as the moved corner: A gets angle+180 or angle, C gets
     * angle+90 or angle+270, and D is the opposite corner.
     */
    public final void dragTopRight(float x, float y, ShapeBounds r, boolean oppositeFixed) {
        // set B
        r.pointB.set(x, y);
        PointF opposite = r.pointD;
        PointF adjChainA = r.pointA;
        PointF adjChainC = r.pointC;

        // B and A
        double angleUsingDiagonalDBA = CompactHashing.angleAt(opposite, adjChainA, r.pointB);

        if (r.pointB.x > adjChainA.x || r.pointB.y > adjChainA.y)
            CompactHashing.placeFromAngle((float) angleUsingDiagonalDBA, this.angle + 180, r.pointB, adjChainA);
        else if (r.pointB.x < adjChainA.x || r.pointB.y < adjChainA.y)
            CompactHashing.placeFromAngle((float) angleUsingDiagonalDBA, this.angle, r.pointB, adjChainA);

        // B and C
        double angleUsingDiagonalDBC = CompactHashing.angleAt(opposite, adjChainC, r.pointB);

        if (r.pointB.y < adjChainC.y || r.pointB.x > adjChainC.x) {
            float flipAngle = this.angle + 90;
            CompactHashing.placeFromAngle((float) angleUsingDiagonalDBC, flipAngle, r.pointB, adjChainC);
        } else if (r.pointB.y > adjChainC.y || r.pointB.x < adjChainC.x) {
            float flipAngle = this.angle + 270;
            CompactHashing.placeFromAngle((float) angleUsingDiagonalDBC, flipAngle, r.pointB, adjChainC);
        }

        if (oppositeFixed)
            dragBottomLeft(opposite.x, opposite.y, r, false);
    }

    /**
     * Unrotated shapes ignore pointA..pointD and use the rect's edges; rotated ones trace A, B, C
     * and D and close back to A.
     */
    public void updatePath(ShapeBounds r) {
        this.path.reset();
        if (!this.isRotated()) {
            this.path.addRect(r, Path.Direction.CW);
        } else {
            this.path.moveTo(r.pointA.x, r.pointA.y);
            this.path.lineTo(r.pointB.x, r.pointB.y);
            this.path.lineTo(r.pointC.x, r.pointC.y);
            this.path.lineTo(r.pointD.x, r.pointD.y);
            this.path.close();
        }
    }

    /**
     * Mirror of dragTopLeft for C: B takes angle+270 or angle+90 and D takes angle+180 or angle;
     * oppositeFixed re-drags A.
     */
    public final void dragBottomRight(float x, float y, ShapeBounds r, boolean oppositeFixed) {
        // set C
        r.pointC.set(x, y);
        PointF opposite = r.pointA;
        PointF adjChainB = r.pointB;
        PointF adjChainD = r.pointD;
        // from A of triangle
        double angleUsingDiagonalACB = CompactHashing.angleAt(opposite, adjChainB, r.pointC);

        // C and B
        if (r.pointC.y > adjChainB.y || r.pointC.x < adjChainB.x)
            CompactHashing.placeFromAngle((float) angleUsingDiagonalACB, this.angle + 270, r.pointC, adjChainB);
        else if (r.pointC.y < adjChainB.y || r.pointC.x > adjChainB.x)
            CompactHashing.placeFromAngle((float) angleUsingDiagonalACB, this.angle + 90, r.pointC, adjChainB);

        double angleUsingDiagonalACD = CompactHashing.angleAt(opposite, adjChainD, r.pointC);

        // C and D
        if (r.pointC.x > adjChainD.x || r.pointC.y > adjChainD.y) {
            float flipAngle = this.angle + 180;
            CompactHashing.placeFromAngle((float) angleUsingDiagonalACD, flipAngle, r.pointC, adjChainD);
        } else if (r.pointC.x < adjChainD.x || r.pointC.y < adjChainD.y) {
            CompactHashing.placeFromAngle((float) angleUsingDiagonalACD, this.angle, r.pointC, adjChainD);
        }

        if (oppositeFixed)
            dragTopLeft(opposite.x, opposite.y, r, false);
    }

    public final boolean isRotated() {
        // Only 0, 90 and 180 count as axis-aligned; any other value, negatives included, takes the
        // corner-point paths.
        return this.angle != 0 && this.angle != 180 && this.angle != 90;
    }

    /**
     * Reads the shared path, so buildPath or updatePath must run first for r to match the current
     * corners.
     */
    public final void computeBounds(ShapeBounds r) {
        RectF f = new RectF();
        this.path.computeBounds(f, true);
        r.set(f);
    }

    /**
     * D's version of the scheme: A takes angle+270 or angle+90, C takes angle or angle+180, and
     * oppositeFixed re-drags B with chaining turned off.
     */
    public final void dragBottomLeft(float x, float y, ShapeBounds r, boolean oppositeFixed) {
        // set D
        r.pointD.set(x, y);
        PointF opposite = r.pointB;
        PointF adjChainA = r.pointA;
        PointF adjChainC = r.pointC;

        // D and A
        double angleUsingDiagonalBDA = CompactHashing.angleAt(opposite, adjChainA, r.pointD);

        if (r.pointD.y > adjChainA.y || r.pointD.x < adjChainA.x)
            CompactHashing.placeFromAngle((float) angleUsingDiagonalBDA, this.angle + 270, r.pointD, adjChainA);
        else if (r.pointD.y < adjChainA.y || r.pointD.x > adjChainA.x)
            CompactHashing.placeFromAngle((float) angleUsingDiagonalBDA, this.angle + 90, r.pointD, adjChainA);

        // D and C
        double angleUsingDiagonalBDC = CompactHashing.angleAt(opposite, adjChainC, r.pointD);

        if (r.pointD.x < adjChainC.x || r.pointD.y < adjChainC.y)
            CompactHashing.placeFromAngle((float) angleUsingDiagonalBDC, this.angle, r.pointD, adjChainC);
        else if (r.pointD.x > adjChainC.x || r.pointD.y > adjChainC.y) {
            CompactHashing.placeFromAngle((float) angleUsingDiagonalBDC, this.angle + 180, r.pointD, adjChainC);
        }

        if (oppositeFixed)
            dragTopRight(opposite.x, opposite.y, r, false);
    }
}
