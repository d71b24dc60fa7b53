package operations;

import java.util.concurrent.Callable;

import kotlin.jvm.functions.Function0;

/**
 * A job handed to an executor as a Callable; kind picks what it runs. Kind 3 (ResultExecutor) and
 * kind 4 (DeferredTask's keyed check) call their function and return its result on the worker.
 * Kinds 1 (repro steps load) and 2 (file folder work) belong to their callers' parts and are not
 * written here: they throw.
 */
public final class FileOperation implements Callable<Object> {
    public final int kind;
    public final Object target;

    public FileOperation(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Object call() {
        switch (kind) {
            case 3:
            case 4:
                return ((Function0<?>) target).invoke();
            default:
                throw new IllegalStateException("FileOperation kind " + kind + " has no body yet");
        }
    }
}
