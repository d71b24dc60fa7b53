package app.proto

import app.store.TaskHolder

/**
 * Gives the SDK's preference holder once it exists, or null before the SDK has set it up;
 * callers persist values only when it is non-null.
 */
object ProtoBuilder {
    @JvmStatic
    fun getCachedValue(): TaskHolder? = TaskHolder.getInstance()

    /** The SDK's preference holder, or null before the SDK has set it up (see getCachedValue). */
    @JvmStatic
    fun getTaskHolder(): TaskHolder? = getCachedValue()
}
