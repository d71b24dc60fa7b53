package app.processing;

/**
 * The image-processing node that a DispatchTask of kind 12 runs a request on.
 */
public interface ProcessingTarget {
}
