/*
 * Runs a find-all on the query's native pointer when invoked, letting ObjectQuery defer that call
 * through lazy.
 */
package db.query

import io.realm.kotlin.internal.interop.NativePointer
import io.realm.kotlin.internal.interop.RealmInterop

internal class FindAllLambda(
    private val objectQuery: ObjectQuery<*>,
) : () -> NativePointer<Object> {
    override fun invoke(): NativePointer<Object> {
        return objectQuery.queryPointer.let {
            RealmInterop.realm_query_find_all(it)
        }
    }
}
