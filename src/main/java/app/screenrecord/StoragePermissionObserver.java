/*
 * Registers and unregisters a media image observer depending on whether image-read permission is
 * granted. start has two paths: with a pending request and no permission it asks once for the
 * permission, provided SCREENSHOT is among the configured capture types; otherwise, when
 * permission is held, it registers observer on the external images URI. stop unregisters it.
 * contentResolver and observer must be set before start, or no registration happens. observing
 * records the state and is volatile so other threads see updates.
 */
package app.screenrecord;

import android.app.Activity;
import android.content.ContentResolver;
import android.os.Build;
import android.provider.MediaStore;

import activitycompat.PermissionHelper;
import logging.Logger2;
import platform.ActivityProvider;
import app.invocation.InvocationType;
import settings.SettingsHolder;

public final class StoragePermissionObserver implements TaskResult {
    public ContentResolver contentResolver;
    public ScreenshotContentObserver observer;
    /**
     * Set elsewhere; start clears it once a SCREENSHOT capture type is found with a current
     * activity.
     */
    public boolean pendingRequest;
    public volatile boolean observing;

    /**
     * Checks READ_MEDIA_IMAGES on Android 13 (TIRAMISU) and later and READ_EXTERNAL_STORAGE before
     * it; returns false without a current activity and logs the result.
     */
    public static boolean isStoragePermissionGranted() {
        boolean granted;
        final Object currentActivity = ActivityProvider.instance.getCurrentActivity();
        if (currentActivity != null ) {
            granted = com.bumptech.glide.c_2.hasPermission(
                    ((Activity) currentActivity),
                    Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ?
                            "android.permission.READ_MEDIA_IMAGES" :
                            "android.permission.READ_EXTERNAL_STORAGE");
        } else {
            granted = false;
        }

        final String tag = "IBG-Core";
        final String message  = "isStoragePermissionGranted = [" + granted + "]";

        Logger2.verbose(tag, message );
        return granted;
    }

    @Override
    public final void start() {
        InvocationType[] captureTypes;
        // While a request is pending and permission is missing, this call never registers the
        // observer; a later start after the grant does.
        if (pendingRequest && !isStoragePermissionGranted()) {

            captureTypes = SettingsHolder.getInstance().getCaptureTypes();
            if (captureTypes != null) {
                InvocationType captureType;
                InvocationType[] types = captureTypes;
                int count = captureTypes.length;

                // Stops at the first SCREENSHOT entry; if there is none, pendingRequest stays true
                // and the next start checks again.
                for (int index = 0; index < count; ++index) {
                    captureType = types[index];
                    if (captureType == InvocationType.SCREENSHOT) {
                        Object current = ActivityProvider.instance.getCurrentActivity();
                        // Without a current activity it returns with pendingRequest still set, so
                        // a later start retries.
                        if (current == null) {
                            return;
                        }

                        Activity it = (Activity) current;
                        String permission;

                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                            permission  = "android.permission.READ_MEDIA_IMAGES";
                        else
                            permission  = "android.permission.READ_EXTERNAL_STORAGE";

                        if (!com.bumptech.glide.c_2.hasPermission(it, permission )) {
                            // The permission is marked as requested before the request is made
                            // with request code 1.
                            PermissionHelper.markRequested(it, permission );
                            Logger2.debug("IBG-Core", "Permission " + permission + " not granted, requesting it");
                            PermissionHelper.requestPermissions(it, new String[]{permission}, 1);
                        } else {
                            Logger2.debug("IBG-Core", "Permission " + permission + " already granted, running after permission granted runnable");

                        }

                        // Cleared whether the request was made or the permission was already
                        // granted, so each pending flag causes at most one request.
                        pendingRequest = false;
                        return;
                    }
                }
            }

        } else if (isStoragePermissionGranted()) {
            ContentResolver resolver = contentResolver;
            if (resolver != null) {
                // notifyForDescendants is true, so changes to single items such as base/123 reach
                // the observer.
                resolver.registerContentObserver(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, true, observer);
                observing = true;
            }
        }

    }

    @Override
    public final boolean isObserving() {
        return observing;
    }

    @Override
    public final void onSuccess(Object obj) {
        Void result = (Void) obj;
    }

    @Override
    public final void stop() {
        // observing changes only when a resolver is present.
        ContentResolver resolver = this.contentResolver;
        if (resolver != null) {
            resolver.unregisterContentObserver(this.observer);
            observing = false;
        }

    }
}
