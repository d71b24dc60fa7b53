package app.provider

import android.content.Context
import settings.SettingsStore

/**
 * Gives the SDK's shared stores to the service locator.
 */
object ThreadPoolProvider {
    /** The private preferences file [name] of the app, or null when it cannot be opened. */
    @JvmStatic
    fun getPrefsStore(context: Context, name: String): SettingsStore? {
        val preferences = context.getSharedPreferences(name, Context.MODE_PRIVATE) ?: return null
        return SettingsStore(preferences)
    }

    private var policyCache: limits.RateLimiter? = null

    /** The shared limiter that applies the SDK's limits to requested counts, made on first use. */
    @JvmStatic
    @Synchronized
    fun getPolicyCache(): limits.RateLimiter {
        return policyCache ?: limits.RateLimiter().also { policyCache = it }
    }
}
