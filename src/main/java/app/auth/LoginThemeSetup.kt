/*
 * Sets the login screen's toolbar colors and start destination from fetched config, then installs
 * the nav graph and a header listener. A "white" top bar theme gives a white background with the
 * general text color for text and icons. Otherwise the primary color fills the bar and text and
 * icons are white.
 */
package app.auth

import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.navigation.NavGraph
import androidx.navigation.fragment.NavHostFragment
import app.binding.MultiLayoutBinding
import app.core3.ConfigFetcher
import app.ui.AppGlobals
import com.good2go.app.R
import com.torlarel.app.login.LoginSignUpActivity
import com.torlarel.app.model.AppVersion
import com.torlarel.app.model.LoyaltyConfig

suspend fun loginThemeSetup(
    activity: LoginSignUpActivity,
    binding: MultiLayoutBinding,
    navController: NavGraph,
    navHostFragment: NavHostFragment,
) {
    val appVersion = ConfigFetcher.fetch(activity.getDataStoreManager().appVersion) as AppVersion?
    val loyaltyConfig = ConfigFetcher.fetch(activity.getDataStoreManager().loyaltyConfig) as LoyaltyConfig?

    val whiteTopBar = appVersion?.appConfig?.topBarTheme == "white"
    val themeArgb = if (whiteTopBar) {
        activity.resources.getColor(android.R.color.white)
    } else {
        Color.parseColor(AppGlobals.primaryColor)
    }
    val textResId = if (whiteTopBar) R.color.RT_GENERAL_TEXT else android.R.color.white
    val iconColor = activity.resources.getColor(textResId)

    val toolbar = binding.extraView as Toolbar
    toolbar.setBackgroundColor(themeArgb)
    (binding.subtitleView as TextView).setTextColor(iconColor)
    (binding.actionView as ImageView).setColorFilter(iconColor)
    binding.titleView.setTextColor(iconColor)

    val loginType = appVersion?.appConfig?.appLoginType?.version
    // Login type 3 starts at the landing fragment and 4 at phone login. Any other value, including
    // a missing config, hides the toolbar. It then starts at intro registration when intro is
    // enabled, else at the main sign-up screen.
    val startDestination = when (loginType) {
        3L -> R.id.loginLandingFragment
        4L -> R.id.phoneLoginV4Fragment
        else -> {
            toolbar.visibility = View.GONE
            if (appVersion?.appConfig?.introEnabled == true) R.id.introRegisterFragment
            else R.id.loginSignUpMainFragment
        }
    }
    // The start destination is set on the graph before setGraph, so the graph is installed with it
    // already in place.
    navController.setStartDestination(startDestination)
    navHostFragment.navController.setGraph(navController, null)

    val nav = activity.navController
    if (nav != null) {
        val listener = LoginHeaderBinder(binding, loyaltyConfig, appVersion)
        nav.addOnDestinationChangedListener(listener)
    }
}
