// Stand-in for the Instabug SDK's screen-recording service (com.instabug.library.internal.video
// .ScreenRecordingService), which records the screen through MediaProjection: that needs a device
// and the user's capture consent, so this stand-in only builds the start intent the app's code
// sends and ends itself when started.
package com.instabug.library.internal.video;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

public class ScreenRecordingService extends Service {
    public static final String EXTRA_RESULT_CODE = "result-code";
    public static final String EXTRA_DATA = "data";
    public static final String EXTRA_SHOW_CONTROLS = "is.manual.screen.recording";

    /**
     * The intent that starts a recording: resultCode and data are the screen-capture permission
     * result, showControls whether the recording is driven by the floating button.
     */
    public static Intent newStartIntent(Context context, int resultCode, Intent data, boolean showControls) {
        Intent intent = new Intent(context, ScreenRecordingService.class);
        intent.putExtra(EXTRA_RESULT_CODE, resultCode);
        intent.putExtra(EXTRA_DATA, data);
        intent.putExtra(EXTRA_SHOW_CONTROLS, showControls);
        return intent;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
