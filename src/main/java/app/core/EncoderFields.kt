package app.core

/**
 * Callback object for several roles: [kind] selects the role, [payload] is the role's target
 * (for kind 29 the UriResultListener that gets the saved capture) and [extra] the role's int
 * argument. The service locator's connection pool is kind 24.
 */
class EncoderFields @JvmOverloads constructor(
    @JvmField val kind: Int,
    @JvmField val payload: Any? = null,
    @JvmField val extra: Int = 0,
)
