package app.proto

import app.store.TaskHolder

/**
 * Gives the SDK's preference holder once it exists, or null before the SDK has set it up;
 * callers persist values only when it is non-null.
 */
object ProtoBuilder {
    @JvmStatic
    fun getCachedValue(): TaskHolder? = TaskHolder.getInstance()
}
