/*
 * Exposes one shared AutomaticSchemaMigration, built once in the static initializer as a
 * NoOpRealmMigration, so every getRealmMigration call returns the same instance.
 */
package com.alsaria.auth.model.database;

import org.jetbrains.annotations.NotNull;

public final class RealmMigrationHolder {
    @NotNull
    private static final io.realm.kotlin.migration.AutomaticSchemaMigration realmMigration;

    @NotNull
    public static final io.realm.kotlin.migration.AutomaticSchemaMigration getRealmMigration() {
        return realmMigration;
    }

    static {
        realmMigration = new NoOpRealmMigration();
    }
}
