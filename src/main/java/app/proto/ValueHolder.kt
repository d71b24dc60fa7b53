package app.proto

/**
 * Holds one value for the role selected by [kind] (the service locator's request queue uses
 * kind 10).
 */
class ValueHolder(@JvmField val kind: Int) {
    @JvmField
    @Volatile
    var value: Any? = null
}
