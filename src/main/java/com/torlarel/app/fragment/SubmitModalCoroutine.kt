/*
 * Posts a payload wrapped under a "data" key to the route held in selectedValue, then clears that
 * route and closes the dialog. On success, while the fragment can still change its UI, it pops
 * back, shows an optional styled snackbar and forwards the data to the presenter only when a route
 * type is set. Error responses and other response types are ignored without feedback.
 */
package com.torlarel.app.fragment

import android.app.Dialog
import android.view.View
import app.api.ApiSuccessResponse
import com.good2go.app.R
import com.google.android.material.snackbar.Snackbar
import com.torlarel.app.feed.model.PostModalResponse
import com.torlarel.app.model.BaseResponse2
import util.SnackbarStyler

internal suspend fun ModalFragment.submitModal(baseUrl: String, dialog: Dialog, payload: String) {
    val interceptor = cacheHelper.run { app.data2.SurveyActions.getRtService() }.postModal(
        "$baseUrl$selectedValue",
        hashMapOf<String?, String?>("data" to payload)
    )
    // Cleared right after the call, whatever its result, so each stored route serves one
    // submission.
    selectedValue = null
    dialog.cancel()
    when (interceptor) {
        is ApiSuccessResponse<*> -> {
            if (isAdded && !isStateSaved) {
                requireActivity().onBackPressed()
                val data = (interceptor.body as BaseResponse2<*>).data as PostModalResponse?
                if (data?.toastText != null) {
                    val snack = Snackbar.make(
                        requireActivity().findViewById<View>(R.id.parentContainer),
                        data.toastText.toString(),
                        4000
                    )
                    snack.view
                    if (data.toastButton != null) {
                        // This is the same snackbar setup as modalAction, but the listener gets 0
                        // here instead of 1.
                        snack.setAction(data.toastButton, PostModalClickListener(this@submitModal, data, 0))
                    }
                    SnackbarStyler.style(requireActivity().applicationContext, snack)
                    snack.show()
                }
                // Unlike modalAction, null data or a missing route type skips the presenter
                // entirely.
                if (data?.routeType != null) {
                    presenter.onResponse(data)
                }
            }
        }

        else -> {
        }
    }
}
