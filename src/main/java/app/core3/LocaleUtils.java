/*
 * Resolves string resources in a chosen locale, tests a locale for right-to-left layout, and
 * applies a locale to an activity's resources. getLocalizedString first tries a configuration
 * context. It then swaps the locale on the shared Resources for a moment, and last reads the
 * string in the context's own locale. When args is not null, it is applied with String.format at
 * each stage.
 */
package app.core3;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.LocaleList;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import java.util.Locale;

import localization.LocaleHelper;
import logging.Logger2;

public abstract class LocaleUtils {

    public static String getLocalizedString(int resId, Context context, Locale locale, Object... args){
        String res = null;
        if (context != null) {
            try {
                // A copy of the configuration is changed, so the context's own configuration stays
                // as it was.
                Configuration configuration = new Configuration(context.getResources().getConfiguration());
                configuration.setLocale(locale);
                Context localizedContext = context.createConfigurationContext(configuration);
                String text = localizedContext == null ? null : localizedContext.getText(resId).toString();
                res = args != null && text != null ? String.format(text, args) : text;
            } catch (Exception e) {
                res = null;
                Logger2.e("IBG-Core", "Error: " + e.getMessage() + " while getting localized string");
            }
        }

        String result = res;
        if (res == null) {
            String fallback = null;
            if (context != null) {
                Resources resources = context.getResources();
                Configuration configuration = resources.getConfiguration();
                Locale previousLocale = configuration.locale;
                // The previous locale must be put back with a second updateConfiguration after
                // reading, or the shared Resources keep the requested locale.
                configuration.locale = locale;
                resources.updateConfiguration(configuration, null);
                String string = resources.getString(resId);
                configuration.locale = previousLocale;
                resources.updateConfiguration(configuration, null);
                fallback = args != null ? String.format(string, args) : string;
            }

            result = fallback;

            if (fallback == null) {
                if (context == null) {
                    // With no context the result is an empty string rather than null.
                    return "";
                }

                String string = context.getString(resId);
                result = args != null ? String.format(string, args) : string;
            }
        }

        return result;
    }

    public static boolean isRtlLocale(Locale locale) {
        // True only when the locale's layout direction equals 1; any other value gives false.
        return TextUtils.getLayoutDirectionFromLocale(locale) == 1;
    }

    public static void setAppLocale(Activity activity, Locale appLocale) {
        Configuration conf = activity.getResources().getConfiguration();
        // On N and later a null locale leaves conf as it is, though conf is still reapplied below.
        // Before N, setLocale is called even with null.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            if (appLocale != null) {
                LocaleHelper.ensureInitialized();
                Locale[] localeArray = new Locale[]{appLocale};
                LocaleList locales = LocaleHelper.toLocaleList(localeArray);
                conf.setLocales(locales);
                // The process default locale changes too, so it affects other locale-aware
                // formatting in the process.
                Locale.setDefault(appLocale);
                Configuration currentConf = activity.getResources().getConfiguration();
                currentConf.setLocale(appLocale);
                currentConf.setLayoutDirection(appLocale);
                activity.createConfigurationContext(currentConf);
            }
        } else {
            conf.setLocale(appLocale);
        }

        Resources resources = activity.getResources();
        DisplayMetrics displayMetrics = activity.getResources().getDisplayMetrics();
        // Pushes conf, along with the current display metrics, into the activity's Resources.
        resources.updateConfiguration(conf, displayMetrics);
    }

}
