/*
 * Holder of kind 11 with two lazily created shared instances: getInstance builds one under the
 * class lock, and getSecondInstance builds a separate one without locking.
 */
package app.feedback;

import base.TypedHolder;

public final class StorageType extends TypedHolder {
    public static StorageType instance;
    public static StorageType secondInstance;

    public StorageType() {
        super(11);
    }

    public static synchronized StorageType getInstance() {
        StorageType storageType;
        synchronized (StorageType.class) {
            if (instance == null) {
                instance = new StorageType();
            }
            storageType = instance;
        }
        return storageType;
    }

    public static StorageType getSecondInstance() {
        if (secondInstance == null) {
            secondInstance = new StorageType();
        }
        return secondInstance;
    }
}
