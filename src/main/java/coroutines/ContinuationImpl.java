package coroutines;

/**
 * Base of the decompiled continuation classes of the fragments' suspend functions: Kotlin's
 * ContinuationImpl (kotlin.coroutines.jvm.internal.ContinuationImpl), which keeps the state of a
 * suspend call between suspension points and resumes it through invokeSuspend.
 */
public abstract class ContinuationImpl extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public ContinuationImpl(kotlin.coroutines.Continuation completion) {
        super(completion);
    }
}
