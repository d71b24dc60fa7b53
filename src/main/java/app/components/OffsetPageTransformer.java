/*
 * Shifts each ViewPager2 page as it scrolls so that its neighbours peek in beside it.
 * transformPage first finds the enclosing ViewPager2 by walking up the parents. In horizontal mode
 * it then sets equal start and end margins and shifts along X. In vertical mode it only shifts
 * along Y and leaves the margins alone.
 */
package app.components;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.core.view.ViewCompat;
import androidx.viewpager2.widget.ViewPager2;

/**
 * Lets the neighbouring pages of a ViewPager2 peek in at the sides: each page gets start and end
 * margins of offsetPx + pageMarginPx, and is shifted towards the current page by
 * 2 * offsetPx + pageMarginPx per page of distance.
 */
public final class OffsetPageTransformer implements ViewPager2.PageTransformer {
    private final int offsetPx;
    private final int pageMarginPx;

    public OffsetPageTransformer(int offsetPx, int pageMarginPx) {
        this.offsetPx = offsetPx;
        this.pageMarginPx = pageMarginPx;
    }

    @Override
    public void transformPage(View page, float position) {
        ViewPager2 viewPager = findViewPager(page);
        // Pulls the page toward the current page by its distance times the step: with offsetPx 20
        // and pageMarginPx 10 the step is 50, so position 1 moves by -50 px and position 0 stays
        // put.
        float offset = position * -(2 * offsetPx + pageMarginPx);
        if (viewPager.getOrientation() == ViewPager2.ORIENTATION_HORIZONTAL) {
            int totalMargin = offsetPx + pageMarginPx;
            ViewGroup.LayoutParams params = page.getLayoutParams();
            if (params instanceof ViewGroup.MarginLayoutParams) {
                ViewGroup.MarginLayoutParams margins = (ViewGroup.MarginLayoutParams) params;
                // Compared first because setLayoutParams asks for a new layout, which would
                // otherwise happen on every scroll frame.
                if (margins.getMarginStart() != totalMargin || margins.getMarginEnd() != totalMargin) {
                    margins.setMarginStart(totalMargin);
                    margins.setMarginEnd(totalMargin);
                    page.setLayoutParams(margins);
                }
            }
            // Under right-to-left layout the page order is mirrored, so the shift is negated to
            // keep it pointing toward the current page.
            boolean rtl = ViewCompat.getLayoutDirection(viewPager) == ViewCompat.LAYOUT_DIRECTION_RTL;
            page.setTranslationX(rtl ? -offset : offset);
        } else {
            page.setTranslationY(offset);
        }
    }

    private static ViewPager2 findViewPager(View page) {
        // Starts at the page's parent and keeps climbing, because the page may sit inside another
        // view group within the ViewPager2.
        ViewParent parent = page.getParent();
        while (parent != null) {
            if (parent instanceof ViewPager2) {
                return (ViewPager2) parent;
            }
            parent = parent.getParent();
        }
        throw new IllegalStateException("The page is not inside a ViewPager2");
    }
}
