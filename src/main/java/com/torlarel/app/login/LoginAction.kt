package com.torlarel.app.login

import app.login.LoginFragment
import com.torlarel.app.model.AppVersion
import com.torlarel.app.model.LoyaltyConfig
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The loyalty card login as a block for the fragment's lifecycle scope (the login button, through
 * ActionClickListener 8, and the password field's go action): runs LoginFragment.performLogin
 * with the configured login type (3 authenticates inside the sign-up activity). The continuation
 * argument is unused (callers pass null).
 */
class LoginAction(
    private val fragment: LoginFragment,
    private val appVersion: AppVersion?,
    private val loyaltyConfig: LoyaltyConfig?,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) =
        fragment.performLogin(appVersion?.appConfig?.appLoginType?.version, loyaltyConfig)
}
