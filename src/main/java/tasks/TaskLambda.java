package tasks;

/**
 * A small SDK task that the shrinker merged under this name, with a kind tag; com.bumptech.glide.e_2
 * builds it. Kind 22: add a file attachment (target: its Uri, delegate: its file name), the same work
 * as Instabug.addFileAttachment's task in app.login.mapping.MultiTaskHandler (its type 9).
 */
public final class TaskLambda implements Runnable {
    private final Object target;
    private final int kind;
    private final Object delegate;

    public TaskLambda(Object target, int kind, Object delegate) {
        this.target = target;
        this.kind = kind;
        this.delegate = delegate;
    }

    @Override
    public void run() {
        if (kind == 22) {
            new app.login.mapping.MultiTaskHandler(target, 9, delegate).run();
        }
    }
}
