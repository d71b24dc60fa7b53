/*
 * Deletes the account on the server and resets the app. It shows a loader, then posts an empty
 * body to the prefix plus a stored route suffix. After that it clears all preferences and restarts
 * at the splash screen.
 */
package app.auth

import android.content.Intent
import app.data2.SurveyActions
import text.ProtoBuilder
import app.ui.AppDialogs
import app.ui.AppPreferences
import com.torlarel.app.activity.SplashActivity
import com.torlarel.app.login.LoginSignUpActivity

suspend fun deleteAccountFlow(activity: LoginSignUpActivity, routePrefix: String) {
    val deleteDialog = AppDialogs.showLoaderDialog(activity)
    // Fails if the activity's service has not been initialized yet.
    activity.rtService
    val service = SurveyActions.getRtService()
    val routeSuffix = AppPreferences.prefs.getString("delete_account_route", "")
    val deleteRoute = ProtoBuilder.concat(StringBuilder(), routePrefix, routeSuffix)
    val body = HashMap<String, String>()
    service.postModal(deleteRoute, body)
    deleteDialog.cancel()
    // Preferences are cleared only after postModal returns; if it throws, the loader is never
    // cancelled and nothing is cleared.
    AppPreferences.clearAll()
    activity.startActivity(Intent(activity, SplashActivity::class.java))
    activity.finish()
}
