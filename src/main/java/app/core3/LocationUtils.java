/*
 * Mixed helpers: the great-circle distance between two Locations and a formatted miles string for
 * it, snackbar styling from app resources and the global primary color, initial capacity sizing
 * used by the set builders, and a one-entry copy of a map's first entry.
 */
package app.core3;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.location.Location;
import android.view.ViewGroup;

import com.torlarel.app.customView.horizontalSlider.HorizontalSliderItem;
import app.reactive.NullChecks;
import app.render.ValueHelpers;
import app.ui.AppGlobals;
import com.google.android.material.snackbar.Snackbar;
import android.view.View;

import com.good2go.app.R;

import java.text.NumberFormat;
import java.util.Collections;
import java.util.Iterator;
import java.util.Map;

import androidx.core.view.ViewCompat;

public abstract class LocationUtils {
    /**
     * Haversine distance on a sphere with a radius of 6371000 m. lat2 and lat3 hold the same
     * half-angle sine, so their product is its square. Two points 1 degree of latitude apart give
     * about 111195 m. Any exception, for instance from a null location, returns 0.
     */
    public static final float distanceMeters(Location from, Location to) {
        try {
            double lat1 = Math.toRadians(to.getLatitude() - from.getLatitude());
            double lon1 = Math.toRadians(to.getLongitude() - from.getLongitude());

            double lat2 = Math.sin(lat1 / 2);
            double lat3 = Math.sin(lat1 / 2);

            double a = lat2 * lat3
                    + Math.cos(Math.toRadians(from.getLatitude())) * Math.cos(Math.toRadians(to.getLatitude()))
                    * Math.sin(lon1 / 2) * Math.sin(lon1 / 2);
            double c = 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
            return (float) (6371000 * c); // Distance in meters
        } catch (Exception ignored) {
            return 0f;
        }
    }
    public static void styleSnackbar(Context context, Snackbar snackbar) {
        View snackbarView = snackbar.getView();
        snackbar.setAnimationMode(0);
        // Inset the snackbar by the same margin on every side
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) snackbarView.getLayoutParams();
        int margin = HorizontalSliderItem.dpToPx(context, 16); // Adjust margin as needed
        params.setMargins(margin, margin, margin, margin);
        snackbarView.setLayoutParams(params);

        // Layer list background; its first layer is tinted below
        Drawable drawable = context.getResources().getDrawable(R.drawable.snackbar_background);
        snackbarView.setBackground(drawable);

        // Apply elevation
        ViewCompat.setElevation(snackbarView, 6.0F);

        ((GradientDrawable) (((LayerDrawable) snackbarView.getBackground()).getDrawable(0)))
                .setColor(Color.parseColor(AppGlobals.primaryColor));
    }

    /**
     * Turns an expected element count into an initial capacity for the default 0.75 load factor.
     * Counts below 3 get one added, counts below 2^30 become size / 0.75 + 1, and larger counts
     * saturate at Integer.MAX_VALUE. Negative counts are returned unchanged. For example, 2 gives
     * 3 and 12 gives 17.
     */
    public static int growCapacity(int size) {
        if (size >= 0) {
            if (size < 3) {
                size++;
            } else if (size < 1 << 30) {
                size = (int) (size / 0.75F + 1.0F);
            } else {
                size = Integer.MAX_VALUE;
            }
        }
        return size;
    }
    public static final String formatDistanceMiles(Location to, Location from) {
        // Distance is symmetric, so the argument order does not matter. Meters are divided by
        // 1609.344 and formatted in the default locale with exactly one decimal, so about 3219 m
        // gives 2.0 mi.
        double miles = distanceMeters(to, from) / 1609.344;
        NumberFormat format = NumberFormat.getNumberInstance();
        format.setMinimumFractionDigits(1);
        format.setMaximumFractionDigits(1);
        return ValueHelpers.concatStrings(
                format.format(miles),
                " mi"
        );
    }

    /**
     * Copies only the first entry in the map's iteration order into an immutable singleton map. An
     * empty map makes iterator.next throw NoSuchElementException.
     */
    public static final Map singleEntryMap(Map m) {
        NullChecks.checkParameterNotNull("<this>", m);
        Iterator iterator = m.entrySet().iterator();
        Map.Entry entry = (Map.Entry)iterator.next();
        Map result = Collections.singletonMap(entry.getKey(), entry.getValue());
        NullChecks.throwNpeNotNullMessage("with(...)", result);
        return result;
    }
}
