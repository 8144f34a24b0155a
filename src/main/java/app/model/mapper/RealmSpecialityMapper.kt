/*
 * Copies a Realm speciality record's specialty and badge fields into a plain Specialty model.
 */
package app.model.mapper

import com.alsaria.auth.model.data.realm.RealmSpeciality
import com.alsaria.auth.model.data.user.Specialty

fun RealmSpeciality.toSpecialty(): Specialty {
    return Specialty(
        specialty = this.specialty,
        badge = this.badge
    )
}
