/*
 * Holds references into two different layouts that share a FrameLayout root, one layout per
 * constructor. Nothing in the object records which constructor built it, so a caller must already
 * know which layout it bound in order to cast fields correctly. Each constructor stores every view
 * directly in a field. The parameter names differ from the field names but map the same way in
 * both constructors: for example, avatarView lands in bottomBar and filterToolbar in holder.
 * Fields typed View or Object take views of unrelated classes across the two layouts.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.tabs.TabLayout;

public final class ScreenBinding2 implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView bottomBar;

  @NonNull
  public final LinearLayout getLinearLayout;

  @NonNull
  public final FrameLayout clickBlockContainer;

  @NonNull
  public final View tabContainer;

  @NonNull
  public final LinearLayout ivPic;

  @NonNull
  public final ImageView contentView;

  @NonNull
  public final View iconView;

  @NonNull
  public final View toolbarLayout;

  @NonNull
  public final View buildAddBtn;

  @NonNull
  public final View buildFooterContainer;

  @NonNull
  public final FrameLayout footerContainer;

  @NonNull
  public final TextView buttonView;

  @NonNull
  public final View avatarViewSearch;

  /**
   * Object because the second constructor stores a ListItemBinding2 here, while the first stores a
   * TextView.
   */
  @NonNull
  public final Object holder;

  @NonNull
  public final View paymentListView;

  @NonNull
  public final View refreshLayout;

  @NonNull
  public final View tabLayout;

  /**
   * First layout: mostly TextViews and LinearLayouts, with a ConstraintLayout in iconView, a
   * ShapeableImageView in toolbarLayout and a plain View in refreshLayout. Here the typed fields
   * contentView and buttonView get a plain ImageView and a plain TextView.
   */
  public ScreenBinding2(@NonNull FrameLayout rootView,
                        @NonNull ImageView avatarView,
                        @NonNull LinearLayout getLinearLayout,
                        @NonNull FrameLayout buildContainer,
                        @NonNull TextView tabContainer,
                        @NonNull LinearLayout ivPic,
                        @NonNull ImageView buildProgress,
                        @NonNull ConstraintLayout exoPlayerView,
                        @NonNull ShapeableImageView avatarViewMain,
                        @NonNull LinearLayout buildAddBtn,
                        @NonNull TextView buildFooterContainer,
                        @NonNull FrameLayout buildContactContainer,
                        @NonNull TextView buildCreateBtn,
                        @NonNull TextView avatarViewSearch,
                        @NonNull TextView filterToolbar,
                        @NonNull TextView gridListBuild,
                        @NonNull View refreshBuild,
                        @NonNull TextView rtTabLayout) {
    this.rootView = rootView;
    this.bottomBar = avatarView;
    this.getLinearLayout = getLinearLayout;
    this.clickBlockContainer = buildContainer;
    this.tabContainer = tabContainer;
    this.ivPic = ivPic;
    this.contentView = buildProgress;
    this.iconView = exoPlayerView;
    this.toolbarLayout = avatarViewMain;
    this.buildAddBtn = buildAddBtn;
    this.buildFooterContainer = buildFooterContainer;
    this.footerContainer = buildContactContainer;
    this.buttonView = buildCreateBtn;
    this.avatarViewSearch = avatarViewSearch;
    this.holder = filterToolbar;
    this.paymentListView = gridListBuild;
    this.refreshLayout = refreshBuild;
    this.tabLayout = rtTabLayout;
  }

  /**
   * Returns the FrameLayout root, which both constructors require.
   */
  @NonNull
  @Override
  public final View getRoot() {
    return this.rootView;
  }

  /**
   * Second layout: the typed fields receive subclasses here. contentView compiles only because
   * LottieAnimationView is an ImageView, and buttonView only because ExtendedFloatingActionButton
   * is a TextView. The View fields hold an AppBarLayout, a StyledPlayerView, a RecyclerView, a
   * SwipeRefreshLayout and a TabLayout, among others.
   */
  public ScreenBinding2(@NonNull FrameLayout rootView,
                        @NonNull LottieAnimationView buildProgress,
                        @NonNull AppBarLayout avatarViewMain,
                        @NonNull ImageView avatarView, @NonNull Button buildAddBtn,
                        @NonNull FrameLayout buildContainer,
                        @NonNull CoordinatorLayout buildFooterContainer,
                        @NonNull ExtendedFloatingActionButton buildCreateBtn,
                        @NonNull FrameLayout buildContactContainer,
                        @NonNull LottieAnimationView exoPlayerView,
                        @NonNull StyledPlayerView avatarViewSearch,
                        @NonNull ListItemBinding2 filterToolbar,
                        @NonNull LinearLayout getLinearLayout, @NonNull RecyclerView gridListBuild,
                        @NonNull LinearLayout ivPic,
                        @NonNull SwipeRefreshLayout refreshBuild,
                        @NonNull TabLayout rtTabLayout,
                        @NonNull FrameLayout tabContainer) {
    this.rootView = rootView;
    this.contentView = buildProgress;
    this.toolbarLayout = avatarViewMain;
    this.bottomBar = avatarView;
    this.buildAddBtn = buildAddBtn;
    this.clickBlockContainer = buildContainer;
    this.buildFooterContainer = buildFooterContainer;
    this.buttonView = buildCreateBtn;
    this.footerContainer = buildContactContainer;
    this.iconView = exoPlayerView;
    this.avatarViewSearch = avatarViewSearch;
    this.holder = filterToolbar;
    this.getLinearLayout = getLinearLayout;
    this.paymentListView = gridListBuild;
    this.ivPic = ivPic;
    this.refreshLayout = refreshBuild;
    this.tabLayout = rtTabLayout;
    this.tabContainer = tabContainer;
  }
}
