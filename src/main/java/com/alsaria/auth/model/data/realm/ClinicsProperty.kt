/*
 * Wraps RealmUserDetailInfo.clinics in a mutable property reference, so code given only the
 * reference can read the clinic list or replace it as a whole.
 */
package com.alsaria.auth.model.data.realm

import io.realm.kotlin.types.RealmList
import kotlin.jvm.internal.MutablePropertyReference1Impl

object ClinicsProperty : MutablePropertyReference1Impl(RealmUserDetailInfo::class.java, "clinics", "getClinics()Lio/realm/kotlin/types/RealmList;", 0) {
    override fun get(receiver: Any?): Any? = (receiver as RealmUserDetailInfo).clinics
    /**
     * The cast checks only that value is a RealmList; its RealmClinic element type is not checked
     * at runtime, hence the suppression.
     */
    @Suppress("UNCHECKED_CAST")
    override fun set(receiver: Any?, value: Any?) { (receiver as RealmUserDetailInfo).clinics = value as RealmList<RealmClinic> }
}
