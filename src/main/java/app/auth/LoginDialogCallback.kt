/*
 * Handles the login activity's dialog buttons, with behavior picked by variant, and every path
 * dismisses and nulls the activity's current dialog. On confirm, variant 0 runs the landing
 * confirm handler if navigation is already at the landing fragment, and otherwise pops back to it.
 * Any other variant reads connectivity and passes the activity to offline handling when the
 * network is not connected.
 */
package app.auth

import android.content.Context
import android.net.ConnectivityManager
import app.ui.DialogCallback
import com.good2go.app.R
import com.torlarel.app.login.LoginSignUpActivity

class LoginDialogCallback(
    private val activity: LoginSignUpActivity,
    private val variant: Int,
) : DialogCallback {
    override fun onCancel() {
        // Both branches do the same thing, so variant has no effect on cancel.
        when (variant) {
            0 -> {
                activity.currentDialog?.dismiss()
                activity.currentDialog = null
            }
            else -> {
                activity.currentDialog?.dismiss()
                activity.currentDialog = null
            }
        }
    }

    override fun onConfirm() {
        when (variant) {
            0 -> {
                activity.currentDialog?.dismiss()
                activity.currentDialog = null
                val nav = activity.navController
                val currentId = nav?.currentDestination?.id
                if (currentId == R.id.loginLandingFragment) {
                    activity.handleLandingConfirm()
                } else {
                    // With inclusive false, the landing fragment itself stays on the stack as the
                    // top destination.
                    activity.navController?.popBackStack(R.id.loginLandingFragment, false)
                }
            }
            else -> {
                val cm = activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                // This is null when there is no active network. Anything but true triggers
                // offline handling.
                val connected = cm.activeNetworkInfo?.isConnectedOrConnecting
                activity.currentDialog?.dismiss()
                activity.currentDialog = null
                if (connected != true) LoginSignUpActivity.handleOffline(activity)
            }
        }
    }
}
