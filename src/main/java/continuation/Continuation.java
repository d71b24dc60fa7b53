package continuation;

/**
 * Kotlin's Continuation (kotlin.coroutines.Continuation) under the name the decompiled
 * continuation classes of the fragments' suspend functions give it.
 */
public interface Continuation<T> extends kotlin.coroutines.Continuation<T> {
}
