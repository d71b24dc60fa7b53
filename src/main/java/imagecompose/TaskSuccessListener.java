package imagecompose;

import kotlin.jvm.functions.Function1;

/**
 * The default state transform of an async image: every painter state is passed on unchanged.
 */
public final class TaskSuccessListener implements Function1<Object, Object> {
    public static final TaskSuccessListener NONE = new TaskSuccessListener();

    private TaskSuccessListener() {
    }

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object state) {
        return state;
    }
}
