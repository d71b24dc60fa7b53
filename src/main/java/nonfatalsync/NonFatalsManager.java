package nonfatalsync;

import providers.NonFatalsProvider;

/**
 * Keeps the stored non-fatals in step with the server: once a sync has sent them, they are
 * deleted from the non_fatal table.
 */
public final class NonFatalsManager {
    public final NonFatalsProvider provider;

    public NonFatalsManager(NonFatalsProvider provider) {
        this.provider = provider;
    }

    public void onSynced() {
        if (provider.database != null) {
            provider.database.connection.delete("non_fatal", null, null);
        }
    }
}
