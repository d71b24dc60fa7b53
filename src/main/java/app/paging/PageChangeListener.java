package app.paging;

import androidx.viewpager.widget.ViewPager;

/**
 * A ViewPager page listener whose scroll callback leaves out the offset in pixels, which none of
 * the app's pagers needs.
 */
public interface PageChangeListener extends ViewPager.OnPageChangeListener {

    void onPageScrolled(int position, float positionOffset);

    @Override
    default void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        onPageScrolled(position, positionOffset);
    }
}
