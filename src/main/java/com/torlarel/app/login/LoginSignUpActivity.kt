package com.torlarel.app.login

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Bundle
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentContainerView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import app.api.ApiClient
import app.auth.LoginClickListener
import app.auth.LoginDialogCallback
import app.auth.LoginViewModel
import app.auth.loginThemeSetup
import app.binding.MultiLayoutBinding
import app.bugreport.LiveDataObserver
import app.feed.ui.FeedObserver
import app.ui.AppDialogs
import com.good2go.app.R
import com.torlarel.app.activity.HiltBaseActivity
import com.torlarel.app.activity.NavigationBaseActivity
import kotlinx.coroutines.launch
import app.network.DataStoreManager

/**
 * Hosts the login and sign-up screens (LoginNavGraph.kt). The first screen follows
 * the config's login type (app/auth/LoginThemeSetup.kt): 3 the landing screen, 4 the phone login
 * v4, anything else the intro or the main sign-up screen. A finished login goes on to the main
 * screen and closes this activity.
 */
class LoginSignUpActivity : HiltBaseActivity(2) {
        /** Set by HiltBaseActivity's injection (variant 2). */
        lateinit var userRepository: DataStoreManager
        /** Set by HiltBaseActivity's injection (variant 2). */
        lateinit var apiClient: ApiClient
        lateinit var binding: MultiLayoutBinding
        lateinit var viewModel: LoginViewModel
        /** Null until onCreate has found the navigation host. */
        var navController: NavController? = null
        /** The quit or offline dialog on screen; its callback dismisses it and clears this. */
        var currentDialog: Dialog? = null

        val rtService: ApiClient
                get() = apiClient

        fun getDataStoreManager(): DataStoreManager = userRepository

        fun getRepository(): DataStoreManager = userRepository

        companion object {
                /**
                 * Shows the offline dialog. Its retry checks the connection again and comes back
                 * here while the device is still offline.
                 */
                @JvmStatic
                fun handleOffline(activity: LoginSignUpActivity) {
                        activity.currentDialog?.dismiss()
                        activity.currentDialog = AppDialogs.showPromoDialog(
                                activity,
                                R.drawable.ic_login_offline,
                                activity.getString(R.string.login_offline_title),
                                activity.getString(R.string.login_offline_message),
                                activity.getString(R.string.login_retry),
                                activity.getString(R.string.login_cancel),
                                LoginDialogCallback(activity, 1)
                        )
                }

                /**
                 * The check that DeferredViewAction (kind 4) runs once posted to the activity's
                 * view: the offline dialog if the device is still offline.
                 */
                @JvmStatic
                fun runDeferredAction(activity: LoginSignUpActivity) {
                        if (!activity.isConnected()) handleOffline(activity)
                }
        }

        override fun onCreate(savedInstanceState: Bundle?) {
                super.onCreate(savedInstanceState)
                val root = layoutInflater.inflate(R.layout.activity_login_sign_up, null, false) as ConstraintLayout
                // Variant 0 of MultiLayoutBinding: toolbar content, back arrow, loader, navigation
                // host, title, quit button and toolbar.
                binding = MultiLayoutBinding(
                        root,
                        root.findViewById<ConstraintLayout>(R.id.loginToolbarContent),
                        root.findViewById<ImageView>(R.id.loginBack),
                        root.findViewById<FrameLayout>(R.id.loginLoader),
                        root.findViewById<FragmentContainerView>(R.id.loginNavHost),
                        root.findViewById<TextView>(R.id.loginTitle),
                        root.findViewById<TextView>(R.id.loginQuit),
                        root.findViewById<Toolbar>(R.id.loginToolbar)
                )
                setContentView(root)

                val navHostFragment = supportFragmentManager.findFragmentById(R.id.loginNavHost) as NavHostFragment
                navController = navHostFragment.navController

                binding.actionView.setOnClickListener(LoginClickListener(this, 0))
                binding.subtitleView.setOnClickListener { showQuitDialog() }

                // A login finished by a screen arrives as an event: the loader shows and the
                // login flow (user, loyalty card, token) runs, ending in onLoginCompleted.
                viewModel = ViewModelProvider(this)[LoginViewModel::class.java]
                viewModel.events.observe(this, LiveDataObserver(1, FeedObserver(binding, 3, this)))

                val graph = buildLoginNavGraph(navHostFragment.navController)
                lifecycleScope.launch {
                        loginThemeSetup(this@LoginSignUpActivity, binding, graph, navHostFragment)
                }

                if (!isConnected()) handleOffline(this)
        }

        /** Asks before leaving the current screen for the start of the login. */
        fun showQuitDialog() {
                currentDialog?.dismiss()
                currentDialog = AppDialogs.showPromoDialog(
                        this,
                        R.drawable.ic_login_offline,
                        getString(R.string.login_quit_title),
                        getString(R.string.login_quit_message),
                        getString(R.string.login_yes),
                        getString(R.string.login_no),
                        LoginDialogCallback(this, 0)
                )
        }

        /** Quit confirmed on the landing screen, the first screen: leaves the login. */
        fun handleLandingConfirm() {
                finish()
        }

        /** The login went through: on to the main screen, without this activity behind it. */
        fun onLoginCompleted() {
                startActivity(Intent(this, NavigationBaseActivity::class.java))
                finish()
        }

        private fun isConnected(): Boolean {
                val cm = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                return cm.activeNetworkInfo?.isConnectedOrConnecting == true
        }
}
