/*
 * Asks the API to check the app version, saves the returned configuration, and copies its colors
 * and feature app ids into AppGlobals. A response that is not an ApiSuccessResponse shows a
 * communication error and stops before anything is saved. Both feature lists are sorted by
 * uniqueSortId and saved as JSON. The secondary list's titles also decide which AppGlobals store
 * field gets each app id. If fine location permission is held, it moves on to authentication; if
 * not, it shows a rationale dialog or requests the permission.
 */
package com.torlarel.app.activity

import android.Manifest.permission
import android.content.Context
import android.content.pm.PackageManager
import android.provider.Settings
import androidx.core.content.edit
import app.api.ApiSuccessResponse
import com.torlarel.app.model.Feature
import app.ui.AppDialogs
import app.ui.AppGlobals
import app.ui.AppPreferences
import app.api.ApiClient
import java.util.Comparator
import java.util.Optional
import java.util.stream.Collectors

suspend fun SplashVersionLoader(activity: SplashActivity) {
        SplashActivity.DEFAULT_STATE
        // The version check gets the device's ANDROID_ID, the platform name "Android", the
        // activity's platformId and a fixed version string.
        val response = ApiClient.getService().checkAppVersion(
            Settings.Secure.getString(activity.contentResolver, Settings.Secure.ANDROID_ID),
            "Android",
            activity.platformId,
            "40.00.00"
        )
        // A success whose data is null still reaches the saves below, which is why the later reads
        // use safe calls on version.
        val version = when (response) {
            is ApiSuccessResponse -> response.body.data
            else -> {
                activity.showCommunicationError()
                return
            }
        }
        activity.dataStoreManager.saveAppVersion(version)
        // Gson writes a null value as the string "null", so if appConfig is missing, APPCONFIG
        // holds "null" and not an absent key.
        AppPreferences.prefs.edit { putString("appversiondata", com.google.gson.Gson().toJson(version)) }
        AppPreferences.prefs.edit { putString("APPCONFIG", com.google.gson.Gson().toJson(version?.appConfig)) }
        AppPreferences.prefs.edit { putString("Integrations", com.google.gson.Gson().toJson(version?.integrations)) }
        AppGlobals.selectedStoreState = version?.appConfig?.settingTitle
        version?.keys
        AppPreferences.prefs.edit { putString("json_loyalty_config_id", com.google.gson.Gson().toJson(version?.loyaltyConfig)) }
        activity.dataStoreManager.saveLoyaltyConfig(version?.loyaltyConfig)
        version?.colors?.primary?.let { AppGlobals.primaryColor = it }
        version?.colors?.secondary?.let { AppGlobals.accentColor = it }

        // Both feature tiers, each sorted by its own sort key.
        val orderedPrimary = Optional.ofNullable(version?.featuresData?.primary)
            .orElseGet { arrayListOf() }.stream()
            .sorted(Comparator.comparingInt(Feature::uniqueSortId))
            .collect(Collectors.toList())
        // A missing tier becomes an empty list, so its stored JSON is [] and not null.
        val orderedSecondary = Optional.ofNullable(version?.featuresData?.secondary)
            .orElseGet { arrayListOf() }.stream()
            .sorted(Comparator.comparingInt(Feature::uniqueSortId))
            .collect(Collectors.toList())

        // The first keyword found in a secondary feature's title decides which global gets its app id.
        orderedSecondary.forEach { selectedFeature ->
            when {
                // Titles are lowercased first, so a title like "Store_Nav_Home" matches. If two
                // features match the same keyword, the later one in sort order overwrites the
                // earlier one's app id.
                selectedFeature.title?.lowercase()?.contains("store_nav") == true -> AppGlobals.selectedStoreId = selectedFeature.appId
                selectedFeature.title?.lowercase()?.contains("support") == true -> AppGlobals.selectedStoreCity = selectedFeature.appId
                selectedFeature.title?.lowercase()?.contains("reward") == true -> AppGlobals.selectedStoreCode = selectedFeature.appId
                selectedFeature.title?.lowercase()?.contains("game") == true -> AppGlobals.selectedStorePhone = selectedFeature.appId
                selectedFeature.title?.lowercase()?.contains("carwash") == true -> AppGlobals.selectedStoreZip = selectedFeature.appId
                selectedFeature.title?.lowercase()?.contains("share") == true -> AppGlobals.selectedStoreName = selectedFeature.appId
                else -> {}
            }
        }
        // Both sorted lists are written in one edit block, so they are applied together.
        activity.getSharedPreferences("TORLAREL_PREF", Context.MODE_PRIVATE).edit {
            val serializer = com.google.gson.Gson()
            putString("PRIMARY_FEATURES", serializer.toJson(orderedPrimary))
            putString("SECONDARY_FEATURES", serializer.toJson(orderedSecondary))
        }

        // Continue only with location permission; otherwise explain why it is needed or request it.
        if (androidx.core.content.ContextCompat.checkSelfPermission(activity, permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            // The version fetched here is passed on directly, not read back from the data store.
            SplashActivity.authenticateUser(activity, version)
        } else if (androidx.core.app.ActivityCompat.shouldShowRequestPermissionRationale(activity, permission.ACCESS_FINE_LOCATION)) {
            AppDialogs.showAlert(
                "Location Request",
                "Location information is required to show nearby discounts and validate redeems.",
                activity,
                SplashPermissionCallback(activity, 0)
            )
        } else {
            // Request code 0 is the same value given to SplashPermissionCallback in the rationale
            // branch.
            androidx.core.app.ActivityCompat.requestPermissions(activity, arrayOf(permission.ACCESS_FINE_LOCATION), 0)
        }
    }
