package app.task;

import app.exec.ThreadPools;
import app.featurerequest.ui.NewFeatureFragment;
import app.featurerequest.ui.NewFeaturePresenter;
import kotlin.jvm.functions.Function1;
import storage.DatabaseManager;

/**
 * A small job of three values whose meaning depends on kind:
 * <ul>
 * <li>17: (dispatcher, activity, lifecycle work) - runs the screen-trace work on the pool thread
 * it was posted to; a failure is logged, not thrown.</li>
 * <li>25: (NewFeaturePresenter, email, entered name) - fills the new-feature form's email and name
 * fields on the main thread, when the presenter's screen is still there and the values are not
 * empty.</li>
 * <li>27: (DatabaseManager, failure message, database operation) - runs the operation on the
 * open database; a failure is logged with the message.</li>
 * </ul>
 */
public final class TaskRunnable implements Runnable {
    public final Object target;
    public final Object first;
    public final Object second;
    public final int kind;

    public TaskRunnable(Object target, Object first, Object second, int kind) {
        this.target = target;
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 25: {
                NewFeaturePresenter presenter = (NewFeaturePresenter) target;
                final String email = (String) first;
                final String name = (String) second;
                if (!(presenter.view instanceof NewFeatureFragment)) {
                    return;
                }
                final NewFeatureFragment fragment = (NewFeatureFragment) presenter.view;
                ThreadPools.runOnMainThread(() -> {
                    if (email != null && !email.isEmpty() && fragment.emailInput != null) {
                        fragment.emailInput.setText(email);
                    }
                    if (name != null && !name.isEmpty() && fragment.nameInput != null) {
                        fragment.nameInput.setText(name);
                    }
                });
                return;
            }
            case 17:
                try {
                    ((Runnable) second).run();
                } catch (RuntimeException e) {
                    logging.Logger2.error("IBG-APM", "UI trace work failed: " + e.getMessage());
                }
                return;
            case 27:
                ((DatabaseManager) target).runSafely((String) first, (Function1) second);
                return;
            default:
                throw new IllegalStateException("TaskRunnable kind " + kind + " has no job here");
        }
    }
}
