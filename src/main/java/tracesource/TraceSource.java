package tracesource;

/**
 * Where a trace-reporting helper gets the traces it forwards.
 */
public interface TraceSource {
}
