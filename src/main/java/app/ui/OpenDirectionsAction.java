/*
 * Dialog action that cancels the dialog in f and, in g, opens map directions to the stored
 * latitude and longitude. It first targets the Google Maps app package, then retries the same URI
 * with no package so any app that handles it can open it. The no-map alert appears only when both
 * attempts fail. g leaves the dialog open.
 */
package app.ui;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.good2go.app.R;

import java.util.Locale;

public final class OpenDirectionsAction extends e3.a_2 {
    public final double latitude;
    public final double longitude;
    public final Context context;


    public OpenDirectionsAction(double latitude, double longitude,  Context context) {
        super(1);
        this.latitude = latitude;
        this.longitude = longitude;
        this.context = context;

    }

    @Override
    public void f(g6.l_2 dialog) {
        dialog.cancel();
    }

    @Override
    public void g(g6.l_2 dialog) {
        // Locale.ENGLISH keeps a dot as the decimal separator and %f prints six decimals, so
        // 32.0853, 34.7818 becomes daddr=32.085300,34.781800 followed by the app name in
        // parentheses.
        String uri = String.format(Locale.ENGLISH, "http://maps.google.com/maps?&daddr=%f,%f (%s)", this.latitude, this.longitude, this.context.getString(R.string.app_name));
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
        intent.setPackage("com.google.android.apps.maps");

        try {
            this.context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            try {
                intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
                this.context.startActivity(intent);
            } catch (ActivityNotFoundException e1) {
                AppDialogs.showNavbarAlert(this.context, this.context.getString(R.string.NoGmap_Alert_Title), this.context.getString(R.string.NoGmap_Alert_Content));

            }

        }

    }
}
