package app.core4;

import java.util.HashMap;

import core.AttributeStore;

/**
 * The user attributes kept in preferences (core.AttributeStore), as the attribute migration reads
 * them: a copy to merge into, and save once the merge is done.
 */
public final class UserAttributeStore {
    private UserAttributeStore() {
    }

    public static HashMap getAll() {
        return new HashMap(AttributeStore.getAll());
    }

    /**
     * AttributeStore writes every attribute through to its preferences when it is put, so there is
     * nothing left to write here.
     */
    public static void save() {
    }

    /** Stores one user attribute (written through to the preferences at once). */
    public static void save(String key, String value) {
        AttributeStore.put(key, value);
    }
}
