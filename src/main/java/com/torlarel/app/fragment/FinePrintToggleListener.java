/*
 * Expands or collapses a DiscountDetailFragment's fine print text. Mode 0 expands: the text gets
 * unlimited lines, the full fine print, a shadow background, 60dp bottom padding and scrolling,
 * and the separate finePrintView passed to the constructor becomes visible. Any other mode
 * collapses: two lines, an underline background, 16dp bottom padding, finePrintView set to GONE,
 * and the read-more prompt restored. Each change is animated within container.
 */
package com.torlarel.app.fragment;

import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;

import com.good2go.app.R;
import com.torlarel.app.customView.horizontalSlider.HorizontalSliderItem;

import androidx.transition.TransitionManager;

public final class FinePrintToggleListener implements View.OnClickListener {

    @Override
    public final void onClick(View view) {
        Integer padding = 16;
        int mode = this.mode;
        ViewGroup container = this.container;
        View finePrintView = this.finePrintView;
        DiscountDetailFragment fragment = this.fragment;
        switch (mode) {
            case 0:
                // Expands only when the text runs past one line and is currently capped at two;
                // otherwise the click does nothing.
                if (fragment.finePrintView.getLineCount() > 1 && fragment.finePrintView.getMaxLines() == 2) {
                    fragment.finePrintView.setMaxLines(Integer.MAX_VALUE);
                    fragment.finePrintView.setText(fragment.discount.getFinePrintText());
                    finePrintView.setVisibility(View.VISIBLE);
                    fragment.finePrintView.setBackgroundResource(R.drawable.bottom_shadow);
                    // Side padding is 16dp; the extra 60dp at the bottom applies only while
                    // expanded.
                    fragment.finePrintView.setPadding(HorizontalSliderItem.dpToPx(fragment.getContext(), padding), 0, HorizontalSliderItem.dpToPx(fragment.getContext(), padding), HorizontalSliderItem.dpToPx(fragment.getContext(), 60));
                    fragment.finePrintView.setMovementMethod(new ScrollingMovementMethod());
                    // A null transition makes TransitionManager use its default AutoTransition.
                    TransitionManager.beginDelayedTransition(container, null);
                    return;
                }
                return;
            default:
                // Setting a null movement method also makes a TextView non-clickable, so clickable
                // is turned back on to let the collapsed text take the next click.
                fragment.finePrintView.setMovementMethod(null);
                fragment.finePrintView.setClickable(true);
                fragment.finePrintView.setMaxLines(2);
                fragment.finePrintView.setBackgroundResource(R.drawable.underline_item_background);
                fragment.finePrintView.setPadding(HorizontalSliderItem.dpToPx(fragment.getContext(), padding), 0, HorizontalSliderItem.dpToPx(fragment.getContext(), padding), HorizontalSliderItem.dpToPx(fragment.getContext(), padding));
                // 8 is View.GONE, so the view also stops taking layout space.
                finePrintView.setVisibility(8);
                fragment.showReadMore();
                TransitionManager.beginDelayedTransition(container, null);
                return;
        }
    }

    public final int mode;
    public final ViewGroup container;
    public final View finePrintView;
    public final DiscountDetailFragment fragment;

    /**
     * The text view passed in becomes finePrintView, which is a different view from
     * fragment.finePrintView.
     */
    public FinePrintToggleListener(DiscountDetailFragment discountDetailFragment, AppCompatTextView appCompatTextView, ViewGroup viewGroup, int i) {
        this.mode = i;
        this.fragment = discountDetailFragment;
        this.finePrintView = appCompatTextView;
        this.container = viewGroup;
    }

}
