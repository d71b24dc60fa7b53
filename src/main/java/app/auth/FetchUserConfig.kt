/*
 * Loads the activity's stored app version config through ConfigFetcher.
 */
package app.auth

import app.core3.ConfigFetcher
import com.torlarel.app.login.LoginSignUpActivity

suspend fun fetchUserConfig(activity: LoginSignUpActivity): Any? {
    return ConfigFetcher.fetch(activity.getDataStoreManager().appVersion)
}
