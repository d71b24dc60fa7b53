package callbacks;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;

import java.io.File;
import java.util.List;
import java.util.concurrent.Future;

import app.capture.BitmapResultListener;
import app.tabs.FileUtils;
import logging.Logger2;
import network.ResultListener;
import norlavo.NorlaVoManager;
import norlavo.NorlaVoMetadata;
import norlavo.SessionFiles;
import requests.ScreenshotRequestImpl;

/**
 * The end of one of two jobs, by kind:
 * <ul>
 * <li>0 (screenshot request, future of the areas to hide): gets the captured bitmap, paints the
 * hidden areas black and hands the bitmap to the request's listener; a failed capture goes to the
 * listener as an error.</li>
 * <li>29 (replay session, replay manager, the session's files): the response of the upload of a
 * session's screenshots. Once they are uploaded the session is marked SYNCED and its files and
 * metadata are removed; a failed upload is logged and the session stays for the next sync.</li>
 * </ul>
 */
public final class ResultCallback implements ResultListener {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    public ResultCallback(ScreenshotRequestImpl request, Future rects) {
        this.kind = 0;
        this.first = request;
        this.second = rects;
        this.third = null;
    }

    public ResultCallback(Object session, Object manager, Object files, int kind, int unused) {
        this.kind = kind;
        this.first = session;
        this.second = manager;
        this.third = files;
    }

    /** Kind 0: the captured screenshot. */
    public void onCaptured(Bitmap bitmap) {
        BitmapResultListener listener = (BitmapResultListener) ((ScreenshotRequestImpl) first).listener;
        try {
            List<Rect> hidden = (List<Rect>) ((Future) second).get();
            if (hidden != null && !hidden.isEmpty()) {
                Bitmap masked = bitmap.isMutable() ? bitmap : bitmap.copy(Bitmap.Config.ARGB_8888, true);
                Canvas canvas = new Canvas(masked);
                Paint paint = new Paint();
                paint.setColor(Color.BLACK);
                for (Rect rect : hidden) {
                    canvas.drawRect(rect, paint);
                }
                bitmap = masked;
            }
        } catch (Exception e) {
            listener.onError(e);
            return;
        }
        listener.onBitmapReady2(bitmap);
    }

    /** Kind 0: the capture failed. */
    public void onCaptureFailed(Throwable error) {
        ((BitmapResultListener) ((ScreenshotRequestImpl) first).listener).onError(error);
    }

    @Override
    public void onSuccess(Object result) {
        if (kind != 29) {
            return;
        }
        NorlaVoMetadata session = (NorlaVoMetadata) first;
        NorlaVoManager manager = (NorlaVoManager) second;
        File directory = ((SessionFiles) third).getSessionDirectory();
        manager.sessionMetadataHandler.updateStatus(session.id, "SYNCED");
        if (directory.exists()) {
            FileUtils.deleteRecursively(directory);
        }
        manager.sessionMetadataHandler.delete(session.id);
    }

    @Override
    public void onError(Object error) {
        if (kind == 29) {
            Logger2.error("IBG-SR", "Failed to upload the screenshots of session " + ((NorlaVoMetadata) first).id + ": " + error);
        }
    }
}
