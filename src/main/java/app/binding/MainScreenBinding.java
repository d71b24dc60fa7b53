/*
 * Wraps one of three different screen layouts behind a single binding type. Each constructor
 * stores its views into the same set of broadly typed fields and records which layout it came from
 * in layoutKind (0, 1 or 2). getRoot reads layoutKind to cast the right field back to that
 * layout's root class. Because a field holds a different widget class in each layout, any caller
 * that casts a field must check layoutKind first.
 */
package app.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.gms.maps.MapView;
import com.google.android.material.tabs.TabLayout;
import com.torlarel.app.customView.LockableViewPager;

import androidx.viewbinding.ViewBinding;

public final class MainScreenBinding implements ViewBinding {

    /**
     * Set once by whichever constructor ran: 0 for the FrameLayout-rooted form, 1 for the
     * ConstraintLayout-rooted form and 2 for the CoordinatorLayout-rooted form. getRoot depends on
     * it.
     */
    public final int layoutKind;
    public final ViewGroup mainContainer;
    public final ViewGroup toolbarContainer;
    public final TextView titleView;
    /**
     * bottomBar and pagerHolder are typed Object because in some layouts they hold another binding
     * (ScreenBinding in kind 2, IncludeBinding in kind 1) rather than a View.
     */
    public final Object bottomBar;
    /**
     * The View- and ViewGroup-typed fields also change class per layout. For example, tabContainer
     * is a FrameLayout in kinds 0 and 2 but a Button in kind 1.
     */
    public final View tabContainer;
    public final View mapContainer;
    public final TextView searchField;
    public final TextView searchHint;
    public final View headerImage;
    public final View subtitleView;
    public final TextView emptyText;
    public final ViewGroup cardView;
    public final FrameLayout secondCardView;
    public final View badgeImage;
    public final View progressBar;
    public final Button actionButton;
    public final View footerText;
    public final View noticeText;
    public final TextView priceText;
    public final Object pagerHolder;

    /**
     * Layout 0 constructor. The field that receives each argument is fixed by position in this
     * body, not by the parameter's name, so check the assignments below before relying on a name.
     * The root is the FrameLayout stored in mainContainer.
     */
    public MainScreenBinding(FrameLayout rootView, ConstraintLayout checkboxView, TextView mapControlView, ConstraintLayout fabView, FrameLayout starTimeView,
                             ConstraintLayout endTimeView, TextView mapView, TextView radioLayoutView, ImageView notRepView, TextView innerScrollView,
                             TextView cardViewView, CardView settingsIconView, CardView faqTvView1, ImageView amountTxtView, ProgressBar bottomBarView,
                             Button viewPagerView, TextView viewHorizontalView, TextView connectivityFlView, TextView subjectTvView, TextView appBarLayoutView) {
        this.layoutKind = 0;
        this.mainContainer = rootView;
        this.toolbarContainer = checkboxView;
        this.titleView = mapControlView;
        this.bottomBar = fabView;
        this.tabContainer = starTimeView;
        this.mapContainer = endTimeView;
        this.searchField = mapView;
        this.searchHint = radioLayoutView;
        this.headerImage = notRepView;
        this.subtitleView = innerScrollView;
        this.emptyText = cardViewView;
        this.cardView = settingsIconView;
        this.secondCardView = faqTvView1;
        this.badgeImage = amountTxtView;
        this.progressBar = bottomBarView;
        this.actionButton = viewPagerView;
        this.footerText = viewHorizontalView;
        this.noticeText = connectivityFlView;
        this.priceText = subjectTvView;
        this.pagerHolder = appBarLayoutView;
    }

    @Override
    public final View getRoot() {
        // Each case casts the field that its constructor filled with the root. Kinds 1 and 2 both
        // keep the root in toolbarContainer but as different classes, while kind 0 keeps it in
        // mainContainer. The constructors only ever set 0, 1 or 2, so the default branch serves
        // only kind 0.
        switch (layoutKind) {
            case 1:  return (ConstraintLayout) toolbarContainer;
            case 2:  return (CoordinatorLayout) toolbarContainer;
            default: return (FrameLayout) mainContainer;
        }
    }

    /**
     * Layout 1 constructor. The ConstraintLayout root goes in toolbarContainer. mainContainer and
     * progressBar are RelativeLayouts, mapContainer is a Lottie animation view and pagerHolder is
     * an IncludeBinding.
     */
    public MainScreenBinding(ConstraintLayout toolbarContainer, ImageView headerImage, RelativeLayout mainContainer, Button actionButton, Button tabContainer,
                             CardView cardView, CardView secondCardView, ConstraintLayout bottomBar, TextView titleView, LottieAnimationView mapContainer,
                             ImageView badgeImage, IncludeBinding pagerHolder, RelativeLayout progressBar, TextView searchField, TextView searchHint,
                             TextView subtitleView, TextView emptyText, TextView footerText, TextView noticeText, TextView priceText) {
        this.layoutKind = 1;
        this.toolbarContainer = toolbarContainer;
        this.headerImage = headerImage;
        this.mainContainer = mainContainer;
        this.actionButton = actionButton;
        this.tabContainer = tabContainer;
        this.cardView = cardView;
        this.secondCardView = secondCardView;
        this.bottomBar = bottomBar;
        this.titleView = titleView;
        this.mapContainer = mapContainer;
        this.badgeImage = badgeImage;
        this.pagerHolder = pagerHolder;
        this.progressBar = progressBar;
        this.searchField = searchField;
        this.searchHint = searchHint;
        this.subtitleView = subtitleView;
        this.emptyText = emptyText;
        this.footerText = footerText;
        this.noticeText = noticeText;
        this.priceText = priceText;
    }

    /**
     * Layout 2 constructor. The CoordinatorLayout root goes in toolbarContainer. This form carries
     * the map, tab, pager and radio widgets, and bottomBar holds a ScreenBinding.
     */
    public MainScreenBinding(CoordinatorLayout toolbarContainer, FrameLayout mainContainer, ScreenBinding bottomBar, Button actionButton, RadioButton mapContainer,
                             EditText searchField, AutoCompleteTextView searchHint, LinearLayout subtitleView, EditText emptyText, RelativeLayout footerText,
                             MapView noticeText, Button priceText, RadioGroup pagerHolder, CoordinatorLayout headerImage, RelativeLayout badgeImage,
                             TextView titleView, LockableViewPager cardView, TabLayout secondCardView, FrameLayout tabContainer, RadioButton progressBar) {
        this.layoutKind = 2;
        this.toolbarContainer = toolbarContainer;
        this.mainContainer = mainContainer;
        this.bottomBar = bottomBar;
        this.actionButton = actionButton;
        this.mapContainer = mapContainer;
        this.searchField = searchField;
        this.searchHint = searchHint;
        this.subtitleView = subtitleView;
        this.emptyText = emptyText;
        this.footerText = footerText;
        this.noticeText = noticeText;
        this.priceText = priceText;
        this.pagerHolder = pagerHolder;
        this.headerImage = headerImage;
        this.badgeImage = badgeImage;
        this.titleView = titleView;
        this.cardView = cardView;
        this.secondCardView = secondCardView;
        this.tabContainer = tabContainer;
        this.progressBar = progressBar;
    }
}
