package nonfatals;

import nonfatalsync.NonFatalsManager;

/**
 * The services the non-fatals feature shares: its manager, set when the feature starts with a
 * database, null before.
 */
public final class NonFatalsLocator {
    private static volatile NonFatalsManager manager;

    private NonFatalsLocator() {
    }

    public static NonFatalsManager getManager() {
        return manager;
    }

    public static void setManager(NonFatalsManager nonFatalsManager) {
        manager = nonFatalsManager;
    }
}
