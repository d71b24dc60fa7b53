/*
 * Holds a fixed array of seven migrations: one LastContactedAtMigration, plus a StorageMigration
 * and an SdkVersionMigration for each of the type codes 0, 1 and 2.
 */
package app.migration2;

public abstract class MigrationRegistry {

    public static final Migration[] migrations = {
            new LastContactedAtMigration("last_contacted_at_migration"),
            new StorageMigration(2),
            new SdkVersionMigration(0),
            new SdkVersionMigration(1),
            new SdkVersionMigration(2),
            new StorageMigration(0),
            new StorageMigration(1),
    };
}
