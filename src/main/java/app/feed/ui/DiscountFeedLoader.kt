/*
 * Loads the discount feed page in a coroutine and fans the response out to the view model's
 * LiveData fields. Location is read unless the query contains "?", a 0.0/0.0 fix is retried after
 * a one-second delay, and then getPage is called. A success persists the loyalty config, runs
 * one-time first-load checks, posts the feed data, restarts the refresh countdown and launches
 * NearbyStoresFetcher; a failure posts the error flag. retryCount and firstLoad live on the view
 * model, so they persist across relaunched loaders.
 */
package app.feed.ui

import androidx.lifecycle.viewModelScope
import app.api.ApiFailResponse
import app.api.ApiSuccessResponse
import com.torlarel.app.feed.DiscountFeedViewModel
import com.google.gson.Gson
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import com.torlarel.app.model.StoreData
import app.ui.AppGlobals
import app.ui.AppPreferences

class DiscountFeedLoader(private val query: String?, private val viewModel: DiscountFeedViewModel, private val sourceId: String?, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>? = null) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        var latitude: Double? = null
        var longitude: Double? = null
        var reload: Boolean? = null
        // A null query becomes "null" through toString, so it still takes the location path; a
        // query containing "?" leaves latitude, longitude and reload null, and getPage then
        // receives nulls for all four.
        if (!query.toString().contains("?")) {
            latitude = viewModel.locationManager.getLatitude()
            longitude = viewModel.locationManager.getLongitude()
            reload = true
        }

        // No location fix yet: wait and retry a limited number of times
        if (latitude != null && latitude == 0.0 && longitude != null
            && longitude == 0.0 && viewModel.retryCount < 2 ) {
            // Only counts 0 and 1 retry: each waits a second, bumps the count and starts a new
            // loader in viewModelScope while this one returns; at count 2 the load goes ahead with
            // 0.0/0.0.
            delay(1000)
            viewModel.retryCount++
            viewModel.mutableLoading.postValue(true)
            viewModel.viewModelScope
                .launch { DiscountFeedLoader(query, viewModel, null).invoke(this) }

        }
        else {

            // Reset so that a later 0.0 fix gets its two retries again.
            viewModel.retryCount = 0
            val response = viewModel.networkDataSource.apiService.getPage(
                query,
                latitude?.toFloat(),
                longitude?.toFloat(),
                reload,
                reload,
                sourceId
            )
            viewModel.mutableLoading.postValue(false)
            when (response) {
                is ApiSuccessResponse -> {

                    viewModel.mutableError.postValue(false)

                    val data = response.body.data


                    AppGlobals.store = data?.store

                    // The config is stored twice, as Gson JSON under json_loyalty_config_id and
                    // through dataStoreManager; a null config serializes to the text null.
                    val gson = Gson().toJson(data?.loyaltyConfig)
                    val prefs = AppPreferences.prefs
                    val editor = prefs.edit()
                    editor.putString("json_loyalty_config_id", gson)
                    editor.apply()

                    viewModel.dataStoreManager.saveLoyaltyConfig(data?.loyaltyConfig)
                    viewModel.mutableBanners.postValue(response.body.data)


                    // Checks that only run on the first successful load
                    if (viewModel.firstLoad) {
                        viewModel.mutableCategories.postValue(response.body.data)
                        // Each early return below skips the footer, feed items, store, refresh
                        // timer and nearby-stores fetch, and it leaves firstLoad true, so the next
                        // successful load reruns these checks in this priority order.
                        if (AppPreferences.prefs.getBoolean("new_user", true) && data != null
                            && data.settings?.requireLogin == true) {
                            viewModel.mutableRefresh.postValue(true)
                            return
                        }
                        if (data?.settings?.requireLoyalty == true) {
                            viewModel.mutableDetails.postValue(true)
                            return
                        }
                        if (AppPreferences.prefs.getBoolean("force_loyalty_login", false)) {
                            viewModel.mutableDetails.postValue(true)
                            return
                        }
                        // equals on a null type gives false, so a missing preview never triggers
                        // the age gate.
                        if (data?.preview?.type.equals("age_gate", ignoreCase = true) && data != null
                            && data.preview?.ageGate == true) {
                            viewModel.mutableBrands.value = data.preview?.ageGateUrl
                            return
                        }
                        val orderingLocation = data?.settings?.orderingLocation
                        if (!orderingLocation.isNullOrEmpty()) {
                            viewModel.mutableActions.value = orderingLocation
                            return
                        }
                        if (data?.preview != null) {
                            viewModel.mutableCoupons.postValue(data.preview)
                        }
                        if (data?.animation != null) {
                            viewModel.mutableOffers.postValue(data.animation)
                        }
                        // A prompt needs the app-version feature flag, the page setting and
                        // canPromptForRating all true; the prompt time is then saved.
                        val version = viewModel.dataStoreManager.appVersion.first()
                        if (version?.featuresData?.attributes?.enableRatingPrompts == true
                            && data?.settings?.promptForRating == true
                            && viewModel.dataStoreManager.canPromptForRating.first()) {
                            viewModel.mutableTags.value = true
                            viewModel.dataStoreManager.saveRatingPromptTime(System.currentTimeMillis())
                        }
                        // Flag a store change when the address differs from the current store
                        val store = data?.store
                        // mutableNotice still holds the previous load's store, because the new one
                        // is posted further down. No current store or an id of -1 means no change;
                        // "1 Main St" and "1 MAIN ST" count as the same address.
                        val currentStore = viewModel.mutableNotice.value as StoreData?
                        val storeChanged = if (currentStore != null && currentStore.id != -1) {
                            !currentStore.locationData?.address.equals(store?.locationData?.address, ignoreCase = true)
                        } else {
                            false
                        }
                        viewModel.mutableSuccess.postValue(storeChanged)
                        viewModel.firstLoad = false
                    }
                        data?.footer?.let{
                            viewModel.mutableSort.postValue(it)
                        }
                    viewModel.mutableStores.postValue(data?.navigation)
                    viewModel.mutableFeedItems.postValue(data?.feedItems)
                    viewModel.mutableNotice.postValue(data?.store)

                    // A missing or non-positive interval falls back to TIMEOUT; an interval of 30
                    // gives a 30000 ms countdown. Cancelling first keeps a single timer running
                    // per view model.
                    val timeFetch: Long = data?.settings?.refreshIntervalSeconds?.takeIf { it > 0 } ?: DiscountFeedViewModel.TIMEOUT
                    timeFetch.toDuration(DurationUnit.SECONDS).inWholeMilliseconds.let { millis ->
                        viewModel.countDownTimer?.cancel()
                        viewModel.countDownTimer = CooldownTimer(millis, viewModel).start()
                    }

                    // Loading is raised again for NearbyStoresFetcher, which clears it when its
                    // request returns.
                    viewModel.mutableLoading.postValue(true)

                    viewModel.viewModelScope
                        .launch { NearbyStoresFetcher(viewModel, query).invoke() }
                    }


                else -> {
                    // Only an ApiFailResponse triggers broadcastError; every non-success response
                    // sets the error flag.
                    if (response is ApiFailResponse) {
                        app.obfuscated.holder.ObjectHolder.broadcastError()
                    }
                    viewModel.mutableError.postValue(true)
                }
            }
        }
    }
}
