/*
 * Singleton that keeps the media-projection permission result, starts ScreenshotCaptureService
 * with it, and relays capture-state events to the latest listener. The static initializer
 * subscribes the instance to the event source from NetworkType.getSecondInstance(). onEvent then
 * maps status 0 with a bitmap to onBitmapReady2 and status 1 with an error to onError.
 * onActivityResult stores the projection intent and can schedule a delayed DispatchTask carrying
 * the callback.
 */
package app.capture;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Handler;

import com.instabug.library.screenshot.ScreenshotCaptureService;

import app.settings2.AppContextHolder;
import events.EventSubscriber;
import ibg.state.CaptureState;

import app.screenrecord.DispatchTask;
import app.feedback.NetworkType;

public final class ScreenshotRequester implements EventSubscriber {
    public static final ScreenshotRequester INSTANCE;
    public BitmapResultListener callback;
    public Intent projectionIntent;

    static {
        ScreenshotRequester requester = new ScreenshotRequester();
        NetworkType.getSecondInstance().subscribe(requester);
        INSTANCE = requester;
    }

    public final void onActivityResult(int resultCode, Intent data, boolean startScreenshotCapture, BitmapResultListener callback) {
        // -1 is Activity.RESULT_OK. Any other code, or null data, clears the intent, so a later
        // start passes a null extra.
        if (resultCode == -1 && data != null) {
            this.projectionIntent = data;
        } else {
            this.projectionIntent = null;
        }
        if (startScreenshotCapture && callback != null) {
            // new Handler() binds to the calling thread's Looper, so this must run on a thread
            // that has one.
            new Handler().postDelayed(new DispatchTask(this, 7, callback), 500);
        }
    }

    public final void start(BitmapResultListener callback) {
        // Each call replaces the callback, so only the most recent caller receives events.
        this.callback = callback;
        Context applicationContext = AppContextHolder.getContext();
        // Without an application context the service is not started, although the callback stays
        // stored.
        if (applicationContext != null) {
            Intent projectionIntent2 = this.projectionIntent;
            int serviceCode = ScreenshotCaptureService.c;
            Intent intent = new Intent(applicationContext, ScreenshotCaptureService.class);
            intent.putExtra("instabug.intent.extra.MEDIA_PROJ_INTENT", projectionIntent2);
            applicationContext.startService(intent);
        }
    }

    @Override
    public final void onEvent(Object o) {
        CaptureState event = (CaptureState) o;
        // Events arriving before any start are dropped. So are status 0 without a bitmap, status 1
        // without an error, and any other status.
        if (this.callback != null) {
            int i = event.status;
            if (i == 0) {
                Bitmap bitmap = event.bitmap;
                if (bitmap != null) {
                    this.callback.onBitmapReady2(bitmap);
                }
            } else if (i == 1 && event.error != null) {
                this.callback.onError(event.error);
            }
        }
    }
}
