/*
 * Static helpers for a map screen. They build camera updates that frame route markers, build a
 * Directions web service request URL for two points, and choose a zoom level from a map width and
 * a distance. Each method works on its own arguments, and none of them keeps any state.
 */
package app.core3;

import android.content.Context;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.model.LatLngBounds;
import app.log.Logger;
import app.logging.LoggerHolder;
import app.reactive.NullChecks;
import app.render.ValueHelpers;
import com.good2go.app.R;
import com.google.android.gms.maps.model.LatLng;
import java.util.ArrayList;
import java.util.Iterator;

public abstract class MapRouteHelper {
    public static CameraUpdate fitBoundsUpdate(int width, Context context, ArrayList markerList) {
        NullChecks.checkParameterNotNull("markerList", markerList);
        NullChecks.checkParameterNotNull("context", context);
        // No marker leaves the camera where it is: bounds need at least one point.
        if (markerList.isEmpty()) {
            return CameraUpdateFactory.scrollBy(0.0f, 0.0f);
        }
        // A single marker cannot form useful bounds, so the camera centres on it at fixed zoom 13.
        if (markerList.size() == 1) {
            return CameraUpdateFactory.newLatLngZoom(new LatLng(((LatLng) markerList.get(0)).latitude, ((LatLng) markerList.get(0)).longitude), 13.0f);
        }
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        Iterator it = markerList.iterator();
        while (it.hasNext()) {
            builder.include((LatLng) it.next());
        }

        // The width argument becomes the pixel padding that newLatLngBounds keeps around the
        // bounds of all markers.
        return CameraUpdateFactory.newLatLngBounds(builder.build(), width);
    }

    /**
     * Both points and transportType must be non-null: reading a field of a null LatLng, or calling
     * concat with null, throws a NullPointerException.
     */
    public static String buildDirectionsUrl(Context context, String transportType, LatLng startingPoint, LatLng destination) {
        NullChecks.checkParameterNotNull("context", context);
        String stringBuilder = "origin=" +
                startingPoint.latitude +
                "," +
                startingPoint.longitude;
        String stringBuilder2 = "destination=" +
                destination.latitude +
                "," +
                destination.longitude;
        // Example: transportType "driving" gives the parameter "mode=driving".
        String transportTypeNullSafe = "mode=".concat(transportType);
        // The API key comes from the google_maps_key string resource, so a Context is required.
        String googleMapsKey = ValueHelpers.joinStrings("key=",
                context.getResources().getString(R.string.google_maps_key));

        // Parameters are joined in the order origin, destination, sensor=false, mode and key. They
        // are not URL-encoded.
        return ValueHelpers.joinStrings("https://maps.googleapis.com/maps/api/directions/json?",
                new StringBuilder().
                                append(stringBuilder).
                                append("&").
                                append(stringBuilder2).
                                append("&sensor=false&").
                                append(transportTypeNullSafe).append("&").append(
                        googleMapsKey).toString());
    }

    /**
     * Picks the first zoom at which mapWidth pixels cover no more than end * 1600 meters. If
     * mapWidth is 0, the zoom stays at 1.
     */
    public static CameraUpdate zoomToScaleUpdate(LatLng latLng, int mapWidth, int end) {
        float zoomLevel = 1.0f;
        // Meters per pixel at the lowest zoom, halved for each further zoom level
        double metersPerPixel = 4.0075004E7 / 256;
        // Example: for mapWidth 1000 and end 10, the limit is 16000. The loop needs 14 halvings,
        // since 156543 * 1000 / 16384 ≈ 9555 is the first product at or below the limit, so the
        // zoom is 15.
        while (metersPerPixel * mapWidth > (end * 1000 * 1.6)) {
            metersPerPixel /= 2;
            zoomLevel++;
        }

        Logger logger = LoggerHolder.logger;
        logger.getClass();
        Logger.debug(new Object[0]);
        return CameraUpdateFactory.newLatLngZoom(latLng, zoomLevel);
    }
}
