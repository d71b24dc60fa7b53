/*
 * Navigation directions from the login sign-up fragment to the web view fragment, holding one
 * fixed url in a map that getArguments copies into a Bundle; equality and hash depend only on that
 * url entry.
 */
package app.login.listeners;

import android.os.Bundle;

import com.good2go.app.R;

import java.util.HashMap;

import androidx.navigation.NavDirections;

public final class LoginToWebViewAction implements NavDirections {

  public final HashMap arguments;

  public LoginToWebViewAction() {
    this.arguments = new HashMap();
    this.arguments.put("url", "https://links.example/app_links/route/dbef1beb-e22f-4f4f-bccf-b1546edf12f8");
  }

  @Override
  public Bundle getArguments() {
    Bundle bundle = new Bundle();
    // A missing key yields an empty bundle rather than a null url string.
    if (this.arguments.containsKey("url")) {
      bundle.putString("url", (String) this.arguments.get("url"));
    }
    return bundle;
  }

  @Override
  public int getActionId() {
    return R.id.action_loginSignUpMainFragment_to_webViewFragment;
  }

  public String getUrl() {
    return (String) this.arguments.get("url");
  }

  @Override
  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (obj == null || getClass() != obj.getClass()) {
      return false;
    }
    LoginToWebViewAction loginToWebViewAction = (LoginToWebViewAction) obj;
    // Key presence is compared on its own, because a missing key and a stored null both make
    // getUrl() return null.
    if (this.arguments.containsKey("url") != loginToWebViewAction.arguments.containsKey("url")) {
      return false;
    }
    return getUrl() == null ? loginToWebViewAction.getUrl() == null : getUrl().equals(loginToWebViewAction.getUrl());
  }

  @Override
  public int hashCode() {
    // Example: with a null url the result is (0 + 31) * 31 = 961 plus the action id.
    return ((getUrl() != null ? getUrl().hashCode() : 0) + 31) * 31 + R.id.action_loginSignUpMainFragment_to_webViewFragment;
  }

  @Override
  public String toString() {
    return "ActionLoginSignUpMainFragmentToWebViewFragment(actionId=" + R.id.action_loginSignUpMainFragment_to_webViewFragment + "){url=" + getUrl() + "}";
  }
}
