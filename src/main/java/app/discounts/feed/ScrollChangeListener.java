/*
 * One scroll listener shared by three screens and chosen by kind. Kind 0 pins a feed web view at
 * its top-left. Kind 1 shows a StoreDetailFragment's bottom text and footer only while its detail
 * text can still scroll down. Any other kind does the same for a StoreDetailFragment2's footer and
 * also slides that fragment's title. In both detail cases, canScrollVertically(1) tests whether
 * there is more content below.
 */
package app.discounts.feed;

import android.view.View;
import android.view.ViewPropertyAnimator;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import app.binding.ScreenBinding;

import com.torlarel.app.customView.horizontalSlider.HorizontalSliderItem;
import com.torlarel.app.fragment.StoreDetailFragment;
import com.torlarel.app.fragment.StoreDetailFragment2;

public final class ScrollChangeListener
implements View.OnScrollChangeListener {

  /**
   * Chooses the branch and fixes the runtime type that target is cast to.
   */
  public final int kind;
  public final Object target;

  public ScrollChangeListener(int kind, Object target) {
    this.kind = kind;
    this.target = target;
  }

  @Override
  public final void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
    int kind = this.kind;
    int gone = View.GONE;
    switch (kind) {
      case 0: {
        WebViewHolder holder = (WebViewHolder)this.target;
        ((WebView)holder.binding.contentView).scrollTo(0, 0);
        return;
      }
      case 1: {
        StoreDetailFragment fragment = (StoreDetailFragment)this.target;
        // Both views are shown as a hint while there is still text below, and hidden once the
        // bottom is reached.
        View scrollBottomText = (TextView)fragment.binding.scrollView;
        scrollBottomText.setVisibility(((NestedScrollView)((ScreenBinding)fragment.binding.sideView).detailText).canScrollVertically(1) ? View.VISIBLE : View.GONE);
        View view3 = ((ScreenBinding)fragment.binding.sideView).footerContainer;
        view3.setVisibility(((NestedScrollView)((ScreenBinding)fragment.binding.sideView).detailText).canScrollVertically(1) ? View.VISIBLE : gone);
        return;
      }
      default: {
        StoreDetailFragment2 fragment = (StoreDetailFragment2)this.target;
        boolean canScrollVertically = ((NestedScrollView)((ScreenBinding)fragment.binding.bottomBar).detailText).canScrollVertically(1);
        ((ScreenBinding)fragment.binding.bottomBar).footerContainer.setVisibility(canScrollVertically ? View.VISIBLE : gone);
        ViewPropertyAnimator animator;
        int offset;
        // At the bottom the title moves down by 64dp. While content remains below, it sits 16dp
        // up.
        if (!canScrollVertically) {
          animator = fragment.binding.titleView.animate();
          offset = HorizontalSliderItem.dpToPx(fragment.getContext(), 64);
        } else {
          animator = fragment.binding.titleView.animate();
          offset = -HorizontalSliderItem.dpToPx(fragment.getContext(), 16);
        }
        // Every scroll event starts a 300 ms animation. translationY sets an absolute target, so
        // repeated events do not add up.
        animator.translationY(offset).setDuration(300L).start();
        return;
      }
    }
  }
}
