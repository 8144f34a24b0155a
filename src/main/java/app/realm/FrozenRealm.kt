/*
 * Builds one i0_2 accessor at construction from this realm, the database pointer and a c_2 made
 * from that pointer and configuration.g.values. e() returns that same accessor each time.
 */
package app.realm

import melvotor.a_2
import melvotor.i0_2
import melvotor.s2_2
import melvotor.t_2
import io.realm.kotlin.internal.interop.NativePointer
import kv.c_2

internal class FrozenRealm(
    configuration: t_2,
    dbPointer: NativePointer
) : a_2(configuration) {

    @JvmField
    val accessor = i0_2(
        this,
        dbPointer,
        c_2(dbPointer, configuration.g.values)
    )

    override fun e(): s2_2 {
        return accessor
    }
}
