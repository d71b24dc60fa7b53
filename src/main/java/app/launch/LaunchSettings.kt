package app.launch

import android.content.Context

/**
 * The service locator's replay controller, made once with the first caller's context and
 * enabled flag.
 */
class LaunchSettings(@JvmField val context: Context?, @JvmField val enabled: Boolean)
