package corekit;

/**
 * Part of the SDK that is set up in the background once the SDK is built.
 */
public interface Initializer {
    void start();
}
