/*
 * A WebView client whose behavior is chosen by kind. For URL loading, kind 0 serves a feed
 * WebViewHolder, and any other kind serves an RTWebViewFragment. For kind 1, a finished page
 * updates the fragment's back and forward buttons and reports about:blank as an invalid URL, and
 * load errors are ignored instead of going to the default handler. URL interception turns special
 * markers into app actions: navigation, coroutines for page loading or auth refresh, session
 * clearing, content reload, dismissal or external intents.
 */
package app.discounts.feed;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import app.actions.ActionHandler;
import app.core3.CoroutineBuilders;
import app.coroutines.launch.SurveyUtils;
import app.media.AudioVolumeStream;
import app.obfuscated.holder.ObjectHolder;
import app.regex.StringUtils;
import app.ui.AppDialogs;

import com.torlarel.app.activity.HiltBaseActivity;
import com.torlarel.app.fragment.AuthRefreshCoroutine;
import com.torlarel.app.fragment.FragmentNavigationListener;
import com.torlarel.app.fragment.RTWebViewFragment;
import com.torlarel.app.fragment.WebPageLoadCoroutine;
import com.torlarel.app.model.RouteInfo;

import java.util.Locale;

public final class InAppWebViewClient
extends WebViewClient {

  /**
   * The kind picks the branch in every callback, and it also fixes which runtime type target must
   * have for the casts.
   */
  public final int kind;
  public final Object target;

  public InAppWebViewClient(int kind, Object target) {
    super();
    this.kind = kind;
    this.target = target;
  }

  @Override
  public final void onPageFinished(WebView view, String url) {
    switch (this.kind) {
      case 1: {
        RTWebViewFragment fragment = (RTWebViewFragment)this.target;
        // requireContext throws when the fragment is not added, so this check also guards the
        // alert. The back and forward buttons dim to half alpha and stop taking clicks when the
        // web view has no history in that direction.
        if (fragment.isAdded()) {
          ((ImageView)fragment.getBinding().actionView).setAlpha(((WebView)fragment.getBinding().extraView).canGoBack() ? 1.0f : 0.5f);
          ((ImageView)fragment.getBinding().actionView).setClickable(((WebView)fragment.getBinding().extraView).canGoBack());
          ((ImageView)fragment.getBinding().subtitleView).setAlpha(((WebView)fragment.getBinding().extraView).canGoForward() ? 1.0f : 0.5f);
          ((ImageView)fragment.getBinding().subtitleView).setClickable(((WebView)fragment.getBinding().extraView).canGoForward());
          if ("about:blank".equals(url)) {
            AppDialogs.showErrorAlert(fragment.requireContext(), "Invalid URL");
          }
        }
        return;
      }
      default:
        super.onPageFinished(view, url);
        return;
    }
  }

  @Override
  public final void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
    // Kind 1 silently drops load errors, while all other kinds keep the default handling.
    switch (this.kind) {
      case 1:
        break;
      default:
        super.onReceivedError(view, request, error);
        break;
    }
  }

  @Override
  public final boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
    int kind = this.kind;
    Object target = this.target;
    // Stays true unless a branch lets the WebView load the URL itself by returning false.
    boolean handled = true;
    switch (kind) {
      case 0: {
        String url = String.valueOf(request != null ? request.getUrl() : null);
        Object[] logArgs = new Object[0];
        ObjectHolder.broadcastDebug(logArgs);
        Locale locale = Locale.getDefault();
        String lowerUrl = url.toLowerCase(locale);
        // The scheme is matched on a lowercased copy, while the route checks below use the URL as
        // received.
        if (StringUtils.contains(lowerUrl, "inapp://success", false)) {
          if (StringUtils.contains(url, "route", false) && StringUtils.contains(url, "route_type", false)) {
            WebViewHolder holder = (WebViewHolder)target;
            ((WebView)holder.binding.contentView).destroy();
            ActionHandler listener = holder.listener;
            if (listener != null) {
              listener.navigate(new RouteInfo(Uri.parse(url).getQueryParameter("route"),
                  Uri.parse(url).getQueryParameter("route_type"), null, null, 12, null));
            }
          }
        } else {
          handled = false;
        }
        return handled;
      }
      default: {
        String url = String.valueOf(request != null ? request.getUrl() : null);
        Object[] logArgs = new Object[0];
        ObjectHolder.broadcastDebug(logArgs);
        Locale locale = Locale.getDefault();
        String lowerUrl = url.toLowerCase(locale);
        if (StringUtils.contains(lowerUrl, "advancedwebview://", false)) {
          RTWebViewFragment fragment = (RTWebViewFragment)target;
          CoroutineBuilders.launch(SurveyUtils.getLifecycleScope(fragment), null, null, new WebPageLoadCoroutine(fragment, url, null), 3);
        } else if (!StringUtils.contains(url, "#openinexternal", false) && !StringUtils.contains(url, "tel:", false)
            && !StringUtils.contains(url, "mailto:", false)) {
          Locale registeredLocale = Locale.getDefault();
          String registeredUrl = url.toLowerCase(registeredLocale);
          if (StringUtils.contains(registeredUrl, "inapp://registered", false)) {
            RTWebViewFragment fragment = (RTWebViewFragment)target;
            Dialog dialog = AppDialogs.showLoaderDialog(fragment.requireContext());
            CoroutineBuilders.launch(SurveyUtils.getLifecycleScope(fragment), null, null, new AuthRefreshCoroutine(fragment, dialog, null), 3);
          } else {
            Locale closeLocale = Locale.getDefault();
            String closeUrl = url.toLowerCase(closeLocale);
            AudioVolumeStream content;
            // A URL that is neither a close nor a verified marker is consumed only if its last
            // path segment contains "success". In that case the session is cleared and the content
            // reloaded. Otherwise false lets the WebView load it.
            if (!StringUtils.contains(closeUrl, "inapp://close", false)
                && !StringUtils.contains(url, "vwk://You%20Are%20Verified", false)
                && !StringUtils.contains(url, "vwk://You Are Verified", false)) {
              RTWebViewFragment fragment = (RTWebViewFragment)target;
              // Without a viewBinding, the URL goes back to the WebView before any session is
              // cleared.
              if (fragment.viewBinding == null) {
                return false;
              }
              String lastPathSegment = Uri.parse(url).getLastPathSegment();
              if (lastPathSegment == null || !StringUtils.contains(lastPathSegment, "success", false)) {
                return false;
              }
              fragment.getSessionHolder().getSession().clear();
              content = fragment.viewBinding;
              if (content == null) {
                return handled;
              }
            } else {
              // A close marker reporting success=false only clears the session.
              if (StringUtils.contains(url, "success=false", false)) {
                ((RTWebViewFragment)target).getSessionHolder().getSession().clear();
                return handled;
              }
              // Close markers not from liquid_barcodes are resolved in this order: do nothing on
              // the loyalty userEdit page, refresh for zipline, navigate for a route, and
              // otherwise dismiss the host. Liquid_barcodes markers clear the session and reload,
              // like the success path.
              boolean fromLiquidBarcodes = StringUtils.contains(url, "from=liquid_barcodes", false);
              RTWebViewFragment fragment = (RTWebViewFragment)target;
              if (!fromLiquidBarcodes) {
                String pageUrl = fragment.url;
                if (pageUrl != null && StringUtils.contains(pageUrl, "loyalty/userEdit", false)) {
                  return handled;
                }
                if (StringUtils.contains(url, "from=zipline", false)) {
                  RTWebViewFragment.refreshWebView(fragment, false);
                  return handled;
                }
                if (StringUtils.contains(url, "route", false) && StringUtils.contains(url, "route_type", false)) {
                  // The session is cleared before navigating away. A null host activity skips the
                  // navigation, but the URL is still consumed.
                  fragment.getSessionHolder().getSession().clear();
                  HiltBaseActivity navigator = fragment.variant;
                  if (navigator != null) {
                    ((FragmentNavigationListener)navigator)
                        .navigate(new RouteInfo(Uri.parse(url).getQueryParameter("route"),
                            Uri.parse(url).getQueryParameter("route_type"), null, null, 12, null));
                  }
                  return handled;
                }
                // With no special parameter, the close marker dismisses the host activity when
                // there is one.
                HiltBaseActivity navigator = fragment.variant;
                if (navigator != null) {
                  ((FragmentNavigationListener)navigator).dismiss();
                }
                return handled;
              }
              fragment.getSessionHolder().getSession().clear();
              content = fragment.viewBinding;
              if (content == null) {
                return handled;
              }
            }
            // This is reached from both the success path and the liquid_barcodes path, each time
            // after clearing the session.
            content.reloadContent();
          }
        } else {
          // URLs marked #openinexternal, tel: or mailto: leave the web view as an ACTION_VIEW
          // intent opened by the fragment.
          Intent intent = new Intent("android.intent.action.VIEW").setData(Uri.parse(url));
          ((RTWebViewFragment)target).openIntent(intent);
        }
        return handled;
      }
    }
  }
}
