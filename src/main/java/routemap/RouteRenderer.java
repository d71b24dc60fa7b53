/*
 * Draws a route on a Google map as one polyline decoded from the route's encoded overview string,
 * then moves the camera using the route's start and end. The renderer keeps the last drawn line
 * and the endpoint list as state, so each drawRoute call replaces the previous line instead of
 * adding another. The map and context are fixed at construction.
 */
package routemap;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.good2go.app.R;
import com.google.android.gms.maps.model.LatLng;
import com.torlarel.app.customView.horizontalSlider.HorizontalSliderItem;
import com.torlarel.app.map.model.Route;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import com.google.android.gms.maps.GoogleMap;

import app.core3.MapRouteHelper;

import app.ui.AppGlobals;

import com.google.android.gms.maps.model.BitmapDescriptorFactory;

import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;

import app.reactive.NullChecks;

import compat.CompatHelpers;


public final class RouteRenderer {
    public final Context context;
    public final GoogleMap googleMap;
    /**
     * Last line added by drawRoute; null until the first call, and removed at the start of the
     * next one.
     */
    public Polyline polyline;
    /**
     * Holds only the start and end coordinates of the current route, not the decoded path; the
     * camera move is computed from this list.
     */
    public final ArrayList points;

    public RouteRenderer(Context context, GoogleMap googleMap) {
        NullChecks.checkParameterNotNull("context", context);
        NullChecks.checkParameterNotNull("googleMap", googleMap);
        this.context = context;
        this.googleMap = googleMap;
        this.points = new ArrayList();
    }

    public final void drawRoute(Route route) {
        // Old state is cleared before the endpoint null checks, so a route with a missing
        // coordinate still erases the previous line before the exception is thrown.
        this.points.clear();
        Polyline currentLine = this.polyline;
        if (currentLine != null) {
            currentLine.remove();
        }
        Double startLat = route.getStartLat();
        NullChecks.throwNpeIfNull(startLat);
        double doubleValue = startLat.doubleValue();
        Double startLng = route.getStartLng();
        NullChecks.throwNpeIfNull(startLng);
        LatLng latLng = new LatLng(doubleValue, startLng.doubleValue());
        Double endLat = route.getEndLat();
        NullChecks.throwNpeIfNull(endLat);
        double doubleValue2 = endLat.doubleValue();
        Double endLng = route.getEndLng();
        NullChecks.throwNpeIfNull(endLng);
        LatLng latLng2 = new LatLng(doubleValue2, endLng.doubleValue());
        route.getEndName();
        Context context = this.context;
        NullChecks.checkParameterNotNull("context", context);
        Drawable drawable = context.getResources().getDrawable(R.drawable.ic_location_marker_map, context.getTheme());
        Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(),
                drawable.getOpacity() != -1 ? Bitmap.Config.ARGB_8888 : Bitmap.Config.RGB_565);
        NullChecks.throwNpeNotNullMessage("createBitmap(...)", bitmap);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        drawable.draw(canvas);
        BitmapDescriptorFactory.fromBitmap(bitmap);
        ArrayList arrayList = this.points;
        arrayList.add(latLng);
        arrayList.add(latLng2);
        PolylineOptions options = new PolylineOptions();
        // Line width is 4 dp converted to pixels for this context's density; geodesic makes each
        // segment follow a great-circle arc.
        options.width(CompatHelpers.dpToPx(4, context));
        options.geodesic(true);
        options.color(Color.parseColor(AppGlobals.primaryColor));
        String overviewPolyline = route.getOverviewPolyline();
        // Decodes the encoded polyline string into coordinates.
        ArrayList arrayList2 = new ArrayList();
        // Standard encoded-polyline decoding: each value is a run of 5-bit chunks stored as ASCII
        // characters. i2 and i3 are running latitude and longitude totals in units of 1e-5
        // degrees, because every value after the first is a delta from the previous point. A null
        // string throws here, and an empty one yields no points.
        int length = overviewPolyline.length();
        int i = 0;
        int i2 = 0;
        int i3 = 0;
        while (i < length) {
            // i4 starts at 1 and each character adds (char - 64) shifted into place, which equals
            // the usual (char - 63) chunk sum; the loop continues while char - 64 is at least 31.
            // A string that ends in the middle of a value makes charAt throw
            // StringIndexOutOfBoundsException.
            int i4 = 1;
            int i5 = 0;
            int charAt;
            do {
                int i6 = i + 1;
                charAt = overviewPolyline.charAt(i) - 64;
                i4 += charAt << i5;
                i5 += 5;
                i = i6;
            } while (charAt >= 31);
            // An odd total means a negative delta. Example: 'A' (65) gives i4 = 1 + 1 = 2, which
            // is even, so the delta is +1, or 0.00001 degrees; '?' (63) gives i4 = 0, so the delta
            // is 0.
            i2 += (i4 & 1) != 0 ? ~(i4 >> 1) : i4 >> 1;
            int i7 = 1;
            int i8 = 0;
            int charAt2;
            do {
                int i9 = i;
                i = i9 + 1;
                charAt2 = overviewPolyline.charAt(i9) - 64;
                i7 += charAt2 << i8;
                i8 += 5;
            } while (charAt2 >= 31);
            // Same sign rule as for latitude, since x ^ -1 equals ~x.
            i3 += (i7 & 1) != 0 ? (i7 >> 1) ^ -1 : i7 >> 1;
            double d = i2;
            LatLng latLng3 = new LatLng(d * 1.0E-5d, i3 * 1.0E-5d);
            arrayList2.add(latLng3);
        }
        // Points are added in decoded order, so the line follows the sequence of the string.
        Iterator it = arrayList2.iterator();
        while (it.hasNext()) {
            LatLng latLng4 = (LatLng) it.next();
            options.add(latLng4);
        }
        GoogleMap googleMap = this.googleMap;
        Polyline routeLine;
        routeLine = googleMap.addPolyline(options);
        // Kept so that the next drawRoute call can remove this line.
        this.polyline = routeLine;
        // The camera update is built from the two endpoints and a 40 dp value converted to pixels;
        // moveCamera applies it at once, without animation.
        googleMap.moveCamera(MapRouteHelper.fitBoundsUpdate(HorizontalSliderItem.dpToPx(context, 40), context, this.points));
    }
}
