/*
 * Suspends until ReportUtils.awaitFrame returns for this source and owner.
 */
package app.migration

import app.density.FrameSource
import app.encoders.ReportUtils

suspend fun FrameSource.confirm(owner: MigrationController) {
    ReportUtils.awaitFrame(this, owner)
}
