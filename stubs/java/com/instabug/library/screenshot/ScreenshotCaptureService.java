// Stand-in for the Instabug SDK's screenshot capture service (com.instabug.library.screenshot),
// which no registry serves. It takes one frame of the screen through MediaProjection, using the
// project's capture classes in app.capture (CaptureImageListener, ProjectionStopCallback,
// CaptureResult), and reports through the capture bus that ScreenshotRequester listens to.
package com.instabug.library.screenshot;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.content.pm.ServiceInfo;
import android.graphics.PixelFormat;
import android.hardware.display.DisplayManager;
import android.hardware.display.VirtualDisplay;
import android.media.ImageReader;
import android.media.projection.MediaProjection;
import android.media.projection.MediaProjectionManager;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.util.DisplayMetrics;

import app.capture.CaptureImageListener;
import app.capture.NoOpImageListener;
import app.capture.ProjectionStopCallback;
import app.feedback.NetworkType;
import ibg.state.CaptureState;
import events.EventSubscriber;
import subscription.Disposable;

public class ScreenshotCaptureService extends Service {
    /** Id of the foreground notification the capture runs under. */
    public static int c = 2001;
    private static final String CHANNEL_ID = "ibg-screen-capture";

    /** The projection of the capture in progress, null outside one. */
    public MediaProjection a;
    /** The listener a reader is switched to once its frame is taken, so later frames are ignored. */
    public ImageReader.OnImageAvailableListener b = new NoOpImageListener();
    private Disposable stopSubscription;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        startInForeground();
        if (stopSubscription == null) {
            // Leaves the foreground state as soon as the capture has an outcome.
            stopSubscription = NetworkType.getSecondInstance().subscribe(new EventSubscriber() {
                @Override
                public void onEvent(Object event) {
                    stopForeground(true);
                }
            });
        }
        try {
            Intent projectionIntent = intent == null ? null : (Intent) intent.getParcelableExtra("instabug.intent.extra.MEDIA_PROJ_INTENT");
            if (projectionIntent == null) {
                throw new IllegalStateException("Screen capture was not permitted");
            }
            MediaProjectionManager manager = (MediaProjectionManager) getSystemService(MEDIA_PROJECTION_SERVICE);
            a = manager.getMediaProjection(-1, projectionIntent);
            if (a == null) {
                throw new IllegalStateException("Screen capture is not available");
            }
            DisplayMetrics metrics = getResources().getDisplayMetrics();
            int width = metrics.widthPixels;
            int height = metrics.heightPixels;
            ImageReader reader = ImageReader.newInstance(width, height, PixelFormat.RGBA_8888, 2);
            VirtualDisplay display = a.createVirtualDisplay("ibg-screenshot", width, height, metrics.densityDpi,
                    DisplayManager.VIRTUAL_DISPLAY_FLAG_AUTO_MIRROR, reader.getSurface(), null, null);
            a.registerCallback(new ProjectionStopCallback(this, display, reader, a), new Handler());
            reader.setOnImageAvailableListener(new CaptureImageListener(this, reader, width, height), new Handler());
        } catch (Throwable error) {
            NetworkType.getSecondInstance().post(CaptureState.failed(error));
        }
        return START_NOT_STICKY;
    }

    private void startInForeground() {
        NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        if (notificationManager != null && notificationManager.getNotificationChannel(CHANNEL_ID) == null) {
            notificationManager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "Screen capture", NotificationManager.IMPORTANCE_LOW));
        }
        Notification notification = new Notification.Builder(this, CHANNEL_ID)
                .setSmallIcon(android.R.drawable.ic_menu_camera)
                .setContentTitle("Capturing screen")
                .build();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            startForeground(c, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PROJECTION);
        } else {
            startForeground(c, notification);
        }
    }

    @Override
    public void onDestroy() {
        if (stopSubscription != null) {
            stopSubscription.dispose();
            stopSubscription = null;
        }
        a = null;
        super.onDestroy();
    }
}
