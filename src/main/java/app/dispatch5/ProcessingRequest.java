package app.dispatch5;

/**
 * One image-processing request handed to a ProcessingTarget on its executor.
 */
public interface ProcessingRequest {
}
