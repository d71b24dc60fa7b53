package app.sessions

import app.flags.FeatureFlags
import app.handler.DiagnosticsDatabase
import logging.Logger
import power.PowerStateReceiver

/**
 * The service locator's survey request handler: works with the two stores (primary and
 * secondary), its own config holder, the feature flags and the logger.
 */
class SessionProcessor(
    @JvmField val primaryStore: PowerStateReceiver,
    @JvmField val secondaryStore: PowerStateReceiver,
    @JvmField val configHolder: DiagnosticsDatabase,
    @JvmField val featureFlags: FeatureFlags?,
    @JvmField val logger: Logger,
)
