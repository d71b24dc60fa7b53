package app.flagsource

import app.database.schema.DatabaseProvider
import logging.Logger

/**
 * The service locator's database store: reads flags through [databaseProvider] (null while the
 * database cannot be opened) for the role [kind], logging through [logger].
 */
class FlagSource(
    @JvmField val databaseProvider: DatabaseProvider?,
    @JvmField val kind: Int,
    @JvmField val logger: Logger,
)
