/*
 * Copies a Realm clinic record's clinic field into a plain Clinic model.
 */
package app.model.mapper

import com.alsaria.auth.model.data.realm.RealmClinic
import com.alsaria.auth.model.data.user.Clinic

fun RealmClinic.toClinic(): Clinic {
    return Clinic(
        clinic = this.clinic
    )
}
