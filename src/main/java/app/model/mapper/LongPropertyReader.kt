/*
 * Declares a class whose b returns a one-element array holding a new c_2, plus a p2_2 extension
 * returning c(propertyName).g() as Long.
 */
package app.model.mapper

import melvotor.p2_2
import nb.h_2
import nb.l_2
import vb.c_2

class LongPropertyReader : l_2 {
    override fun b(): Array<h_2> = arrayOf(c_2())
}

fun p2_2.getLongProperty(
    propertyName: String,
    interop: io.realm.kotlin.internal.interop.l_2,
    interopName: String
): Long = c(propertyName).g()
