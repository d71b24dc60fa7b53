package tasks;

/**
 * Wraps work for PromptScheduler: a failing task is logged instead of taking the main thread down.
 */
public final class Tasks {
    private Tasks() {
    }

    public static Runnable of(final Runnable task) {
        return () -> {
            try {
                task.run();
            } catch (RuntimeException e) {
                android.util.Log.e("Tasks", "prompt follow-up failed", e);
            }
        };
    }
}
