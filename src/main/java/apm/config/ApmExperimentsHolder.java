/*
 * Gathers the APM experiments collaborators passed in and, while being built, creates its own
 * executor named "ApmExperiments"; all fields are final and set once in the constructor.
 */
package apm.config;

import app.exec.ResultExecutor;
import app.exec.ThreadPools;
import app.flags.FeatureFlags;
import app.flags.SessionConfigHolder;
import kotlin.jvm.internal.Intrinsics;
import app.settings2.LottieColorCallback;

import logging.Logger;

import tasks.TaskCompletionSource;

public final class ApmExperimentsHolder implements ApmExperimentsApi {
    public final TaskCompletionSource repository;
    public final SessionConfigHolder store;
    public final Logger provider;
    public final LottieColorCallback dispatcher;
    public final ResultExecutor experimentsExecutor;

    public ApmExperimentsHolder(
            LottieColorCallback dispatchers,
            TaskCompletionSource repository,
            FeatureFlags store,
            Logger provider
    ) {
        this.dispatcher = dispatchers;
        this.repository = repository;
        this.store = store;
        this.provider = provider;

        // Each holder makes a new executor, so building several holders gives several executors.
        ResultExecutor executor = ThreadPools.createSingleThreadExecutor("ApmExperiments");
        // Kotlin's null check throws a NullPointerException with this message if the factory
        // returned null, so construction fails at once instead of leaving the field null.
        Intrinsics.checkNotNullExpressionValue(executor, "getReturnableSingleThrea\u2026imentsExecutorIdentifier)");
        experimentsExecutor = executor;
    }
}
