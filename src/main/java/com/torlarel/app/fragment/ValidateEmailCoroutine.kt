/*
 * Sends the email, an answer value and the device's current UTC offset to the age gate endpoint,
 * then turns the dialog into a result screen. The input, container and hint are hidden in every
 * case. The title, subtitle, button text, icon and button listener are then set from the age
 * gate's success or failure strings.
 */
package com.torlarel.app.fragment

import android.view.View
import app.api.ApiSuccessResponse
import app.binding.ScreenBinding
import app.data2.SurveyActions
import com.good2go.app.R
import com.torlarel.app.model.AppVersion
import com.torlarel.app.model.BaseResponse2
import com.torlarel.app.model.ValidateEmailData
import java.time.Instant
import java.time.ZoneId

internal suspend fun AgeGateDialog.validateEmail(
    email: String,
    value: String,
    binding: ScreenBinding,
    ageGate: AppVersion.AgeGate?
) {
    val now = Instant.now()
    // This gives ZoneOffset text, such as "+05:30", or "Z" when the offset is zero; it is taken at
    // the current instant, so daylight saving is included.
    val offset = ZoneId.systemDefault().rules.getOffset(now).toString()
    val response = rtService.run { SurveyActions.getRtService() }.submitAgeGate(email, offset, value)
    binding.inputLayout.visibility = View.GONE
    binding.container.visibility = View.GONE
    binding.hint.visibility = View.GONE
    // These casts require the input binding to be an ImageView and the primary button a Button;
    // any other view type throws.
    val inView = binding.input as android.widget.ImageView
    val headerView = binding.title
    val subHeaderView = binding.subtitle
    val btnView = binding.primaryButton as android.widget.Button
    val responseSuccess = if (response is ApiSuccessResponse<*>) {
        (response.body as BaseResponse2<*>).data as ValidateEmailData?
    } else {
        null
    }
    // Failure covers an error response, null data, and a status of false or null.
    if (responseSuccess == null || responseSuccess.status != true) {
        subHeaderView.text = ageGate?.failureHeader
        headerView.text = ageGate?.failureBody
        btnView.text = ageGate?.failureSubmit
        inView.setImageResource(R.drawable.ic_remove)
        // The failure and success listeners differ only in their mode argument, 2 here versus 1.
        btnView.setOnClickListener(AgeGateClickListener(this@validateEmail, 2))
    } else {
        subHeaderView.text = ageGate?.successHeader
        headerView.text = ageGate?.successBody
        btnView.text = ageGate?.successSubmit
        btnView.setOnClickListener(AgeGateClickListener(this@validateEmail, 1))
        inView.setImageResource(R.drawable.check)
    }
}
