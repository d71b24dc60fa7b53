/*
 * Builds the graph from the controller's navigator provider. A local helper creates each fragment
 * destination, registers its outgoing actions and adds it to the graph. Argument definitions are
 * then attached to the destinations that read them. Screens are identified by resource ids and
 * created from class name strings.
 */
package com.torlarel.app.login

import androidx.navigation.NavAction
import androidx.navigation.NavArgument
import androidx.navigation.NavController
import androidx.navigation.NavGraph
import androidx.navigation.NavGraphNavigator
import androidx.navigation.NavType
import androidx.navigation.fragment.FragmentNavigator
import com.good2go.app.R

/**
 * The login navigation graph of LoginSignUpActivity: its screens, the actions between them and
 * their arguments. Built in code, since this build's resource tool links no navigation XML. The
 * start destination is set later, from the config's login type (app/auth/LoginThemeSetup.kt).
 */
fun buildLoginNavGraph(navController: NavController): NavGraph {
        val provider = navController.navigatorProvider
        val graph = NavGraph(provider.getNavigator(NavGraphNavigator::class.java))
        graph.id = R.id.login_nav_graph
        val fragments = provider.getNavigator(FragmentNavigator::class.java)

        // Each pair maps an action id to its target destination id. The actions carry no options:
        // no pop-up behaviour and no animations. The class is found by name when the screen is
        // first navigated to, so a renamed fragment class fails only then.
        fun screen(id: Int, className: String, vararg actions: Pair<Int, Int>): FragmentNavigator.Destination {
                val destination = FragmentNavigator.Destination(fragments)
                destination.id = id
                destination.setClassName(className)
                for ((actionId, destinationId) in actions) destination.putAction(actionId, NavAction(destinationId))
                graph.addDestination(destination)
                return destination
        }

        // A string argument without a default value; nullable decides whether null may be passed
        // for it.
        fun stringArgument(nullable: Boolean): NavArgument =
                NavArgument.Builder().setType(NavType.StringType).setIsNullable(nullable).build()

        // The main sign-up screen has a single action, to the web view.
        screen(
                R.id.loginSignUpMainFragment, "com.torlarel.app.login.v2.LoginSignUpMainFragment",
                R.id.action_loginSignUpMainFragment_to_webViewFragment to R.id.webViewFragment
        )
        screen(
                R.id.introRegisterFragment, "com.torlarel.app.login.v2.IntroRegisterFragment",
                R.id.action_introRegisterFragment_to_loginSignUpMainFragment to R.id.loginSignUpMainFragment
        )
        screen(
                R.id.loginLandingFragment, "com.torlarel.app.login.v3.LoginLandingFragment",
                R.id.action_loginLandingFragment_to_phoneLoginFragment to R.id.phoneLoginFragment,
                R.id.action_loginLandingFragment_to_loyaltyLoginContainerFragment to R.id.loyaltyLoginContainerFragment,
                R.id.action_loginLandingFragment_to_RTWebViewFragment to R.id.webViewFragment
        )
        screen(
                R.id.phoneLoginFragment, "com.torlarel.app.login.v3.PhoneLoginFragment",
                R.id.action_phoneLoginFragment_to_otpVerificationFragment to R.id.otpVerificationFragment
        )
        screen(
                R.id.otpVerificationFragment, "com.torlarel.app.login.v3.OtpVerificationFragment",
                R.id.action_otpVerificationFragment_to_recoveryEmailFragment to R.id.recoveryEmailFragment
        )
        // forceLoyalty defaults to false, so a navigation that omits it reads false.
        screen(
                R.id.recoveryEmailFragment, "com.torlarel.app.login.v3.RecoveryEmailFragment",
                R.id.action_recoveryEmailFragment_to_loyaltyLoginContainerFragment to R.id.loyaltyLoginContainerFragment
        ).addArgument(
                "forceLoyalty",
                NavArgument.Builder().setType(NavType.BoolType).setDefaultValue(false).build()
        )
        screen(
                R.id.phoneLoginV4Fragment, "com.torlarel.app.login.v4.PhoneLoginV4Fragment",
                R.id.action_phoneLoginV4Fragment_to_otpVerificationV4Fragment to R.id.otpVerificationV4Fragment,
                R.id.action_phoneLoginV4Fragment_to_webViewFragment to R.id.webViewFragment
        )
        // The v4 code screen takes the phone number and a validation string, both non-nullable. It
        // is reached through the v4 phone login screen's action.
        screen(
                R.id.otpVerificationV4Fragment, "com.torlarel.app.login.v4.OtpVerificationV4Fragment",
                R.id.action_otpVerificationV4Fragment_to_recoveryEmailFragment to R.id.recoveryEmailFragment,
                R.id.action_otpVerificationV4Fragment_to_loyaltyLoginContainerFragment to R.id.loyaltyLoginContainerFragment
        ).apply {
                addArgument("phoneNumber", stringArgument(false))
                addArgument("validateString", stringArgument(false))
        }
        // The loyalty container and the web view have no outgoing actions of their own. Four
        // screens lead to the web view, and its url argument may be null.
        screen(R.id.loyaltyLoginContainerFragment, "com.torlarel.app.login.loyalty.LoyaltyLoginContainerFragment")
        screen(R.id.webViewFragment, "com.torlarel.app.fragment.RTWebViewFragment")
                .addArgument("url", stringArgument(true))
        return graph
}
