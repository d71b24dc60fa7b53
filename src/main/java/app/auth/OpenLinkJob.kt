package app.auth

import com.torlarel.app.login.LoginSignUpActivity
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The block that LoginClickListener (any kind but 0) launches in the activity's lifecycle scope:
 * runs [deleteAccountFlow] with the API base URL (no trailing slash) as the route prefix. The
 * continuation argument is unused (callers pass null).
 */
class OpenLinkJob(
    private val activity: LoginSignUpActivity,
    private val routePrefix: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = deleteAccountFlow(activity, routePrefix)
}
