/*
 * Describes the navigation action from the phone login screen to a web view screen, which carries
 * a single URL argument. The constructor takes no parameters and always puts the same constant
 * link into the map. As a result every instance built here compares equal to the others and has
 * the same hash code. getArguments copies the URL into a Bundle under "url".
 */
package app.login.otp;

import android.os.Bundle;

import com.good2go.app.R;

import java.util.HashMap;

import androidx.navigation.NavDirections;

public final class ActionPhoneLoginToWebView implements NavDirections {
    public final HashMap arguments;

    public ActionPhoneLoginToWebView() {
        HashMap hashMap = new HashMap();
        this.arguments = hashMap;
        // The URL is hard-coded, not passed in. getUrl, equals, hashCode and toString all read it
        // back from this map entry.
        hashMap.put("url", "https://links.example/app_links/route/00000000-0000-0000-0000-000000000000");
    }

    @Override
    public Bundle getArguments() {
        Bundle bundle = new Bundle();
        if (this.arguments.containsKey("url")) {
            bundle.putString("url", (String) this.arguments.get("url"));
        }
        return bundle;
    }

    @Override
    public int getActionId() {
        return R.id.action_phoneLoginV4Fragment_to_webViewFragment;
    }

    public String getUrl() {
        return (String) this.arguments.get("url");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || ActionPhoneLoginToWebView.class != obj.getClass()) {
            return false;
        }
        ActionPhoneLoginToWebView actionPhoneLoginToWebView = (ActionPhoneLoginToWebView) obj;
        if (this.arguments.containsKey("url") != actionPhoneLoginToWebView.arguments.containsKey("url")) {
            return false;
        }
        // Null-safe: both URLs null also counts as equal.
        if (getUrl() == null ? actionPhoneLoginToWebView.getUrl() == null : getUrl().equals(actionPhoneLoginToWebView.getUrl())) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        // Only the URL and the action id feed the hash: (url hash + 31) * 31 + action id, using 0
        // for a null URL.
        return ((getUrl() != null ? getUrl().hashCode() : 0) + 31) * 31 + R.id.action_phoneLoginV4Fragment_to_webViewFragment;
    }

    public String toString() {
        return "ActionPhoneLoginV4FragmentToWebViewFragment(actionId=" + R.id.action_phoneLoginV4Fragment_to_webViewFragment + "){url=" + getUrl() + "}";
    }
}
