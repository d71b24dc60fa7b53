/*
 * Reacts to each location value coming from the store view model. If there is no pending count,
 * location is off and the location is exactly 0,0, it passes the app config's no-default-store
 * route to the navigation activity. If instead both coordinates are nonzero, it moves the map
 * camera to that point at a scale set by the search radius. It is a Kotlin Function1 that
 * StoreMapReadyCallback wraps in an observer.
 */
package app.storemap;

import android.location.Location;

import com.google.android.gms.maps.model.LatLng;
import com.torlarel.app.activity.NavigationBaseActivity;
import com.torlarel.app.model.AppVersion;
import com.torlarel.app.model.Feature;
import com.torlarel.app.model.RouteInfo;
import com.torlarel.app.store.models.AllFilters;
import com.torlarel.app.store.models.AppliedFiltersData;

import app.core3.MapRouteHelper;

public final class LocationUpdateHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final AppVersion appVersion;
    public final StoreMapFragment fragment;

    public LocationUpdateHandler(StoreMapFragment storeMapFragment, AppVersion appVersion) {
        super(1);
        this.fragment = storeMapFragment;
        this.appVersion = appVersion;
    }

    @Override
    public final Object invoke(Object obj) {
        Location location = (Location) obj;
        // A location of exactly 0.0, 0.0 is treated as no location; this branch needs all four
        // conditions to hold.
        if (this.fragment.getStoreViewModel().pendingCount == null && !this.fragment.isLocationEnabled() && location.getLongitude() == 0.0d && location.getLatitude() == 0.0d) {
            AppVersion appVersion = this.appVersion;
            RouteInfo routeInfo = null;
            if (appVersion != null) {
                AppVersion.AppConfig appConfig = appVersion.getAppConfig();
                if (appConfig != null) {
                    routeInfo = appConfig.noDefaultStoreNoGps;
                }
            }
            // Nothing happens when the app version, its config, the route or the activity is
            // missing.
            if (routeInfo != null) {
                NavigationBaseActivity navigationBaseActivity = (NavigationBaseActivity) this.fragment.getActivity();
                if (navigationBaseActivity != null) {
                    navigationBaseActivity.handleFeature(new Feature(routeInfo));
                }
            }
        } else if (location.getLongitude() != 0.0d && location.getLatitude() != 0.0d) {
            StoreMapFragment storeMapFragment = this.fragment;
            AppliedFiltersData appliedFiltersData = (AppliedFiltersData) storeMapFragment.getStoreViewModel().appliedFilters.getValue();
            AllFilters filter;
            com.torlarel.app.store.models.Location filterLocation;
            String radius;
            Integer parsedRadius;
            int radiusValue;
            // Use the radius from the applied filters when it parses as a number, else the view model's default
            if (appliedFiltersData != null && (filter = appliedFiltersData.getFilter()) != null && (filterLocation = filter.getLocation()) != null
                    && (radius = filterLocation.getRadius()) != null && (parsedRadius = kotlin.text.StringsKt.toIntOrNull(radius)) != null) {
                radiusValue = parsedRadius;
            } else {
                // Example: a radius of "10" gives 10, while "abc" or a missing filter falls back
                // to pageSize.
                radiusValue = storeMapFragment.getStoreViewModel().pageSize;
            }
            com.google.android.gms.maps.GoogleMap map = this.fragment.gMap;
            // The camera jumps without animation to an update built from the point, the screen
            // width in pixels and the radius.
            map.moveCamera(MapRouteHelper.zoomToScaleUpdate(new LatLng(location.getLatitude(), location.getLongitude()), this.fragment.getResources().getDisplayMetrics().widthPixels, radiusValue));
        }
        // Returns Unit, as a Kotlin Function1 with no useful result must.
        return kotlin.Unit.INSTANCE;
    }
}
