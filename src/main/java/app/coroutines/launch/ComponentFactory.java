/*
 * Builds logging module initializers on demand, with one branch per kind fixed at construction.
 * create casts its argument to the options type that kind expects and gets the shared
 * ComponentContext. It then passes the context's application Context, its InitComponent and the
 * options' libraryName into the matching initializer. Every kind except 0 first builds a listener
 * or logger from the Context and the options. An options object of a different type than the kind
 * expects throws ClassCastException.
 */
package app.coroutines.launch;

import android.content.Context;

import java.util.ArrayList;

import app.core3.MLKitLoggingOptions;
import app.core3.CompositeListener;
import app.core3.LoggingModuleInitializer;

import app.encoders.EncoderLoggingOptions;
import app.encoders.EncoderLogger;
import app.encoders.EncoderModuleInitializer;

import lazymap.KeyedInstanceMap;
import logging.SessionStateTask;
import mlkit.ComponentContext;
import mlkit.InitComponent;

public final class ComponentFactory extends KeyedInstanceMap {
    /**
     * Selects the branch in create: 0 for the optional-module initializer, 1 for the core logging
     * initializer, and any other value for the encoder initializer.
     */
    public final int kind;

    public ComponentFactory(int i) {
        super(9);
        this.kind = i;
    }

    @Override
    public final Object create(Object obj) {
        switch (this.kind) {
            case 0:
                MlKitLoggingOptions mlKitLoggingOptions = (MlKitLoggingOptions) obj;
                // Touches the module table so that it is initialised first.
                Object optionalModules = OptionalModuleInitializer.OPTIONAL_MODULES;
                ComponentContext c = ComponentContext.getInstance();
                Context b = ComponentContext.getInstance().getContext();
                ArrayList arrayList = new ArrayList();
                if (mlKitLoggingOptions.enableFirelog) {
                    arrayList.add(new SessionStateTask(b, mlKitLoggingOptions));
                }
                return new OptionalModuleInitializer(c.getContext(), (InitComponent) c.get(InitComponent.class), mlKitLoggingOptions.libraryName);
            case 1:
                MLKitLoggingOptions mLKitLoggingOptions = (MLKitLoggingOptions) obj;
                ComponentContext c2 = ComponentContext.getInstance();
                Context b2 = ComponentContext.getInstance().getContext();
                CompositeListener compositeListener = new CompositeListener(b2, mLKitLoggingOptions);
                return new LoggingModuleInitializer(c2.getContext(), (InitComponent) c2.get(InitComponent.class), compositeListener, mLKitLoggingOptions.libraryName);
            // Any kind other than 0 or 1, negatives included, lands here and expects
            // EncoderLoggingOptions.
            default:
                EncoderLoggingOptions encoderLoggingOptions = (EncoderLoggingOptions) obj;
                ComponentContext c3 = ComponentContext.getInstance();
                Context b3 = ComponentContext.getInstance().getContext();
                EncoderLogger encoderLogger = new EncoderLogger(b3, encoderLoggingOptions);
                return new EncoderModuleInitializer(c3.getContext(), (InitComponent) c3.get(InitComponent.class), encoderLogger, encoderLoggingOptions.libraryName);
        }
    }
}
