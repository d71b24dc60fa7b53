package app.data

/**
 * The service locator's session cache. It is held weakly, so a collected cache comes back new.
 */
class DataHolder
