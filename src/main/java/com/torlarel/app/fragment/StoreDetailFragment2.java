/*
 * Shows a store directory screen: a tabbed pager of store lists (Favorites and Nearby), an
 * optional Google map with store markers, and a bottom sheet that shows one store's details and
 * directions. onCreateView binds every required view, themes it with AppGlobals.primaryColor,
 * starts the states request and, when the navigator map feature is on, sets up the MapView
 * asynchronously. The list fragments report results through onFavoritesLoaded and onNearbyLoaded.
 * These share the favoritesLoaded/nearbyLoaded flags to close the loader dialog, then redraw
 * markers through addStoreMarkers and fitMarkersInView for the tab in view. showStoreDetails fills
 * and collapses the bottom sheet and may call requestDirections, whose response goes to
 * SwitchResponseHandler. Every MapView lifecycle call is gated on navigatorMapEnabled, because the
 * map is only created when that flag is set.
 */
package com.torlarel.app.fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.DrawableContainer;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBindings;

import com.bumptech.glide.Glide;
import com.good2go.app.R;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.shape.CornerFamily;
import com.google.android.material.shape.ShapeAppearanceModel;
import com.google.android.material.tabs.TabLayout;
import tracking.ScreenTracker;
import com.torlarel.app.activity.SwitchResponseHandler;
import com.torlarel.app.customView.LockableViewPager;
import com.torlarel.app.customView.horizontalSlider.HorizontalSliderItem;
import com.torlarel.app.model.FeaturesData;
import com.torlarel.app.model.LocationData;
import com.torlarel.app.model.StoreData;
import com.torlarel.app.model.StoreDirectory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import app.ui.animation.FragmentSlideCallback;
import app.api.ApiClient;
import app.base.HiltFragmentBase;
import app.binding.ItemBinding;
import app.binding.MainScreenBinding;
import app.binding.MultiLayoutBinding;
import app.binding.ScreenBinding;
import compat.CompatHelpers;
import app.core3.CoroutineBuilders;
import app.core3.LocationUtils;
import app.core3.MapRouteHelper;
import app.data2.SurveyActions;
import com.google.android.gms.maps.GoogleMap;
import app.discounts.feed.ScrollChangeListener;
import app.obfuscated.holder.ObjectHolder;
import androidx.constraintlayout.widget.ConstraintLayout;
import app.location.LocationTracker;
import app.logs.Analytics;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import androidx.core.content.ContextCompat;
import service.AppService;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import androidx.transition.AutoTransition;
import app.survey.ui2.SurveyPageChangeListener;
import com.torlarel.app.activity.ToolbarStateUpdater;
import app.ui.AppDialogs;
import app.ui.AppGlobals;
import app.ui.AppPreferences;
import app.ui.ButtonState;
import app.ui.ButtonVariant;
import app.ui.NavButtonStyle;
import app.ui.TitledValue;
import androidx.core.graphics.ColorUtils;

/**
 * Store directory screen that acts as its own StoreListCallbacks (parentCallback is set to this),
 * so the child list pages hand a tapped store to showStoreDetails here. The no-argument
 * constructor passes 15 to HiltFragmentBase.
 */
public class StoreDetailFragment2 extends HiltFragmentBase implements StoreListCallbacks, settings.ToggleListener {

    /**
     * Pager index chosen at start when the EMPTY_FAV preference is false; with two tabs this is
     * the Favorites page.
     */
    public static final int INITIAL_TAB = 0;

    /**
     * Read from the feature attributes in onCreateView. When false, the MapView never gets
     * onCreate and its container is hidden, so every marker, camera and MapView lifecycle call
     * below checks this flag first.
     */
    public boolean navigatorMapEnabled = false;
    /**
     * When false at view creation, the tab strip is hidden and favoritesLoaded is preset to true,
     * so the loader waits only for the nearby list. onNearbyLoaded then draws nearby markers
     * whatever page is current.
     */
    public boolean hasFavorites;
    /**
     * Set by onFavoritesLoaded; together with nearbyLoaded it decides when the shared loader
     * dialog may be cancelled, whichever list finishes second.
     */
    public boolean favoritesLoaded = false;
    /**
     * Set by onNearbyLoaded; see favoritesLoaded for the pairing rule.
     */
    public boolean nearbyLoaded = false;
    /**
     * Decides whether badgeImage is shown; read once in onCreateView.
     */
    public boolean searchVisible = false;

    /**
     * Pager holding the list pages; swiping is turned off in onCreateView. Its current page
     * decides which marker set the load callbacks draw.
     */
    public LockableViewPager storePager;
    /**
     * List page whose getStores() supplies the nearby markers in onNearbyLoaded.
     */
    public StoreListFragment nearbyFragment;
    /**
     * List page whose getStores() supplies the favorite markers in onFavoritesLoaded.
     */
    public StoreListFragment favoritesFragment;

    /**
     * Points back at this fragment once onCreateView runs.
     */
    public StoreListCallbacks parentCallback;
    /**
     * When set, onResume casts it to ScreenTracker and pushes the toolbar state and title.
     */
    public ToolbarStateUpdater toolbarCallback;
    /**
     * PRIMARY gives ButtonState.Default in onResume; any other value, including null, gives
     * Pushed.
     */
    public ButtonVariant topBarStyle;

    /**
     * Stays null until assigned after the map is ready; addStoreMarkers and fitMarkersInView do
     * nothing while it is null.
     */
    public GoogleMap googleMap;
    /**
     * Taken from binding.noticeText in onCreateView; set back to null in onDestroyView after
     * onDestroy.
     */
    public MapView mapView;
    /**
     * Raw list of Marker objects for the Nearby set, created in onCreateView and emptied at the
     * start of every addStoreMarkers run.
     */
    public ArrayList nearbyMarkers;
    /**
     * Raw list of Marker objects for the Favorites set; same lifetime and clearing rules as
     * nearbyMarkers.
     */
    public ArrayList favoriteMarkers;
    public EditText zipCodeInput;
    public EditText cityInput;
    public AutoCompleteTextView stateInput;
    public Button navigateButton;
    /**
     * Null means the Favorites tab is added and the toolbar title comes from
     * AppGlobals.selectedStoreId; any value drops Favorites and uses the fixed "Participating
     * Stores" title.
     */
    public String storeType;
    public MainScreenBinding binding;
    public AppService appService;
    public ApiClient directionsService;
    public BottomSheetBehavior bottomSheet;
    /**
     * Loader shown as soon as the views are bound and made non-cancelable, so it closes only
     * through the load callbacks or onDestroyView.
     */
    public Dialog progressDialog;

    /**
     * Result of checkSelfPermission for fine location; 0 is PackageManager.PERMISSION_GRANTED, and
     * only then are distance and directions shown in showStoreDetails.
     */
    public int locationPermission;
    /**
     * Mutated copy of the map container background, so setting its corner radius to 0 does not
     * change other views that share the same drawable resource.
     */
    public GradientDrawable mapContainerBackground;
    /**
     * User position used as the directions origin, as an extra point when fitting the camera, and
     * as the fallback when a store's coordinates don't parse.
     */
    public LocationTracker userLocation;
    // Draws the directions route; built by StoreMapReadyCallback2 once the map is ready.
    public routemap.RouteRenderer mapsController;

    /**
     * Clears the whole map and both marker lists, then adds one marker per non-null store.
     * storeListType 0 records markers in nearbyMarkers and 1 in favoriteMarkers; any other value
     * puts markers on the map but in neither list. Each marker's icon is a cached bitmap, a remote
     * icon loaded through Glide, or a generated pin, in that order.
     */
    public final void addStoreMarkers(int storeListType, List<StoreDirectory> stores) {
        // Nothing is drawn before the map is ready or when the map feature is off, and the lists
        // are left untouched.
        if (googleMap != null && navigatorMapEnabled) {
            // GoogleMap.clear() removes every marker, polyline and overlay, so a route drawn
            // earlier also disappears when markers are redrawn.
            googleMap.clear();
            nearbyMarkers.clear();
            favoriteMarkers.clear();
            // The label lets the Nearby duplicate check jump straight to the next store from
            // inside its inner loop.
            outer:
            for (StoreDirectory m : stores) {
                // Null entries are skipped. The duplicate check further down only decides list
                // membership, because the marker has already been added to the map by then.
                if (m != null) {
                    // Coordinates are stored as strings. A null or unparseable value throws out of
                    // this method, leaving only the markers drawn so far.
                    LatLng position = new LatLng(Double.parseDouble(m.getStoreData().getLatitude()), Double.parseDouble(m.getStoreData().getLongitude()));
                    MarkerOptions markerSpec = new MarkerOptions();
                    markerSpec.position(position);
                    Marker store = googleMap.addMarker(markerSpec);
                    // A bitmap cached on the StoreData by an earlier run is reused directly, so
                    // later redraws skip the Glide load and the pin generation.
                    if (m.getStoreData().getDefaultIcon() != null) {
                        store.setIcon(BitmapDescriptorFactory.fromBitmap(m.getStoreData().getDefaultIcon()));
                    } else if (m.getStoreData().getMap() != null
                            && m.getStoreData().getMap().icon != null
                            && !m.getStoreData().getMap().icon.isEmpty()) {
                        // Remote-icon path: a custom marker layout is inflated and tinted with the
                        // primary color, then handed with the marker to StoreIconTarget once Glide
                        // has the image.
                        MultiLayoutBinding customView = MultiLayoutBinding.inflateMapIcon(LayoutInflater.from(requireContext()));

                        customView.subtitleView.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(AppGlobals.primaryColor)));
                        customView.getRootConstraintLayout().setClipToOutline(true);
                        // Corner radius in pixels from the radius_8dp resource, used for the
                        // header and popup image shapes below.
                        float dimenSquare = getResources().getDimension(R.dimen.radius_8dp);

                        ((View) customView.extraView).setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(AppGlobals.primaryColor)));

                        // actionView stays INVISIBLE rather than GONE, so it still takes up its
                        // space in the marker layout.
                        customView.actionView.setVisibility(View.INVISIBLE);

                        // Second layout for the popup form of the marker, themed the same way and
                        // passed along to StoreIconTarget.
                        ItemBinding popup = ItemBinding.inflateMapIcon(LayoutInflater.from(requireContext()));
                        ((View) popup.subtitle).setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(AppGlobals.primaryColor)));
                        ((View) popup.tags).setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(AppGlobals.primaryColor)));
                        ShapeableImageView popupImage = (ShapeableImageView) popup.contentView;
                        popupImage.setStrokeColor(ColorStateList.valueOf(Color.parseColor(AppGlobals.primaryColor)));
                        TextView tooltipText = (TextView) popup.fineprint;
                        ((ImageView) popup.toggleButton).setColorFilter(Color.parseColor(AppGlobals.primaryColor));
                        ((View) popup.icon).setVisibility(View.INVISIBLE);
                        // A non-empty gas price switches both layouts to the taller variant that
                        // shows the price under the icon.
                        String gasPrice = m.getStoreData().getMap().gas_price;
                        int dimenSquareHeader;
                        int dimenSquarePopup;
                        ShapeAppearanceModel appearanceModel;
                        if (gasPrice != null && !m.getStoreData().getMap().gas_price.isEmpty()) {
                            customView.titleView.setVisibility(View.VISIBLE);
                            String fullPrice = m.getStoreData().getMap().gas_price;
                            // The price is cut to at most 5 characters, e.g. "3.4599" becomes
                            // "3.459" while "2.9" stays as is.
                            String price = fullPrice.substring(0, Math.min(fullPrice.length(), 5));
                            customView.titleView.setText(price);
                            // Header icon size is 58dp with a price and 42dp without; the popup
                            // size is 84dp versus 68dp, so both are 16dp larger when a price line
                            // is shown.
                            dimenSquareHeader = (int) CompatHelpers.dpToPx(58, requireContext());
                            tooltipText.setVisibility(View.VISIBLE);
                            tooltipText.setText(price);
                            dimenSquarePopup = (int) CompatHelpers.dpToPx(84, requireContext());
                            // Round only the bottom corners of the header
                            ShapeAppearanceModel.Builder headerModel = ((ShapeableImageView) customView.headerView)
                                    .getShapeAppearanceModel()
                                    .toBuilder()
                                    .setBottomLeftCorner(CornerFamily.ROUNDED, dimenSquare)
                                    .setBottomRightCorner(CornerFamily.ROUNDED, dimenSquare);
                            ((ShapeableImageView) customView.headerView).setShapeAppearanceModel(headerModel.build());
                            // Only the bottom corners of the popup image are rounded here,
                            // matching the header, because the price text sits beneath it.
                            appearanceModel = popupImage.getShapeAppearanceModel()
                                    .toBuilder()
                                    .setBottomLeftCorner(CornerFamily.ROUNDED, dimenSquare)
                                    .setBottomRightCorner(CornerFamily.ROUNDED, dimenSquare).build();
                        } else {
                            // GONE here, so the price line takes no space and the smaller sizes
                            // apply.
                            customView.titleView.setVisibility(View.GONE);
                            dimenSquareHeader = (int) CompatHelpers.dpToPx(42, requireContext());
                            tooltipText.setVisibility(View.GONE);
                            dimenSquarePopup = (int) CompatHelpers.dpToPx(68, requireContext());
                            // Round all four corners of the header
                            ShapeAppearanceModel.Builder headerBuilder = ((ShapeableImageView) customView.headerView)
                                    .getShapeAppearanceModel()
                                    .toBuilder();
                            // Without a price line, all four corners get the same radius.
                            headerBuilder.setAllCornerSizes(dimenSquare);
                            ((ShapeableImageView) customView.headerView).setShapeAppearanceModel(headerBuilder.build());

                            ShapeAppearanceModel.Builder popupAppearanceModel = popupImage.getShapeAppearanceModel().toBuilder();
                            popupAppearanceModel.setAllCornerSizes(dimenSquare);
                            appearanceModel = popupAppearanceModel.build();
                        }
                        // The shape chosen in either branch is applied here before the image is
                        // loaded.
                        popupImage.setShapeAppearanceModel(appearanceModel);
                        // Copied into a separate local so the chosen header size can be passed to
                        // StoreIconTarget.
                        int iconSizeHeader = dimenSquareHeader;
                        Context context = requireContext();
                        // Glide loads asynchronously, so the marker shows the default marker icon
                        // until StoreIconTarget receives the bitmap.
                        Glide.with(context)
                                .asBitmap()
                                .load(m.getStoreData().getMap().icon)
                                .into(new StoreIconTarget(this, customView, iconSizeHeader, store, m, popupImage, popup, dimenSquarePopup));
                    } else {
                        // Fallback path when there is neither a cached bitmap nor a remote icon:
                        // the store-location shape is filled with the primary color and turned
                        // into a bitmap.
                        GradientDrawable d = (GradientDrawable) getResources().getDrawable(R.drawable.ic_store_location);
                        d.setColor(Color.parseColor(AppGlobals.primaryColor));

                        // Cached through setDefaultIcon, so the next addStoreMarkers call for this
                        // store takes the first branch.
                        final Bitmap myBitmap = CoroutineBuilders.drawableToBitmap(d);
                        m.getStoreData().setDefaultIcon(myBitmap);
                        store.setIcon(BitmapDescriptorFactory.fromBitmap(myBitmap));

                        // SRC_IN keeps the bitmap's alpha and replaces its colors with the primary
                        // color, giving a single-color tint.
                        Paint paint = new Paint();
                        paint.setColorFilter(new PorterDuffColorFilter(
                                Color.parseColor(
                                        AppGlobals.primaryColor),
                                PorterDuff.Mode.SRC_IN
                        ));
                        // Builds the highlighted marker bitmap from ic_location_marker_map and
                        // stores it as the store's selected icon; it is not applied to the marker
                        // here.
                        Bitmap copy = CoroutineBuilders.createBitmapWithIcon(getContext(), R.drawable.ic_location_marker_map);
                        Canvas canvas = new Canvas(copy);
                        canvas.drawBitmap(copy, 0f, 0f, paint);
                        m.getStoreData().setSelectedIcon(copy);
                    }

                    // Read back from the LatLng built above so the comparison uses the same parsed
                    // values as the marker.
                    double storeLongitude = position.longitude;
                    double storeLatitude = position.latitude;

                    // Skip stores that already have a marker at the same position
                    boolean found = false;
                    // Duplicate check: a store whose coordinates exactly equal a marker already in
                    // the target list is not added to that list. With stores at (40.1, -75.2),
                    // (40.1, -75.2) and (41.0, -75.0) and type 0, nearbyMarkers ends with 2
                    // entries.
                    switch (storeListType) {
                        case 0:
                            for (Marker nearby : (ArrayList<Marker>) nearbyMarkers) {
                                // Exact double equality, so positions that differ only in the last
                                // decimal place count as separate markers.
                                if (nearby.getPosition().latitude == storeLatitude && nearby.getPosition().longitude == storeLongitude) {
                                    // Skips the add for this store and moves on to the next one.
                                    continue outer;
                                }
                            }
                            nearbyMarkers.add(store);
                            break;
                        // Favorites uses a flag and break instead of continue outer; the result is
                        // the same, and only non-duplicates are added.
                        case 1:
                            for (Marker fav : (ArrayList<Marker>) favoriteMarkers) {
                                if (fav.getPosition().latitude == storeLatitude && fav.getPosition().longitude == storeLongitude) {
                                    found = true;
                                    break;
                                }
                            }
                            if (!found) {
                                favoriteMarkers.add(store);
                            }
                            break;
                    }

                }
            }
        }
    }

    /**
     * Cleared whenever the nearby list reloads, so a selection from an earlier result is dropped.
     */
    public Marker selectedMarker = null;
    /**
     * Cleared together with selectedMarker in onNearbyLoaded.
     */
    public BitmapDescriptor selectedItem = null;

    /**
     * Animates the camera to show every marker in the given list plus the user's position, with
     * 32dp of padding converted to pixels. An empty list leaves only the user point. The caller's
     * activity must still be attached, since it is used for the dp conversion.
     */
    public final void fitMarkersInView(ArrayList markers) {
        if (googleMap != null && navigatorMapEnabled && getActivity() != null) {
            ArrayList<LatLng> points = new ArrayList<>();
            for (Marker store : (ArrayList<Marker>) markers) {
                points.add(store.getPosition());
            }
            // The user's position is always added, so the view shows both the user and the stores.
            LatLng userPosition = new LatLng(userLocation.getLatitude(), userLocation.getLongitude());
            points.add(userPosition);

            // MapRouteHelper builds the bounds update from all the points; the padding is 32dp
            // turned into pixels for the current display.
            googleMap.animateCamera(MapRouteHelper.fitBoundsUpdate(HorizontalSliderItem.dpToPx(getActivity(), 32), getContext(), points));
        }
    }

    /**
     * Runs when the favorites list has loaded. Markers are redrawn only if page 0 is showing and
     * favorites exist; otherwise the nearby callback owns the map. Markers come from
     * favoritesFragment.getStores(), while the argument is only checked for emptiness.
     */
    public final void onFavoritesLoaded(ArrayList stores) {
        favoritesLoaded = true;
        if (nearbyLoaded) {
            // Nearby has already finished, so this is the second load and the loader can close. If
            // nearby is still pending, its callback cancels the dialog instead.
            progressDialog.cancel();
        }
        // This is exactly the opposite of the condition in onNearbyLoaded, so each load redraws
        // the map only when its list is the one in view.
        if (storePager.getCurrentItem() == 0 && hasFavorites) {
            addStoreMarkers(1, favoritesFragment.getStores());
            // With no stores the camera is left where it is, and the map simply shows no markers.
            if (stores.size() == 0) {
                return;
            }
            fitMarkersInView(favoriteMarkers);
        }
    }

    /**
     * Runs when the nearby list has loaded. It drops any marker selection and closes the loader if
     * favorites are done, then redraws. Example: with hasFavorites false and page 0 showing, the
     * condition below is true, so nearby markers are drawn and fitted.
     */
    public final void onNearbyLoaded(ArrayList stores) {
        selectedMarker = null;
        selectedItem = null;
        nearbyLoaded = true;
        if (favoritesLoaded) {
            progressDialog.cancel();
        }
        // True when Nearby is the page in view or there is no Favorites tab; in every other case
        // the favorites callback controls the map.
        if (storePager.getCurrentItem() != 0 || !hasFavorites) {
            addStoreMarkers(0, nearbyFragment.getStores());
            if (stores.size() == 0) {
                return;
            }
            // Camera fitting only happens when the loaded list is non-empty.
            fitMarkersInView(nearbyMarkers);
        }
    }

    /**
     * Requests a route from the user's position to the store for the given travel mode, such as
     * "driving" from showStoreDetails. The result reaches SwitchResponseHandler with code 13 and
     * the same mode string.
     */
    public final void requestDirections(StoreData storeData, String mode) {
        LatLng origin = new LatLng(userLocation.getLatitude(), userLocation.getLongitude());
        // Unlike showStoreDetails, there is no fallback here: a store with unparseable coordinates
        // throws before any request is sent.
        LatLng destination = new LatLng(Double.parseDouble(storeData.getLatitude()), Double.parseDouble(storeData.getLongitude()));
        SurveyActions.getRtService().getDirections(
                        MapRouteHelper.buildDirectionsUrl(getContext(), mode, origin, destination)
                )
                .enqueue(new SwitchResponseHandler(this, 13, mode));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Binds the layout, themes it, sets up the tabs, map and bottom sheet, and returns the root
     * view. Each required view is looked up in turn, and i always holds the id of the last lookup.
     * If any lookup returns null, control falls through every nested if to the throw at the end,
     * which names that id.
     */
    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        // The white top-bar theme swaps the brand color for white; primaryColor is then used for
        // badgeImage's background.
        boolean isWhiteTheme = Objects.equals(AppPreferences.getAppConfig().getTopBarTheme(), "white");
        int primaryColor = isWhiteTheme ? getResources().getColor(android.R.color.white) : Color.parseColor(AppGlobals.primaryColor);
        int textColor = isWhiteTheme ? getResources().getColor(R.color.RT_GENERAL_TEXT) : getResources().getColor(android.R.color.white);
        // Store taps from the child pages are routed back into this fragment.
        parentCallback = this;

        View rootView = layoutInflater.inflate(R.layout.fragment_store_directory, viewGroup, false);

        int i = R.id.background;
        FrameLayout findChildViewById = (FrameLayout) ViewBindings.findChildViewById(rootView, i);
        if (findChildViewById != null) {
            i = R.id.bottom_sheet_behavior_id;
            View findChildViewById2 = ViewBindings.findChildViewById(rootView, i);
            if (findChildViewById2 != null) {
                ScreenBinding bind = ScreenBinding.bind(findChildViewById2);
                i = R.id.btn_zip_search;
                Button button = (Button) ViewBindings.findChildViewById(rootView, i);
                if (button != null) {
                    i = R.id.drive;
                    RadioButton radioButton = (RadioButton) ViewBindings.findChildViewById(rootView, i);
                    if (radioButton != null) {
                        i = R.id.edt_city;
                        EditText editText = (EditText) ViewBindings.findChildViewById(rootView, i);
                        if (editText != null) {
                            i = R.id.edt_state;
                            AutoCompleteTextView autoCompleteTextView = (AutoCompleteTextView) ViewBindings.findChildViewById(rootView, i);
                            if (autoCompleteTextView != null) {
                                i = R.id.layout_zip_code;
                                LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, i);
                                if (linearLayout != null) {
                                    i = R.id.mEdtZipCode;
                                    EditText editText2 = (EditText) ViewBindings.findChildViewById(rootView, i);
                                    if (editText2 != null) {
                                        i = R.id.mapParent;
                                        RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, i);
                                        if (relativeLayout != null) {
                                            i = R.id.mapView;
                                            MapView foundMapView = (MapView) ViewBindings.findChildViewById(rootView, i);
                                            if (foundMapView != null) {
                                                i = R.id.navigate;
                                                Button button2 = (Button) ViewBindings.findChildViewById(rootView, i);
                                                if (button2 != null) {
                                                    i = R.id.navigationContainer;
                                                    RadioGroup radioGroup = (RadioGroup) ViewBindings.findChildViewById(rootView, i);
                                                    if (radioGroup != null) {
                                                        // The root view is used directly as the
                                                        // CoordinatorLayout and passed twice to the binding,
                                                        // as both root and container.
                                                        CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;
                                                        i = R.id.relativeLayout;
                                                        RelativeLayout relativeLayout2 = (RelativeLayout) ViewBindings.findChildViewById(rootView, i);
                                                        if (relativeLayout2 != null) {
                                                            i = R.id.scrollBottomText;
                                                            TextView textView = (TextView) ViewBindings.findChildViewById(rootView, i);
                                                            if (textView != null) {
                                                                i = R.id.store_pager;
                                                                LockableViewPager lockableViewPager = (LockableViewPager) ViewBindings.findChildViewById(rootView, i);
                                                                if (lockableViewPager != null) {
                                                                    i = R.id.store_tabs;
                                                                    TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(rootView, i);
                                                                    if (tabLayout != null) {
                                                                        i = R.id.store_tabs_container;
                                                                        FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, i);
                                                                        if (frameLayout != null) {
                                                                            i = R.id.walk;
                                                                            RadioButton radioButton2 = (RadioButton) ViewBindings.findChildViewById(rootView, i);
                                                                            if (radioButton2 != null) {
                                                                                // MainScreenBinding's field names do not match the
                                                                                // view ids. The code below reaches views through
                                                                                // those fields as they stand, e.g. emptyText holds
                                                                                // the zip field and noticeText holds the MapView.
                                                                                binding = new MainScreenBinding(coordinatorLayout, findChildViewById, bind, button, radioButton, editText, autoCompleteTextView, linearLayout, editText2, relativeLayout, foundMapView, button2, radioGroup, coordinatorLayout, relativeLayout2, textView, lockableViewPager, tabLayout, frameLayout, radioButton2);
                                                                                // Shown before any request starts; the two load
                                                                                // callbacks cancel it and onDestroyView dismisses
                                                                                // it.
                                                                                this.progressDialog = AppDialogs.showLoaderDialog(getActivity());
                                                                                progressDialog.setCancelable(false);
                                                                                // Zip-code field.
                                                                                zipCodeInput = (EditText) binding.emptyText;
                                                                                // City field.
                                                                                cityInput = (EditText) binding.searchField;
                                                                                // State field.
                                                                                stateInput = (AutoCompleteTextView) binding.searchHint;
                                                                                binding.badgeImage.setVisibility(searchVisible ? View.VISIBLE : View.GONE);
                                                                                binding.badgeImage.setBackgroundColor(primaryColor);
                                                                                // Starts empty; the states response handled below
                                                                                // with code 12 fills it.
                                                                                ArrayAdapter<String> adapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_spinner_item);
                                                                                adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                                                                                stateInput.setAdapter(adapter);
                                                                                // Click handler with action 0 on the state field;
                                                                                // the selected item is handled by
                                                                                // StateItemClickListener with the same adapter.
                                                                                stateInput.setOnClickListener(new DirectoryClickListener(this, 0));
                                                                                stateInput.setOnItemClickListener(new StateItemClickListener(this, adapter));
                                                                                // Must be read before the marker lists and map setup
                                                                                // below, since both depend on it.
                                                                                navigatorMapEnabled = AppPreferences.getAppVersion().getFeaturesData().getAttributes().getStoreNavigatorMap();
                                                                                nearbyMarkers = new ArrayList<>();
                                                                                favoriteMarkers = new ArrayList<>();
                                                                                TabLayout tabs = (TabLayout) binding.secondCardView;
                                                                                FrameLayout tabContainer = (FrameLayout) binding.tabContainer;
                                                                                // Without the map, the tab strip and its container
                                                                                // take the primary color with white text and
                                                                                // indicator. With the map, the strip keeps its
                                                                                // background and the text and indicator take the
                                                                                // primary color.
                                                                                if (!navigatorMapEnabled) {
                                                                                    tabs.setBackgroundColor(Color.parseColor(AppGlobals.primaryColor));
                                                                                    tabContainer.setBackgroundColor(Color.parseColor(AppGlobals.primaryColor));
                                                                                    tabs.setTabTextColors(ColorStateList.valueOf(Color.WHITE));
                                                                                    tabs.setSelectedTabIndicatorColor(Color.WHITE);
                                                                                } else {
                                                                                    tabs.setTabTextColors(ColorStateList.valueOf(Color.parseColor(AppGlobals.primaryColor)));
                                                                                    tabs.setSelectedTabIndicatorColor(Color.parseColor(AppGlobals.primaryColor));
                                                                                }
                                                                                // With no favorites, the tab strip is hidden and
                                                                                // favorites count as already loaded, so the loader
                                                                                // dialog only waits for the nearby list.
                                                                                if (!hasFavorites) {
                                                                                    tabs.setVisibility(View.GONE);
                                                                                    favoritesLoaded = true;
                                                                                }
                                                                                storePager = (LockableViewPager) binding.cardView;
                                                                                // Swiping between pages is turned off; pages change
                                                                                // only through the tabs or setCurrentItem.
                                                                                storePager.setPagingEnabled(false);
                                                                                // Favorites is added only when storeType is null,
                                                                                // and Nearby always. Example: storeType null gives
                                                                                // [Favorites, Nearby] with Nearby at index 1;
                                                                                // otherwise Nearby is the only page, at index 0.
                                                                                List<TitledValue> tabNames = new ArrayList<>(3);
                                                                                if (storeType == null) {
                                                                                    tabNames.add(new TitledValue("Favorites", 1));
                                                                                }
                                                                                tabNames.add(new TitledValue("Nearby", 0));

                                                                                // Adapter built over the tab titles; the pager
                                                                                // listener is added before the adapter and the tabs
                                                                                // are linked after it.
                                                                                LoyaltyTabsAdapter adapterChild = new LoyaltyTabsAdapter(this, getChildFragmentManager(), (ArrayList) tabNames, 1);
                                                                                storePager.addOnPageChangeListener(new SurveyPageChangeListener(3, this));
                                                                                storePager.setAdapter(adapterChild);
                                                                                tabs.setupWithViewPager(storePager);
                                                                                // The EMPTY_FAV preference defaults to true, which
                                                                                // opens page 1 (Nearby when both tabs exist).
                                                                                // ViewPager clamps an index past the last page, so
                                                                                // with one tab this still shows Nearby.
                                                                                if (AppPreferences.prefs.getBoolean("EMPTY_FAV", true)) {
                                                                                    storePager.setCurrentItem(1);
                                                                                } else {
                                                                                    storePager.setCurrentItem(INITIAL_TAB);
                                                                                }
                                                                                // Requests the state list with "0"; the handler
                                                                                // receives the adapter to fill.
                                                                                SurveyActions.getRtService().getStates("0").enqueue(new SwitchResponseHandler(this, 12, adapter));

                                                                                View actionButton = binding.actionButton;
                                                                                // Search action button, handled by
                                                                                // DirectoryClickListener with action 1 and filled
                                                                                // with the primary color.
                                                                                actionButton.setOnClickListener(new DirectoryClickListener(this, 1));
                                                                                GradientDrawable searchButtonBackground = (GradientDrawable) actionButton.getBackground();
                                                                                searchButtonBackground.setColor(Color.parseColor(AppGlobals.primaryColor));
                                                                                // The MapView is kept in a field because the
                                                                                // lifecycle callbacks forward to it.
                                                                                mapView = (MapView) binding.noticeText;
                                                                                binding.footerText.setClipToOutline(true);
                                                                                // mutate() gives this view its own drawable state,
                                                                                // so setting the radius to 0 does not affect other
                                                                                // users of the same drawable resource.
                                                                                mapContainerBackground = (GradientDrawable) binding.footerText.getBackground().mutate();
                                                                                mapContainerBackground.setCornerRadius(0f);
                                                                                // Navigate button, filled with the primary color;
                                                                                // its click handler is attached after the map setup.
                                                                                navigateButton = (Button) binding.priceText;
                                                                                GradientDrawable navigateButtonBackground = (GradientDrawable) navigateButton.getBackground();
                                                                                navigateButtonBackground.setColor(Color.parseColor(AppGlobals.primaryColor));
                                                                                ((TextView) binding.mapContainer).setTextColor(Color.parseColor(AppGlobals.primaryColor));
                                                                                ((TextView) binding.progressBar).setTextColor(Color.parseColor(AppGlobals.primaryColor));
                                                                                ((TextView) binding.progressBar).getCompoundDrawables()[1].setColorFilter(Color.parseColor(AppGlobals.primaryColor), PorterDuff.Mode.SRC_IN);
                                                                                ((TextView) binding.mapContainer).getCompoundDrawables()[1].setColorFilter(Color.parseColor(AppGlobals.primaryColor), PorterDuff.Mode.SRC_IN);
                                                                                // Tint the stroke of the checked state of both radio buttons
                                                                                StateListDrawable drawable = (StateListDrawable) binding.mapContainer.getBackground();
                                                                                // Reaches into the shared constant state of each
                                                                                // radio button's StateListDrawable. This relies on
                                                                                // the background being a StateListDrawable with at
                                                                                // least two children; the second child gets a 1dp
                                                                                // stroke in the primary color.
                                                                                DrawableContainer.DrawableContainerState drawableContainerState = (DrawableContainer.DrawableContainerState) drawable.getConstantState();
                                                                                Drawable[] children = drawableContainerState.getChildren();
                                                                                GradientDrawable selectedShape = (GradientDrawable) children[1];
                                                                                selectedShape.setStroke((int) CompatHelpers.dpToPx(1, requireContext()), Color.parseColor(AppGlobals.primaryColor));
                                                                                // Same stroke treatment for the second radio
                                                                                // button's background.
                                                                                StateListDrawable drawableProgress = (StateListDrawable) binding.progressBar.getBackground();
                                                                                DrawableContainer.DrawableContainerState drawableContainerStateProgress = (DrawableContainer.DrawableContainerState) drawableProgress.getConstantState();
                                                                                Drawable[] childrenProgress = drawableContainerStateProgress.getChildren();
                                                                                GradientDrawable selectedShapeProgress = (GradientDrawable) childrenProgress[1];
                                                                                selectedShapeProgress.setStroke((int) CompatHelpers.dpToPx(1, requireContext()), Color.parseColor(AppGlobals.primaryColor));

                                                                                // Checked once when the view is built;
                                                                                // showStoreDetails reads the stored result instead
                                                                                // of checking again.
                                                                                locationPermission = ContextCompat.checkSelfPermission(getContext(), "android.permission.ACCESS_FINE_LOCATION");

                                                                                if (navigatorMapEnabled) {
                                                                                    // MapView needs onCreate before getMapAsync and
                                                                                    // before the onResume, onPause and onDestroy calls
                                                                                    // forwarded later.
                                                                                    mapView.onCreate(savedInstanceState);
                                                                                    // Restyle the map's my-location button
                                                                                    View mapRootView = (View) mapView.findViewById(Integer.parseInt("1")).getParent();
                                                                                    ImageView locationButton = (ImageView) mapRootView.findViewById(Integer.parseInt("2"));
                                                                                    locationButton.setBackgroundResource(R.drawable.circle_white);
                                                                                    locationButton.setImageResource(R.drawable.ic_my_loc);
                                                                                    locationButton.setColorFilter(Color.parseColor(AppGlobals.primaryColor));
                                                                                    RelativeLayout.LayoutParams rlp = (RelativeLayout.LayoutParams)
                                                                                            locationButton.getLayoutParams();
                                                                                    // move it to the bottom
                                                                                    rlp.addRule(RelativeLayout.ALIGN_PARENT_TOP, 0);
                                                                                    rlp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
                                                                                    rlp.setMargins(0, 0, 30, 30);
                                                                                    // Setup finishes asynchronously in
                                                                                    // StoreMapReadyCallback2. Until googleMap is
                                                                                    // assigned, addStoreMarkers and fitMarkersInView
                                                                                    // return without drawing.
                                                                                    mapView.getMapAsync(new StoreMapReadyCallback2(this));
                                                                                } else {
                                                                                    // With the map feature off, the whole map container
                                                                                    // is removed from the layout.
                                                                                    binding.footerText.setVisibility(View.GONE);
                                                                                }
                                                                                navigateButton.setOnClickListener(new DirectoryClickListener(this, 2));

                                                                                // The details sheet is attached to the
                                                                                // ScreenBinding's root layout.
                                                                                BottomSheetBehavior from = BottomSheetBehavior.from(((ScreenBinding) binding.bottomBar).getConstraintRoot());
                                                                                this.bottomSheet = from;
                                                                                // DeferredViewAction runs after the container's next
                                                                                // layout pass, while the sheet is hidden at once on
                                                                                // the next line.
                                                                                binding.mainContainer.post(new DeferredViewAction(1, this));
                                                                                bottomSheet.setState(BottomSheetBehavior.STATE_HIDDEN);

                                                                                FeaturesData.BottomBarConfig navType = AppPreferences.getAppVersion().getFeaturesData().getBottomBarConfig();

                                                                                // Only the rounded floating bottom bar style pads
                                                                                // the detail scroll area and raises titleView by
                                                                                // bottom_bar_height.
                                                                                boolean hasBottomSheetExtras = NavButtonStyle.Companion.fromType(navType.bottomBar) == NavButtonStyle.ROUNDED_FLOATING;
                                                                                if (hasBottomSheetExtras) {
                                                                                    ((ScreenBinding) binding.bottomBar).detailText.setPadding(
                                                                                            0,
                                                                                            0,
                                                                                            0,
                                                                                            (int) getResources().getDimension(R.dimen.bottom_bar_height)
                                                                                    );
                                                                                    ((ViewGroup.MarginLayoutParams) binding.titleView.getLayoutParams()).bottomMargin = (int) getResources().getDimension(R.dimen.bottom_bar_height);
                                                                                }
                                                                                // Returned as the fragment's root view.
                                                                                return binding.toolbarContainer;

                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup above failed; the message names the resource of the last id
        // tried.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }

    public StoreDetailFragment2() {
        super(15);
    }

    /**
     * Closes the loader, clears and destroys the map when it was created, and drops the MapView
     * reference before the base class tears down the view.
     */
    @Override
    public void onDestroyView() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        // mapView is dereferenced only when the map was set up in onCreateView.
        if (navigatorMapEnabled) {
            if (googleMap != null) {
                googleMap.clear();
            }
            mapView.onDestroy();
            mapView = null;
        }
        super.onDestroyView();
    }

    /**
     * Forwards pause to the MapView only when it was created.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (navigatorMapEnabled) {
            mapView.onPause();
        }
    }

    /**
     * Pushes the toolbar style and title through toolbarCallback when one is set, then resumes the
     * MapView if the map is enabled.
     */
    @Override
    public void onResume() {
        super.onResume();
        ToolbarStateUpdater tracker = toolbarCallback;
        if (tracker != null) {
            // PRIMARY maps to Default; any other topBarStyle, including null, maps to Pushed.
            ButtonState pageState = topBarStyle == ButtonVariant.PRIMARY ? ButtonState.Default : ButtonState.Pushed;
            String selectedTitle = storeType == null ? AppGlobals.selectedStoreId : "Participating Stores";
            ((ScreenTracker) tracker).updateToolbar(pageState, selectedTitle);
        }
        if (navigatorMapEnabled) {
            mapView.onResume();
        }
    }

    /**
     * Logs a "Store Navigator" page view with page id "-1" each time the view is created.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Map<String, String> pageViewEvent = new HashMap<>();
        pageViewEvent.put("page_id", "-1");
        pageViewEvent.put("page_name", "Store Navigator");
        Analytics.logEvent("Page View", pageViewEvent);
    }

    /**
     * Fills the bottom sheet with a store's address, name, phone, optional logo, distance and info
     * sections. It attaches the action buttons, logs a "View Store" event, requests driving
     * directions when allowed, and collapses the sheet. A failure in one field is caught and
     * replaced with fallback text, so the rest of the sheet still fills.
     */
    @Override
    public void showStoreDetails(StoreData store) {
        // Position of the map container; the value is not used
        String.valueOf(binding.footerText.getTop());
        Object[] logArgs = new Object[0];
        ObjectHolder.broadcastError(logArgs);
        Map<String, String> pageViewEvent = new HashMap<>();
        pageViewEvent.put("store_id", String.valueOf(store.getId()));
        pageViewEvent.put("store_name", store.getName());
        float lat;
        float lng;
        // Coordinates that don't parse fall back to the user's position. The resulting pair goes
        // to StoreLocationClickListener.
        try {
            lat = Float.parseFloat(store.getLatitude());
            lng = Float.parseFloat(store.getLongitude());
        } catch (Exception e) {
            lat = (float) userLocation.getLatitude();
            lng = (float) userLocation.getLongitude();
        }
        // A null LocationData makes the calls below throw inside their try blocks, so the address
        // and phone show their failure texts instead.
        LocationData loc = store.getLocationData();
        try {
            ((TextView) ((ScreenBinding) binding.bottomBar).badge).setText(String.format("%s %s, %s %s", loc.getAddress(), loc.getCity(), loc.getState(), loc.getZip()));
        } catch (Exception e) {
            ((TextView) ((ScreenBinding) binding.bottomBar).badge).setText("Failed to get address");
        }
        ((TextView) ((ScreenBinding) binding.bottomBar).hint).setText(store.getName());
        try {
            ((ScreenBinding) binding.bottomBar).subtitle.setTextColor(Color.parseColor(AppGlobals.primaryColor));
            ((ScreenBinding) binding.bottomBar).subtitle.setText(loc.getDisplay_phone());
        } catch (Exception e) {
            ((ScreenBinding) binding.bottomBar).subtitle.setText("Failed to get phone number.");
        }
        // Distance is shown only when location permission was granted at view creation.
        if (locationPermission == 0) {
            // location permission granted
            Location location1 = new Location("src_loc");
            location1.setLongitude(userLocation.getLongitude());
            location1.setLatitude(userLocation.getLatitude());
            Location location2 = new Location("dst_loc");
            // When the store coordinates don't parse, the destination is set to the user's own
            // position, so the distance shows as zero.
            try {
                location2.setLongitude(Float.parseFloat(store.getLongitude()));
                location2.setLatitude(Float.parseFloat(store.getLatitude()));
            } catch (Exception e) {
                location2.setLongitude(location1.getLongitude());
                location2.setLatitude(location1.getLatitude());
            }
            // LocationUtils formats the distance between the two points in miles for the title.
            String distanceText = LocationUtils.formatDistanceMiles(location1, location2);
            ((ScreenBinding) binding.bottomBar).title.setText(distanceText);
        }
        // Store location action: filled with the primary color, and a tap passes the store and the
        // resolved lat/lng to StoreLocationClickListener.
        GradientDrawable drawable1 = (GradientDrawable) ((ScreenBinding) binding.bottomBar).inputField.getBackground();
        drawable1.setColor(Color.parseColor(AppGlobals.primaryColor));
        ((ScreenBinding) binding.bottomBar).inputField.setOnClickListener(new StoreLocationClickListener(this, store, lat, lng));

        // Second action receives the LocationData, which may be null, through
        // DispatchingClickListener with code 3.
        GradientDrawable drawable2 = (GradientDrawable) ((ScreenBinding) binding.bottomBar).input.getBackground();
        drawable2.setColor(Color.parseColor(AppGlobals.primaryColor));
        ((ScreenBinding) binding.bottomBar).input.setOnClickListener(new DispatchingClickListener(this, 3, loc));
        ((ScreenBinding) binding.bottomBar).inputLayout.setClipToOutline(true);

        // With the logo turned off, the image view is shrunk to 0x0 and the name's start margin
        // removed, so the name sits flush at the start.
        if (AppPreferences.getAppConfig().getShowBusinessLogo()) {
            Glide.with(binding.toolbarContainer).load(store.getLogo()).into((ImageView) ((ScreenBinding) binding.bottomBar).inputLayout);
        } else {
            ViewGroup.LayoutParams params8 = ((ScreenBinding) binding.bottomBar).inputLayout.getLayoutParams();
            params8.height = 0;
            params8.width = 0;
            ((ScreenBinding) binding.bottomBar).inputLayout.setLayoutParams(params8);
            ViewGroup.MarginLayoutParams layoutParams = (ConstraintLayout.LayoutParams) ((ScreenBinding) binding.bottomBar).hint.getLayoutParams();
            layoutParams.setMarginStart(0);
            ((ScreenBinding) binding.bottomBar).hint.setLayoutParams(layoutParams);
        }
        // Each section inflates a titled block. A "table" section gets one label/value row per
        // entry; any other type packs entries two per row. With no sections, the container is
        // hidden.
        if (store.getSectionData() != null) {
            ((ScreenBinding) binding.bottomBar).container.setVisibility(View.VISIBLE);
            ((ScreenBinding) binding.bottomBar).container.removeAllViews();
            // removeAllViews above clears any rows from a previous store before the new sections
            // are added.
            for (int i = 0; i < store.getSectionData().size(); i++) {
                StoreData.Section map = (StoreData.Section) store.getSectionData().get(i);
                LinearLayout layout = (LinearLayout) LayoutInflater.from(getContext())
                        .inflate(R.layout.store_info_section, ((ScreenBinding) binding.bottomBar).container, false);
                TextView sectionTitle = layout.findViewById(R.id.sectionTitle);
                sectionTitle.setText(map.label);
                ((ScreenBinding) binding.bottomBar).container.addView(layout);
                // Every entry needs a color string that Color.parseColor accepts, otherwise it
                // throws IllegalArgumentException and the sheet stops filling.
                if (map.type.equals("table")) {

                    for (int j = 0; j < map.data.size(); j++) {
                        StoreData.Section.Data columnItem = map.data.get(j);

                        LinearLayout itemLayout = (LinearLayout) LayoutInflater.from(getContext())
                                .inflate(R.layout.item_list, ((ScreenBinding) binding.bottomBar).container, false);
                        TextView item1Column = itemLayout.findViewById(R.id.item);
                        item1Column.setText(columnItem.label);

                        TextView item2Column = itemLayout.findViewById(R.id.value);
                        item2Column.setText(columnItem.content);
                        // The underline flag selects a bold typeface for both columns; it does not
                        // underline.
                        item1Column.setTypeface(columnItem.underline ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
                        item2Column.setTypeface(columnItem.underline ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
                        item1Column.setTextColor(Color.parseColor(columnItem.color));
                        item2Column.setTextColor(Color.parseColor(columnItem.color));

                        // Highlighted rows get the primary color at alpha 20 out of 255 (about
                        // 8%); a null or false highlight gives white.
                        itemLayout.setBackgroundColor(map.data.get(j).highlight != null && map.data.get(j).highlight ? ColorUtils.setAlphaComponent(Color.parseColor(AppGlobals.primaryColor), 20) : Color.WHITE);
                        layout.addView(itemLayout);
                    }
                } else {
                    // Lay out the entries in rows of two columns
                    Boolean showStoreAmenityIcons = AppPreferences.getAppVersion().getFeaturesData().getAttributes().getShowStoreAmenityIcons();
                    if (showStoreAmenityIcons == null)
                        showStoreAmenityIcons = false;
                    // Entries are paired: j and j+1 fill the left and right columns. Example: 5
                    // entries give rows (0,1), (2,3) and (4 alone).
                    for (int j = 0; j < map.data.size(); j += 2) {
                        LinearLayout itemLayout = (LinearLayout) LayoutInflater.from(getContext())
                                .inflate(R.layout.item_list, ((ScreenBinding) binding.bottomBar).container, false);
                        TextView item1Column = itemLayout.findViewById(R.id.item);
                        item1Column.setText(map.data.get(j).label);
                        item1Column.setTypeface(map.data.get(j).underline ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
                        ImageView itemIconA = itemLayout.findViewById(R.id.itemIcon);
                        if (showStoreAmenityIcons)
                            itemIconA.setVisibility(View.VISIBLE);
                        itemIconA.setColorFilter(Color.parseColor(map.data.get(j).color));
                        // Icons load only for non-empty image URLs; otherwise the view keeps its
                        // layout default with the tint set above.
                        if (!(map.data.get(j).image == null || map.data.get(j).image.isEmpty()))
                            Glide.with(StoreDetailFragment2.this).load(map.data.get(j).image).into(itemIconA);
                        TextView item2Column = itemLayout.findViewById(R.id.value);
                        item2Column.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
                        item1Column.setTextColor(Color.parseColor(map.data.get(j).color));
                        ImageView itemIconB = itemLayout.findViewById(R.id.valueIcon);
                        // On an odd count the last row has no second entry, so its right column
                        // keeps the layout defaults.
                        if (j + 1 < map.data.size()) {
                            if (showStoreAmenityIcons)
                                itemIconB.setVisibility(View.VISIBLE);
                            itemIconB.setColorFilter(Color.parseColor(map.data.get(j + 1).color));
                            if (!(map.data.get(j + 1).image == null || map.data.get(j + 1).image.isEmpty())) {
                                Glide.with(StoreDetailFragment2.this).load(map.data.get(j + 1).image).into(itemIconB);
                            }
                            item2Column.setText(map.data.get(j + 1).label);
                            item2Column.setTypeface(map.data.get(j + 1).underline ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
                            item2Column.setTextColor(Color.parseColor(map.data.get(j + 1).color));
                        }
                        layout.addView(itemLayout);
                    }
                }
            }
        } else {
            ((ScreenBinding) binding.bottomBar).container.setVisibility(View.GONE);
        }
        // Shared with the travel-mode listener below.
        AutoTransition currentSelectedRadioButton = new AutoTransition();

        Map<String, String> storeEvent = new HashMap<>();
        storeEvent.put("store_id", String.valueOf(store.getId()));
        storeEvent.put("store_name", store.getName());
        Analytics.logEvent("View Store", storeEvent);

        // Directions need both the config flag and granted location permission. The mode group
        // becomes visible and driving directions are requested first, with other modes picked
        // through MapRadioCheckListener.
        if (AppPreferences.getAppConfig().getDirectionsEnabled() && locationPermission == 0) {
            ((View) binding.pagerHolder).setVisibility(View.VISIBLE);
            ((RadioGroup) binding.pagerHolder).setOnCheckedChangeListener(new MapRadioCheckListener(this, currentSelectedRadioButton, store, 1));
            requestDirections(store, "driving");
        }
        // canScrollVertically(1) is true when the detail view still has content below its visible
        // area; titleView and footerContainer are shown only then.
        boolean allContentVisible = ((NestedScrollView) ((ScreenBinding) binding.bottomBar).detailText).canScrollVertically(1);
        binding.titleView.setVisibility(allContentVisible ? View.VISIBLE : View.GONE);
        ((ScreenBinding) binding.bottomBar).footerContainer.setVisibility(allContentVisible ? View.VISIBLE : View.GONE);
        // View.setOnScrollChangeListener exists from API 23 on. Older devices get no scroll
        // listener and the title hint stays hidden.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            ((NestedScrollView) ((ScreenBinding) binding.bottomBar).detailText).setOnScrollChangeListener(new ScrollChangeListener(2, this));
        } else {
            binding.titleView.setVisibility(View.GONE);
        }
        // Showing the details collapses the sheet from its hidden state.
        bottomSheet.setState(BottomSheetBehavior.STATE_COLLAPSED);

        bottomSheet.addBottomSheetCallback(new FragmentSlideCallback(4, this));
    }
}
