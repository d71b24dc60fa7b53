package monitoring;

import app.reactive.NullChecks;

import callbacks.ContentClickListener;

import support.FunctionLambda;

import app.regex.StringUtils;

// Keeps only stack frames whose class name does not contain "IBGDiagnostics"
public final class DiagnosticsFrameFilter extends FunctionLambda implements ContentClickListener {
    public static final DiagnosticsFrameFilter INSTANCE = new DiagnosticsFrameFilter(1);

    /**
     * Returns TRUE to keep a frame. A null frame or class name fails the checks before any match
     * is tried.
     */
    @Override
    public final Object filter(Object obj) {
        StackTraceElement it = (StackTraceElement) obj;
        NullChecks.checkParameter("it", it);
        String className = it.getClassName();
        NullChecks.checkValue("it.className", className);
        return Boolean.valueOf(!StringUtils.contains(className, "IBGDiagnostics", false));
    }

    public DiagnosticsFrameFilter(int i) {
        super(i);
    }
}
