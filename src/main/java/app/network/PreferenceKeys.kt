package app.network

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey

/**
 * The keys of DataStoreManager's preferences file. The three string keys hold JSON: the app
 * version config (LocalUserPreferencesKey), the loyalty config (PrimaryTextKey) and the user's
 * loyalty card (SecondaryTextKey); LocalCounterKey counts rating opportunities.
 */
object PreferenceKeys {
    @JvmField val LocalUserPreferencesKey: Preferences.Key<String> = stringPreferencesKey("app_version")
    @JvmField val PrimaryTextKey: Preferences.Key<String> = stringPreferencesKey("loyalty_config")
    @JvmField val SecondaryTextKey: Preferences.Key<String> = stringPreferencesKey("loyalty_user_card")
    @JvmField val LocalCounterKey: Preferences.Key<Long> = longPreferencesKey("rating_counter")
    @JvmField val RatingPromptTimeKey: Preferences.Key<Long> = longPreferencesKey("rating_prompt_time")
}
