/*
 * Copies a clinic's clinic value into a new Realm object for storage.
 */
package model.convert

import com.alsaria.auth.model.data.realm.RealmClinic
import com.alsaria.auth.model.data.user.Clinic

fun Clinic.toRealmClinic(): RealmClinic{
    return RealmClinic().apply {
        this.clinic = this@toRealmClinic.clinic
    }
}
