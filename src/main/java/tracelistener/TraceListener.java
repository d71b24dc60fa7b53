package tracelistener;

/**
 * Told about the traces a trace-reporting helper forwards.
 */
public interface TraceListener {
}
