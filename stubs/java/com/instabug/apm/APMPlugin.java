// Stand-in for the Instabug APM SDK's plugin class (SDK code, not the app's own logic): the app's
// files only reach its session handler.
package com.instabug.apm;

import app.apm.SessionHandler;

public class APMPlugin {
    /** The APM session handler the plugin was set up with; null until the APM SDK sets one. */
    public SessionHandler sessionHandler;
}
