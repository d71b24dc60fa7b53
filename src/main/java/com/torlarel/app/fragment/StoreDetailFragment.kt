/*
 * Shows one store's detail screen: a bottom sheet with address, phone, distance, logo and
 * data-driven info sections, optionally over a map with a tinted store marker, plus buttons that
 * open navigation, map and dialer intents. onCreate reads the map feature flag, onCreateView binds
 * the required views or throws naming the first missing one, and onViewCreated does all styling,
 * listeners and content, using the app-wide primary colour. That same flag gates every MapView
 * lifecycle call, so the map is created, resumed, paused and destroyed only when it is shown. When
 * directions are enabled, a driving route is requested at once and again whenever the walk/drive
 * choice changes, and SwitchResponseHandler handles each response asynchronously.
 */
package com.torlarel.app.fragment

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.Typeface
import android.graphics.drawable.DrawableContainer
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.StateListDrawable
import android.location.Location
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout

import com.good2go.app.R
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.torlarel.app.activity.SwitchResponseHandler
import com.torlarel.app.model.StoreData

import app.ui.animation.FragmentSlideCallback
import app.api.ApiClient
import app.base.HiltFragmentBase
import app.binding.ListItemBinding
import app.binding.ScreenBinding
import androidx.core.graphics.ColorUtils as ColorHelper
import compat.CompatHelpers
import app.ui.AppGlobals
import app.ui.AppPreferences
import app.core3.CoroutineBuilders as CoreUtils
import app.core3.LocationUtils
import app.core3.MapRouteHelper
import androidx.lifecycle.lifecycleScope
import app.data2.SurveyActions
import diagnostics.DispatchTask
import app.discounts.feed.ScrollChangeListener
import app.location.LocationTracker
import app.logs.Analytics
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import androidx.core.content.ContextCompat as PermissionCompat
import routemap.RouteRenderer
import androidx.viewbinding.ViewBindings

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope

/**
 * The store to display is passed to the constructor and read throughout view setup, by the route
 * request and by every click listener.
 */
class StoreDetailFragment(@JvmField val storeData: StoreData) : HiltFragmentBase(14) {

    @Inject
    lateinit var rtService: ApiClient

    /**
     * Assigned only in onCreateView, so any access before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: ListItemBinding

    /**
     * Supplies the user's current coordinates: the route source, the distance origin and the
     * fallback position when store coordinates cannot be parsed.
     */
    @Inject
    lateinit var locationManager: LocationTracker

    /**
     * Read once in onCreate, before any view exists, so the MapView lifecycle calls in
     * onViewCreated, onResume, onPause and onDestroyView all see the same value.
     */
    var navigatorMapEnabled = false

    /**
     * Builds a directions request from the user's position to the store and enqueues it, so the
     * call returns at once and the result arrives later through SwitchResponseHandler, which
     * receives the mode and this fragment.
     */
    fun requestRoute(storeData: StoreData, mode: String) {
        val src = LatLng(locationManager.getLatitude(), locationManager.getLongitude())
        // Unlike the map marker and distance code, this conversion has no fallback, so a null or
        // non-numeric store coordinate throws here and nothing is enqueued.
        val dst = LatLng(
            storeData.getLatitude().toDouble(), storeData.getLongitude().toDouble()
        )

        // The travel mode ("driving" or "walking" from onViewCreated) goes into the directions URL
        // built by MapRouteHelper.
        val response = SurveyActions.getRtService()
            .getDirections(MapRouteHelper.buildDirectionsUrl(requireContext(), mode, src, dst))

        response.enqueue(SwitchResponseHandler(mode, this, 11) as retrofit2.Callback<com.torlarel.app.map.model.Directions>)
    }

    @Inject
    lateinit var appConfig: RouteRenderer

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Comes from the app version's feature attributes; when false the map container is hidden
        // and no MapView call is made.
        navigatorMapEnabled = AppPreferences.getAppVersion().featuresData.attributes.storeNavigatorMap
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // Inflated without attaching; the root must be a CoordinatorLayout, or the cast further
        // down throws ClassCastException.
        val view = inflater.inflate(R.layout.fragment_store_detail, container, false)
        // Id of the first required child view that could not be found
        var missingId = R.id.background
        val background = ViewBindings.findChildViewById(view, R.id.background) as FrameLayout?
        if (background != null) {
            // Each level records the next id before looking it up, so whichever lookup returns
            // null leaves missingId naming exactly that view; for example, a missing mapView
            // leaves missingId at R.id.mapView.
            missingId = R.id.bottomSheetContainer
            val bottomSheetContainer = ViewBindings.findChildViewById<View>(view, R.id.bottomSheetContainer)
            if (bottomSheetContainer != null) {
                // The bottom sheet container gets its own nested ScreenBinding, which
                // onViewCreated reaches through sideView.
                val bottomSheet = ScreenBinding.bind(bottomSheetContainer)
                missingId = R.id.drive
                val drive = ViewBindings.findChildViewById(view, R.id.drive) as RadioButton?
                if (drive != null) {
                    missingId = R.id.mapParent
                    val mapParent = ViewBindings.findChildViewById(view, R.id.mapParent) as RelativeLayout?
                    if (mapParent != null) {
                        missingId = R.id.mapView
                        val mapView = ViewBindings.findChildViewById(view, R.id.mapView) as MapView?
                        if (mapView != null) {
                            missingId = R.id.navigate
                            val navigate = ViewBindings.findChildViewById(view, R.id.navigate) as Button?
                            if (navigate != null) {
                                missingId = R.id.navigationContainer
                                val navigationContainer =
                                    ViewBindings.findChildViewById(view, R.id.navigationContainer) as RadioGroup?
                                if (navigationContainer != null) {
                                    val root = view as CoordinatorLayout
                                    val scrollBottomText =
                                        ViewBindings.findChildViewById(view, R.id.scrollBottomText) as TextView?
                                    if (scrollBottomText != null) {
                                        val walk = ViewBindings.findChildViewById(view, R.id.walk) as RadioButton?
                                        if (walk != null) {
                                            // Reached only when every required view exists; the
                                            // CoordinatorLayout root is passed twice, as the
                                            // binding root and as another field.
                                            binding = ListItemBinding(
                                                root, background, bottomSheet, drive, mapParent, mapView,
                                                navigate, navigationContainer, root, scrollBottomText, walk
                                            )
                                            return root
                                        }
                                        // The last two lookups record their id after failing
                                        // rather than before, with the same effect on the error
                                        // message.
                                        missingId = R.id.walk
                                    } else {
                                        missingId = R.id.scrollBottomText
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // The exception message carries the resource name of the first view that was not found.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onDestroyView() {
        // The MapView only received onCreate when the flag was set, so it is destroyed under the
        // same condition, before the superclass tears the view down.
        if (navigatorMapEnabled) {
            (binding.mediaView as MapView).onDestroy()
        }
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        if (navigatorMapEnabled) {
            (binding.mediaView as MapView).onPause()
        }
    }

    override fun onResume() {
        super.onResume()
        if (navigatorMapEnabled) {
            (binding.mediaView as MapView).onResume()
        }
    }

    /**
     * Does all screen setup in one pass: analytics, theming, the map, bottom sheet contents, info
     * sections, directions and scroll and slide callbacks.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        val map = HashMap<String, String?>()
        map["store_id"] = storeData.getId().toString()
        map["store_name"] = storeData.getName().toString()
        Analytics.logEvent("View Store", map)

        // Clipping to the outline makes the 12 dp corner radius on the container's
        // GradientDrawable clip its children, the map included.
        binding.containerLayout.clipToOutline = true
        (binding.containerLayout.background as GradientDrawable).cornerRadius =
            CompatHelpers.dpToPx(12, requireContext()).toFloat()

        (binding.secondaryText.background as GradientDrawable).setColor(Color.parseColor(AppGlobals.primaryColor))
        (binding.actionButton as RadioButton).setTextColor(Color.parseColor(AppGlobals.primaryColor))
        (binding.titleText as RadioButton).setTextColor(Color.parseColor(AppGlobals.primaryColor))
        (binding.titleText as RadioButton).compoundDrawables[1].setColorFilter(Color.parseColor(AppGlobals.primaryColor), PorterDuff.Mode.SRC_IN)
        (binding.actionButton as RadioButton).compoundDrawables[1].setColorFilter(Color.parseColor(AppGlobals.primaryColor), PorterDuff.Mode.SRC_IN)

        ((((binding.titleText as View).background as StateListDrawable).constantState as DrawableContainer.DrawableContainerState?)?.children?.get(1) as GradientDrawable).setStroke(
            CompatHelpers.dpToPx(1, requireContext()).toInt(), Color.parseColor(AppGlobals.primaryColor)
        )
        (((binding.actionButton.background as StateListDrawable).constantState as DrawableContainer.DrawableContainerState?)?.children?.get(1) as GradientDrawable).setStroke(
            CompatHelpers.dpToPx(1, requireContext()).toInt(), Color.parseColor(AppGlobals.primaryColor)
        )

        // Checked once up front; the map callback reads this value rather than re-checking when
        // the map becomes ready.
        val permissionFineLocation: Int = PermissionCompat.checkSelfPermission(requireContext(), Manifest.permission.ACCESS_FINE_LOCATION)

        if (navigatorMapEnabled) {
            (binding.mediaView as MapView).onCreate(savedInstanceState)
            // MapView.onCreate must run before its child views and getMapAsync are used. The image
            // view found through two nested lookups by numeric id is restyled and re-pinned.
            val locationButton = ((binding.mediaView as MapView).findViewById<View>(
                "1".toInt()
            ).parent as View).findViewById<ImageView>("2".toInt())
            locationButton.setBackgroundResource(R.drawable.circle_white)
            locationButton.setImageResource(R.drawable.ic_my_loc)
            locationButton.setColorFilter(Color.parseColor(AppGlobals.primaryColor))

            val rlp = locationButton.layoutParams as RelativeLayout.LayoutParams
            // Setting ALIGN_PARENT_TOP to 0 removes that rule so the bottom rule can take effect;
            // the margins are in pixels, 30 from the right and bottom.
            rlp.addRule(RelativeLayout.ALIGN_PARENT_TOP, 0)
            rlp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE)
            rlp.setMargins(0, 0, 30, 30)

            val paint = Paint()
            // Inject the color into the Paint object
            paint.colorFilter =
                PorterDuffColorFilter(Color.parseColor(AppGlobals.primaryColor), PorterDuff.Mode.SRC_IN)
            // The marker bitmap is drawn onto itself through the SRC_IN filter, so its opaque
            // pixels take the primary colour before it becomes the marker descriptor.
            val bitmap = CoreUtils.getBitmap(requireContext(), R.drawable.ic_location_marker_map)
            val canvas = Canvas(bitmap)
            canvas.drawBitmap(bitmap, 0f, 0f, paint)
            val markerIcon = BitmapDescriptorFactory.fromBitmap(bitmap)

            (binding.mediaView as MapView).getMapAsync(OnMapReadyCallback { googleMap: GoogleMap ->
                googleMap.mapType = GoogleMap.MAP_TYPE_NORMAL
                with(googleMap.uiSettings) {
                    isZoomControlsEnabled = false
                    isMyLocationButtonEnabled = false
                    // My-location display is turned on only when fine location was granted; zoom
                    // and scroll gestures stay off, so the camera stays on the store.
                    if (permissionFineLocation == PackageManager.PERMISSION_GRANTED) googleMap.isMyLocationEnabled = true
                    isZoomGesturesEnabled = false
                    isScrollGesturesEnabled = false
                }
                // The coordinates pass through Float before widening, which keeps about 7
                // significant digits. Near latitude 40 the float step is 2^-18 ≈ 3.8e-6 degrees,
                // roughly 0.4 m, so the marker can sit slightly off the full-precision point used
                // in requestRoute.
                // A null or non-numeric store coordinate falls back to the user's position.
                val storeLatLng = try {
                    // A failing parse in this block throws, and the catch then uses the tracker's
                    // coordinates, so the marker and camera sit at the user's position instead.
                    LatLng(storeData.getLatitude().toFloat().toDouble(), storeData.getLongitude().toFloat().toDouble())
                } catch (ex: Exception) {
                    LatLng(locationManager.getLatitude(), locationManager.getLongitude())
                }

                // The marker gets zIndex 10 so it draws above lower-indexed markers; the camera
                // then animates to the same point at zoom 14.
                with(MarkerOptions()) {
                    title(storeData.getName())
                    position(storeLatLng)
                    icon(markerIcon)
                    zIndex(10.0f)
                    googleMap.addMarker(this)
                }
                run {
                    googleMap.animateCamera(
                        CameraUpdateFactory.newCameraPosition(
                            CameraPosition.Builder().target(storeLatLng).zoom(14f).build()
                        )
                    )
                }
            })
        } else {
            // Without the map feature the whole map container is removed from layout, and the
            // MapView calls above are skipped.
            binding.containerLayout.visibility = View.GONE
        }

        binding.secondaryText.setOnClickListener {
            // Only the second radio button's checked state decides the mode: checked sends "w",
            // anything else sends "d".
            val mode = if ((binding.titleText as RadioButton).isChecked) "w" else "d"
            val uri = Uri.parse("google.navigation:q=${storeData.getLatitude()},${storeData.getLongitude()}&mode=$mode")
            startActivity(Intent(Intent.ACTION_VIEW, uri))
        }

        // The bottom sheet behaviour belongs to the nested ScreenBinding root; posting the task
        // defers its work until the current layout pass has run.
        val bottomSheetBehavior = BottomSheetBehavior.from((binding.sideView as ScreenBinding).root)
        binding.headerView.post(DispatchTask(bottomSheetBehavior, 29, this))

        val event = HashMap<String, String>()
        event["store_id"] = storeData.getId().toString()
        event["store_name"] = storeData.getName()

        // A null or non-numeric store coordinate falls back to the user's position.
        var lat: Float
        var lon: Float
        try {
            // These Float values are captured by the geo intent listener below, so that intent
            // uses the same fallback and the same float rounding as the marker.
            lat = storeData.getLatitude().toFloat()
            lon = storeData.getLongitude().toFloat()
        } catch (ex: Exception) {
            lat = locationManager.getLatitude().toFloat()
            lon = locationManager.getLongitude().toFloat()
        }
        val locationData = storeData.getLocationData()

        // A null locationData throws at the !! and shows the failure text; null fields inside a
        // non-null locationData are printed as "null" by %s.
        try {
            with(String.format(
                "%s %s, %s %s", locationData!!.address, locationData.city, locationData.state, locationData.zip
            )) {
                ((binding.sideView as ScreenBinding).badge as TextView).text = this
            }
        } catch (ex: Exception) {
            ((binding.sideView as ScreenBinding).badge as TextView).text = "Failed to get address"
        }
        ((binding.sideView as ScreenBinding).hint as TextView).text = storeData.getName()

        // An unparsable primary colour throws IllegalArgumentException, and a null locationData
        // throws at the !!; either way the catch shows the phone failure text.
        try {
            (binding.sideView as ScreenBinding).subtitle.setTextColor(Color.parseColor(AppGlobals.primaryColor))
            (binding.sideView as ScreenBinding).subtitle.text = locationData!!.display_phone
        } catch (ex: Exception) {
            (binding.sideView as ScreenBinding).subtitle.text = "Failed to get phone number."
        }


        // Distance is shown only with fine location granted. If the store coordinates fail to
        // parse, the destination copies the source, which gives a distance of zero.
        if (PermissionCompat.checkSelfPermission(
                requireContext(), Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            val sourceLoc = Location("src_loc").apply {
                longitude = locationManager.getLongitude()
                latitude = locationManager.getLatitude()
            }
            val destinationLoc = Location("dst_loc").apply {
                try {
                    longitude = storeData.getLongitude().toFloat().toDouble()
                    latitude = storeData.getLatitude().toFloat().toDouble()
                } catch (ex: Exception) {
                    longitude = sourceLoc.longitude
                    latitude = sourceLoc.latitude
                }
            }
            (binding.sideView as ScreenBinding).title.text = LocationUtils.formatDistanceMiles(sourceLoc, destinationLoc)
        }
        ((binding.sideView as ScreenBinding).inputField.background as GradientDrawable).setColor(Color.parseColor(AppGlobals.primaryColor))
        (binding.sideView as ScreenBinding).inputField.setOnClickListener {
            // The geo URI queries the store coordinates with its name in parentheses as the label,
            // for example geo:?q=40.7,-74.0 (Main St).
            val uri =
                Uri.parse("geo:?q=$lat,$lon (${storeData.getName()})")
            startActivity(Intent(Intent.ACTION_VIEW, uri))
        }
        ((binding.sideView as ScreenBinding).input.background as GradientDrawable).setColor(Color.parseColor(AppGlobals.primaryColor))
        (binding.sideView as ScreenBinding).input.setOnClickListener {
            // Any exception from building or starting the dial intent is caught and only printed,
            // so a tap without a dialer does not crash the screen.
            try {
                startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + locationData.display_phone)))
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        }

        ((binding.sideView as ScreenBinding).inputLayout as ImageView).clipToOutline = true
        // When logos are hidden, the image is shrunk to 0 by 0 and the name's start margin is
        // cleared, so the name moves to the start edge.
        val showBusinessLogo = AppPreferences.getAppConfig().showBusinessLogo
        if (showBusinessLogo) {
            com.bumptech.glide.Glide.with(this).load(storeData.getLogo()).into(((binding.sideView as ScreenBinding).inputLayout as ImageView))
        } else {
            ((binding.sideView as ScreenBinding).inputLayout as ImageView).layoutParams.let {
                it.height = 0
                it.width = 0
                ((binding.sideView as ScreenBinding).inputLayout as ImageView).layoutParams = it
            }
            ((binding.sideView as ScreenBinding).hint as TextView).layoutParams.let {
                val rlp = it as ConstraintLayout.LayoutParams
                rlp.marginStart = 0
                ((binding.sideView as ScreenBinding).hint as TextView).layoutParams = rlp
            }
        }

        // Old section views are removed before rebuilding, so repeated calls do not stack
        // duplicates.
        if (null != storeData.getSectionData()) {
            (binding.sideView as ScreenBinding).container.visibility = View.VISIBLE
            (binding.sideView as ScreenBinding).container.removeAllViews()
            for (i in 0 until storeData.getSectionData().size) {
                val entry = storeData.getSectionData().get(i) as StoreData.Section

                val sectionLayout = LayoutInflater.from(requireContext()).inflate(R.layout.store_info_section, (binding.sideView as ScreenBinding).container, false) as LinearLayout

                val sectionLabel: TextView = sectionLayout.findViewById(R.id.sectionTitle)
                sectionLabel.text = entry.label

                (binding.sideView as ScreenBinding).container.addView(sectionLayout)

                // Table sections add one row per item: the label and content share the item's
                // colour, and the underline flag selects the bold typeface.
                if (entry.type == "table") {
                    for (j in 0 until entry.data.size) {
                        val dataItem = entry.data.get(j)

                        val rowLayout = LayoutInflater.from(requireContext()).inflate(R.layout.item_list, sectionLayout, false) as LinearLayout

                        val item: TextView = rowLayout.findViewById(R.id.item)
                        item.text = dataItem.label
                        item.setTextColor(Color.parseColor(dataItem.color))
                        val itemTxt: TextView = rowLayout.findViewById(R.id.value)
                        itemTxt.text = dataItem.content
                        itemTxt.setTextColor(Color.parseColor(dataItem.color))
                        item.typeface = if (dataItem.underline) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
                        itemTxt.typeface = if (dataItem.underline) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
                        // Only an explicit true highlight tints the row: the primary colour at
                        // alpha 20 of 255, about 8% opacity; null or false gives white.
                        rowLayout.setBackgroundColor(
                            if (entry.data.get(j).highlight != null && entry.data.get(j).highlight == true)
                                ColorHelper.setAlphaComponent(
                                    Color.parseColor(AppGlobals.primaryColor), 20
                                )
                            else Color.WHITE
                        )
                        sectionLayout.addView(rowLayout)
                    }
                } else {
                    val showIcons = AppPreferences.getAppVersion().featuresData.attributes.showStoreAmenityIcons
                    // A missing icon setting counts as false, so icons stay hidden.
                    val showAmenityIcon = (showIcons ?: false)

                    // Entries are laid out two per row
                    val lastRowIndex = (entry.data.size - 1)
                    // Step 2 walks pairs: with 5 entries k is 0, 2 and 4, giving rows (0,1), (2,3)
                    // and (4). The last row's value side keeps only its inflated defaults, apart
                    // from the icon visibility. With 0 entries the range 0..-1 is empty and no
                    // rows are added.
                    for (k in 0..lastRowIndex step 2) {

                        val dataRow = LayoutInflater.from(requireContext()).inflate(R.layout.item_list, sectionLayout, false) as LinearLayout

                        val item: TextView = dataRow.findViewById(R.id.item)
                        val itemIcon: ImageView = dataRow.findViewById(R.id.itemIcon)
                        if (showAmenityIcon) itemIcon.visibility = View.VISIBLE
                        // An entry whose image is null or empty keeps the icon's layout default,
                        // but still gets the colour filter.
                        itemIcon.setColorFilter(Color.parseColor(entry.data.get(k).color))
                        if ((entry.data.get(k).image ?: "").isNotEmpty())
                            com.bumptech.glide.Glide.with(this).load(entry.data.get(k).image).into(itemIcon)
                        item.text = entry.data.get(k).label
                        item.typeface = if (entry.data.get(k).underline) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
                        item.setTextColor(Color.parseColor(entry.data.get(k).color))
                        val itemTxt: TextView = dataRow.findViewById(R.id.value)
                        itemTxt.gravity = Gravity.START or Gravity.CENTER_VERTICAL
                        val valueIcon: ImageView = dataRow.findViewById(R.id.valueIcon)
                        if (showAmenityIcon) valueIcon.visibility = View.VISIBLE
                        // The right-hand slot is filled only when a partner entry exists at k + 1.
                        if (k + 1 < entry.data.size) {
                            valueIcon.setColorFilter(Color.parseColor(entry.data.get(k + 1).color))
                            if ((entry.data.get(k + 1).image ?: "").isNotEmpty())
                                com.bumptech.glide.Glide.with(this).load(entry.data.get(k + 1).image).into(valueIcon)
                            itemTxt.text = entry.data.get(k + 1).label
                            itemTxt.typeface = if (entry.data.get(k + 1).underline) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
                            itemTxt.setTextColor(Color.parseColor(entry.data.get(k + 1).color))
                        }
                        sectionLayout.addView(dataRow)
                    }
                }
            }
        } else {
            (binding.sideView as ScreenBinding).container.visibility = View.GONE
        }

        val routeAppData = AppPreferences.getAppConfig()
        // travelMode lives outside the listener, so a checked id that is neither walk nor drive
        // re-requests the last chosen mode, or does nothing if none was chosen yet.
        var travelMode: String? = null
        if (routeAppData.directionsEnabled) {
            (binding.extraView as RadioGroup).visibility = View.VISIBLE
            (binding.extraView as RadioGroup).setOnCheckedChangeListener { _, checkedId ->
                when (checkedId) {
                    R.id.walk -> travelMode = "walking"
                    R.id.drive -> travelMode = "driving"
                }
                travelMode?.let { requestRoute(storeData, it) }
            }
            // The first route is always requested as driving, before the user touches the radio
            // group.
            requestRoute(storeData, "driving")
        }

        // The sheet starts collapsed; the slide callback registered last reacts to later drags.
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED)

        // Launched in lifecycleScope, so the coroutine is cancelled when the fragment's lifecycle
        // is destroyed.
        CoreUtils.launch(lifecycleScope, null, null, { runScrollIndicator() }, 3)

        // The scroll listener is attached only on API 23 and above; older versions hide scrollView
        // instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            ((binding.sideView as ScreenBinding).detailText as androidx.core.widget.NestedScrollView).setOnScrollChangeListener(ScrollChangeListener(1, this))
        } else {
            binding.scrollView.visibility = View.GONE
        }

        bottomSheetBehavior.addBottomSheetCallback(FragmentSlideCallback(3, this))

    }

    private val ScrollIndicatorCoroutine: suspend CoroutineScope.() -> Unit = {
    }

    companion object {
        const val INITIAL_VALUE = 0
    }

}
