package causes;

import diagnosticevents.DiagnosticCause;

/**
 * The cause of an app exit as the OS reported it: kind 0 an ANR, 1 a native crash, 2 any other
 * exit, 3 a crash, 4 an exit the user asked for.
 */
public final class ReasonCause extends DiagnosticCause {
    public final int kind;

    public ReasonCause(int kind) {
        super(nameOf(kind));
        this.kind = kind;
    }

    private static String nameOf(int kind) {
        switch (kind) {
            case 0:
                return "anr";
            case 1:
                return "ndk_crash";
            case 3:
                return "fatal_crash";
            case 4:
                return "user_termination";
            default:
                return "termination";
        }
    }
}
