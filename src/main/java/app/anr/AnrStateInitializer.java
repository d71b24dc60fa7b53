/*
 * Runs one of four background-ANR lifecycle actions, chosen by actionId, against a BgAnrPlugin
 * whose enabled flag it both reads and writes. Action 1 loads the feature state into
 * config.enabled, logs it and, when it is off, queues cleanup jobs on the crash-file and
 * repro-screenshot executors. Action 2 sets feature 3's registry state and queues the same two
 * kinds of job with other mode values. Actions 0 and the default only act while config.enabled is
 * set: one refreshes the StateTracker, the other clears BG_ANR incidents for the current session,
 * registers a repro session and migrates sessions.
 */
package app.anr;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;
import com.bumptech.glide.SessionAccess;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.k2_2;
import kotlin.Lazy;
import kotlin.Unit;
import app.crashes2.WatcherUpdate;
import app.crashes2.CrashFileManager;
import app.exec.OrderedExecutor;
import app.crash.ExecutorProvider;
import incidents.IncidentStore;
import logging.ViewBindings;
import app.settings2.AppContextHolder;
import reflect.ConfigProperty;
import repro.ReproLocator;
import app.repro.ReproDirOperation;
import reprodir.ReproDirectory;
import services.ServiceLocator;
import session.Session;
import tracking.StateTracker;
import crash.model.CrashType;
import app.core3.ReproSessionFactory;

public final class AnrStateInitializer extends Lambda
        implements Function0 {
    /**
     * Picks the branch of runAction that runs: 0, 1 or 2, with any other value taking the default
     * branch.
     */
    public final int actionId;
    public final BgAnrPlugin config;

    public AnrStateInitializer(
            BgAnrPlugin config,
            int actionId
    ) {
        super(0);
        this.actionId=actionId;
        this.config = config;
    }

    @Override
    public final Object invoke() {
        // Every case makes the same call. The real choice of work is made by the second switch
        // inside runAction, so this switch does not change what happens.
        switch (actionId) {
            case 0:
                runAction();
                return Unit.INSTANCE;
            case 1:
                runAction();
                return Unit.INSTANCE;
            case 2:
                runAction();
                return Unit.INSTANCE;
            default:
                runAction();
                return Unit.INSTANCE;
        }
    }
    public final void runAction() {
        switch (this.actionId) {

            case 0: {
                // The state tracker is refreshed only while the plugin's enabled flag is set.
                if (!config.enabled) return;

                Lazy getterTmp = BgAnrProviders.configsProvider;

                StateTracker getInstanceRunnable = StateTracker.getInstance();
                Intrinsics.checkNotNullExpressionValue(getInstanceRunnable, "getInstance()");
                getInstanceRunnable.update();
                break;
            }

            case 1: {
                // The assignment inside the call stores the freshly read feature state in
                // config.enabled before it is logged. Actions 0 and default later test that same
                // field.
                ViewBindings.log(Intrinsics.stringPlus(
                        "BG ANRs-> Initial state = ",
                        config.enabled = ((BgAnrAvailability) BgAnrProviders
                                .getFeature()).isFeatureEnabled()
                ));

                // When the feature is off, two jobs are queued on separate keyed executors: a
                // WatcherUpdate for the crash file cache and a directory operation for repro
                // screenshots. The key strings name the queue each job is submitted under.
                if (!config.enabled) {
                    CrashFileManager crashesCache = ExecutorProvider.getCrashFileManager();
                    WatcherUpdate cacheOperation = new WatcherUpdate(crashesCache, 3, 1);
                    ((OrderedExecutor) crashesCache.executor).executeKeyed(cacheOperation, "crashes-file-caching-exec");
                    ReproDirectory reproDirectory = (ReproDirectory) ReproLocator.getReproDirectory();
                    ReproDirOperation directoryOperation = k2_2.A(reproDirectory, reproDirectory, 3, 0);
                    ((OrderedExecutor) reproDirectory.executor).executeKeyed(directoryOperation, "repro-screenshots-dir-op-exec");
                }

                BgAnrAvailability availabilityGetter = (BgAnrAvailability) BgAnrProviders
                        .getFeature();

                availabilityGetter.getClass();
                // Availability is a separate check from isFeatureEnabled above. It is read through
                // availability.get with the first PROPERTIES entry as the property handle.
                ConfigProperty availabilityProperty = BgAnrAvailability.PROPERTIES[0];

                // Both outcomes leave the switch the same way, so a false availability only adds
                // the warning.
                if (!(Boolean) availabilityGetter.availability.get(
                        availabilityGetter,
                        availabilityProperty
                )) {
                    ViewBindings.logWarning(
                            "Background ANR wasn't enabled as the feature seems to be disabled for your Instabug company account. Please contact support for more information."
                    );
                    break;
                }
                break;
            }

            case 2: {
                Lazy getterTmp = BgAnrProviders.configsProvider;
                // Sets feature 3 to state 1 in the registry, then queues the same two kinds of job
                // as the disabled path of action 1, but with mode arguments 2 and 1 instead of 1
                // and 0.
                ServiceLocator.getFeatureRegistry().setState(3, 1);
                CrashFileManager crashesCache = ExecutorProvider.getCrashFileManager();
                WatcherUpdate cacheOperation = new WatcherUpdate(crashesCache, 3, 2);
                ((OrderedExecutor) crashesCache.executor).executeKeyed(cacheOperation, "crashes-file-caching-exec");
                ReproDirectory reproDirectory = (ReproDirectory) ReproLocator.getReproDirectory();
                ReproDirOperation directoryOperation = k2_2.A(reproDirectory, reproDirectory, 3, 1);
                ((OrderedExecutor) reproDirectory.executor).executeKeyed(directoryOperation, "repro-screenshots-dir-op-exec");
                break;
            }

            default: {
                if (!config.enabled) return;

                Session session=SessionAccess.getCurrentSession();
                // With no current session, the incident cleanup is skipped, but registration and
                // migration below still run.
                if(session!=null) {
                    Lazy sessionGetterTmp = BgAnrProviders.configsProvider;
                    IncidentStore incidentStore = ServiceLocator.getIncidentStore();
                    String sessionId = session.getId();
                    Intrinsics.checkNotNullExpressionValue(sessionId, "session.id");

                    // Deletes the incidents of type BG_ANR recorded under the current session id.
                    IncidentStore.deleteForSession(
                            sessionId,
                            CrashType.BG_ANR
                    );
                }

                Lazy getterTmp = BgAnrProviders.configsProvider;
                // Registers a newly created repro session under feature id 3, the same id whose
                // state action 2 sets.
                ServiceLocator
                        .getFeatureRegistry()
                        .register(
                                3,
                                ReproSessionFactory.createSession()
                        );
                Context context = AppContextHolder.getContext();
                // Session migration needs an application context, so it is skipped while none has
                // been set.
                if (context != null) config.migrateSessions(context);
                break;
            }

        }
    }
}
