package com.alsaria.auth.model.database

import melvotor.q_2
import nv.a_2

/**
 * Migration that leaves the schema and data unchanged.
 */
class NoOpRealmMigration : a_2 {
    /**
     * Leaves the context untouched, so stored records are kept exactly as they are when the schema
     * version changes.
     */
    override fun a(context: q_2) {
        // no-op
    }
}
