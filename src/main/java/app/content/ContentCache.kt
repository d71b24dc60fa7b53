package app.content

/**
 * The service locator's event bus, built once on first use.
 */
class ContentCache
