/*
 * Shared stateless StateHolder instance, reached through INSTANCE.
 */
package session.model;

import app.core3.StateHolder;

public final class IdleStateHolder extends StateHolder {
    public static final IdleStateHolder INSTANCE = new IdleStateHolder();

}
