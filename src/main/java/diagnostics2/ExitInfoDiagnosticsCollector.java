/*
 * SDK component that turns the current process's OS exit records into calibration diagnostic
 * events, and that forwards app ids from task results to the configurations listener. All the
 * collecting happens in restart, which needs an app context and a true
 * ServiceLocator.isAndroidR(); otherwise it does nothing. Attach and detach only check their
 * argument for null, and cancel and stop do nothing.
 */
package diagnostics2;

import android.content.Context;
import app.events.dispatch.ExitInfoExtractor;
import app.events.dispatch.SdkComponent;
import app.repro.config.ConfigurationsListener;
import app.instabug.core2.ServiceLocator;
import app.settings2.AppContextHolder;
import kotlin.jvm.internal.Intrinsics;
import collections.CollectionUtilsKt;
import commons.TaskSuccessListener;
import app.events.SdkCoreEvent;
import coreevents.TaskResult;
import diagnosticevents.CalibrationDiagnosticEvent;
import java.util.Iterator;
import kotlin.Lazy;
import sdk.diagnostics.Diagnostics;
import sequences.ItemSequence;
import sequences.ItemSequences;

public final class ExitInfoDiagnosticsCollector implements SdkComponent {
    @Override
    public final void onContextAttached(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
    }

    @Override
    public final void onContextDetached(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
    }

    @Override
    public final void onCoreEvent(SdkCoreEvent progressViewHolder) {
        Intrinsics.checkNotNullParameter(progressViewHolder, "sdkCoreEvent");
        // Only TaskResult events are handled; the listener is read from a lazy value on each event
        // and receives that result's app id, and every other event type is ignored.
        if (progressViewHolder instanceof TaskResult) {
            String appId = ((TaskResult) progressViewHolder).appId;
            ((ConfigurationsListener) TaskSuccessListener.configurationsListener.getValue()).onConfigurationsReceived(appId);
        }
    }

    @Override
    public final void restart() {
        Context context = AppContextHolder.getContext();
        if (context != null) {
            Lazy lazyValue = TaskSuccessListener.lazyValue;
            if (ServiceLocator.isAndroidR()) {
                Object extractor = ExitInfoExtractor.instance;
                // Three steps: exit records for the current process are extracted with the
                // baseline pair, each record is mapped to its int reason, then each reason is
                // mapped to an event; for example a record with reason 6 ends as an event whose
                // cause is ReasonCause(0).
                ItemSequence events = ItemSequences.map(ItemSequences.map(CollectionUtilsKt.toSequence(ExitInfoExtractor.extract(context, DiagnosticsFlags.osExitInfoTimeBaseline).currentProcessExitInfo), InternalReasonProperty.internalReason), OsExitReasonMapperFactory.mapperFactory);
                Diagnostics diagnostics = TaskSuccessListener.getDiagnostics();
                for (Iterator iterator = events.iterator(); iterator.hasNext();) {
                    CalibrationDiagnosticEvent event = (CalibrationDiagnosticEvent) iterator.next();
                    // Calling getClass throws if the diagnostics lookup returned null, even though
                    // logEvent itself is static.
                    diagnostics.getClass();
                    Diagnostics.logEvent(event);
                }
            }
        }
    }

    /**
     * The class holds no fields, so there is nothing here to release or reset.
     */
    @Override
    public final void cancel() {
    }

    @Override
    public final void stop() {
    }
}
