// Stand-in for the Instabug APM SDK's session handler (SDK code, not the app's own logic), which
// the APM plugin keeps; the app's files only hold references of this type.
package app.apm;

public interface SessionHandler {
}
