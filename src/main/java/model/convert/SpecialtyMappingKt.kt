/*
 * Copies a specialty's specialty and badge values into a new Realm object.
 */
package model.convert

import com.alsaria.auth.model.data.realm.RealmSpeciality
import com.alsaria.auth.model.data.user.Specialty

fun Specialty.toRealmSpecialty(): RealmSpeciality{
    return RealmSpeciality().apply {
        this.specialty = this@toRealmSpecialty.specialty
        this.badge = this@toRealmSpecialty.badge
    }
}
