package un

import android.content.Context
import android.content.SharedPreferences
import app.store.SessionProvider
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/** Settings of the SDK core kept in its "instabug" preferences file, for use as delegated properties. */
object FeatureFlags {
    /** A setting stored under [key]; its type follows [defaultValue] (Boolean, Int, Long, Float, String or a Set). */
    @JvmStatic
    fun <T> preference(key: String, defaultValue: T): ReadWriteProperty<Any?, T> = CorePreference(key, defaultValue)
}

/**
 * Before the SDK has a context nothing is stored: reads give the default and writes are dropped.
 * A missing key also reads as the default.
 */
internal class CorePreference<T>(private val key: String, private val defaultValue: T) : ReadWriteProperty<Any?, T> {

    private fun preferences(): SharedPreferences? =
        SessionProvider.getContext()?.getSharedPreferences("instabug", Context.MODE_PRIVATE)

    @Suppress("UNCHECKED_CAST")
    override fun getValue(thisRef: Any?, property: KProperty<*>): T {
        val preferences = preferences() ?: return defaultValue
        if (!preferences.contains(key)) return defaultValue
        return when (val default = defaultValue) {
            is Boolean -> preferences.getBoolean(key, default)
            is Int -> preferences.getInt(key, default)
            is Long -> preferences.getLong(key, default)
            is Float -> preferences.getFloat(key, default)
            is String -> preferences.getString(key, default)
            // Sets are stored as string sets; an Int set comes back with its members parsed.
            is Set<*> -> preferences.getStringSet(key, emptySet())?.map { it.toIntOrNull() ?: it }?.toSet()
            else -> defaultValue
        } as T
    }

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
        val editor = preferences()?.edit() ?: return
        when (value) {
            null -> editor.remove(key)
            is Boolean -> editor.putBoolean(key, value)
            is Int -> editor.putInt(key, value)
            is Long -> editor.putLong(key, value)
            is Float -> editor.putFloat(key, value)
            is Set<*> -> editor.putStringSet(key, value.map { it.toString() }.toSet())
            else -> editor.putString(key, value.toString())
        }
        editor.apply()
    }
}
