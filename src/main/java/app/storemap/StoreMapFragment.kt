/*
 * Shows stores on a Google map with a detail card beneath the selected marker. onCreateView builds
 * the view binding by hand, and the lifecycle overrides pass each stage on to the embedded
 * MapView. onViewCreated themes the tabs and toolbar, asks storeViewModel to select stores based
 * on the fragment arguments, and observes the view model's filters and selectedStore.
 * bindPlaceMarker renders a normal view and a highlighted view for each place and passes both to a
 * Glide bitmap target. showStoreDetail swaps the highlighted marker using the shared selectedIcon
 * and defaultIcon fields, fills the detail card and moves the camera over gMap and markers.
 */
package app.storemap

import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.StateListDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBinderMapperImpl
import androidx.fragment.app.activityViewModels
import androidx.viewbinding.ViewBindings
import app.bugreport.LiveDataObserver as FunctionObserver
import com.google.android.material.shape.ShapeAppearanceModel
import tabs.TabSelectedListener as TabSelectionListener
import com.bumptech.glide.Glide
import com.good2go.app.R
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.tabs.TabLayout
import tracking.ScreenTracker as HeaderController
import com.torlarel.app.activity.TaggedValue as NavigationAction
import com.torlarel.app.customView.RTToolbar
import com.torlarel.app.fragment.MultiActionClickListener as LauncherClickListener
import com.torlarel.app.model.AppVersion
import com.torlarel.app.store.StoreDataViewModel
import com.torlarel.app.store.models.AppliedFiltersData
import com.torlarel.app.store.models.Place
import tracking.ScreenTracker as HeaderHost
import androidx.activity.result.contract.ActivityResultContracts
import scroll.GasListListener as IndexedCallback
import app.location.LocationTracker
import com.google.gson.Gson as JsonConverter
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.runBlocking
import app.adapter.ActionClickListener as StoreActionListener
import app.ordering.ui.HiltBaseFragment
import app.core3.CoroutineBuilders as AppUtils
import app.core3.MapRouteHelper
import compat.CompatHelpers as Units
import androidx.core.content.ContextCompat
import app.ui.AppGlobals
import app.ui.ButtonState as HeaderMode
import app.ui.ButtonVariant as ScreenType
import app.ui.UserSession
import androidx.core.widget.TextViewCompat as ViewExtensions
import app.obfuscated.holder.LogForest
import app.binding.ModalContainerBinding as LocationOffBinding
import app.binding.MultiLayoutBinding as MarkerBinding
import app.binding.PlaceBinding as StoreDetailBinding
import app.binding.StoreItemBinding as StoreDetailBindingImpl
import app.binding.ItemBinding as StoreMapBinding
import app.binding.MapHeaderBinding as ToolbarBinding
import com.google.android.gms.maps.model.Marker as MapMarker
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import app.network.DataStoreManager
import com.google.android.material.shape.CornerFamily
import com.google.android.gms.maps.GoogleMap

/**
 * When screenHost is null, onResume leaves the toolbar alone. Otherwise onResume pushes a header
 * state to it each time the fragment resumes.
 */
class StoreMapFragment(val screenHost: HeaderHost? = null) : HiltBaseFragment(1) {
    /**
     * Assigned only in onCreateView after every required child view is found. All lifecycle
     * methods below read it, so none of them may run before onCreateView succeeds.
     */
    lateinit var binding: StoreMapBinding
    /**
     * Not assigned in this class. onDestroyView and onResume check isInitialized first, but
     * fitMapBounds and showStoreDetail use it directly, so they must only run once it is set.
     */
    lateinit var gMap: GoogleMap
    /**
     * Must be assigned before onViewCreated, which reads its coordinates and location service. A
     * lateinit property read too early throws UninitializedPropertyAccessException.
     */
    lateinit var locationManager: LocationTracker
    /**
     * onViewCreated reads the auth user and AppVersion from this synchronously, so it must be
     * assigned by then.
     */
    lateinit var dataStoreManager: DataStoreManager
    /**
     * The marker currently drawn with its highlighted bitmap. showStoreDetail resets it to
     * defaultIcon before it highlights another marker.
     */
    @JvmField var selectedIcon: MapMarker? = null
    /**
     * The normal icon of the marker held in selectedIcon. It is kept so the highlight can be
     * undone on the next selection.
     */
    var defaultIcon: BitmapDescriptor? = null
    /**
     * showStoreDetail compares the incoming place against this. When they are equal and the radius
     * is not "all", the camera is not moved.
     */
    @JvmField var selectedPlace: Place? = null
    /**
     * The markers on the map. fitMapBounds frames them when the radius filter is "all".
     */
    val markers = ArrayList<MapMarker>()
    @JvmField val cachedMarkers = ArrayList<Place>()
    /**
     * Scoped to the activity, so this view model and its LiveData outlive this fragment's view.
     * The observers in onViewCreated are tied to the view lifecycle for that reason.
     */
    val storeViewModel by activityViewModels<StoreDataViewModel>()
    var firstLaunch = true

    // Moves the camera so that all markers and the current location fit on screen.
    fun fitMapBounds(markers: ArrayList<MapMarker>) {
        // Collects every marker position, plus the user's position when one is known, so that a
        // single camera update frames them all.
        val points = ArrayList<LatLng>()
        for (marker in markers) {
            points.add(marker.getPosition())
        }
        // A 0.0 coordinate counts as no fix. If either value is zero the user is left out, e.g.
        // latitude 0.0 with longitude 5.0 adds no point.
        if (locationManager.latitude != 0.0 && locationManager.longitude != 0.0) {
            points.add(LatLng(locationManager.latitude, locationManager.longitude))
        }
        val context = requireContext()
        // The padding is 32 dp converted by Units.dpToPx. MapRouteHelper turns it, the context and
        // the collected points into one camera update that is applied without animation.
        gMap.moveCamera(MapRouteHelper.fitBoundsUpdate(Units.dpToPx(32, requireContext()).toInt(), context, points))
    }

    /**
     * True only when the GPS provider is on and fine location permission is granted.
     * PERMISSION_GRANTED is 0, which the comparison on the return line relies on.
     */
    fun isLocationEnabled(): Boolean {
        // onResume calls this before it sets isMyLocationEnabled, because that map setting needs
        // this permission.
        val locationPermission = ContextCompat.checkSelfPermission(
            requireContext(),
            "android.permission.ACCESS_FINE_LOCATION")
        return locationManager.locationService.isProviderEnabled("gps") && locationPermission == 0
    }

    /**
     * Builds two marker views for a place, one normal and one selected, tinted with the app's
     * primary colour. Glide loads the store's map icon as a bitmap, and MarkerIconTarget receives
     * both views, their pixel sizes, the place, the existing marker (which may be null) and the
     * selected flag.
     */
    fun bindPlaceMarker(
        place: Place,
        marker: MapMarker?,
        selected: Boolean,
    ) {
        // A fresh view is inflated on every call, so the tints and badge settings below never
        // carry over from another place.
        val customMarkerView = MarkerBinding.inflateMapIcon(LayoutInflater.from(requireContext()))
        // Color.parseColor throws IllegalArgumentException if AppGlobals.primaryColor is not a
        // valid colour string, and this method parses it several times.
        val tint = ColorStateList.valueOf(Color.parseColor(AppGlobals.primaryColor))
        (customMarkerView.gasLayout as LinearLayout).backgroundTintList = tint
        customMarkerView.getRoot().clipToOutline = true
        val radius = getResources().getDimension(R.dimen.radius_8dp)
        (customMarkerView.logoBackground as ImageView).backgroundTintList = tint
        val favBadge = customMarkerView.favBadge as ImageView
        // INVISIBLE rather than GONE keeps the badge's space in the layout, so markers with and
        // without a badge measure the same size.
        favBadge.visibility =
            if (place.store.user_favorite || place.store.default_store) View.VISIBLE else View.INVISIBLE
        favBadge.setColorFilter(Color.parseColor(AppGlobals.primaryColor))
        // A default store shows the star badge and takes precedence over favourite status. A store
        // that is only a favourite shows the favourite badge.
        favBadge.setImageResource(
            when {
                place.store.default_store -> R.drawable.ic_star_badge
                else -> R.drawable.ic_fav_badge
            },
        )
        // The selected marker layout shares its binding class with the fragment layout.
        val selectedMarkerView = StoreMapBinding.inflateMapIcon(LayoutInflater.from(requireContext()))
        (selectedMarkerView.storeDetail as LinearLayout).backgroundTintList = tint
        (selectedMarkerView.logoBackground as ImageView).backgroundTintList = tint
        // The selected layout is reached through the fields of the fragment's binding class. These
        // casts depend on that layout's views having these types under these field names.
        val selectedLogo = selectedMarkerView.mapView as ShapeableImageView
        selectedLogo.setStrokeColor(tint)
        val selectedFavBadge = selectedMarkerView.toolbar as ImageView
        selectedFavBadge.visibility =
            if (place.store.user_favorite || place.store.default_store) View.VISIBLE else View.INVISIBLE
        selectedFavBadge.setColorFilter(Color.parseColor(AppGlobals.primaryColor))
        selectedFavBadge.setImageResource(
            when {
                place.store.default_store -> R.drawable.ic_star_badge
                else -> R.drawable.ic_fav_badge
            },
        )
        (selectedMarkerView.storeTabs as ImageView).setColorFilter(Color.parseColor(AppGlobals.primaryColor))
        // Decides which of the two size and shape variants both views use.
        val gasPrice = place.store.map?.gas_price
        val logo = customMarkerView.logo as ShapeableImageView
        val gasText = customMarkerView.gasPrice
        val selectedGasText = selectedMarkerView.storeTabsContainer as TextView
        val markerSize: Int
        val selectedMarkerSize: Int
        val selectedBuilder: ShapeAppearanceModel.Builder
        // An empty string is treated the same as a missing price.
        if (gasPrice != null && gasPrice.length != 0) {
            gasText.visibility = View.VISIBLE
            val length = gasPrice.length
            // At most five characters are shown, e.g. "3.4599" becomes "3.459" and "3.49" stays
            // "3.49".
            val text = gasPrice.substring(0, if (length > 5) 5 else length)
            gasText.text = text
            // With a price, the normal marker is 58 dp and the selected one 84 dp. Without a price
            // they are 42 dp and 68 dp. Both sizes go to MarkerIconTarget.
            markerSize = Units.dpToPx(58, requireContext()).toInt()
            selectedGasText.visibility = View.VISIBLE
            selectedGasText.text = text
            selectedMarkerSize = Units.dpToPx(84, requireContext()).toInt()
            // With a price showing, only the logo's bottom corners are rounded, using radius_8dp.
            val logoBuilder = logo.shapeAppearanceModel.toBuilder()
            logoBuilder.setBottomLeftCorner(CornerFamily.ROUNDED, radius)
            logoBuilder.setBottomRightCorner(CornerFamily.ROUNDED, radius)
            logo.shapeAppearanceModel = logoBuilder.build()
            selectedBuilder = selectedLogo.shapeAppearanceModel.toBuilder()
            selectedBuilder.setBottomLeftCorner(CornerFamily.ROUNDED, radius)
            selectedBuilder.setBottomRightCorner(CornerFamily.ROUNDED, radius)
        } else {
            // GONE removes the price text from the layout, which matches the smaller marker sizes
            // chosen in this branch.
            gasText.visibility = View.GONE
            markerSize = Units.dpToPx(42, requireContext()).toInt()
            selectedGasText.visibility = View.GONE
            selectedMarkerSize = Units.dpToPx(68, requireContext()).toInt()
            val logoBuilder = logo.shapeAppearanceModel.toBuilder()
            // Without a price, all four corners of the logo are rounded.
            logoBuilder.setAllCornerSizes(radius)
            logo.shapeAppearanceModel = logoBuilder.build()
            selectedBuilder = selectedLogo.shapeAppearanceModel.toBuilder()
            selectedBuilder.setAllCornerSizes(radius)
        }
        // selectedBuilder was set in both branches, so it is built once here for the selected
        // logo.
        selectedLogo.shapeAppearanceModel = selectedBuilder.build()
        val context = requireContext()
        val request = Glide.with(context).asBitmap()
        val iconRequest = request.load(place.store.map?.icon)
        // The marker icons are produced asynchronously, so this method returns before either icon
        // exists.
        iconRequest.into(
            MarkerIconTarget(
                customMarkerView,
                this,
                markerSize,
                place,
                selectedMarkerView,
                selectedMarkerSize,
                marker,
                selected))
    }

    /**
     * Switches the detail card's Go-To button between its two states. For example, true gives
     * "Remove as Go-To Store" with a close icon, both in the general text colour. false gives "Set
     * as Go-To Store" with a star, both in the primary colour.
     */
    fun setDefaultStore(defaultStore: Boolean) = (binding.storeDetail as StoreDetailBinding).run {
        goToStore.text = if (defaultStore) "Remove as Go-To Store" else "Set as Go-To Store"
        // The icon goes in the end (right) slot and is drawn at its intrinsic size.
        goToStore.setCompoundDrawablesWithIntrinsicBounds(
            null, null,
            ContextCompat.getDrawable(
                requireActivity(), when {
                    defaultStore -> R.drawable.ic_close_12
                    else -> R.drawable.ic_star
                }), null)
        // The icon tint and the text colour always follow the same rule, so the icon matches the
        // label.
        ViewExtensions.setCompoundDrawableTintList(goToStore, ColorStateList.valueOf(when {
            defaultStore -> getResources().getColor(R.color.RT_GENERAL_TEXT)
            else -> Color.parseColor(AppGlobals.primaryColor)
        }))
        goToStore.setTextColor(
            when {
                defaultStore -> getResources().getColor(R.color.RT_GENERAL_TEXT)
                else -> Color.parseColor(AppGlobals.primaryColor)
            })
    }

    /**
     * Highlights the tapped marker, fills the store detail card with data and moves the camera
     * according to the applied radius filter. Because the card's click listeners are rebound on
     * every call, they always act on the latest place and marker.
     */
    fun showStoreDetail(data: Place, marker: MapMarker?) {
        data.toString()
        LogForest.debug(arrayOf<Any>())
        val position = LatLng(data.store.latitude, data.store.longitude)
        // The previously highlighted marker goes back to its saved default icon before the new one
        // is highlighted. defaultIcon is saved from this place so the next selection can revert
        // it. When marker is null, the old marker is reset but selectedIcon still refers to it.
        selectedIcon?.setIcon(defaultIcon)
        if (marker != null) {
            marker.setIcon(BitmapDescriptorFactory.fromBitmap(data.selectedIcon))
            selectedIcon = marker
            defaultIcon = BitmapDescriptorFactory.fromBitmap(data.defaultIcon)
        }
        // The card starts fully transparent and fades to opaque, so it animates in each time a
        // store is shown.
        val detail = binding.storeDetail as StoreDetailBinding
        detail.root.alpha = 0f
        detail.root.visibility = View.VISIBLE
        detail.root.animate().alpha(1f)
        // The radius comes from the current applied filters. It is null when there are no filters
        // or no location filter, and that case takes the else branch.
        val radius = (storeViewModel.appliedFilters.value as AppliedFiltersData?)?.filter?.location?.radius
        // "all" frames every marker instead of zooming to a radius. Nothing moves if there are no
        // markers yet.
        if (radius == "all") {
            if (markers.isNotEmpty()) {
                fitMapBounds(markers)
            }
        } else {
            // A numeric radius string is used directly, e.g. "10" gives 10. A missing or
            // non-numeric value falls back to storeViewModel.pageSize.
            val boundsRadius =
                (storeViewModel.appliedFilters.value as AppliedFiltersData?)?.filter?.location?.radius?.toIntOrNull()
                    ?: storeViewModel.pageSize
            // Place equality decides this. Showing the same place again keeps the camera where it
            // is.
            if (data != selectedPlace) {
                gMap.moveCamera(
                    MapRouteHelper.zoomToScaleUpdate(
                        position,
                        getResources().displayMetrics.widthPixels,
                        boundsRadius))
            }
        }

        // The fields are written directly instead of through a generated setter, so the flag
        // update and notifyChange below are what make the binding pick up the new place.
        val detailImpl = detail as StoreDetailBindingImpl
        detailImpl.mPlace = data
        // Bit 1 is set while holding the binding's own lock, so the flag update does not race with
        // a binding pass on another thread.
        synchronized(detailImpl) {
            detailImpl.mDirtyFlags = detailImpl.mDirtyFlags or 1L
        }
        // notifyChange alerts anything observing the binding, and invalidateAll schedules a rebind
        // of every expression.
        detailImpl.notifyChange()
        detailImpl.invalidateAll()
        val logo = data.store.logo
        // A null or empty logo hides the image view completely rather than leaving an empty gap.
        detail.logo.visibility = if (!logo.isNullOrEmpty()) View.VISIBLE else View.GONE
        Glide.with(this@StoreMapFragment)
            .load(data.store.logo)
            .into(detail.logo)
        detail.distance.text = data.distString
        // A null gas list is treated as empty, which hides the gas section and its underline.
        val gasPrices = data.store.gas ?: emptyList()
        if (gasPrices.isNotEmpty()) {
            detail.gasContainer.visibility = View.VISIBLE
            detail.underline.visibility = View.VISIBLE
            detail.gasPrices.setAdapter(GasPriceAdapter(gasPrices))
            // Old listeners are removed first. Without this, each time a store is shown another
            // listener would be added to the same list.
            detail.gasPrices.clearOnScrollListeners()
            detail.gasPrices.addOnScrollListener(IndexedCallback(3, this))
        } else {
            detail.gasContainer.visibility = View.GONE
            detail.underline.visibility = View.GONE
        }
        // The separator dot appears only when both the status text and the distance string are
        // non-empty.
        detail.dot.visibility =
            if (!data.store.status?.text.isNullOrEmpty() && !data.distString.isNullOrEmpty()) View.VISIBLE else View.GONE

        // An empty or null status colour leaves the status text's current colour unchanged. A
        // non-empty string that is not a valid colour makes Color.parseColor throw.
        if (!data.store?.status?.color.isNullOrEmpty()) {
            detail.statusText.setTextColor(Color.parseColor(data.store.status.color))
        }
        detail.primaryLabel.setTextColor(Color.parseColor(AppGlobals.primaryColor))
        detail.root.setOnClickListener(StoreDetailClickListener(data, this))

        // Sets the Go-To button's label, icon and colours for this place's default-store flag.
        setDefaultStore(data.store.default_store)
        // Guests see neither the Go-To button, the dot next to it nor the favourite toggle.
        detail.goToStore.visibility = if (!UserSession.isGuest()) View.VISIBLE else View.GONE
        detail.dot3.visibility = if (!UserSession.isGuest()) View.VISIBLE else View.GONE
        detail.favToggle.visibility = if (UserSession.isGuest()) View.GONE else View.VISIBLE
        // The listener receives the place and the marker, which may be null.
        detail.goToStore.setOnClickListener(StoreActionListener(data, this, marker, 10))
        detail.favToggle.setOnClickListener(StoreDetailClickListener(this, data))
    }

    /**
     * Finds each required child view in order. The first one missing causes a NullPointerException
     * naming that view's resource, and nothing is inflated beyond the root.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        val view = inflater.inflate(R.layout.fragment_store_list_map, container, false)
        // missingId is updated before each lookup, so when a lookup fails the error after the
        // nested checks names the view that failed.
        var missingId = R.id.container
        val containerLayout = ViewBindings.findChildViewById(view, R.id.container) as FrameLayout?
        if (containerLayout != null) {
            missingId = R.id.locationOff
            val locationOffView = ViewBindings.findChildViewById(view, R.id.locationOff) as View?
            if (locationOffView != null) {
                // The turnOn view sits inside the locationOff view, so it is looked up there
                // rather than in the root, and a missing turnOn throws at once.
                val turnOn = ViewBindings.findChildViewById(locationOffView, R.id.turnOn) as TextView?
                if (turnOn == null) {
                    val resourceName = locationOffView.resources.getResourceName(R.id.turnOn)
                    throw NullPointerException("Missing required view with ID: $resourceName")
                }
                val locationOff = LocationOffBinding(locationOffView as LinearLayout, turnOn, 5)
                missingId = R.id.mapView
                val mapView = ViewBindings.findChildViewById(view, R.id.mapView) as MapView?
                if (mapView != null) {
                    missingId = R.id.progressBar
                    val progressBar = ViewBindings.findChildViewById(view, R.id.progressBar) as ProgressBar?
                    if (progressBar != null) {
                        missingId = R.id.storeDetail
                        val storeDetailView = ViewBindings.findChildViewById(view, R.id.storeDetail) as View?
                        if (storeDetailView != null) {
                            // The store detail card is a data-binding layout, so it is bound
                            // through the mapper for item_store_detail_map instead of a plain view
                            // lookup.
                            val storeDetail = DataBinderMapperImpl().getDataBinder(null,
                                storeDetailView,
                                R.layout.item_store_detail_map) as StoreDetailBinding
                            missingId = R.id.store_tabs
                            val storeTabs = ViewBindings.findChildViewById(view, R.id.store_tabs) as TabLayout?
                            if (storeTabs != null) {
                                missingId = R.id.store_tabs_container
                                val storeTabsContainer =
                                    ViewBindings.findChildViewById(view, R.id.store_tabs_container) as FrameLayout?
                                if (storeTabsContainer != null) {
                                    missingId = R.id.toolbar
                                    val toolbarView = ViewBindings.findChildViewById(view, R.id.toolbar) as View?
                                    if (toolbarView != null) {
                                        val toolbar = ToolbarBinding.bind(toolbarView)
                                        // binding is assigned only after every lookup succeeds. If
                                        // any required view is absent, the lateinit field stays
                                        // unset.
                                        binding = StoreMapBinding(
                                            view as ConstraintLayout,
                                            containerLayout,
                                            locationOff,
                                            mapView,
                                            progressBar,
                                            storeDetail,
                                            storeTabs,
                                            storeTabsContainer,
                                            toolbar)
                                        return binding.getRoot()
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup above returned null, and missingId then names that view.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    /**
     * gMap is cleared only if the map callback ever set it. The MapView is then destroyed before
     * the fragment's own view teardown.
     */
    override fun onDestroyView() {
        if (::gMap.isInitialized) {
            gMap.clear()
        }
        (binding.mapView as MapView).onDestroy()
        // The MapView's onDestroy is called before super, while binding still refers to the view
        // being torn down.
        super.onDestroyView()
    }

    /**
     * Google Maps' MapView needs the host to forward lifecycle events, so pause, resume, create
     * and destroy are passed on to it.
     */
    override fun onPause() {
        super.onPause()
        (binding.mapView as MapView).onPause()
    }

    override fun onResume() {
        super.onResume()
        // HeaderHost and HeaderController are both aliases of tracking.ScreenTracker, so the cast
        // below always succeeds when screenHost is not null.
        val host = screenHost
        if (host != null) {
            (host as HeaderController).updateToolbar(
                HeaderMode.None,
                AppGlobals.defaultTitle)
        }
        (binding.mapView as MapView).onResume()
        // This covers the user returning after turning on GPS or granting permission: the map
        // shows the user's location and the location-off overlay is hidden. If the map is not
        // ready yet, neither change is made here.
        if (isLocationEnabled()) {
            if (::gMap.isInitialized) {
                gMap.isMyLocationEnabled = true
                (binding.locationOff as LocationOffBinding).getRoot().visibility = View.GONE
            }
        }
    }

    /**
     * Sets up the MapView, colours and toolbar, starts the store selection and registers the
     * observers. requireArguments throws IllegalStateException if the fragment was created without
     * arguments.
     */
    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        (binding.mapView as MapView).onCreate(savedInstanceState)
        // runBlocking blocks the main thread until the DataStore reads finish.
        runBlocking { dataStoreManager.getAuthUser() }
        val appVersion: AppVersion? = runBlocking(EmptyCoroutineContext) { dataStoreManager.getAppVersion() }
        val topBarTheme = appVersion?.appConfig?.topBarTheme
        // Only the exact value "white" selects the white style. A null AppVersion or any other
        // theme uses the primary-colour style.
        val storeMapDefaultStoreStyle = topBarTheme == "white"

        // The two styles swap colours: white background with primary text, or primary background
        // with white text.
        val bgColor = when {
            storeMapDefaultStoreStyle -> getResources().getColor(android.R.color.white)
            else -> Color.parseColor(AppGlobals.primaryColor)
        }
        val textColor = when {
            storeMapDefaultStoreStyle -> Color.parseColor(AppGlobals.primaryColor)
            else -> getResources().getColor(android.R.color.white)
        }

        (binding.storeTabsContainer as FrameLayout).setBackgroundColor(bgColor)
        val storeTabs = binding.storeTabs as TabLayout
        // The tab strip is white in the white style and uses black10 otherwise.
        storeTabs.setBackgroundColor(getResources().getColor(if (!storeMapDefaultStoreStyle) R.color.black10 else android.R.color.white))
        storeTabs.setTabTextColors(ColorStateList.valueOf(textColor))
        storeTabs.setSelectedTabIndicatorColor(textColor)
        // The value is 1 whenever SCREEN_TYPE differs from ScreenType.PRIMARY.toString(),
        // including when the argument is absent.
        val notPrimary = if (requireArguments().getString("SCREEN_TYPE") != ScreenType.PRIMARY.toString()) 1 else 0
        // When an "id" argument is present the title is "Participating Stores". Otherwise it is
        // AppGlobals.defaultTitle.
        val toolbar = (binding.toolbar as ToolbarBinding).root as RTToolbar
        toolbar.configure(
            if (requireArguments().getString("id") == null) AppGlobals.defaultTitle else "Participating Stores",
            notPrimary,
            NavigationAction(1, this),
            true,
            false)
        // The toolbar's filter count starts at 0.
        toolbar.setFilterCount(
            0,
            true)

        // The my-location button sits next to the map view with id 1 and has id 2.
        (binding.mapView as MapView).findViewById<View>(Integer.parseInt("1")).parent.let { mapView ->
            val ivLocation = (mapView as View).findViewById<ImageView>(Integer.parseInt("2"))
            // The my-location button is restyled as a white circle with the app's icon, tinted
            // with the primary colour.
            ivLocation.setBackgroundResource(R.drawable.circle_white)
            ivLocation.setImageResource(R.drawable.ic_my_loc)
            ivLocation.setColorFilter(Color.parseColor(AppGlobals.primaryColor))
        }

        // The overlay is visible only while isLocationEnabled is false. onResume can hide it
        // later, but nothing in this class shows it again.
        val locationOff = binding.locationOff as LocationOffBinding
        locationOff.getRoot().visibility = if (!isLocationEnabled()) View.VISIBLE else View.GONE
        (locationOff.turnOn as TextView).setTextColor(Color.parseColor(AppGlobals.primaryColor))
        // registerForActivityResult must be called before the fragment reaches STARTED, which
        // onViewCreated satisfies. Tapping turnOn uses this launcher to request permission.
        val permissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission(), StoreMapCallback(this))
        (locationOff.turnOn as TextView).setOnClickListener(LauncherClickListener(8, permissionLauncher))

        (binding.mapView as MapView).getMapAsync(StoreMapReadyCallback(this, appVersion))

        // An "id" argument takes precedence over route_additional_data. In both cases the filters
        // carry the user's current coordinates.
        if (requireArguments().getString("id") != null) {
            storeViewModel.selectStore(
                AppliedFiltersData(
                    locationManager.latitude,
                    locationManager.longitude,
                    entity_id = requireArguments().getString("id")))
        } else if (requireArguments().getString("route_additional_data") != null) {
            // The JSON is parsed into AppliedFiltersData, and its coordinates are then replaced
            // with the current position, so coordinates stored in the route data are never used.
            val data = JsonConverter().fromJson(
                requireArguments().getString("route_additional_data"),
                AppliedFiltersData::class.java) as AppliedFiltersData
            data.latitude = locationManager.latitude
            data.longitude = locationManager.longitude
            storeViewModel.selectStore(data)
        } else {
            // With neither argument present, null is passed as the filter.
            storeViewModel.selectStore(null)
        }

        // Observing with the view lifecycle owner stops delivery when the view is destroyed, even
        // though the view model is scoped to the activity.
        storeViewModel.filters.observe(getViewLifecycleOwner(), FunctionObserver(5, StoreMapObserver(this, 2)))
        // The checked state uses the filled heart and every other state uses the outlined heart.
        // Order matters because a StateListDrawable uses the first state that matches.
        val states = arrayOf(
            intArrayOf(android.R.attr.state_checked),
            intArrayOf(-android.R.attr.state_checked))
        val states2 = StateListDrawable()
        val filledDrawable: Drawable =
            BitmapDrawable(
                requireContext().resources,
                AppUtils.bitmapFromResource(
                    requireContext(),
                    R.drawable.ic_favorite_filled))
        // SRC_IN keeps the bitmap's alpha but replaces its colour with the primary colour. The
        // outlined heart is left untinted.
        filledDrawable.colorFilter = PorterDuffColorFilter(
            Color.parseColor(AppGlobals.primaryColor),
            PorterDuff.Mode.SRC_IN)
        states2.addState(states[0], filledDrawable)
        val borderDrawable =
            BitmapDrawable(
                requireContext().resources,
                AppUtils.bitmapFromResource(
                    requireContext(),
                    R.drawable.ic_favorite_border))
        states2.addState(states[1], borderDrawable)
        val detail = binding.storeDetail as StoreDetailBinding
        // The favourite toggle's checked state now chooses between the two hearts.
        detail.favToggle.background = states2
        // Changes to the selected store reach this fragment through StoreMapObserver, which is
        // created with this fragment and the value 3.
        storeViewModel.selectedStore.observe(getViewLifecycleOwner(), FunctionObserver(5, StoreMapObserver(this, 3)))
        storeTabs.addOnTabSelectedListener(TabSelectionListener(2, this))
        // A null AppVersion or a missing directoryGasIcon passes null to Glide for the gas icon.
        Glide.with(this)
            .load(appVersion?.appConfig?.directoryGasIcon)
            .into(detail.gasIcon)
    }

    /** Shows the Go-To Store button for that state (see setDefaultStore). */
    fun updateGoToStoreButton(defaultStore: Boolean) {
        setDefaultStore(defaultStore)
    }
}
