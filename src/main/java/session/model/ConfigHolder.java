/*
 * A StateHolder that carries a CoreSession, exposed through the Session-typed config field.
 */
package session.model;

import app.core3.StateHolder;

import session.Session;
import app.sessiondata.CoreSession;

public final class ConfigHolder extends StateHolder {
    public final Session config;

    public ConfigHolder(CoreSession config) {
        this.config = config;
    }
}
