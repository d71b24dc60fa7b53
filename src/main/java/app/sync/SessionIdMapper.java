package app.sync;

import session.model.KeyedJsonPayload;

/**
 * Maps a plugin payload to its key; these keys are never hoisted into common fields.
 */
public final class SessionIdMapper extends ov.k_2 implements nv.c_2 {

    public static final SessionIdMapper INSTANCE = new SessionIdMapper(1);
    @Override
    public final Object e(Object obj) {
        String key = ((KeyedJsonPayload) obj).key;
        return key;
    }

    public SessionIdMapper(int arity) {
        super(arity);
    }
}
