/*
 * Creates a single u0_2 accessor from this realm and the database pointer at construction, and e()
 * always returns it.
 */
package app.realm

import melvotor.a_2
import melvotor.s2_2
import melvotor.t_2
import melvotor.u0_2
import io.realm.kotlin.internal.interop.NativePointer

internal class LiveRealm(
    configuration: t_2,
    dbPointer: NativePointer
) : a_2(configuration) {

    @JvmField
    val accessor = u0_2(this, dbPointer)

    override fun e(): s2_2 {
        return accessor
    }
}
