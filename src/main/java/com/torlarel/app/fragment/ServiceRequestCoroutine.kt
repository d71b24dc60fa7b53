package com.torlarel.app.fragment

import app.data2.SurveyActions

/**
 * Reports an app share for requestId. The response is not examined.
 */
internal suspend fun ShareFragment.serviceRequest(requestId: String) {
    // the injected client has to be set before the service is used
    val rtService = presenter.run { SurveyActions.getRtService() }
    rtService.shareApp(requestId)
}
