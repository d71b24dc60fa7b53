/*
 * A callback that updates the store map screen from view-model emissions, choosing its branch by
 * the `index` given at construction. Index 0 toggles the progress bar. Index 1 replaces the store
 * list: it warns when the list is empty, measures the distance to each store to pick the nearest
 * one, positions the camera and rebuilds every map marker. Index 2 applies a favorite toggle to a
 * store already held in `cachedMarkers`, and any other index counts the checked filter options for
 * the toolbar badge. All branches share state kept on the fragment (`cachedMarkers`, `markers`,
 * `selectedPlace`, `firstLaunch`), so index 1 must have filled the list before index 2 can find
 * its place.
 */
package app.storemap

import com.google.android.material.snackbar.Snackbar
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.GradientDrawable
import android.location.Location
import android.view.View
import androidx.core.content.res.ResourcesCompat
import app.binding.MapHeaderBinding
import app.binding.PlaceBinding
import app.core3.CoroutineBuilders
import app.core3.LocationUtils
import app.core3.MapRouteHelper
import app.ui.AppGlobals
import com.good2go.app.R
import com.google.android.gms.maps.model.LatLng
import com.torlarel.app.fragment.MultiActionClickListener
import com.torlarel.app.store.models.Place
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.BitmapDescriptorFactory

class StoreListUpdater(val fragment: StoreMapFragment, val index: Int) : (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        when (index) {
            0 -> {
                val isFetchingStores = p1 as Boolean
                fragment.binding.progressBar.visibility = if (isFetchingStores) View.VISIBLE else View.GONE
            }
            1 -> {
                val stores = p1 as List<Place>

                // The message depends on the tab: position 0 reports no stores, and any other tab
                // reports no favorites. The duration of 4000 is a custom length in milliseconds.
                if (stores.isEmpty()) {
                    (fragment.binding.subtitle as PlaceBinding).root.visibility = View.GONE
                    val snack = Snackbar.make(
                        fragment.requireActivity().findViewById<View>(R.id.parentContainer),
                        if (fragment.binding.tagline.selectedTabPosition == 0) "No stores were found." else "No favorites saved.",
                        4000
                    )
                    snack.view
                    // The reset action is offered only while filters are applied.
                    if (fragment.storeViewModel.appliedFilters.value != null) {
                        snack.setAction(
                            "Reset Filters",
                            MultiActionClickListener(9, fragment)
                        )
                    }
                    LocationUtils.styleSnackbar(
                        fragment.requireActivity().applicationContext,
                        snack
                    )
                    snack.show()
                }

                fragment.selectedIcon = null
                fragment.defaultIcon = null

                // The cached list and the marker list are both rebuilt from scratch, so both stay
                // in step with the map that `gMap.clear()` just emptied.
                fragment.cachedMarkers.clear()
                fragment.cachedMarkers.addAll(stores)

                fragment.gMap.clear()
                fragment.markers.clear()

                val source = Location("src_loc")
                source.longitude = fragment.locationManager.longitude
                source.latitude = fragment.locationManager.latitude
                // `selectedPlace` is reassigned only inside this branch. With location disabled,
                // it keeps whatever value it had before.
                if (fragment.isLocationEnabled()) {
                    var minDistance = Float.MAX_VALUE
                    for (place in fragment.cachedMarkers) {
                        val destination = Location("dst_loc")

                        // If the coordinates cannot be converted, the destination falls back to
                        // the user's own position. That gives a distance of 0, so such a place
                        // wins the nearest-store check unless an earlier place also measured 0.
                        try {
                            destination.longitude =
                                place.store.longitude.toFloat().toDouble()
                            destination.latitude =
                                place.store.latitude.toFloat().toDouble()
                        } catch (ex: Exception) {
                            destination.longitude = source.longitude
                            destination.latitude = source.latitude
                        }
                        place.distString =
                            LocationUtils.formatDistanceMiles(source, destination)
                        place.distValue =
                            LocationUtils.distanceMeters(source, destination)
                        // A strict less-than means ties keep the earlier place. For example,
                        // distances 800, 500 and 500 select the second place.
                        if (place.distValue < minDistance) {
                            minDistance = place.distValue
                            fragment.selectedPlace = place
                        }
                    }

                    // The filter radius is a string. For example, "25" gives 25, while a missing
                    // or non-numeric value falls back to `pageSize`.
                    val radius =
                        fragment.storeViewModel.appliedFilters.value?.filter?.location?.radius?.toIntOrNull()
                            ?: fragment.storeViewModel.pageSize

                    // A pending initial search query suppresses the camera move once and is then
                    // cleared, so the next emission centres on the user.
                    if (fragment.storeViewModel.initialSearchQuery.isNullOrEmpty()) {
                        fragment.gMap.moveCamera(
                            MapRouteHelper.zoomToScaleUpdate(
                                LatLng(source.latitude, source.longitude),
                                fragment.resources.displayMetrics.widthPixels,
                                radius
                            )
                        )
                    } else {
                        fragment.storeViewModel.initialSearchQuery = ""
                    }
                }
                // The resource must inflate to a `GradientDrawable`, or this cast throws. Its fill
                // is set to the primary color before it is converted to a bitmap.
                val defaultMarkerDrawable = (ResourcesCompat.getDrawable(
                    fragment.resources,
                    R.drawable.ic_store_location,
                    null
                ) as GradientDrawable).apply {
                    setColor(
                        Color.parseColor(AppGlobals.primaryColor)
                    )
                }
                fragment.requireContext()
                val defaultMarker = CoroutineBuilders.drawableToBitmap(defaultMarkerDrawable)

                val selectedMarkerPaint = Paint().apply {
                    colorFilter = PorterDuffColorFilter(
                        Color.parseColor(AppGlobals.primaryColor),
                        PorterDuff.Mode.SRC_IN
                    )
                }
                val selectedMarker = CoroutineBuilders.bitmapFromResource(
                    fragment.requireContext(),
                    R.drawable.ic_location_marker_map
                )
                // Tints the selected marker bitmap in place with the primary color.
                Canvas(selectedMarker).drawBitmap(selectedMarker, 0f, 0f, selectedMarkerPaint)

                // One default descriptor and one selected bitmap are shared by every place that
                // has no custom icon.
                val defaultBitmapDescriptor = BitmapDescriptorFactory.fromBitmap(defaultMarker)
                for (place in fragment.cachedMarkers) {
                    val markerPosition = LatLng(place.store.latitude, place.store.longitude)
                    val markerIcon = fragment.gMap.addMarker(
                        MarkerOptions().position(markerPosition)
                    )
                    // `addMarker` may return null. Such a place is left out of `markers` but is
                    // still passed on with a null marker.
                    markerIcon?.let {
                        fragment.markers.add(it)
                    }

                    if (place.store.map?.icon != null) {
                        fragment.bindPlaceMarker(place, markerIcon, place == fragment.selectedPlace)
                    } else {
                        place.defaultIcon = defaultMarker
                        markerIcon?.setIcon(defaultBitmapDescriptor)
                        place.selectedIcon = selectedMarker

                        // If no place was selected, the details open for each store flagged as
                        // `default_store`.
                        if (place == fragment.selectedPlace || (fragment.selectedPlace == null && place.store.default_store)) {
                            fragment.showStoreDetail(place, markerIcon)
                        }
                    }
                }

                // The map fits all markers only on a first launch with no location, no selection
                // and no initial store id. `firstLaunch` is then cleared so later emissions skip
                // this step.
                if (fragment.markers.isNotEmpty() &&
                    fragment.selectedPlace == null &&
                    fragment.storeViewModel.initialStoreId == null &&
                    fragment.firstLaunch &&
                    !fragment.isLocationEnabled()
                ) {
                    fragment.fitMapBounds(fragment.markers)
                    fragment.firstLaunch = false
                }
            }
            2 -> {
                // The pair holds the place id (a `Number`) and the new favorite state. `first`
                // throws if that id is not in `cachedMarkers`.
                val flag = p1 as Pair<*, *>
                (fragment.binding.subtitle as PlaceBinding).favoriteToggle.isClickable = true
                (fragment.binding.subtitle as PlaceBinding).favoriteToggle.isChecked = (flag.second as Boolean)
                val targetPlace = fragment.cachedMarkers.first { it.id == (flag.first as Number).toInt() }
                targetPlace.store.user_favorite = (flag.second as Boolean)
                // The marker is matched by exact coordinate equality and is null if none matches.
                // The place is then rebound as not selected.
                val matchedMarker =
                    fragment.markers.firstOrNull { mk ->
                        mk.position.latitude == targetPlace.store.latitude &&
                                mk.position.longitude == targetPlace.store.longitude
                    }
                fragment.bindPlaceMarker(targetPlace, matchedMarker, false)
            }
            else -> {
                // The map groups option indices to their checked state, and the badge count is the
                // total number of true entries. For example, {"a":{1:true,2:false},"b":{3:true}}
                // gives 2, and a group with a null entry adds 0.
                val selected = p1 as Map<String, HashMap<Int, Boolean>>
                var count = 0
                for (key in selected.keys) {
                    count += selected[key]?.count {
                        it.value == true
                    } ?: 0
                }
                (fragment.binding.icon as MapHeaderBinding).toolbar.setFilterCount(count, true)
            }
        }
    }
}
