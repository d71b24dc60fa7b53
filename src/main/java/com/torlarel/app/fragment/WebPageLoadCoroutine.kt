/*
 * Shows a loader, posts the URL to the advanced webview endpoint and closes the loader whatever
 * the reply. On a success reply it opens a second loader and starts runAuthRefresh with it in the
 * fragment's lifecycle scope. Any other reply ends here with nothing shown.
 */
package com.torlarel.app.fragment

import android.app.Dialog
import androidx.lifecycle.lifecycleScope
import app.api.ApiSuccessResponse
import app.data2.SurveyActions
import app.ui.AppDialogs
import kotlinx.coroutines.launch

internal suspend fun loadWebPage(
    fragment: RTWebViewFragment,
    url: String
) {

    val progressDialog: Dialog =
        AppDialogs.showLoaderDialog(fragment.activity)

    // reads the fragment's service before calling the API
    fragment.rtService
    val response = SurveyActions.getRtService().postAdvancedWebview(url)
    progressDialog.cancel()

    if (response is ApiSuccessResponse) {
        val dialog = AppDialogs.showLoaderDialog(fragment.activity)
        // The new loader belongs to runAuthRefresh, which runs as its own coroutine, so this
        // function returns without waiting for the refresh.
        fragment.lifecycleScope.launch { fragment.runAuthRefresh(dialog) }
    }
}
