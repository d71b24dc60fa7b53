/*
 * Turns background ANR capture on or off in response to SDK lifecycle and feature events, and only
 * on Android 11 or later, because every event and lifecycle handler returns at once below that
 * level. Handlers post their work through postBgAnrOp instead of running it on the caller's
 * thread. applyEnabledState compares the availability result with the enabled field and acts only
 * on a change. Enabling saves the current session, runs migrateSessions over the listed crash
 * directories to collect ANR incidents and clear hang-session records, then schedules file and
 * repro-directory work. The enabled field is the plugin's only state; applyEnabledState writes it
 * and migrateSessions reads it.
 */
package app.anr;

import android.content.Context;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.k2_2;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import app.common.ResultUtils;
import app.callbacks.PipelineTask;
import app.callbacks.SwitchLambda;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import app.common.FeatureFlags;
import app.consumers.ResultConsumer;
import app.settings2.InstabugSdk;
import app.core3.ReproSessionFactory;
import app.crash.ExecutorProvider;
import crash.model.CrashType;
import app.crashes2.CrashFileManager;
import app.crashes2.CrashTarget;
import app.crashfiles.CrashTargetProvider;
import app.crashes2.WatcherUpdate;
import app.dispatch.DispatchManager;
import app.events.AppEnvironment;
import app.events.FeaturesFetchedEvent;
import app.events.FeaturesReceivedEvent;
import app.events.SdkCoreEvent;
import app.filters.FilterFunction;
import app.functions.LongHolder;
import app.incidents.AnrEntry;
import kotlin.jvm.functions.Function0;
import kotlin.Lazy;
import logging.Logger;
import app.migration.AnrIdMapper;
import app.ordering.SessionComparator;
import app.plugin.ClockSource;
import app.events.dispatch.SdkComponent;
import reflect.ConfigProperty;
import app.repro.ReproDirOperation;
import app.repro.ReproManager;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;
import session.Session;
import app.sync.IdListUtils;
import app.sync.SessionExecutors;
import app.config.ConfigKeys;
import app.exec.OrderedExecutor;
import app.exec.ThreadPools;
import app.tracing.StackTraceFilter;
import app.tracking.IncidentManager;
import app.instabug.core2.ServiceLocator;

public final class BgAnrPlugin implements SdkComponent{
	/**
	 * Last state applied by applyEnabledState; it starts false, so the first check that finds the
	 * feature enabled counts as a change and enables capture.
	 */
	public boolean enabled;

	@Override
	public final void onCoreEvent(final SdkCoreEvent sdkCoreEvent) {
		if (!ServiceLocator.isAndroidR()) {
			return;
		}
		Function0 operation;
		// Three event types lead to work and any other event is ignored; each chosen operation is
		// posted instead of run inline.
		if (sdkCoreEvent instanceof AppEnvironment) {
			Logger.logInfo("BG ANRs-> received network activated");
			operation = new AnrStateInitializer(this, 0);
		} else if (sdkCoreEvent instanceof FeaturesFetchedEvent) {
			Logger.logInfo("BG ANRs-> received features fetched");
			// Unlike the features-received case, this operation is handed the event itself along
			// with the plugin.
			operation = new PipelineTask(sdkCoreEvent, 13, this);
		} else {
			if (!(sdkCoreEvent instanceof FeaturesReceivedEvent)) {
				return;
			}
			Logger.logInfo("BG ANRs-> received features");
			// Re-evaluates availability at once; the repeat is harmless because applyEnabledState
			// does nothing when the state is unchanged.
			operation = () -> { applyEnabledState(this); return kotlin.Unit.INSTANCE; };
		}
		postBgAnrOp(operation);
	}

	@Override
	public final void onContextAttached(final Context context) {
		if (!ServiceLocator.isAndroidR()) {
			Logger.logWarn("Instabug Background ANR is disabled because It's supported starting from Android 11.");
			return;
		}
		// Queues keyed work on the crash-file and repro-screenshot ordered executors; the codes
		// passed differ from those used after migration and on disable.
		final CrashFileManager crashFileManager = (CrashFileManager) ExecutorProvider.getCrashFileManager();
		crashFileManager.getClass();
		((OrderedExecutor) crashFileManager.executor)
			.executeKeyed(new WatcherUpdate(crashFileManager, 3, 0),
				"crashes-file-caching-exec");
		final ReproManager reproManager = (ReproManager) FeatureFlags.getReproManager();
		final ReproDirOperation reproDirOperation = k2_2.A(reproManager, reproManager, 3, 2);
		((OrderedExecutor) reproManager.executor)
			.executeKeyed(reproDirOperation,
				"repro-screenshots-dir-op-exec");
	}

	@Override
	public final void onContextDetached(final Context context) {
		if (!ServiceLocator.isAndroidR()) {
			return;
		}
		postBgAnrOp(new AnrStateInitializer(this, 1));
	}

	@Override
	public final void cancel() {
	}

	public final MigrationResult migrateSessions(final Context context) {
		// The migrator bundles the crash file manager, a clock and the repro manager; its
		// crashTargetProvider is the manager whose files are listed next.
		final BgAnrMigrator migrator = new BgAnrMigrator(ExecutorProvider.getCrashFileManager(), new ClockSource(), FeatureFlags.getReproManager());
		final CrashTargetProvider crashTargetProvider = migrator.crashTargetProvider;
		// Listed once and reused, so the session names reported on success and on failure come
		// from the same listing.
		final Iterable crashFiles = ((CrashFileManager) crashTargetProvider).listCrashFiles();
		ResultConsumer selector = null;
		Object result;
		try {
			final File fetchCrashesDir = ((CrashFileManager) crashTargetProvider).fetchCrashesDir();
			Logger.logInfo("BG ANRs-> Current session id: " + ((fetchCrashesDir == null) ? null : fetchCrashesDir.getName()));
			if (fetchCrashesDir != null) {
				Object baselineResult;
				try {
					Logger.logInfo("BG ANRs-> Creating baseline file for session " + fetchCrashesDir.getName());
					// A failure here is captured and logged but not rethrown, so migration goes on
					// without a baseline file.
					baselineResult = SessionDirProvider.FILE_HELPER.createBaseline(fetchCrashesDir);
				} catch (Throwable t) {
					baselineResult = ResultUtils.createFailure(t);
				}
				Logger.logFailure(baselineResult, "BG ANRs-> Couldn't create baseline file for current session.", false);
			}
			final LongHolder startTime = new LongHolder();
			// Shared by the filter and stack-trace stages below, starting at Long.MAX_VALUE.
			startTime.value = Long.MAX_VALUE;
			// Keeps the files the first mapper accepts, maps each to a pair, and drops pairs whose
			// second value is null, so only sessions with a start time are sorted.
			final Sequence timedSessions = SequencesKt.filterNot(SequencesKt.map(SequencesKt.filter(CollectionsKt.asSequence(crashFiles), new AnrIdMapper(4, migrator)), new AnrIdMapper(5, migrator)), NullStartTimeFilter.INSTANCE);
			final SessionComparator comparator = new SessionComparator(12);
			// After sorting, each session passes through every later stage before the next one
			// starts, so the shared start-time holder is seen in sorted order; entries the last
			// stage maps to null are dropped.
			final List migratedIncidents = SequencesKt.toList(SequencesKt.mapNotNull(SequencesKt.map(SequencesKt.map(SequencesKt.map(SequencesKt.sortedWith(timedSessions, comparator), AnrSessionProcessor.INSTANCE),
				new FilterFunction(migrator, context, startTime, 11)), new StackTraceFilter(11, startTime)), new SwitchLambda(migrator, 23, context)));
			// Holds the name of every listed file, not only those that produced an incident.
			final ArrayList sessionNames = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(crashFiles, 10));
			for (File file : (Iterable<File>) crashFiles) {
				sessionNames.add(file.getName());
			}
			result = new MigrationResult(migratedIncidents, sessionNames);
		} catch (Throwable t2) {
			result = ResultUtils.createFailure(t2);
		}
		final EmptyList emptyItems = EmptyList.INSTANCE;
		final ArrayList allSessions = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(crashFiles, 10));
		for (File file : (Iterable<File>) crashFiles) {
			allSessions.add(file.getName());
		}
		// On any failure in the block above, this falls back to no incidents and every listed
		// session name, so every session is then treated as migrated without an incident.
		final MigrationResult migrationResult = (MigrationResult) Logger.resultOrDefault(result, new MigrationResult(emptyItems, allSessions), "Failed to migrate Background ANRs", false);
		Logger.logInfo("BG ANRs-> migration result " + migrationResult);
		final CrashFileManager crashFileManager = (CrashFileManager) ExecutorProvider.getCrashFileManager();
		crashFileManager.getClass();
		((OrderedExecutor) crashFileManager.executor)
			.executeKeyed(new WatcherUpdate(crashFileManager, 3, 2),
				"crashes-file-caching-exec");
		final ReproManager reproManager = (ReproManager) FeatureFlags.getReproManager();
		final ReproDirOperation reproDirOperation = k2_2.A(reproManager, reproManager, 3, 1);
		((OrderedExecutor) reproManager.executor)
			.executeKeyed(reproDirOperation,
				"repro-screenshots-dir-op-exec");
		// Each incident clears its hang-session record using its own session id, incident id and
		// ANR type.
		for (final AnrEntry anrEntry : (List<AnrEntry>) migrationResult.incidents) {
			final IncidentManager incidentManager = ExecutorProvider.getIncidentManager();
			final String sessionId = anrEntry.sessionId;
			final String incidentId = (String) anrEntry.pair.value;
			final CrashType anrType = anrEntry.anrType;
			incidentManager.getClass();
			IncidentManager.removeHangSessions(sessionId, incidentId, anrType);
		}
		final List incidents = migrationResult.incidents;
		final ArrayList incidentSessionIds = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(incidents, 10));
		final Iterator iterator = incidents.iterator();
		while (iterator.hasNext()) {
			incidentSessionIds.add(((AnrEntry) iterator.next()).sessionId);
		}
		// For example, with incidents in sessions a and b and migrated sessions a, b and c, only c
		// goes through the null-incident removal below.
		final Set incidentSessions = CollectionsKt.toSet(incidentSessionIds);
		// Sessions that were migrated without producing an incident
		for (final String str : (List<String>) CollectionsKt.minus(migrationResult.migratedSessions, incidentSessions)) {
			final IncidentManager incidentManager = ExecutorProvider.getIncidentManager();
			final CrashType bgAnr = CrashType.BG_ANR;
			incidentManager.getClass();
			IncidentManager.removeHangSessions(str, null, bgAnr);
		}
		// With at least one incident the date selector is run; with none, the status selector is
		// run.
		Number size = incidents.size();
		if (size.intValue() <= 0) {
			size = null;
		}
		if (size != null) {
			size.intValue();
			selector = IdListUtils.dateSelector;
		}
		final ResultConsumer statusSelector = selector == null ? IdListUtils.statusSelector : selector;
		final Lazy defaultKey = ConfigKeys.cache;
		SessionExecutors.INSTANCE.execute(statusSelector);
		// Dispatches only while enabled; when called during enabling, enabled is already true at
		// this point.
		if (this.enabled) {
			DispatchManager.getInstance().dispatch();
		}
		return migrationResult;
	}

	// Runs the given operation on the background ANR executor
	public static void postBgAnrOp(Function0 operation) {
		// The operation's return value is discarded; only its side effects count.
		ThreadPools.execute(operation::invoke, "bg-anr-op");
	}

	@Override
	public final void restart() {
		if (!ServiceLocator.isAndroidR()) {
			return;
		}
		Logger.logInfo("BG ANRs-> Plugin is waking..");
		postBgAnrOp(new AnrStateInitializer(this, 3));
	}

	@Override
	public final void stop() {
		if (!ServiceLocator.isAndroidR()) {
			return;
		}
		postBgAnrOp(new AnrStateInitializer(this, 2));
	}

	public static final void applyEnabledState(final BgAnrPlugin obj) {
		obj.getClass();
		// No change from the applied state means no work, so repeated events with the same outcome
		// are idempotent.
		if (((BgAnrAvailability) BgAnrProviders.getFeature()).isFeatureEnabled() == obj.enabled) {
			return;
		}
		if (((BgAnrAvailability) BgAnrProviders.getFeature()).isFeatureEnabled()) {
			// Set before migrateSessions runs so that migration dispatches at its end.
			obj.enabled = true;
			Logger.logInfo("BG ANRs-> enabled");
			final Session session = com.bumptech.glide.d_2.currentSession();
			if (session != null) {
				final IncidentManager incidentManager = ExecutorProvider.getIncidentManager();
				final String id = session.getId();
				final CrashType bg_ANR = CrashType.BG_ANR;
				incidentManager.getClass();
				// Registers the current session, if any, as a background ANR hang session.
				IncidentManager.saveHangSessions(id, bg_ANR);
			}
			ExecutorProvider.getSdkComponent().onFeatureEnabled(3, ReproSessionFactory.getMode());
			final Context context = InstabugSdk.getContext();
			// Migration is skipped when no context is available, but the executor work below is
			// still queued.
			if (context != null) {
				obj.migrateSessions(context);
			}
			final CrashFileManager crashFileManager = (CrashFileManager) ExecutorProvider.getCrashFileManager();
			crashFileManager.getClass();
			((OrderedExecutor) crashFileManager.executor)
				.executeKeyed(new WatcherUpdate(crashFileManager, 3, 0),
					"crashes-file-caching-exec");
			final ReproManager reproManager = (ReproManager) FeatureFlags.getReproManager();
			final ReproDirOperation reproDirOperation = k2_2.A(reproManager, reproManager, 3, 2);
			((OrderedExecutor) reproManager.executor)
				.executeKeyed(reproDirOperation,
					"repro-screenshots-dir-op-exec");
		} else {
			// Disabling undoes enabling: the current session's record is removed, the feature is
			// reported disabled and the session directory provider is flushed.
			obj.enabled = false;
			Logger.logInfo("BG ANRs-> disabled");
			final Session session2 = com.bumptech.glide.d_2.currentSession();
			if (session2 != null) {
				final IncidentManager incidentManager2 = ExecutorProvider.getIncidentManager();
				final String id2 = session2.getId();
				final CrashType bg_ANR2 = CrashType.BG_ANR;
				incidentManager2.getClass();
				IncidentManager.removeHangSessions(id2, null, bg_ANR2);
			}
			ExecutorProvider.getSdkComponent().onFeatureDisabled(3, 1);
			((CrashTarget) BgAnrProviders.sessionDirProvider.getValue()).flush();
			final CrashFileManager crashFileManager2 = (CrashFileManager) ExecutorProvider.getCrashFileManager();
			crashFileManager2.getClass();
			((OrderedExecutor) crashFileManager2.executor)
				.executeKeyed(new WatcherUpdate(crashFileManager2, 3, 1),
					"crashes-file-caching-exec");
			final ReproManager reproManager2 = (ReproManager) FeatureFlags.getReproManager();
			final ReproDirOperation reproDirOperation2 = k2_2.A(reproManager2, reproManager2, 3, 0);
			((OrderedExecutor) reproManager2.executor)
				.executeKeyed(reproDirOperation2,
					"repro-screenshots-dir-op-exec");
			// The stored remote flag alone, without the other availability conditions
			final BgAnrAvailability availability = (BgAnrAvailability) BgAnrProviders.getFeature();
			availability.getClass();
			final ConfigProperty property = BgAnrAvailability.PROPERTIES[0];
			// Warns only when the stored flag itself is false; if another condition turned the
			// feature off, nothing is logged.
			if (!(Boolean) availability.availability.get(availability, property)) {
				Logger.logWarn(
					"Background ANR wasn't enabled as the feature seems to be disabled for your Instabug company account. Please contact support for more information.");
			}
		}
	}

	/**
	 * The form the features-fetched operation calls once the new configuration is applied: acts on
	 * a change of the feature state (see applyEnabledState).
	 */
	public static void refresh(final BgAnrPlugin plugin) {
		applyEnabledState(plugin);
	}
}
