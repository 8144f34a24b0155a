/*
 * Realm-stored record pairing two optional strings, a specialty and a badge; both stay null until
 * set.
 */
package com.alsaria.auth.model.data.realm

import io.realm.kotlin.types.RealmObject

open class RealmSpeciality : RealmObject {
    var specialty: String? = null
    var badge: String? = null
}
