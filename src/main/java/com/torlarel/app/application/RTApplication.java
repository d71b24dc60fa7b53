/*
 * An empty final subclass of HiltApplication; all its behaviour is inherited.
 */
package com.torlarel.app.application;

import app.injection.HiltApplication;

public final class RTApplication extends HiltApplication {
}
