/*
 * Zero-argument factory that builds a StoreDetailItemBinding from the SDK's application context.
 * It returns null when no context is available yet.
 */
package app.instabug.core;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

import android.app.Application;
import android.content.Context;

import app.settings2.InstabugSdk;

import features.FeatureFlags;

import flags.FlagSource;



public final class ProviderFactory extends Lambda implements Function0 {
    public static final ProviderFactory INSTANCE = new ProviderFactory(0);

    public ProviderFactory(int arity) {
        super(arity);
    }

    @Override // callbacks.ConfigProvider
    public final Object invoke() {
        Context context = InstabugSdk.getContext();
        StoreDetailItemBinding lightEmulator = null;
        if (context != null) {
            // The stored context must be the Application instance itself; any other Context type
            // makes this cast throw ClassCastException.
            Application application = (Application) context;
            // Reads the feature flag source before the provider is built.
            FlagSource flagSource = FeatureFlags.source;
            lightEmulator = new StoreDetailItemBinding(application);
        }
        return lightEmulator;
    }
}
