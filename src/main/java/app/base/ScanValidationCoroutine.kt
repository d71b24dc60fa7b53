/*
 * Sends the first scanned barcode, together with the device location, to the survey scan endpoint
 * and updates the scanner screen from the reply. As an extension on ScannerFragment it reads the
 * fragment's scanId, locationManager, binding and navigator. A loader dialog covers the network
 * call. A valid success closes the screen and then hands the response data to navigator. Any other
 * outcome swaps the camera content for an alert.
 */
package app.base

import android.view.View
import com.good2go.app.R
import com.google.mlkit.vision.barcode.common.Barcode
import app.api.ApiErrorResponse
import app.api.ApiSuccessResponse
import app.ui.AppDialogs
import app.data2.SurveyActions
import android.widget.ImageView

/**
 * Performs the POST-scan flow as a suspending function.
 */
internal suspend fun ScannerFragment.scanValidation(scanResult: List<Barcode>) {
    val loader = AppDialogs.showLoaderDialog(context)
    // Only the first barcode is sent; an empty list throws IndexOutOfBoundsException here.
    val code = scanResult[0].rawValue

    val response = SurveyActions.getRtService().postScanner(
        scanId,
        code,
        locationManager.getLatitude().toFloat(),
        locationManager.getLongitude().toFloat()
    )

    loader.cancel()

    when (response) {
        is ApiSuccessResponse -> {
            val body = response.body
            // A missing data object counts as invalid, so it takes the alert branch with null
            // texts.
            if (body.data?.valid == true) {
                requireActivity().onBackPressed()
                navigator(body.data)
            } else {
                binding.iconView.visibility = View.VISIBLE
                binding.contentContainer.visibility = View.INVISIBLE
                (binding.frameRoot as ImageView).setImageResource(R.drawable.ic_alert)
                binding.infoView.text = body.data?.invalid?.subject
                binding.titleView.text = body.data?.invalid?.button
            }
        }
        is ApiErrorResponse -> {
            binding.iconView.visibility = View.VISIBLE
            binding.contentContainer.visibility = View.INVISIBLE
            (binding.frameRoot as ImageView).setImageResource(R.drawable.ic_alert)
            // When the error carries no message, a fixed fallback text is shown instead.
            binding.infoView.text = response.message ?: "You scanned an invalid QR code"
            binding.titleView.text = "Try Again"
        }
    }
}
