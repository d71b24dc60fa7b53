package app.ratelimit

/**
 * The service locator's survey cache, built once on first use.
 */
class RateLimiter
