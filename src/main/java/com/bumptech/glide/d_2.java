package com.bumptech.glide;

import android.content.Context;
import android.content.res.Configuration;

import java.util.Locale;

/**
 * The SDK core's static entry points (locale, feature states, settings) under the name the
 * shrinker gave them. Members are added as their callers need them.
 */
public final class d_2 {
    private d_2() {
    }

    /**
     * The locale the SDK shows its screens in: the context's first configured locale, or the
     * default locale when the configuration has none.
     */
    public static Locale q(Context context) {
        Configuration configuration = context.getResources().getConfiguration();
        if (configuration.getLocales().isEmpty()) {
            return Locale.getDefault();
        }
        return configuration.getLocales().get(0);
    }
}
