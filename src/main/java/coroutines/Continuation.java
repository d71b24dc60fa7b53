package coroutines;

/**
 * Kotlin's Continuation (kotlin.coroutines.Continuation) under the name the decompiled coroutine
 * helpers give it.
 */
public interface Continuation<T> extends kotlin.coroutines.Continuation<T> {
}
