package app.dispatch

/**
 * The capture settings the service locator keeps as its survey persister.
 */
class CaptureSettings
