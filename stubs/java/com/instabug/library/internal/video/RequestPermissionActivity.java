// Stand-in for the Instabug SDK's screen-recording permission screen (com.instabug.library.internal.video.RequestPermissionActivity).
// The real one asks the system for MediaProjection consent, which only a device can give; this one closes at once.
package com.instabug.library.internal.video;

import android.app.Activity;
import android.os.Bundle;

public class RequestPermissionActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
