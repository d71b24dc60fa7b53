/*
 * Asks the loyalty service to log out and closes the given progress dialog whatever the reply.
 * Only a success reply whose body code is 204 clears the stored logged-in flag and switches the
 * card host's mode.
 */
package com.torlarel.app.fragment

import android.app.Dialog
import app.api.ApiSuccessResponse
import app.data2.SurveyActions
import app.ui.AppPreferences

internal suspend fun clearSession(fragment: LoyaltyCardModalFragment, progressDialog: Dialog) {

    // fails fast if rtService has not been initialized
    fragment.presenter
    val response = SurveyActions.getRtService().logoutLoyalty()
    progressDialog.cancel()

    if (response is ApiSuccessResponse) {
        if (response.body.responseCode == 204) {
            AppPreferences.setLoyaltyLogged(false)
            fragment.cardHost.onModeChanged(fragment.cardType)
        }
    }
}
