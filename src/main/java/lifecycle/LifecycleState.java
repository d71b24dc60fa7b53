package lifecycle;

/**
 * The SDK state that crash handling reads before it reports a crash (ExecutorProvider.stateLazy);
 * its value is the crash handler holder (app.crash.CrashHandlerHolder).
 */
public interface LifecycleState {
}
