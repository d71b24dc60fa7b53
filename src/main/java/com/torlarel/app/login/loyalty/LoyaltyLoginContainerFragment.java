/*
 * Hosts the loyalty login screen: it inflates a scroll layout holding a logo image, a tab strip
 * and a lockable pager, then connects the pager to a LoginPagerAdapter and the tabs to the pager.
 * Loyalty settings loaded in onCreate set the starting page, the logo's size and image, and the
 * toolbar title applied in onResume. A global-layout listener on the activity's content root is
 * added when the view is created and removed in onDestroyView, so those two steps must stay
 * paired. The Hilt pieces are a context wrapper built in onAttach, a component manager built on
 * first request and a flag that makes injection happen once.
 */
package com.torlarel.app.login.loyalty;

import androidx.viewbinding.ViewBindings;

import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.good2go.app.R;
import com.google.android.material.tabs.TabLayout;
import com.torlarel.app.activity.ToolbarStateUpdater;
import com.torlarel.app.customView.ScrollableLockableViewPager;
import com.torlarel.app.fragment.DeferredViewAction;
import com.torlarel.app.model.LoyaltyConfig;

import tracking.ScreenTracker;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;

import dagger.hilt.internal.GeneratedComponentManager;

import java.util.Objects;

import pager.LoginPagerAdapter;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.Preconditions;

import app.ui.AppGlobals;
import app.ui.AppPreferences;
import app.ui.ButtonState;
import app.ui.ButtonVariant;

import app.binding.ModalItemBinding;

import login.LoginFragmentListener;
import app.injection.FragmentComponentImpl;

import keyboard.KeyboardVisibilityListener;

public class LoyaltyLoginContainerFragment extends Fragment implements GeneratedComponentManager {
  /**
   * Set only when onCreateView finds every required child; later code reads its generic view
   * fields through casts to the concrete widget types.
   */
  public ModalItemBinding binding;
  /**
   * Read in onResume: PRIMARY gives ButtonState.Default, and any other value, null included, gives
   * Pushed.
   */
  public ButtonVariant presentation;
  public LoyaltyConfig loyaltyConfig;
  public int loyaltyTabIndex;
  /**
   * When non-null it must be a ToolbarStateUpdater, because onResume casts it to that type.
   */
  public ScreenTracker navigationListener;
  /**
   * Volatile so the double-checked creation in generatedComponent hands other threads a fully
   * built manager.
   */
  public volatile FragmentComponentManager fragmentComponentManager;
  public final Object componentLock = new Object();
  /**
   * Hilt context wrapper around the base context, created once by ensureComponentManager and
   * returned by getContext.
   */
  public ContextWrapper componentManager;
  /**
   * Captured with the wrapper; when true, getContext keeps returning the wrapper even after the
   * base context is gone.
   */
  public boolean needsHiltRetain;
  /**
   * Guards the injection step so that both onAttach overloads, which can run for the same attach,
   * perform it only once.
   */
  public boolean injected = false;
  /**
   * Kept alongside keyboardListener so onDestroyView removes the listener from the same view it
   * was added to.
   */
  private View keyboardContentRoot;
  private KeyboardVisibilityListener keyboardListener;

  @Override
  public final Context getContext() {
    // Returns null only when the fragment has no base context and the retain flag is off;
    // otherwise it builds the wrapper if needed and returns it.
    if (super.getContext() == null && !needsHiltRetain) {
      return null;
    }
    ensureComponentManager();
    return componentManager;
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final void onAttach(final Activity activity) {
    super.onAttach(activity);
    // Rejects attaching to a different activity: an existing wrapper must point at the activity
    // now being attached.
    Preconditions.checkState(componentManager == null ||
        FragmentComponentManager.findActivity(componentManager) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureComponentManager();
    if (!injected) {
      injected = true;
      ((FragmentComponentImpl) generatedComponent()).getClass();
    }
  }

  @Override
  public final void onAttach(final Context context) {
    super.onAttach(context);
    ensureComponentManager();
    if (!injected) {
      injected = true;
      ((FragmentComponentImpl) generatedComponent()).getClass();
    }
  }

  @Override
  public final void onCreate(final Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Must be set before onCreateView and onResume, which both read it.
    this.loyaltyConfig = AppPreferences.getLoyaltyConfig();
  }

  @Override
  public final View onCreateView(
      final LayoutInflater inflater,
      final ViewGroup container,
      final Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_loyalty_login_container, container, false);
    // id follows each lookup, so the exception at the end names the first missing child; if
    // login_tabs is absent, for example, the message carries that resource name.
    int id = R.id.login_pager;
    ScrollableLockableViewPager loginPager = (ScrollableLockableViewPager) ViewBindings.findChildViewById(view, R.id.login_pager);
    if (loginPager != null) {
      id = R.id.login_tabs;
      TabLayout loginTabs = (TabLayout) ViewBindings.findChildViewById(view, R.id.login_tabs);
      if (loginTabs != null) {
        id = R.id.login_tabs_container;
        FrameLayout loginTabsContainer = (FrameLayout) ViewBindings.findChildViewById(view, R.id.login_tabs_container);
        if (loginTabsContainer != null) {
          id = R.id.loyalty_logo;
          ImageView loyaltyLogo = (ImageView) ViewBindings.findChildViewById(view, R.id.loyalty_logo);
          if (loyaltyLogo != null) {
            ScrollView rootView = (ScrollView) view;
            binding = new ModalItemBinding(rootView, loginPager, loginTabs, loginTabsContainer, loyaltyLogo, rootView, 1);
            LoginPagerAdapter adapter = new LoginPagerAdapter(this, getChildFragmentManager());
            ((ScrollableLockableViewPager) binding.labelView).setAdapter(adapter);

            // A gate default of "login" opens the pager on page 1; any other value, or none,
            // leaves it on page 0.
            if (loyaltyConfig.getLoyaltyGateDefault() != null && Objects.equals(loyaltyConfig.getLoyaltyGateDefault(), "login")) {
              ((ScrollableLockableViewPager) binding.labelView).setCurrentItem(1);
            }
            ((ScrollView) binding.containerView).setSmoothScrollingEnabled(true);
            ((ImageView) binding.primaryView).post(new DeferredViewAction(5, this));

            // The keyboard listener is only registered when an activity is present, which is why
            // onDestroyView checks both fields before removing it.
            if (getActivity() != null) {
              Activity activity = getActivity();
              LoginFragmentListener listener = new LoginFragmentListener(this);
              // Watch the activity's content root for layout changes (keyboard shown or hidden)
              View contentRoot = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
              keyboardContentRoot = contentRoot;
              keyboardListener = new KeyboardVisibilityListener(activity, contentRoot, listener);
              contentRoot.getViewTreeObserver().addOnGlobalLayoutListener(keyboardListener);
            }
            ((TabLayout) binding.subjectView).setTabTextColors(ColorStateList.valueOf(Color.parseColor(AppGlobals.primaryColor)));
            ((TabLayout) binding.subjectView).setSelectedTabIndicatorColor(Color.parseColor(AppGlobals.primaryColor));
            ((TabLayout) binding.subjectView).setupWithViewPager((ScrollableLockableViewPager) binding.labelView);
            // A zero ratio falls back to 0.4, and the logo height is screen width times the ratio:
            // a 1080-pixel-wide screen gives round(432.0) = 432 pixels, while width -1 is
            // MATCH_PARENT.
            float heightRatioValue = (loyaltyConfig.getLoginHead().getHeightRatio().floatValue() == 0.0F) ? 0.4f : loyaltyConfig.getLoginHead().getHeightRatio().floatValue();
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) ((ImageView) binding.primaryView).getLayoutParams();
            layoutParams.width = -1;
            layoutParams.height = Math.round((getResources().getDisplayMetrics().widthPixels *
                heightRatioValue));
            ((ImageView) binding.primaryView).setLayoutParams(layoutParams);

            // A null or empty image source hides the logo instead of leaving a blank area of the
            // computed height.
            if (loyaltyConfig.getLoginHead().getImgSrc() != null && !loyaltyConfig.getLoginHead().getImgSrc().isEmpty()) {
              com.bumptech.glide.Glide.with(this)
                  .load(loyaltyConfig.getLoginHead().getImgSrc())
                  .into((ImageView) binding.primaryView);
            } else {
              ((ImageView) binding.primaryView).setVisibility(View.GONE);
            }

            // The binding class serves several layouts; pick the root view for this one
            ScrollView root;
            switch (binding.layoutKind) {
              case 1:
                root = (ScrollView) binding.rootView;
                break;
              default:
                root = (ScrollView) binding.labelView;
                break;
            }
            return root;
          }
        }
      }
    }
    String resourceName = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  @Override
  public final void onPause() {
    super.onPause();
  }

  @Override
  public final void onDestroyView() {
    // Removal happens before super.onDestroyView; the fields are then cleared so a repeated call
    // does nothing and the activity's view is no longer referenced.
    if (keyboardContentRoot != null && keyboardListener != null) {
      keyboardContentRoot.getViewTreeObserver().removeOnGlobalLayoutListener(keyboardListener);
    }
    keyboardContentRoot = null;
    keyboardListener = null;
    super.onDestroyView();
  }

  @Override
  public final void onResume() {
    super.onResume();
    if (navigationListener != null) {
      ButtonState presentationState = (presentation == ButtonVariant.PRIMARY) ? ButtonState.Default : ButtonState.Pushed;
      ((ToolbarStateUpdater) navigationListener).updateToolbar(presentationState, loyaltyConfig.getTitle());
      // The flag defaults to false when the preference was never written.
      boolean isSignup = AppPreferences.prefs.getBoolean("force_loyalty_login", false);
      ((ToolbarStateUpdater) navigationListener).activity.toolbar.setSignupMode(isSignup);
    }
  }

  @Override
  public final Object generatedComponent() {
    // Double-checked locking: the outer check skips the lock once the manager exists, and the
    // inner check stops two threads from each creating one.
    if (fragmentComponentManager == null) {
      synchronized (componentLock) {
        if (fragmentComponentManager == null) {
          fragmentComponentManager = new FragmentComponentManager(this);
        }
      }
    }
    return fragmentComponentManager.generatedComponent();
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(final Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated through this inflater receive the Hilt context wrapper instead of the plain
    // host context.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  public final void ensureComponentManager() {
    if (componentManager == null) {
      componentManager =
          FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // Both values are computed from the same base context and only on the first call, so later
      // calls keep those first results.
      needsHiltRetain = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }
}
