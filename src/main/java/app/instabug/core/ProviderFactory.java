package app.instabug.core;

import android.app.Application;
import android.content.Context;

import app.settings2.InstabugSdk;

import features.FeatureFlags;

import flags.FlagSource;

import runtime.FunctionLambda;

import callbacks.ConfigProvider;

/**
 * Builds the provider from the stored context, or returns null when no context is available.
 */
public final class ProviderFactory extends FunctionLambda implements ConfigProvider {
    public static final ProviderFactory INSTANCE = new ProviderFactory(0);

    public ProviderFactory(int arity) {
        super(arity);
    }

    @Override // callbacks.ConfigProvider
    public final Object create() {
        Context context = InstabugSdk.getContext();
        StoreDetailItemBinding lightEmulator = null;
        if (context != null) {
            // Assumes the stored context is the Application; any other Context type throws
            // ClassCastException here.
            Application application = (Application) context;
            // Reads the feature flag source before the provider is built.
            FlagSource flagSource = FeatureFlags.source;
            lightEmulator = new StoreDetailItemBinding(application);
        }
        return lightEmulator;
    }
}
