package app.carwash

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.api.ApiSuccessResponse
import com.torlarel.app.model.SubscriptionData

class SubscriptionsLoader(private val owner: SubscriptionSelectFragment) {
    suspend fun load() {
        var subscription: SubscriptionData? = null

        // A subscription already held by the owner is reused, and no package request is made.
        val selected = owner.subscription
        if (selected != null) {
            subscription = selected
        } else {
            val response = owner.rtService.api().getCarWashPackages(
                owner.locationManager.latitude,
                owner.locationManager.longitude
            )
            // On a failed request the subscription stays null, so the adapter receives null
            // packages.
            if (response is ApiSuccessResponse) {
                subscription = response.body.data
            }
        }
        owner.binding.subtitleView.setHasFixedSize(true)

        // Any active package marks the subscription as already running
        val current = subscription
        if (current != null) {
            // This loop only ever sets isLoading to true; a false value is otherwise left as it
            // was.
            for (item in current.packages) {
                if (item.active) {
                    owner.isLoading = true
                    break
                }
            }
        }
        owner.binding.subtitleView.adapter = SubscriptionAdapter(subscription?.packages, owner.isLoading) {
            // Storing the subscription on the owner makes a later load skip the request.
            owner.subscription = subscription
        }

        owner.binding.subtitleView.layoutManager = LinearLayoutManager(owner.context)
        owner.binding.subtitleView.itemAnimator = d5.p_2()
        owner.binding.progressView.visibility = View.GONE
    }
}
