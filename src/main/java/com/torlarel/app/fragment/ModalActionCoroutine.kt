/*
 * Posts the modal's option states to its action route, closes the dialog, then handles the reply.
 * On success, while the fragment can still change its UI, it pops back, shows an optional styled
 * snackbar, and then either opens a Google Pay sheet for a payment route or hands the data to the
 * presenter. On error it toasts the first server message, or a generic one. The payment branch
 * stores the payment route in selectedValue, which submitModal later posts to and clears.
 */
package com.torlarel.app.fragment

import android.app.Dialog
import android.view.View
import android.widget.Toast
import app.api.ApiErrorResponse
import app.api.ApiSuccessResponse
import com.good2go.app.R
import com.google.android.gms.wallet.PaymentDataRequest
import com.google.android.gms.wallet.Wallet
import com.google.android.material.snackbar.Snackbar
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.torlarel.app.feed.model.PostModalResponse
import com.torlarel.app.model.BaseResponse2
import org.json.JSONObject
import payments.PaymentConfig
import app.ui.PageType
import app.core3.ConfigFetcher
import util.SnackbarStyler

internal suspend fun ModalFragment.modalAction(baseUrl: String, dialog: Dialog) {
    // The cast requires optionBoxStates to be a HashMap; any other map type throws
    // ClassCastException here.
    val response = cacheHelper.run { app.data2.SurveyActions.getRtService() }.postModal(
        "$baseUrl${modalData?.actionRoute}", optionBoxStates as HashMap<String, String>
    )
    // The dialog closes once the call returns, whatever the outcome.
    dialog.cancel()
    when (response) {
        is ApiSuccessResponse<*> -> {
            // requireActivity throws when the fragment is detached, and popping the back stack
            // after state is saved can fail, so all UI work sits behind this check.
            if (isAdded && !isStateSaved) {

                requireActivity().onBackPressed()
                val data = (response.body as BaseResponse2<*>).data as PostModalResponse?
                if (data?.toastText != null) {
                    // 4000 is a custom duration in milliseconds, and the action button is added
                    // only when toastButton is set.
                    val snack = Snackbar.make(
                        requireActivity().findViewById<View>(R.id.parentContainer),
                        data.toastText.toString(),
                        4000
                    )
                    snack.view
                    if (data.toastButton != null) {
                        snack.setAction(
                            data.toastButton, PostModalClickListener(
                                this@modalAction,
                                data,
                                1
                            )
                        )
                    }
                    SnackbarStyler.style(requireActivity().applicationContext, snack)
                    snack.show()
                }
                // The sheet opens only when routeType matches the payment page's route type and a
                // payment block is present; a payment route without a payment block falls through
                // to the presenter.
                if (data?.routeType != null && data.routeType == PageType.PAYMENT.routeType && data.payment != null) {
                    val payment = data.payment!!
                    // With centsPerUnit at 100, for example, an amount of 12.5 becomes
                    // Math.round(1250.0) = 1250 cents before formatting.
                    val amount = PaymentConfig.getPaymentDataRequest(
                        ConfigFetcher.formatCents(Math.round(payment.amount * PaymentConfig.centsPerUnit.toLong()))
                    )

                    // An empty Optional skips both the payment sheet and the presenter, so nothing
                    // further happens.
                    if (amount.isPresent) {
                        val jsonObj: JSONObject = amount.get() as JSONObject
                        // Walks allowedPaymentMethods[0].tokenizationSpecification.parameters; any
                        // missing key or array entry throws JSONException.
                        val thing =
                            jsonObj.getJSONArray("allowedPaymentMethods").getJSONObject(0)
                                .getJSONObject("tokenizationSpecification")
                                .getJSONObject("parameters")

                        thing.put("gateway", payment.gateway)
                        thing.put("gatewayMerchantId", payment.gatewayMerchantId)


                        val paymentRequest =
                            PaymentDataRequest.fromJson(jsonObj.toString())

                        // Kept so that submitModal posts to this payment route and then clears it.
                        selectedValue = payment.actionRoute

                        val activity = requireActivity()
                        val walletOptions = Wallet.WalletOptions.Builder()
                            .setEnvironment(1)
                            .build()
                        val client = Wallet.getPaymentsClient(activity, walletOptions)
                        // The payment result returns to the activity under request code 991.
                        com.google.android.gms.wallet.AutoResolveHelper.resolveTask(
                            client.loadPaymentData(paymentRequest), requireActivity(), 991
                        )
                    }

                } else {
                    presenter.onResponse(data)
                }
            }
        }

        is ApiErrorResponse<*> -> {
            // A message that is not JSON yields null here and leads to the generic toast.
            val parsed = runCatching { Gson().fromJson(response.message, JsonObject::class.java) }.getOrNull()
            val errors = parsed?.get("errors")
            if (errors is JsonObject) {
                // Only the first error key is read, and only the first entry of its array is
                // shown; a value that is not an array shows no toast.
                val key = errors.asJsonObject.keySet().first()
                val item = errors.asJsonObject.get(key)
                if (item is JsonArray) {
                    val msg =
                        errors.asJsonObject.get(key)?.asJsonArray?.get(0)?.asString

                    Toast.makeText(context, msg, Toast.LENGTH_SHORT)
                        .show()
                }
            } else {
                Toast.makeText(context, "Something Went Wrong!", Toast.LENGTH_SHORT)
                    .show()
            }
        }

        else -> {}
    }
}
