/*
 * Function object that builds a CalibrationDiagnosticEvent from an exit reason code, and it serves
 * as the last step of the exit-info pipeline. The static instance is created with no receiver.
 */
package diagnostics2;

import kotlin.jvm.internal.AdaptedFunctionReference;
import kotlin.jvm.functions.Function1;

import causes.ReasonCause;
import commons.TaskSuccessListener;
import diagnosticevents.CalibrationDiagnosticEvent;
import diagnosticevents.DiagnosticCause;
import kotlin.jvm.internal.CallableReference;

public final class OsExitReasonMapperFactory extends AdaptedFunctionReference implements Function1 {
    public static final OsExitReasonMapperFactory mapperFactory;

    static {
        Object noReceiver = CallableReference.NO_RECEIVER;
        OsExitReasonMapperFactory osExitReasonMapperFactory = new OsExitReasonMapperFactory(1, noReceiver, CalibrationDiagnosticEvent.class, "<init>", "<init>(ILcom/instabug/commons/diagnostics/event/CalibrationDiagnosticEvent$OSExitReasonMapper;)V", 0);
        mapperFactory = osExitReasonMapperFactory;
    }

    // Builds a calibration event whose cause depends on the exit reason code
    @Override
    public final Object invoke(Object obj) {
        // The input must be a Number or this throws ClassCastException. Codes 10, 4 and 6 give
        // ReasonCause 4, 3 and 0, and code 5 uses the shared nativeCrashCause. Any other code,
        // such as 7, falls through every test to ReasonCause(2). Every event carries "captured"
        // and "os".
        int reason = ((Number) obj).intValue();
        return new CalibrationDiagnosticEvent(reason != 10 ? reason != 4 ? reason != 5 ? reason != 6 ? new ReasonCause(2) : new ReasonCause(0) : (DiagnosticCause) TaskSuccessListener.nativeCrashCause.get() : new ReasonCause(3) : new ReasonCause(4), "captured", "os");
    }

    public OsExitReasonMapperFactory(int arity, Object receiver, Class owner, String name, String signature, int flags) {
        super(arity, receiver, owner, name, signature, flags);
    }
}
