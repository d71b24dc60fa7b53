/*
 * Shares one binding class among seven layouts, told apart by the viewType that each constructor
 * fixes to one of the values 0 through 6. Every field is reused across layouts, so a field's name
 * says nothing about which view it holds in a given layout. The class it holds depends on the
 * constructor used, and the fields are typed View, ViewGroup or Object so that every layout fits.
 * bind builds a viewType 5 binding from an existing view tree, and inflate builds a viewType 6
 * binding from a freshly inflated item_modal_map_list layout. getRoot and getConstraintRoot read
 * viewType to cast rootView back to the root class of that layout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.good2go.app.R;
import com.google.android.gms.maps.MapView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.torlarel.app.customView.CustomMapView;
import com.torlarel.app.customView.PinEntryEditText;
import com.torlarel.app.customView.swipereveal.SwipeRevealLayout;
import com.torlarel.app.listItem.DiscountItem2;

public final class ListItemBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final View headerView;

  /**
   * Typed as ViewGroup because the root class differs by layout: SwipeRefreshLayout,
   * CoordinatorLayout, DiscountItem2 or ConstraintLayout. getRoot casts it back according to
   * viewType.
   */
  @NonNull
  public final ViewGroup rootView;

  @NonNull
  public final View extraView;

  /**
   * Declared as Object so that viewType 2 can keep a ScreenBinding here.
   */
  @NonNull
  public final Object sideView;

  @NonNull
  public final View actionButton;

  @NonNull
  public final View secondaryText;

  @NonNull
  public final View containerLayout;

  @NonNull
  public final View scrollView;

  @NonNull
  public final View mediaView;

  @NonNull
  public final View footerView;

  /**
   * Object because viewType 5 stores a ModalTimerBinding here, while every other constructor
   * stores a view.
   */
  @NonNull
  public final Object titleText;

  // Tells which of the layouts sharing this binding class is held.
  public final int viewType;

  /**
   * Builds a viewType 3 binding around a ConstraintLayout root, storing the ten given views
   * without lookups. Java requires each constructor to assign every final field, so each one fills
   * all ten view slots plus rootView and viewType. Here sideView and titleText both hold
   * TextInputLayouts, and extraView holds a ScrollView.
   */
  public ListItemBinding(@NonNull ConstraintLayout rootView,
                         @NonNull Button secondaryText,
                         @NonNull TextInputEditText headerView,
                         @NonNull TextInputLayout scrollView,
                         @NonNull TextInputLayout sideView,
                         @NonNull AutoCompleteTextView actionButton,
                         @NonNull TextInputEditText containerLayout,
                         @NonNull TextInputLayout mediaView,
                         @NonNull ScrollView extraView,
                         @NonNull TextInputEditText footerView,
                         @NonNull TextInputLayout titleText) {
    this.viewType = 3;
    this.rootView = rootView;
    this.secondaryText = secondaryText;
    this.headerView = headerView;
    this.scrollView = scrollView;
    this.sideView = sideView;
    this.actionButton = actionButton;
    this.containerLayout = containerLayout;
    this.mediaView = mediaView;
    this.extraView = extraView;
    this.footerView = footerView;
    this.titleText = titleText;
  }

  /**
   * Looks up ten children of a DiscountItem2 root in a fixed order, keeping the id of the current
   * lookup in missingId so that a failure reports the first absent id. The local names follow
   * neither the ids nor the fields. The arguments follow the viewType 5 constructor's parameter
   * order, so the front_layout card lands in headerView, the pb_loading bar in sideView and the
   * tv_discount text in scrollView.
   */
  @NonNull
  public static ListItemBinding bind(@NonNull View rootView) {
    int missingId = R.id.front_layout;
    CardView extraView = (CardView)androidx.viewbinding.ViewBindings.findChildViewById(rootView, missingId);
    if (extraView != null) {
      missingId = R.id.iv_banner;
      ImageView bannerView = (ImageView)androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.iv_banner);
      if (bannerView != null) {
        missingId = R.id.main_layout;
        CardView actionButton = (CardView)androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.main_layout);
        if (actionButton != null) {
          missingId = R.id.pb_loading;
          ProgressBar appBarLayout = (ProgressBar)androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.pb_loading);
          if (appBarLayout != null) {
            missingId = R.id.redeemFinish;
            FrameLayout scrollView = (FrameLayout)androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.redeemFinish);
            if (scrollView != null) {
              missingId = R.id.swp_reveal;
              SwipeRevealLayout extraFilterBack = (SwipeRevealLayout)androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.swp_reveal);
              if (extraFilterBack != null) {
                missingId = R.id.tv_discount;
                TextView headerView = (TextView)androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.tv_discount);
                if (headerView != null) {
                  missingId = R.id.tv_fine_print;
                  TextView mediaView = (TextView)androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.tv_fine_print);
                  if (mediaView != null) {
                    missingId = R.id.tv_headline;
                    TextView footerView = (TextView)androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.tv_headline);
                    if (footerView != null) {
                      missingId = R.id.v_tags;
                      // v_tags is looked up as a plain View and handed to ModalTimerBinding.bind,
                      // so titleText ends up holding the resulting binding object rather than the
                      // view.
                      View titleText = androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.v_tags);
                      if (titleText != null) {
                        // The root cast throws ClassCastException for any root class other than
                        // DiscountItem2. Any exception thrown inside ModalTimerBinding.bind also
                        // propagates from here.
                        return new ListItemBinding((DiscountItem2)rootView, extraView, bannerView, actionButton, appBarLayout, scrollView, extraFilterBack, headerView, mediaView, footerView, ModalTimerBinding.bind(titleText));
                      }
                    }
                  }
                }
              }
            }
          }
        }
      }
    }

    // Reached when any lookup returned null; missingId still holds that lookup's id.
    String resName = rootView.getResources().getResourceName(missingId);
    throw new NullPointerException("Missing required view with ID: " + resName);
  }

  /**
   * Inflates item_modal_map_list with attachToRoot false, so parent only supplies layout
   * parameters and the new tree is not added to it; the caller must add getRoot() itself. A null
   * parent is accepted, and then no parent layout parameters are applied. Ten children are then
   * looked up with the same first-missing-id tracking as bind, here kept in buttonView.
   */
  @NonNull
  public static ListItemBinding inflate(@NonNull LayoutInflater inflater, LinearLayout parent) {
    View root = inflater.inflate(R.layout.item_modal_map_list, parent, false);
    int buttonView = R.id.drive;
    RadioButton driveButton = (RadioButton)androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.drive);
    if (driveButton != null) {
      buttonView = R.id.linearLayout;
      LinearLayout linearLayout = (LinearLayout)androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.linearLayout);
      if (linearLayout != null) {
        buttonView = R.id.mapParent;
        RelativeLayout mapParent = (RelativeLayout)androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.mapParent);
        if (mapParent != null) {
          buttonView = R.id.mapView;
          CustomMapView mapView = (CustomMapView)androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.mapView);
          if (mapView != null) {
            buttonView = R.id.navigate;
            Button navigateButton = (Button)androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.navigate);
            if (navigateButton != null) {
              buttonView = R.id.navigationContainer;
              RadioGroup navigationContainer = (RadioGroup)androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.navigationContainer);
              if (navigationContainer != null) {
                buttonView = R.id.scroll_text;
                TextView scrollText = (TextView)androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.scroll_text);
                if (scrollText != null) {
                  buttonView = R.id.storeListContainer;
                  RadioGroup storeListContainer = (RadioGroup)androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.storeListContainer);
                  if (storeListContainer != null) {
                    buttonView = R.id.storeListScroller;
                    NestedScrollView storeListScroller = (NestedScrollView)androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.storeListScroller);
                    if (storeListScroller != null) {
                      buttonView = R.id.walk;
                      RadioButton walkButton = (RadioButton)androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.walk);
                      if (walkButton != null) {
                        // The argument order follows the viewType 6 constructor, so the drive
                        // button lands in headerView, the CustomMapView in actionButton and the
                        // walk button in titleText. The inflated root must be a ConstraintLayout,
                        // or this cast throws ClassCastException.
                        return new ListItemBinding((ConstraintLayout)root, driveButton, linearLayout, mapParent, mapView, navigateButton, navigationContainer, scrollText, storeListContainer, storeListScroller, walkButton);
                      }
                    }
                  }
                }
              }
            }
          }
        }
      }
    }

    String resName = root.getResources().getResourceName(buttonView);
    throw new NullPointerException("Missing required view with ID: " + resName);
  }

  /**
   * Casts rootView back to the root class of the layout named by viewType: SwipeRefreshLayout for
   * 0, CoordinatorLayout for 2 and DiscountItem2 for 5. For 1, 3, 4 and any other value, including
   * viewType 6 from inflate, it goes through getConstraintRoot as a ConstraintLayout. A layout
   * with a new root class needs its own case here, because the default path would throw
   * ClassCastException.
   */
  @NonNull
  @Override
  public final View getRoot() {
    View root;
    switch (this.viewType) {
      case 0:
        root = (SwipeRefreshLayout)this.rootView;
        break;
      case 1:
        root = this.getConstraintRoot();
        break;
      case 2:
        root = (CoordinatorLayout)this.rootView;
        break;
      case 3:
        root = this.getConstraintRoot();
        break;
      case 4:
        root = this.getConstraintRoot();
        break;
      case 5:
        root = (DiscountItem2)this.rootView;
        break;
      default:
        root = this.getConstraintRoot();
    }

    return root;
  }

  /**
   * Every branch casts to ConstraintLayout, so calling this on a viewType 0 or 2 binding throws
   * ClassCastException, since those roots are a SwipeRefreshLayout and a CoordinatorLayout.
   * getRoot only routes the ConstraintLayout-rooted types here.
   */
  @NonNull
  public final ConstraintLayout getConstraintRoot() {
    ConstraintLayout root;
    switch (this.viewType) {
      case 1:
        root = (ConstraintLayout)this.rootView;
        break;
      case 3:
        root = (ConstraintLayout)this.rootView;
        break;
      case 4:
        root = (ConstraintLayout)this.rootView;
        break;
      default:
        root = (ConstraintLayout)this.rootView;
    }

    return root;
  }

  /**
   * viewType 1 layout: a Barrier sits in headerView, a FrameLayout in containerLayout and a
   * PinEntryEditText in titleText.
   */
  public ListItemBinding(@NonNull ConstraintLayout rootView,
                         @NonNull ImageView actionButton,
                         @NonNull Button secondaryText,
                         @NonNull Barrier headerView,
                         @NonNull TextView scrollView,
                         @NonNull FrameLayout containerLayout,
                         @NonNull TextView sideView,
                         @NonNull TextView mediaView,
                         @NonNull TextView extraView,
                         @NonNull TextView footerView,
                         @NonNull PinEntryEditText titleText) {
    this.viewType = 1;
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.secondaryText = secondaryText;
    this.headerView = headerView;
    this.scrollView = scrollView;
    this.containerLayout = containerLayout;
    this.sideView = sideView;
    this.mediaView = mediaView;
    this.extraView = extraView;
    this.footerView = footerView;
    this.titleText = titleText;
  }

  /**
   * viewType 6, the layout that inflate produces. sideView holds the map's RelativeLayout parent,
   * and the two RadioGroups sit in containerLayout and mediaView.
   */
  public ListItemBinding(@NonNull ConstraintLayout rootView,
                         @NonNull RadioButton headerView,
                         @NonNull LinearLayout extraView,
                         @NonNull RelativeLayout sideView,
                         @NonNull CustomMapView actionButton,
                         @NonNull Button secondaryText,
                         @NonNull RadioGroup containerLayout,
                         @NonNull TextView scrollView,
                         @NonNull RadioGroup mediaView,
                         @NonNull NestedScrollView footerView,
                         @NonNull RadioButton titleText) {
    this.viewType = 6;
    this.rootView = rootView;
    this.headerView = headerView;
    this.extraView = extraView;
    this.sideView = sideView;
    this.actionButton = actionButton;
    this.secondaryText = secondaryText;
    this.containerLayout = containerLayout;
    this.scrollView = scrollView;
    this.mediaView = mediaView;
    this.footerView = footerView;
    this.titleText = titleText;
  }

  /**
   * viewType 4: five ImageViews fill actionButton, containerLayout, mediaView, secondaryText and
   * footerView. A LinearLayout sits in extraView, and TextViews fill the remaining slots.
   */
  public ListItemBinding(@NonNull ConstraintLayout rootView,
                         @NonNull TextView scrollView, @NonNull TextView sideView,
                         @NonNull TextView headerView, @NonNull LinearLayout extraView,
                         @NonNull ImageView actionButton, @NonNull ImageView containerLayout,
                         @NonNull ImageView mediaView, @NonNull ImageView secondaryText,
                         @NonNull ImageView footerView, @NonNull TextView titleText) {
    this.viewType = 4;
    this.rootView = rootView;
    this.scrollView = scrollView;
    this.sideView = sideView;
    this.headerView = headerView;
    this.extraView = extraView;
    this.actionButton = actionButton;
    this.containerLayout = containerLayout;
    this.mediaView = mediaView;
    this.secondaryText = secondaryText;
    this.footerView = footerView;
    this.titleText = titleText;
  }

  /**
   * viewType 2: besides the root, footerView holds a second CoordinatorLayout, and mediaView holds
   * a Maps MapView.
   */
  public ListItemBinding(@NonNull CoordinatorLayout rootView, @NonNull FrameLayout headerView,
                         @NonNull ScreenBinding sideView, @NonNull RadioButton actionButton,
                         @NonNull RelativeLayout containerLayout, @NonNull MapView mediaView,
                         @NonNull Button secondaryText,
                         @NonNull RadioGroup extraView, @NonNull CoordinatorLayout footerView,
                         @NonNull TextView scrollView, @NonNull RadioButton titleText) {
    this.viewType = 2;
    this.rootView = rootView;
    this.headerView = headerView;
    this.sideView = sideView;
    this.actionButton = actionButton;
    this.containerLayout = containerLayout;
    this.mediaView = mediaView;
    this.secondaryText = secondaryText;
    this.extraView = extraView;
    this.footerView = footerView;
    this.scrollView = scrollView;
    this.titleText = titleText;
  }

  public ListItemBinding(@NonNull SwipeRefreshLayout rootView, @NonNull TextView titleText,
                         @NonNull ImageView mediaView, @NonNull ImageView extraView,
                         @NonNull Button actionButton, @NonNull TextView secondaryText,
                         @NonNull LinearLayout containerLayout,
                         @NonNull RecyclerView scrollView, @NonNull RecyclerView footerView,
                         @NonNull SwipeRefreshLayout headerView, @NonNull ImageView sideView) {
    // viewType 0 (the game screen). Both rootView and headerView take a SwipeRefreshLayout, and
    // scrollView (rewards) and footerView (stats) take the RecyclerViews.
    this.viewType = 0;
    this.rootView = rootView;
    this.scrollView = scrollView;
    this.actionButton = actionButton;
    this.containerLayout = containerLayout;
    this.secondaryText = secondaryText;
    this.sideView = sideView;
    this.extraView = extraView;
    this.footerView = footerView;
    this.titleText = titleText;
    this.headerView = headerView;
    this.mediaView = mediaView;
  }

  /**
   * viewType 5, the type that bind produces: rootView is the DiscountItem2, and titleText is the
   * ModalTimerBinding built from v_tags.
   */
  public ListItemBinding(@NonNull DiscountItem2 rootView, @NonNull CardView headerView,
                         @NonNull ImageView mediaView, @NonNull CardView extraView,
                         @NonNull ProgressBar sideView, @NonNull FrameLayout actionButton,
                         @NonNull SwipeRevealLayout containerLayout,
                         @NonNull TextView scrollView, @NonNull TextView secondaryText, @NonNull TextView footerView,
                         @NonNull ModalTimerBinding titleText) {
    this.viewType = 5;
    this.rootView = rootView;
    this.headerView = headerView;
    this.actionButton = actionButton;
    this.containerLayout = containerLayout;
    this.mediaView = mediaView;
    this.secondaryText = secondaryText;
    this.extraView = extraView;
    this.scrollView = scrollView;
    this.sideView = sideView;
    this.footerView = footerView;
    this.titleText = titleText;
  }
}
