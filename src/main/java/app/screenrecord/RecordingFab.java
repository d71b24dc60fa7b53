package app.screenrecord;

import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.TypedValue;
import android.view.View;
import android.widget.FrameLayout;

import controls.RecordingState;

/**
 * The round screen-recording button that RecordingFabController lays over the activity: a red dot
 * while no recording runs, a red square and the elapsed time while one does. Its place is the
 * top-left margins of its FrameLayout parameters, which setPosition moves and keeps in the
 * controller (fabX, fabY).
 */
public final class RecordingFab extends View {
    public final RecordingFabController controller;
    public RecordingState state = RecordingState.STOPPED;
    public String timerText;
    public boolean timerVisible;
    private final Paint circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint markPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public RecordingFab(RecordingFabController controller, Activity activity) {
        super(activity);
        this.controller = controller;
        circlePaint.setColor(Color.WHITE);
        markPaint.setColor(Color.RED);
        textPaint.setColor(Color.DKGRAY);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 10f, getResources().getDisplayMetrics()));
        setContentDescription("Screen recording");
    }

    /** Moves the button so that its top-left corner is at (x, y) in its parent. */
    public final void setPosition(int x, int y) {
        controller.fabX = x;
        controller.fabY = y;
        if (getLayoutParams() instanceof FrameLayout.LayoutParams) {
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) getLayoutParams();
            params.leftMargin = x;
            params.topMargin = y;
            setLayoutParams(params);
        }
    }

    /** Lays the button out again after its layout parameters changed. */
    public final void refreshLayout() {
        requestLayout();
        invalidate();
    }

    public final void setRecordingState(RecordingState state) {
        this.state = state;
        setContentDescription(state == RecordingState.RECORDING ? "Stop screen recording" : "Start screen recording");
        invalidate();
    }

    /** Shows the elapsed time under the mark while visible is true; null or false hides it. */
    public final void setTimerText(String text, Boolean visible) {
        this.timerText = text;
        this.timerVisible = Boolean.TRUE.equals(visible);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float size = Math.min(getWidth(), getHeight());
        float centerX = getWidth() / 2f;
        float centerY = getHeight() / 2f;
        canvas.drawCircle(centerX, centerY, size / 2f, circlePaint);
        float mark = size / 5f;
        if (state == RecordingState.RECORDING) {
            canvas.drawRect(centerX - mark, centerY - mark, centerX + mark, centerY + mark, markPaint);
            if (timerVisible && timerText != null) {
                canvas.drawText(timerText, centerX, getHeight() - textPaint.getTextSize() / 2f, textPaint);
            }
        } else {
            canvas.drawCircle(centerX, centerY, mark, markPaint);
        }
    }

    /**
     * The soft keyboard came up: the button moves up to the lowest place that stays clear of it
     * (the controller's available height) when it sits lower.
     */
    public final void onKeyboardShown() {
        if (!(getContext() instanceof Activity)) {
            return;
        }
        int lowest = controller.availableHeight((Activity) getContext());
        if (controller.fabY > lowest) {
            setPosition(controller.fabX, lowest);
        }
    }
}
