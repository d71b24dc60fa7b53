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

/**
 * Holds one of two unrelated layouts. Each constructor fills the same fields with different view
 * types, and no field records which constructor ran. A caller must therefore know which form it
 * holds before casting any field.
 */
public final class ScreenBinding2 implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView avatarView;

  @NonNull
  public final LinearLayout getLinearLayout;

  @NonNull
  public final FrameLayout buildContainer;

  @NonNull
  public final View tabContainer;

  @NonNull
  public final LinearLayout ivPic;

  @NonNull
  public final ImageView buildProgress;

  @NonNull
  public final View exoPlayerView;

  @NonNull
  public final View avatarViewMain;

  @NonNull
  public final View buildAddBtn;

  @NonNull
  public final View buildFooterContainer;

  @NonNull
  public final FrameLayout buildContactContainer;

  @NonNull
  public final TextView buildCreateBtn;

  @NonNull
  public final View avatarViewSearch;

  /**
   * Declared as Object rather than View, because the first constructor stores a TextView here and
   * the second a FilterClickListener.
   */
  @NonNull
  public final Object filterToolbar;

  @NonNull
  public final View gridListBuild;

  @NonNull
  public final View refreshBuild;

  @NonNull
  public final View rtTabLayout;

  /**
   * First form. Fields get types that differ from the other constructor; for example, tabContainer
   * receives a TextView here but a FrameLayout there.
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
    this.avatarView = avatarView;
    this.getLinearLayout = getLinearLayout;
    this.buildContainer = buildContainer;
    this.tabContainer = tabContainer;
    this.ivPic = ivPic;
    this.buildProgress = buildProgress;
    this.exoPlayerView = exoPlayerView;
    this.avatarViewMain = avatarViewMain;
    this.buildAddBtn = buildAddBtn;
    this.buildFooterContainer = buildFooterContainer;
    this.buildContactContainer = buildContactContainer;
    this.buildCreateBtn = buildCreateBtn;
    this.avatarViewSearch = avatarViewSearch;
    this.filterToolbar = filterToolbar;
    this.gridListBuild = gridListBuild;
    this.refreshBuild = refreshBuild;
    this.rtTabLayout = rtTabLayout;
  }

  @NonNull
  @Override
  public final View getRoot() {
    return this.rootView;
  }

  /**
   * Second form. Parameters come in a different order than in the first constructor, so positions
   * cannot be matched between the two. Here buildProgress gets a LottieAnimationView and
   * refreshBuild a SwipeRefreshLayout.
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
    this.buildProgress = buildProgress;
    this.avatarViewMain = avatarViewMain;
    this.avatarView = avatarView;
    this.buildAddBtn = buildAddBtn;
    this.buildContainer = buildContainer;
    this.buildFooterContainer = buildFooterContainer;
    this.buildCreateBtn = buildCreateBtn;
    this.buildContactContainer = buildContactContainer;
    this.exoPlayerView = exoPlayerView;
    this.avatarViewSearch = avatarViewSearch;
    this.filterToolbar = filterToolbar;
    this.getLinearLayout = getLinearLayout;
    this.gridListBuild = gridListBuild;
    this.ivPic = ivPic;
    this.refreshBuild = refreshBuild;
    this.rtTabLayout = rtTabLayout;
    this.tabContainer = tabContainer;
  }
}
