/*
 * Collects a flow built from the wrapped options source into a ReceiptsFragment holding the owner
 * and input objects, suspending until the flow ends.
 */
package app.migration

import app.callbacks.InputMapping
import app.callbacks.InputOptions
import app.callbacks.InputService
import app.callbacks.InputValue
import app.callbacks.SourceWrapper
import app.flow.FlowFactory
import app.ordering.options.OptionsSource
import app.scope.ScopeCleanup

suspend fun guardedSuspend(
    owner: MigrationSession,
    source: OptionsSource,
    inputService: InputService,
    inputValue: InputValue,
    inputOptions: InputOptions,
    inputMapping: InputMapping
) {
    try {
        FlowFactory.create(SourceWrapper(source, 5)).collect(
            ReceiptsFragment(
                owner,
                inputOptions,
                inputMapping,
                inputValue,
                inputService
            )
        )
    } finally {
        // Runs whether collection completes, throws or is cancelled, so the owner's scope is
        // closed on every exit path.
        ScopeCleanup.close(owner)
    }
}
