/*
 * Two-step welcome message runner. Action 0, scheduled by WelcomeEventListener, checks d_2.I()
 * and, if it returns false, posts action 1 to the main thread and disposes the owner's welcome
 * subscription; any other action queues the message task on ProgressViewHolder.
 */
package app.settings2;

import app.exec.ThreadPools;
import app.featurerequest.ui.TaskRunner;
import app.onboarding.ReleaseStage;
import subscription.Disposable;

public final class WelcomeMessageTask implements Runnable {
    public final int action;
    public final AuthenticateUserContinuation owner;
    public final ReleaseStage state;

    public WelcomeMessageTask(AuthenticateUserContinuation owner, ReleaseStage state, int action) {
        this.action = action;
        this.owner = owner;
        this.state = state;
    }

    @Override
    public final void run() {
        int action = this.action;
        ReleaseStage releaseStage = state;
        AuthenticateUserContinuation owner = this.owner;
        switch (action) {
            case 0:
                owner.getClass();
                // When d_2.I() returns true nothing happens and the subscription stays, so a later
                // activity event schedules another attempt.
                if (!com.bumptech.glide.d_2.I()) {
                    ThreadPools.runOnMainThread(new WelcomeMessageTask(owner, releaseStage, 1));
                    // Disposing here stops further activity events from scheduling attempts, and
                    // nulling the field lets CoreActionTask subscribe again.
                    Disposable disposable = owner.welcomeMessageSubscription;
                    if (disposable != null) {
                        disposable.dispose();
                        owner.welcomeMessageSubscription = null;
                    }
                }
                return;
            default:
                owner.getClass();
                ProgressViewHolder.getInstance().enqueue(new TaskRunner(10, releaseStage));
                return;
        }
    }
}
