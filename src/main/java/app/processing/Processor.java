/*
 * Processing contract: consumes continuation listeners and returns a ContinuationException result.
 */
package app.processing;

import app.continuation.ContinuationListener;

import app.errors.ContinuationException;

public interface Processor {
    ContinuationException process(ContinuationListener[] listeners);
}
