/*
 * Realm-persisted object type storing one optional clinic string, null by default.
 */
package com.alsaria.auth.model.data.realm

import io.realm.kotlin.types.RealmObject

class RealmClinic : RealmObject {
  var clinic: String? = null
}
