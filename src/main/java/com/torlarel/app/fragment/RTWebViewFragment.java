/*
 * Full-screen web page fragment with a themed toolbar of back, forward and close controls.
 * onCreateView inflates the layout and binds its required child views, failing on the first one
 * that is missing. onViewCreated then colours the toolbar from the stored app config, fills
 * location and user placeholders in the URL and loads it, showing PDFs through Google's document
 * viewer. The factories set the URL, title, toolbar callback, screen type and toolbar visibility,
 * and a url argument, when present, overrides the factory URL. Every cookie is cleared when the
 * view is destroyed.
 */
package com.torlarel.app.fragment;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.BaseBundle;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.good2go.app.R;
import com.torlarel.app.activity.ToolbarStateUpdater;
import com.torlarel.app.model.AppVersion;

import java.util.Locale;

import app.api.ApiClient;
import androidx.viewbinding.ViewBindings;
import app.reactive.NullChecks;
import core.ApiExecutorState;
import app.core3.CoroutineBuilders;
import kotlin.coroutines.EmptyCoroutineContext;
import app.exec.ThreadPools;
import app.binding.MultiLayoutBinding;
import app.location.LocationTracker;
import app.obfuscated.holder.ObjectHolder;
import app.network.DataStoreManager;
import androidx.lifecycle.LifecycleOwnerKt;
import app.settings2.InstabugSdk;
import app.dispatch3.TaggedDispatcher;
import app.regex.StringUtils;
import tracking.ScreenTracker;
import app.ui.AppDialogs;
import app.ui.AppGlobals;
import app.ui.AppPreferences;
import app.ui.ButtonState;
import app.ui.ButtonVariant;
import app.discounts.feed.InAppWebViewClient;

public final class RTWebViewFragment extends HiltBaseFragment {
   public ApiClient rtService;
   public boolean showToolbar = true;
   public String title = "";
   public String url;
   public static final int DEFAULT_FLAGS = 0;
   public TaggedDispatcher viewBinding;
   public ScreenTracker callback;
   public MultiLayoutBinding binding;
   public LocationTracker locationManager;
   public DataStoreManager dataStoreManager;
   public ButtonVariant screenType = ButtonVariant.SECONDARY;


   /**
    * Launched in the fragment's lifecycle scope, so the loyalty card work is cancelled when that
    * lifecycle is destroyed.
    */
   public static final void registerLoyaltyCard(RTWebViewFragment fragment, boolean enabled) {
      CoroutineBuilders.launch(LifecycleOwnerKt.getLifecycleScope(fragment), null, null, (scope, cont) -> LoyaltyCardCoroutineKt.runLoyaltyCard(fragment, enabled, cont), 3);
   }

   /**
    * Leaves showToolbar true and screenType SECONDARY, their field defaults.
    */
   public static final RTWebViewFragment newInstanceWithCallback(String url, ScreenTracker callback, String title) {
      NullChecks.checkParameterNotNull("title", title);
      RTWebViewFragment fragment = new RTWebViewFragment();
      fragment.url = url;
      fragment.title = title;
      fragment.callback = callback;
      return fragment;
   }

   /**
    * A page with the default screen type (SECONDARY) and the toolbar shown, as the feed's special
    * content opens it.
    */
   public static final RTWebViewFragment newInstance(String url, ToolbarStateUpdater callback, String title) {
      return newInstanceWithScreenType(url, callback, title, ButtonVariant.SECONDARY, true);
   }

   /**
    * The screen type decides the close button, which is visible only for SECONDARY. showToolbar
    * false hides the header container.
    */
   public static final RTWebViewFragment newInstanceWithScreenType(String url, ToolbarStateUpdater callback, String title, ButtonVariant screenType, boolean showToolbar) {
      NullChecks.checkParameterNotNull("title", title);
      NullChecks.checkParameterNotNull("screenType", screenType);
      RTWebViewFragment fragment = new RTWebViewFragment();
      fragment.url = url;
      fragment.callback = callback;
      fragment.title = title;
      fragment.showToolbar = showToolbar;
      fragment.screenType = screenType;
      return fragment;
   }

   /**
    * Before onCreateView has set the binding, both paths end in an exception; neither returns
    * null.
    */
   public final MultiLayoutBinding getBinding() {
      MultiLayoutBinding binding = this.binding;
      if(binding != null) {
         return binding;
      } else {
         NullChecks.throwUninitialized("binding");
         throw null;
      }
   }

   /**
    * Fails in the same way for as long as rtService is unset.
    */
   public final ApiClient getRtService() {
      ApiClient service = this.rtService;
      if(service != null) {
         return service;
      } else {
         NullChecks.throwUninitialized("rtService");
         throw null;
      }
   }

   @Override
   public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      NullChecks.checkParameterNotNull("inflater", inflater);
      View view = inflater.inflate(R.layout.fragment_webview, container, false);
      // Each required child view is looked up in turn; the first missing one is reported
      int id = R.id.progressBar;
      // id is set before each lookup, so when a lookup returns null and control falls out of the
      // nest, id names that missing view; for example, a layout without webClose produces a
      // message ending in webClose's resource name.
      ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, R.id.progressBar);
      if(progressBar != null) {
         id = R.id.titleView;
         TextView titleView = (TextView) ViewBindings.findChildViewById(view, R.id.titleView);
         if(titleView != null) {
            id = R.id.webBack;
            ImageView webBack = (ImageView) ViewBindings.findChildViewById(view, R.id.webBack);
            if(webBack != null) {
               id = R.id.webClose;
               ImageView webClose = (ImageView) ViewBindings.findChildViewById(view, R.id.webClose);
               if(webClose != null) {
                  id = R.id.web_container;
                  RelativeLayout webContainer = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.web_container);
                  if(webContainer != null) {
                     id = R.id.webForward;
                     ImageView webForward = (ImageView) ViewBindings.findChildViewById(view, R.id.webForward);
                     if(webForward != null) {
                        id = R.id.webView;
                        WebView webView = (WebView) ViewBindings.findChildViewById(view, R.id.webView);
                        if(webView != null) {
                           this.binding = new MultiLayoutBinding((RelativeLayout) view, progressBar, titleView, webBack, webClose, webContainer, webForward, webView);
                           RelativeLayout root = (RelativeLayout) this.getBinding().containerView;
                           NullChecks.throwNpeNotNullMessage("getRoot(...)", root);
                           return root;
                        }
                     }
                  }
               }
            }
         }
      }

      String resourceName = view.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   @Override
   public final void onDestroyView() {
      super.onDestroyView();
      // CookieManager is process-wide, so this clears every WebView cookie in the app, not only
      // this page's.
      CookieManager.getInstance().removeAllCookies(new BooleanValueCallback());
      // The started check and the task submission both happen while holding the InstabugSdk class
      // lock.
      synchronized(InstabugSdk.class) {
         if(!ApiExecutorState.started) {
            ThreadPools.newExecutor("API-executor").execute(new androidx.emoji2.text.n_2(10));
         }
      }
   }

   @Override
   public final void onResume() {
      // On every resume the host toolbar is reset to ButtonState.None with an empty title; without
      // a callback nothing happens.
      super.onResume();
      ScreenTracker callback = this.callback;
      if(callback != null) {
         ButtonState state = ButtonState.None;
         callback.updateToolbar(state, "");
      }

   }

   @Override
   public final void onViewCreated(View view, Bundle savedInstanceState) {
      NullChecks.checkParameterNotNull("view", view);
      // The host activity that page links navigate through (null when it is no HiltBaseActivity).
      this.variant = this.getActivity() instanceof com.torlarel.app.activity.HiltBaseActivity ? (com.torlarel.app.activity.HiltBaseActivity)this.getActivity() : null;
      kotlin.jvm.functions.Function2<kotlinx.coroutines.CoroutineScope, kotlin.coroutines.Continuation<? super AppVersion>, Object> readCoroutine = (scope, cont) -> DataStoreReadCoroutineKt.readAppVersion(this, cont);
      // The stored app version is read before any colour is chosen, because its config decides the
      // theme below.
      AppVersion version = (AppVersion)CoroutineBuilders.runBlocking(EmptyCoroutineContext.INSTANCE, readCoroutine);
      String topBarTheme;
      if(version != null) {
         AppVersion.AppConfig appConfig = version.getAppConfig();
         if(appConfig != null) {
            topBarTheme = appConfig.topBarTheme;
         } else {
            topBarTheme = null;
         }
      } else {
         topBarTheme = null;
      }

      // Only the exact value white selects the white theme. A missing version, missing config or
      // any other value gives the primary-colour background with white icons and text.
      boolean whiteTheme = NullChecks.areEqual(topBarTheme, "white");

      int backgroundColor;
      if(whiteTheme) {
         backgroundColor = this.getResources().getColor(android.R.color.white);
      } else {
         // Color.parseColor throws IllegalArgumentException if AppGlobals.primaryColor is not a
         // parseable colour.
         backgroundColor = Color.parseColor(AppGlobals.primaryColor);
      }

      int tintColor;
      if(whiteTheme) {
         tintColor = this.getResources().getColor(R.color.RT_GENERAL_TEXT);
      } else {
         tintColor = this.getResources().getColor(android.R.color.white);
      }

      BaseBundle arguments = this.getArguments();
      // A url argument replaces the factory URL; a key mapped to null leaves url null, which leads
      // to the Invalid URL alert further down.
      if(arguments != null && arguments.containsKey("url")) {
         BaseBundle currentArguments = this.getArguments();
         this.url = currentArguments != null ? currentArguments.getString("url") : null;
      }

      Object[] logArgs = new Object[0];
      ObjectHolder.broadcastDebug(logArgs);
      String currentUrl = this.url;
      if(currentUrl != null) {
         Locale locale = Locale.getDefault();
         NullChecks.throwNpeNotNullMessage("getDefault(...)", locale);
         // The URL is lowercased before the search, so a flag written in any letter case, such as
         // NoCache=TRUE, still matches.
         String lowerUrl = currentUrl.toLowerCase(locale);
         NullChecks.throwNpeNotNullMessage("toLowerCase(...)", lowerUrl);
         if(StringUtils.contains(lowerUrl, "nocache=true", false)) {
            InstabugSdk.disable();
         }
      }

      ((RelativeLayout)this.getBinding().containerView).setBackgroundColor(backgroundColor);
      ((ImageView)this.getBinding().actionView).setColorFilter(tintColor);
      ((ImageView)this.getBinding().subtitleView).setColorFilter(tintColor);
      ((ImageView)this.getBinding().frameRoot).setColorFilter(tintColor);
      this.getBinding().titleView.setTextColor(tintColor);
      ((ProgressBar)this.getBinding().footerView).setProgressTintList(ColorStateList.valueOf(Color.parseColor(AppGlobals.primaryColor)));
      // 8 is View.GONE, so the header takes no space at all.
      if(!this.showToolbar) {
         ((RelativeLayout)this.getBinding().headerView).setVisibility(8);
      }

      this.getBinding().titleView.setText(this.title);
      ImageView webClose = (ImageView)this.getBinding().frameRoot;
      NullChecks.throwNpeNotNullMessage("webClose", webClose);
      int closeVisibility;
      // 0 is VISIBLE and 8 is GONE.
      if(this.screenType == ButtonVariant.SECONDARY) {
         closeVisibility = 0;
      } else {
         closeVisibility = 8;
      }

      webClose.setVisibility(closeVisibility);
      ((ImageView)this.getBinding().frameRoot).setOnClickListener(new WebViewNavClickListener(this, 0));
      ((ImageView)this.getBinding().subtitleView).setOnClickListener(new WebViewNavClickListener(this, 1));
      ((ImageView)this.getBinding().actionView).setOnClickListener(new WebViewNavClickListener(this, 2));
      // The three toolbar buttons above share one listener class told apart by index 0, 1 and 2.
      // The page then gets JavaScript and DOM storage, the in-app client and this chrome client.
      WebViewChromeClient chromeClient = new WebViewChromeClient(this);
      ((WebView)this.getBinding().extraView).getSettings().setJavaScriptEnabled(true);
      ((WebView)this.getBinding().extraView).setWebViewClient(new InAppWebViewClient(1, this));
      ((WebView)this.getBinding().extraView).setWebChromeClient(chromeClient);
      ((WebView)this.getBinding().extraView).getSettings().setDomStorageEnabled(true);
      String pageUrl = this.url;
      // A null or empty URL skips all of this and falls through to the Invalid URL alert and a
      // blank load.
      if(pageUrl != null && pageUrl.length() != 0) {
         // Fill in the location and user placeholders of the URL
         pageUrl = this.url;
         if(pageUrl != null) {
            LocationTracker tracker = this.locationManager;
            if(tracker == null) {
               NullChecks.throwUninitialized("locationManager");
               throw null;
            }

            // replace swaps every occurrence, e.g. latitude 32.5 turns lat=[[latitude]] into
            // lat=32.5. Each placeholder step reads locationManager again and throws if it is
            // unset.
            pageUrl = pageUrl.replace("[[latitude]]", String.valueOf(tracker.getLatitude()));
         } else {
            pageUrl = null;
         }

         this.url = pageUrl;
         if(pageUrl != null) {
            LocationTracker tracker = this.locationManager;
            if(tracker == null) {
               NullChecks.throwUninitialized("locationManager");
               throw null;
            }

            pageUrl = pageUrl.replace("[[longitude]]", String.valueOf(tracker.getLongitude()));
         } else {
            pageUrl = null;
         }

         this.url = pageUrl;
         if(pageUrl != null) {
            // The identity placeholder takes the stored user's id as text; each step writes back
            // to this.url.
            String identity = String.valueOf(AppPreferences.getUser().getUserData().getId());
            pageUrl = pageUrl.replace("[[identity]]", identity);
         } else {
            pageUrl = null;
         }

         this.url = pageUrl;
         if(pageUrl != null) {
            // The last segment runs from the final slash to the end. For example, a URL ending in
            // /files/guide.pdf gives /guide.pdf, which contains .pdf, so the whole URL is appended
            // to the viewer address; guide.pdf?v=2 matches too. A .pdf in an earlier segment does
            // not count, and a URL with no slash loads unchanged.
            int slashIndex = pageUrl.lastIndexOf('/');
            WebView webView;
            if(slashIndex > -1) {
               String lastSegment = pageUrl.substring(slashIndex);
               NullChecks.throwNpeNotNullMessage("substring(...)", lastSegment);
               // PDFs are shown through the Google Docs viewer
               if(StringUtils.contains(lastSegment, ".pdf", false)) {
                  webView = (WebView)this.getBinding().extraView;
                  pageUrl = "http://docs.google.com/gview?embedded=true&url=".concat(pageUrl);
               } else {
                  webView = (WebView)this.getBinding().extraView;
               }
            } else {
               webView = (WebView)this.getBinding().extraView;
            }

            webView.loadUrl(pageUrl);
         }

         // this.url keeps the substituted URL without the viewer prefix, because the prefix is
         // added only to the local pageUrl.
         return;
      }

      // Reached only when the URL was null or empty; the WebView is still given an empty load.
      AppDialogs.showErrorAlert(this.getActivity(), "Invalid URL");
      ((WebView)this.getBinding().extraView).loadUrl("");
   }

   /** The host activity, set when the view is created; page links navigate through it. */
   public com.torlarel.app.activity.HiltBaseActivity variant;

   /**
    * Reloads the loyalty card after a page closes; refresh true refreshes the host screen,
    * false dismisses the page (see registerLoyaltyCard).
    */
   public static final void refreshWebView(RTWebViewFragment fragment, boolean refresh) {
      registerLoyaltyCard(fragment, refresh);
   }

   /** Hands a link the page must not load itself (tel:, mailto:, external) to the system. */
   public final void openIntent(android.content.Intent intent) {
      this.startActivity(intent);
   }
}
