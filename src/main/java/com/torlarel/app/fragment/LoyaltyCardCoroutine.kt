/*
 * Loads the user's loyalty card while a loader dialog is shown and records whether the user is
 * logged in to the loyalty program. It then asks the host activity to refresh or dismiss.
 */
package com.torlarel.app.fragment

import app.api.ApiErrorResponse
import app.api.ApiSuccessResponse
import app.data2.SurveyActions
import app.ui.AppDialogs
import app.ui.AppPreferences

internal suspend fun RTWebViewFragment.runLoyaltyCard(refresh: Boolean) {
        val prg = AppDialogs.showLoaderDialog(requireActivity())
        // Evaluated for its getter only
        rtService
        val call = SurveyActions.getRtService().getUserCardExt()
        val result = call
        prg.cancel()

        when (result) {
            is ApiSuccessResponse -> {
                AppPreferences.setLoyaltyLogged(true)
                dataStoreManager.saveLoyaltyUserCard(result.body.data)
            }

            is ApiErrorResponse -> {
                val errorCode = result.code
                // Only a 405 error clears the logged-in flag; other error codes leave it
                // unchanged.
                if (errorCode == 405) {
                    AppPreferences.setLoyaltyLogged(false)
                }
            }
        }

        // The nullable cast makes a null activity a no-op. A host activity that does not implement
        // FragmentNavigationListener throws ClassCastException.
        if (refresh) {
            (activity as FragmentNavigationListener?)?.refresh()
        } else {
            (activity as FragmentNavigationListener?)?.dismiss()
        }
    }
