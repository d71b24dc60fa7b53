package com.torlarel.app.fragment

import app.data2.SurveyActions
import app.ui.AppGlobals

/**
 * Here latitude comes before longitude. If mDiscount is null, the id sent is the string "null".
 */
internal suspend fun ShareFragment.sendRequest(requestId: String) {
    // the injected client has to be set before the service is used
    val rtService = presenter.run { SurveyActions.getRtService() }
    rtService.shareDiscount(requestId, discount?.id.toString(), AppGlobals.store.id.toString(), shareHelper.getLatitude().toFloat(), shareHelper.getLongitude().toFloat())
}
