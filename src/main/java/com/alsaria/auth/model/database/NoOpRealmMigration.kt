package com.alsaria.auth.model.database

import io.realm.kotlin.migration.AutomaticSchemaMigration

/**
 * Migration that leaves the schema and data unchanged.
 */
class NoOpRealmMigration : AutomaticSchemaMigration {
    /**
     * Leaves the context untouched, so stored records are kept exactly as they are when the schema
     * version changes.
     */
    override fun migrate(context: AutomaticSchemaMigration.MigrationContext) {
        // no-op
    }
}
