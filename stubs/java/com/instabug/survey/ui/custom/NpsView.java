// Stand-in for the Instabug SDK's NPS score view (com.instabug.survey.ui.custom.NpsView; no registry
// serves the SDK): a row of the eleven scores 0 to 10. Tapping one selects it and hands the score to
// the survey page that listens (NpsSurveyFragment), which stores it as the question's answer.
package com.instabug.survey.ui.custom;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;

public class NpsView extends View {

    /** Told the score each time the user picks one. */
    public interface OnSelectionListener {
        void onScoreSelected(int score);
    }

    public static final int MAX_SCORE = 10;

    /** Where each score is drawn, score 0 first; filled once the view has a size. */
    public final ArrayList<Rect> scoreRects = new ArrayList<>();

    private final Paint boxPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint selectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnSelectionListener listener;
    private int score = -1;

    public NpsView(Context context) {
        this(context, null);
    }

    public NpsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        boxPaint.setStyle(Paint.Style.STROKE);
        boxPaint.setColor(Color.LTGRAY);
        selectedPaint.setStyle(Paint.Style.FILL);
        selectedPaint.setColor(0xFF1E88E5);
        textPaint.setColor(Color.DKGRAY);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setOnSelectionListener(OnSelectionListener listener) {
        this.listener = listener;
    }

    /** Shows a score as selected without telling the listener; -1 clears the selection. */
    public void setScore(int score) {
        this.score = score < 0 || score > MAX_SCORE ? -1 : score;
        invalidate();
    }

    /** The selected score, or -1 while none is. */
    public int getScore() {
        return score;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int box = width / (MAX_SCORE + 1);
        setMeasuredDimension(width, resolveSize(box, heightMeasureSpec));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        scoreRects.clear();
        int box = w / (MAX_SCORE + 1);
        for (int i = 0; i <= MAX_SCORE; i++) {
            scoreRects.add(new Rect(i * box, 0, (i + 1) * box, h));
        }
        textPaint.setTextSize(Math.max(1, Math.min(box, h) / 2f));
    }

    @Override
    protected void onDraw(android.graphics.Canvas canvas) {
        super.onDraw(canvas);
        for (int i = 0; i < scoreRects.size(); i++) {
            Rect rect = scoreRects.get(i);
            canvas.drawRect(rect, i == score ? selectedPaint : boxPaint);
            textPaint.setColor(i == score ? Color.WHITE : Color.DKGRAY);
            float y = rect.exactCenterY() - (textPaint.descent() + textPaint.ascent()) / 2f;
            canvas.drawText(String.valueOf(i), rect.exactCenterX(), y, textPaint);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        if (event.getAction() == MotionEvent.ACTION_UP) {
            int picked = scoreAt((int) event.getX(), (int) event.getY());
            if (picked >= 0) {
                setScore(picked);
                if (listener != null) {
                    listener.onScoreSelected(picked);
                }
            }
        }
        return true;
    }

    /** The score drawn at a point of the view, or -1 when the point lies outside every score. */
    public int scoreAt(int x, int y) {
        for (int i = 0; i < scoreRects.size(); i++) {
            if (scoreRects.get(i).contains(x, y)) {
                return i;
            }
        }
        return -1;
    }
}
