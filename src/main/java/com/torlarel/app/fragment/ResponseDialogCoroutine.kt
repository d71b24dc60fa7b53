/*
 * Logs out of loyalty through the service and cancels the given loader dialog. Only when the call
 * succeeds with responseCode 204 does it clear the stored logged-in flag and notify the listener
 * with displayMode, and any other result leaves state unchanged.
 */
package com.torlarel.app.fragment

import android.app.Dialog
import app.api.ApiSuccessResponse
import app.data2.SurveyActions
import app.ui.AppPreferences

internal suspend fun LoyaltyCardFragment.responseDialog(dialog: Dialog) {
    // the injected client has to be set before the service is used
    val rtService = viewModel.run { SurveyActions.getRtService() }
    val logoutResponse = rtService.logoutLoyalty()
    dialog.cancel()
    if (logoutResponse is ApiSuccessResponse<*>) {
        val responseCode = logoutResponse.body as com.torlarel.app.model.BaseResponse
        if (responseCode.responseCode == 204) {
            AppPreferences.setLoyaltyLogged(false)
            listener?.onModeChanged(displayMode)
        }
    }
}
