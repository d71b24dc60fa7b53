/*
 * Assembles a ReproSession. Two SnapshotSteps, built with 1 and 2, and a SnapshotFactoryTask,
 * built with 6, are combined into a SessionStateTask. That task is joined with the app lifecycle
 * owner, the repro configuration provider and the shared ReproExceptionHandler. The writer step
 * gets ExecutorProvider.executor(), while the other two get ExecutorProvider.INSTANCE.
 */
package app.core3;

import app.migration.SnapshotFactoryTask;
import app.playback.SnapshotStep;
import app.reactive.NullChecks;
import app.repro.config.ReproConfigurationsProvider;
import app.settings2.ReproExceptionHandler;
import executors.ExecutorProvider;
import lifecycle.AppLifecycleOwner;
import reprosession.ReproSession;
import tasks.SessionStateTask;

 public abstract class ReproSessionFactory {
  public static ReproSession createSession() {
    SnapshotStep snapshotProvider = new SnapshotStep(1, ExecutorProvider.INSTANCE);
    SnapshotStep snapshotWriter = new SnapshotStep(2, ExecutorProvider.executor());

    SnapshotFactoryTask persistentSnapshotFactory = new SnapshotFactoryTask(6, ExecutorProvider.INSTANCE);
    AppLifecycleOwner lifecycleObserver = (AppLifecycleOwner) ExecutorProvider.lifecycleOwnerLazy.getValue();
    ReproConfigurationsProvider reproConfigProvider = ExecutorProvider.reproConfigProvider();
    ReproExceptionHandler reproExceptionHandler = ReproExceptionHandler.INSTANCE;

    // Both dependencies are null-checked before the session is constructed, so a missing owner or
    // provider fails here rather than inside ReproSession.
    NullChecks.checkParameterNotNull("lifecycleOwner", lifecycleObserver);
    NullChecks.checkParameterNotNull("reproConfigProvider", reproConfigProvider);
    return new ReproSession(new SessionStateTask(snapshotProvider, snapshotWriter, persistentSnapshotFactory), lifecycleObserver, reproConfigProvider, reproExceptionHandler);
  }
}
