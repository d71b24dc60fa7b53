/*
 * Full-screen image viewer with an optional quoted comment that slides open and shut below the
 * picture. Once inflation has bound the child views, setUpView loads the image through Glide,
 * fills in the comment and wires the two buttons. The comment button alternates between two paths:
 * measuring the comment's full height and animating it open, or animating it closed from its
 * current height. One animator drives the comment's height, its alpha and the bottom background's
 * alpha together, while dismissal is left to the caller's listener.
 */
package com.torlarel.app.dialog;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.good2go.app.R;

public class ViewImageDialog extends RelativeLayout {

    private View vBottomLayoutBG;

    private ImageView sivFullScreen;

    private TextView tvComment;

    private Button btnViewComment;

    private Button btnDismiss;

    private String mImageURL = "";
    private String mComment = "";

    public ViewImageDialog(Context context) {
        super(context);
    }

    public ViewImageDialog(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ViewImageDialog(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onFinishInflate() {
        // Child views exist only once inflation has finished, so they are bound here; setUpView
        // dereferences these fields and must run after this point.
        vBottomLayoutBG = findViewById(R.id.v_bottom_layout_bg);
        sivFullScreen = (ImageView) findViewById(R.id.siv_full_screen);
        tvComment = (TextView) findViewById(R.id.tv_comment);
        btnViewComment = (Button) findViewById(R.id.btn_view_comment);
        btnDismiss = (Button) findViewById(R.id.btn_dismiss);
    }

    /**
     * Safe to call again: each call replaces the image, the comment text and both click listeners.
     */
    public void setUpView(String imageUrl, String comment, final OnDismissListener onDismissListener) {
        mImageURL = imageUrl;
        mComment = comment;
        // getRootView is the top of the whole view hierarchy, so the black background covers the
        // window's root, not just this layout.
        getRootView().setBackgroundResource(R.color.RT_BLACK);
        Glide.with(this)
                .load(mImageURL)
                .into(sivFullScreen);
        // String concatenation turns a null comment into the word null between quotes; in that
        // case the button below keeps whatever visibility the layout gave it.
        tvComment.setText("\"" + mComment + "\"");

        // Only a non-empty comment shows the view-comment button. The dismiss button then gets a
        // left margin of padding_8dp to sit beside it, and its other margins are kept. The cast
        // requires the dismiss button's parent to be a LinearLayout.
        if (mComment != null && !mComment.isEmpty()) {
            btnViewComment.setVisibility(VISIBLE);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) btnDismiss.getLayoutParams();
            layoutParams.setMargins((int) getContext().getResources().getDimension(R.dimen.padding_8dp), layoutParams.topMargin, layoutParams.rightMargin, layoutParams.bottomMargin);
            btnDismiss.setLayoutParams(layoutParams);
        }

        btnViewComment.setOnClickListener(view -> toggleComment(view));
        btnDismiss.setOnClickListener(view -> dismissOnClick(onDismissListener, view));
    }

    /**
     * Static and ignores the clicked view; with a null listener a tap does nothing.
     */
    private static void dismissOnClick(OnDismissListener listener, View view) {
        if (listener != null) {
            listener.onDismiss();
        }
    }

    private void toggleComment(View view) {
        // A collapsed comment stays VISIBLE at height 0, so the height test is what sends the next
        // tap to the expand branch.
        if (tvComment.getVisibility() == VISIBLE && tvComment.getHeight() > 0) {
            startAnimation(1, 0, tvComment.getHeight());
            btnViewComment.setText("show comment");
        } else {
            int paddingLeft = tvComment.getPaddingLeft();
            int paddingRight = tvComment.getPaddingRight();
            Context context = tvComment.getContext();
            WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            Display display = wm.getDefaultDisplay();
            Point screenSize = new Point();
            display.getSize(screenSize);
            int textViewWidth = screenSize.x;
            // Measure the full comment height for the screen width
            int widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(textViewWidth - paddingLeft - paddingRight, View.MeasureSpec.AT_MOST);
            int heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            tvComment.measure(widthMeasureSpec, heightMeasureSpec);
            int height = tvComment.getMeasuredHeight();
            startAnimation(0, 1, height);
            btnViewComment.setText("hide comment");
        }
    }

    /**
     * Animates one value from fromAlpha to toAlpha over 300 ms. On each frame the height becomes
     * value × height, truncated. For example, value 0.5 with 200 px gives 100 px, text alpha 0.5
     * and background alpha 0.5 × 0.3 + 0.5 = 0.65, so the background runs from 0.5 when collapsed
     * to 0.8 when open.
     */
    private void startAnimation(float fromAlpha, float toAlpha, int height) {
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(fromAlpha, toAlpha);
        valueAnimator.setDuration(300);
        valueAnimator.addUpdateListener(valueAnimator1 -> {
            tvComment.getLayoutParams().height = (int) ((float) valueAnimator1.getAnimatedValue() * height);
            // Changing the layout params alone does not resize the view; requestLayout makes each
            // frame's new height apply.
            tvComment.requestLayout();
            tvComment.setAlpha((float) valueAnimator1.getAnimatedValue());
            vBottomLayoutBG.setAlpha((float) (((float) valueAnimator1.getAnimatedValue()) * 0.3 + 0.5));
        });
        valueAnimator.start();
    }

    public interface OnDismissListener {
        void onDismiss();
    }
}
