package app.core3;

import app.observers.SubscriptionRef;

/**
 * Keeps the SDK's reset subscription between pause and resume; pausing or disabling the SDK
 * disposes it and clears the field.
 */
public final class ResetHolder {
    public static SubscriptionRef reference;

    private ResetHolder() {
    }
}
