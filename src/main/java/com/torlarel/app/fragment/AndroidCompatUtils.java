/*
 * Static one-line wrappers over Android framework calls: each forwards its arguments to a single
 * platform method and returns that method's result unchanged. Callers reach audio devices,
 * permission checks, colours, typed system services, text direction and search events through this
 * one place.
 */
package com.torlarel.app.fragment;

import android.app.NotificationManager;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.media.AudioDeviceInfo;
import android.media.AudioManager;
import android.text.StaticLayout;
import android.text.TextDirectionHeuristic;
import android.view.SearchEvent;
import android.view.Window;

import com.good2go.app.R;

public abstract class AndroidCompatUtils {
    public static AudioDeviceInfo[] getOutputDevices(AudioManager audioManager) {
        return audioManager.getDevices(2);
    }

    public static int checkMediaLocationPermission(Context context) {
        return context.checkSelfPermission("android.permission.ACCESS_MEDIA_LOCATION");
    }

    public static int getEditModeBackgroundColor(Resources resources) {
        // Passes a null theme, so the colour comes from the resource alone, without resolving any
        // theme attributes.
        return resources.getColor(R.color.exo_edit_mode_background_color, null);
    }

    public static ColorStateList getColorStateList(int i, Context context) {
        return context.getColorStateList(i);
    }

    public static Object getNotificationService(Context context) {
        // Returns the typed service as a plain Object, so callers must cast it to
        // NotificationManager.
        return context.getSystemService(NotificationManager.class);
    }

    public static void setTextDirection(StaticLayout.Builder builder, TextDirectionHeuristic textDirectionHeuristic) {
        builder.setTextDirection(textDirectionHeuristic);
    }

    public static void requestSearch(Window.Callback callback, SearchEvent searchEvent) {
        callback.onSearchRequested(searchEvent);
    }
}
