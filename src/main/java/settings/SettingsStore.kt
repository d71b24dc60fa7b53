package settings

import android.content.SharedPreferences

/**
 * A named preferences file of the SDK (for example "instabug_apm"), read and written through the
 * ordinary SharedPreferences calls.
 */
class SettingsStore(private val preferences: SharedPreferences) : SharedPreferences by preferences
