package functions;

import kotlin.jvm.functions.Function0;

/**
 * A task with a result and no arguments, as the SDK hands it to its executors
 * (ResultExecutor.submitAndGet) and as a compose button's click action. The same contract as
 * Kotlin's Function0, which it extends, so Kotlin lambdas and Function0 classes fit where an
 * Action is marked.
 */
public interface Action extends Function0<Object> {
}
