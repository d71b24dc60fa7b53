// Stand-in for the Instabug APM SDK's configuration class (SDK code, not
// the app's own logic); the service locator only keeps a reference of this type (apmConfig).
package com.instabug.apm;

public final class ApmConfig {
}
