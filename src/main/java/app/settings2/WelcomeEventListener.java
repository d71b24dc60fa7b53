/*
 * Event subscriber that CoreActionTask creates to delay the welcome message. Action 0 waits for a
 * session event and queues the message directly, while any other action waits for an activity
 * event and schedules WelcomeMessageTask. Once the message is queued,
 * owner.welcomeMessageSubscription is disposed and nulled, here or in WelcomeMessageTask, which
 * lets CoreActionTask subscribe again.
 */
package app.settings2;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import app.events.ActivityEvent;
import app.events.SdkCoreEvent;
import app.events.SessionEvent;
import app.exec.ThreadPools;
import app.featurerequest.ui.TaskRunner;
import app.onboarding.ReleaseStage;
import app.util.DelayedRunnable;
import subscription.Disposable;
import subscription.Subscriber;

public final class WelcomeEventListener implements Subscriber {
    public final int action;
    public final AuthenticateUserContinuation owner;
    /**
     * Release stage handed on to the queued message task.
     */
    public final ReleaseStage state;
    /**
     * Per-listener guard that keeps at most one delayed task pending at a time.
     */
    private final AtomicBoolean welcomeScheduled = new AtomicBoolean(false);

    public WelcomeEventListener(AuthenticateUserContinuation owner, ReleaseStage state, int action) {
        this.action = action;
        this.owner = owner;
        this.state = state;
    }

    @Override // subscription.Subscriber
    public final void onNext(Object obj) {
        int action = this.action;
        ReleaseStage releaseStage = state;
        AuthenticateUserContinuation owner = this.owner;
        switch (action) {
            case 0: {
                SdkCoreEvent sdkEvent = (SdkCoreEvent) obj;
                owner.getClass();
                // Only SessionEvent instances of type "session" count, and only while d_2.I()
                // returns false; otherwise the subscription stays and the next event tries again.
                if (sdkEvent.type.equals("session") && sdkEvent instanceof SessionEvent && !com.bumptech.glide.d_2.I()) {
                    ProgressViewHolder.getInstance().enqueue(new TaskRunner(10, releaseStage));
                    Disposable disposable = owner.welcomeMessageSubscription;
                    if (disposable != null) {
                        disposable.dispose();
                        owner.welcomeMessageSubscription = null;
                    }
                }
                return;
            }
            default: {
                SdkCoreEvent sdkEvent2 = (SdkCoreEvent) obj;
                owner.getClass();
                // This branch does not dispose the subscription. An activity event schedules the
                // task only while no earlier one is pending; a task that shows nothing lets the
                // next event schedule again.
                if (sdkEvent2 instanceof ActivityEvent && welcomeScheduled.compareAndSet(false, true)) {
                    WelcomeMessageTask task = new WelcomeMessageTask(owner, releaseStage, 0);
                    // Runs after 1000 ms; welcomeScheduled is cleared only after task.run()
                    // returns normally.
                    ThreadPools.getInstance().scheduler.schedule(new DelayedRunnable(() -> { task.run(); welcomeScheduled.set(false); }, 5), 1000L, TimeUnit.MILLISECONDS);
                }
                return;
            }
        }
    }
}
