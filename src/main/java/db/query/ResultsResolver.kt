/*
 * Holds a native results pointer together with its class key, class and mediator, so the results
 * can be rebuilt in a live realm. M() resolves the pointer into the given live realm and wraps the
 * new pointer in t2_2 with the same key, class and mediator. s() wraps the scope in c3_2.
 */
package db.query

import melvotor.c3_2
import melvotor.g_2
import melvotor.h1_2
import melvotor.i1_2
import melvotor.s0_2
import melvotor.t2_2
import melvotor.z_2
import fz.r_2
import io.realm.kotlin.internal.interop.NativePointer
import io.realm.kotlin.internal.interop.RealmInterop
import kotlin.reflect.KClass

internal class ResultsResolver<E : sv.a_2> constructor(
    private val results: NativePointer<Object>,
    private val realmKey: Long,
    private val clazz: KClass<E>,
    private val mediator: h1_2,
) :
    i1_2<t2_2<E>, ov.b_2<E>> {

    override fun M(liveRealm: s0_2): z_2<t2_2<E>, ov.b_2<E>> {
        val liveRealmReference = liveRealm.d_5()
        return RealmInterop.realm_results_resolve_in(this.results, liveRealmReference.e)
            .let { snapshotPointer ->
                t2_2<E>(liveRealmReference, snapshotPointer, this.realmKey, this.clazz, this.mediator)
            }
    }

    override fun s(scope: r_2<in ov.b_2<E>>): g_2<t2_2<E>, ov.b_2<E>> {
        return c3_2(scope)
    }
}
