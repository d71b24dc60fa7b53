package com.torlarel.app.customView.swipereveal;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.ViewCompat;
import androidx.customview.widget.ViewDragHelper;

import swipereveal.SwipeDragCallback;
import swipereveal.SwipeGestureListener;

/**
 * A row that slides its main view (the last child) aside to reveal the secondary view (the first
 * child) behind it. Dragging is done by a ViewDragHelper with swipereveal.SwipeDragCallback;
 * swipereveal.SwipeGestureListener tells scrolls from taps and keeps the parent from stealing a
 * drag. States: 0 closed, 1 closing, 2 open, 3 opening, 4 dragging. Drag edges: 1 left, 2 right,
 * 4 top, 8 bottom. Modes: 0 the main view slides over the secondary view, 1 both slide together.
 */
public class SwipeRevealLayout extends ViewGroup {
    public static final int STATE_CLOSE = 0;
    public static final int STATE_CLOSING = 1;
    public static final int STATE_OPEN = 2;
    public static final int STATE_OPENING = 3;
    public static final int STATE_DRAGGING = 4;

    public static final int DRAG_EDGE_LEFT = 1;
    public static final int DRAG_EDGE_RIGHT = 2;
    public static final int DRAG_EDGE_TOP = 4;
    public static final int DRAG_EDGE_BOTTOM = 8;

    public static final int MODE_NORMAL = 0;
    public static final int MODE_SAME_LEVEL = 1;

    /** A fling faster than this (dp per second) opens or closes regardless of position. */
    private static final int DEFAULT_MIN_FLING_VELOCITY = 300;
    /** Drag distance (dp) after which the parent may no longer intercept the touch. */
    private static final int DEFAULT_MIN_DIST_REQUEST_DISALLOW_PARENT = 1;

    public View mainView;
    public View secondaryView;

    /** Main view bounds when closed and when open, and the same for the secondary view. */
    public final Rect rectMainClose = new Rect();
    public final Rect rectMainOpen = new Rect();
    public final Rect rectSecClose = new Rect();
    public final Rect rectSecOpen = new Rect();

    public int minDistToDisallowParent;
    public boolean isOpenBeforeInit = false;
    /** Set while a programmatic move runs, so state changes are not reported as user drags. */
    public volatile boolean aborted = false;
    public volatile boolean isScrolling = false;
    public volatile boolean lockDrag = false;

    public int minFlingVelocity = DEFAULT_MIN_FLING_VELOCITY;
    public int state = STATE_CLOSE;
    public int mode = MODE_NORMAL;
    public int lastMainLeft = 0;
    public int lastMainTop = 0;
    public int dragEdge = DRAG_EDGE_LEFT;

    /** Distance dragged since the touch went down, along the drag axis. */
    public float dragDist = 0;
    public float prevX = -1;
    public float prevY = -1;

    public final ViewDragHelper dragHelper;
    public final GestureDetector gestureDetector;
    /** Told of every user-driven state change (tasks.CancellableTask.onStateChanged(int)). */
    public Object dragStateChangeListener;
    /** How many layout passes have run; the first ones place the views at their start state. */
    public int layoutCount = 0;

    public SwipeRevealLayout(Context context) {
        this(context, null);
    }

    public SwipeRevealLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.minDistToDisallowParent = dpToPx(DEFAULT_MIN_DIST_REQUEST_DISALLOW_PARENT);
        this.dragHelper = ViewDragHelper.create(this, 1.0f, new SwipeDragCallback(this));
        this.dragHelper.setEdgeTrackingEnabled(ViewDragHelper.EDGE_ALL);
        this.gestureDetector = new GestureDetector(context, new SwipeGestureListener(this));
    }

    public final void setDragStateChangeListener(Object listener) {
        this.dragStateChangeListener = listener;
    }

    public final void setLockDrag(boolean lock) {
        this.lockDrag = lock;
    }

    public final boolean isOpened() {
        return this.state == STATE_OPEN;
    }

    public final boolean isClosed() {
        return this.state == STATE_CLOSE;
    }

    /** Slides the main view to its open place, animated or at once. */
    public void open(boolean animation) {
        this.isOpenBeforeInit = true;
        this.aborted = false;
        if (animation) {
            this.state = STATE_OPENING;
            this.dragHelper.smoothSlideViewTo(this.mainView, this.rectMainOpen.left, this.rectMainOpen.top);
        } else {
            this.state = STATE_OPEN;
            this.dragHelper.abort();
            this.mainView.layout(this.rectMainOpen.left, this.rectMainOpen.top, this.rectMainOpen.right, this.rectMainOpen.bottom);
            this.secondaryView.layout(this.rectSecOpen.left, this.rectSecOpen.top, this.rectSecOpen.right, this.rectSecOpen.bottom);
        }
        ViewCompat.postInvalidateOnAnimation(this);
    }

    /** Slides the main view back over the secondary view, animated or at once. */
    public void close(boolean animation) {
        this.isOpenBeforeInit = false;
        this.aborted = false;
        if (animation) {
            this.state = STATE_CLOSING;
            this.dragHelper.smoothSlideViewTo(this.mainView, this.rectMainClose.left, this.rectMainClose.top);
        } else {
            this.state = STATE_CLOSE;
            this.dragHelper.abort();
            this.mainView.layout(this.rectMainClose.left, this.rectMainClose.top, this.rectMainClose.right, this.rectMainClose.bottom);
            this.secondaryView.layout(this.rectSecClose.left, this.rectSecClose.top, this.rectSecClose.right, this.rectSecClose.bottom);
        }
        ViewCompat.postInvalidateOnAnimation(this);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The last child slides; the one before it is revealed.
        if (getChildCount() >= 2) {
            this.secondaryView = getChildAt(0);
            this.mainView = getChildAt(1);
        } else if (getChildCount() == 1) {
            this.mainView = getChildAt(0);
        }
    }

    @Override
    public void computeScroll() {
        if (this.dragHelper.continueSettling(true)) {
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        this.gestureDetector.onTouchEvent(event);
        this.dragHelper.processTouchEvent(event);
        return true;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (this.lockDrag || this.mainView == null || this.secondaryView == null) {
            return super.onInterceptTouchEvent(ev);
        }
        this.dragHelper.processTouchEvent(ev);
        this.gestureDetector.onTouchEvent(ev);
        accumulateDragDist(ev);
        boolean couldBecomeClick = couldBecomeClick(ev);
        boolean settling = this.dragHelper.getViewDragState() == ViewDragHelper.STATE_SETTLING;
        boolean idleAfterScrolled = this.dragHelper.getViewDragState() == ViewDragHelper.STATE_IDLE && this.isScrolling;
        this.prevX = ev.getX();
        this.prevY = ev.getY();
        // A touch that may still be a tap on the main view is left to the children.
        return !couldBecomeClick && (settling || idleAfterScrolled);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int desiredWidth = 0;
        int desiredHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            desiredWidth = Math.max(child.getMeasuredWidth(), desiredWidth);
            desiredHeight = Math.max(child.getMeasuredHeight(), desiredHeight);
        }
        desiredWidth += getPaddingLeft() + getPaddingRight();
        desiredHeight += getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(desiredWidth, widthMeasureSpec), resolveSize(desiredHeight, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        this.aborted = false;
        int parentLeft = getPaddingLeft();
        int parentRight = Math.max(r - getPaddingRight() - l, 0);
        int parentTop = getPaddingTop();
        int parentBottom = Math.max(b - getPaddingBottom() - t, 0);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int width = Math.min(child.getMeasuredWidth(), parentRight - parentLeft);
            int height = Math.min(child.getMeasuredHeight(), parentBottom - parentTop);
            int left;
            int top;
            // The secondary view sits against its drag edge; the main view fills from the start.
            switch (this.dragEdge) {
                case DRAG_EDGE_RIGHT:
                    left = child == this.secondaryView ? parentRight - width : parentLeft;
                    top = parentTop;
                    break;
                case DRAG_EDGE_BOTTOM:
                    left = parentLeft;
                    top = child == this.secondaryView ? parentBottom - height : parentTop;
                    break;
                default:
                    left = parentLeft;
                    top = parentTop;
                    break;
            }
            child.layout(left, top, left + width, top + height);
        }
        // In same-level mode the secondary view starts outside, next to the main view.
        if (this.mode == MODE_SAME_LEVEL && this.secondaryView != null) {
            switch (this.dragEdge) {
                case DRAG_EDGE_LEFT:
                    this.secondaryView.offsetLeftAndRight(-this.secondaryView.getWidth());
                    break;
                case DRAG_EDGE_RIGHT:
                    this.secondaryView.offsetLeftAndRight(this.secondaryView.getWidth());
                    break;
                case DRAG_EDGE_TOP:
                    this.secondaryView.offsetTopAndBottom(-this.secondaryView.getHeight());
                    break;
                default:
                    this.secondaryView.offsetTopAndBottom(this.secondaryView.getHeight());
                    break;
            }
        }
        if (this.mainView != null && this.secondaryView != null) {
            initRects();
            if (this.isOpenBeforeInit) {
                open(false);
            } else {
                close(false);
            }
            this.lastMainLeft = this.mainView.getLeft();
            this.lastMainTop = this.mainView.getTop();
        }
        this.layoutCount++;
    }

    private void initRects() {
        this.rectMainClose.set(this.mainView.getLeft(), this.mainView.getTop(), this.mainView.getRight(), this.mainView.getBottom());
        this.rectSecClose.set(this.secondaryView.getLeft(), this.secondaryView.getTop(), this.secondaryView.getRight(), this.secondaryView.getBottom());
        this.rectMainOpen.set(getMainOpenLeft(), getMainOpenTop(), getMainOpenLeft() + this.mainView.getWidth(), getMainOpenTop() + this.mainView.getHeight());
        this.rectSecOpen.set(getSecOpenLeft(), getSecOpenTop(), getSecOpenLeft() + this.secondaryView.getWidth(), getSecOpenTop() + this.secondaryView.getHeight());
    }

    private int getMainOpenLeft() {
        switch (this.dragEdge) {
            case DRAG_EDGE_LEFT:
                return this.rectMainClose.left + this.secondaryView.getWidth();
            case DRAG_EDGE_RIGHT:
                return this.rectMainClose.left - this.secondaryView.getWidth();
            default:
                return this.rectMainClose.left;
        }
    }

    private int getMainOpenTop() {
        switch (this.dragEdge) {
            case DRAG_EDGE_TOP:
                return this.rectMainClose.top + this.secondaryView.getHeight();
            case DRAG_EDGE_BOTTOM:
                return this.rectMainClose.top - this.secondaryView.getHeight();
            default:
                return this.rectMainClose.top;
        }
    }

    private int getSecOpenLeft() {
        if (this.mode == MODE_NORMAL || this.dragEdge == DRAG_EDGE_TOP || this.dragEdge == DRAG_EDGE_BOTTOM) {
            return this.rectSecClose.left;
        }
        return this.dragEdge == DRAG_EDGE_LEFT
                ? this.rectSecClose.left + this.secondaryView.getWidth()
                : this.rectSecClose.left - this.secondaryView.getWidth();
    }

    private int getSecOpenTop() {
        if (this.mode == MODE_NORMAL || this.dragEdge == DRAG_EDGE_LEFT || this.dragEdge == DRAG_EDGE_RIGHT) {
            return this.rectSecClose.top;
        }
        return this.dragEdge == DRAG_EDGE_TOP
                ? this.rectSecClose.top + this.secondaryView.getHeight()
                : this.rectSecClose.top - this.secondaryView.getHeight();
    }

    private void accumulateDragDist(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            this.dragDist = 0;
            return;
        }
        boolean dragHorizontally = this.dragEdge == DRAG_EDGE_LEFT || this.dragEdge == DRAG_EDGE_RIGHT;
        float dragged = dragHorizontally ? Math.abs(ev.getX() - this.prevX) : Math.abs(ev.getY() - this.prevY);
        this.dragDist += dragged;
    }

    /** A touch on the main view that has not moved yet, or has not moved while closed. */
    private boolean couldBecomeClick(MotionEvent ev) {
        boolean inside = ev.getX() >= this.mainView.getLeft() && ev.getX() <= this.mainView.getRight()
                && ev.getY() >= this.mainView.getTop() && ev.getY() <= this.mainView.getBottom();
        return inside && this.dragDist < this.dragHelper.getTouchSlop();
    }

    public final int dpToPx(int dp) {
        return (int) (dp * getResources().getDisplayMetrics().density);
    }

    public static int pxToDp(SwipeRevealLayout layout, int px) {
        return (int) (px / layout.getResources().getDisplayMetrics().density);
    }

    public static float getDragDistance(SwipeRevealLayout layout) {
        return layout.dragDist;
    }

    /** The main view's left edge halfway between closed and open. */
    public static int getHalfwayPivotHorizontal(SwipeRevealLayout layout) {
        if (layout.dragEdge == DRAG_EDGE_LEFT) {
            return layout.rectMainClose.left + layout.secondaryView.getWidth() / 2;
        }
        return layout.rectMainClose.right - layout.secondaryView.getWidth() / 2;
    }

    /** The main view's top edge halfway between closed and open. */
    public static int getHalfwayPivotVertical(SwipeRevealLayout layout) {
        if (layout.dragEdge == DRAG_EDGE_TOP) {
            return layout.rectMainClose.top + layout.secondaryView.getHeight() / 2;
        }
        return layout.rectMainClose.bottom - layout.secondaryView.getHeight() / 2;
    }
}
