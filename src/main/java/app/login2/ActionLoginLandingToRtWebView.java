/*
 * Navigation directions for the move from the login landing screen to the web view screen,
 * carrying one string argument, url, which the constructor fixes. The navigation controller reads
 * getActionId for the target and getArguments for the bundle, while equals, hashCode and toString
 * work from that same url.
 */
package app.login2;

import android.os.Bundle;

import com.good2go.app.R;

import java.util.HashMap;

import androidx.navigation.NavDirections;

public final class ActionLoginLandingToRtWebView implements NavDirections {
    public final HashMap arguments;

    @Override
    public int getActionId() {
        return R.id.action_loginLandingFragment_to_RTWebViewFragment;
    }

    public ActionLoginLandingToRtWebView() {
        this.arguments = new HashMap();
        arguments.put("url", "https://links.example/app_links/route/dbef1beb-e22f-4f4f-bccf-b1546edf12f8");
    }

    @Override
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        // The constructor always adds the key, so the url is always copied unless the public map
        // was changed from outside.
        if (arguments.containsKey("url")) {
            bundle.putString("url", (String) arguments.get("url"));
        }
        return bundle;
    }

    public final String getUrl() {
        return (String) arguments.get("url");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || ActionLoginLandingToRtWebView.class != obj.getClass()) {
            return false;
        }
        ActionLoginLandingToRtWebView actionLoginLandingToRtWebView = (ActionLoginLandingToRtWebView) obj;
        if (arguments.containsKey("url") != actionLoginLandingToRtWebView.arguments.containsKey("url")) {
            return false;
        }
        if (getUrl() != null ? !getUrl().equals(actionLoginLandingToRtWebView.getUrl()) : actionLoginLandingToRtWebView.getUrl() != null) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // For a url with hash h the result is (h + 31) * 31 + the action id, and a null url counts
        // as 0.
        return (((getUrl() != null ? getUrl().hashCode() : 0) + 31) * 31) + getActionId();
    }

    public String toString() {
        return "ActionLoginLandingFragmentToRTWebViewFragment(actionId=" + R.id.action_loginLandingFragment_to_RTWebViewFragment + "){url=" + getUrl() + "}";
    }
}
