package app.flags

/**
 * The flags store the service locator keeps a reference to.
 */
class FlagsStore
