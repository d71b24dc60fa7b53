/*
 * Suspending body that fills the subscription RecyclerView. It reuses the subscription already
 * held by the owner fragment, or else fetches car-wash packages for the repository's latitude and
 * longitude. It marks the owner as loading when any package is active, attaches the adapter and
 * layout manager, and hides secondChild.
 */
package app.carwash

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.api.ApiSuccessResponse
import com.torlarel.app.model.SubscriptionData
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class SubscriptionsLoader(private val owner: SubscriptionSelectFragment, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>? = null) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val list = owner.binding.lastView as RecyclerView
        var subscription: SubscriptionData? = null

        val selected = owner.subscription
        if (selected != null) {
            subscription = selected
        } else {
            val response = owner.viewModel.api.getCarWashPackages(
                owner.repository.getLatitude(),
                owner.repository.getLongitude()
            )
            // On a failed response, subscription stays null and the adapter receives null
            // packages.
            if (response is ApiSuccessResponse) {
                subscription = response.body.data
            }
        }
        list.setHasFixedSize(true)

        // Any active package marks the subscription as already running
        val current = subscription
        if (current != null) {
            for (item in current.packages) {
                if (item.active) {
                    // owner.isLoading is only ever set to true here, never reset, and its value is
                    // passed to the adapter on the next line.
                    owner.isLoading = true
                    break
                }
            }
        }
        // The adapter callback stores the loaded subscription on the owner, so a later run takes
        // the cached branch and makes no network call.
        list.adapter = SubscriptionAdapter(subscription?.packages, owner.isLoading) {
            owner.subscription = subscription
        }

        list.layoutManager = LinearLayoutManager(owner.context)
        list.itemAnimator = DefaultItemAnimator()
        (owner.binding.secondChild as View).visibility = View.GONE
    }
}
