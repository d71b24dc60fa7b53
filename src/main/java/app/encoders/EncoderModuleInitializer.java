package app.encoders;

import android.content.Context;

import app.core3.LoggingModuleInitializer;
import mlkit.InitComponent;

/** The logger of an encoder library: set up like LoggingModuleInitializer, events go to its EncoderLogger. */
public final class EncoderModuleInitializer {
    public final LoggingModuleInitializer initializer;

    public EncoderModuleInitializer(Context context, InitComponent initComponent, EncoderLogger logger, String moduleName) {
        this.initializer = new LoggingModuleInitializer(context, initComponent, logger, moduleName);
    }
}
