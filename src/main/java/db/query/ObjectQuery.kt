/*
 * Wraps a native Realm query for one class and turns it into results on demand. The find-all runs
 * at most once per instance, through lazyQueryPointer, and its pointer is shared by A() and
 * toRealmResults. sortedByLastLogin and toSingleQuery build new objects from the unrun
 * queryPointer.
 */
package db.query

import melvotor.a3_2
import melvotor.h1_2
import melvotor.i1_2
import melvotor.l0_2
import melvotor.m0_2
import melvotor.n1_2
import melvotor.s2_2
import melvotor.t2_2
import io.realm.kotlin.internal.interop.NativePointer
import io.realm.kotlin.internal.interop.RealmInterop
import io.realm.kotlin.internal.interop.m_2
import kotlin.reflect.KClass

internal class ObjectQuery<E : sv.a_2> constructor(
    val realmReference: s2_2,
    val classKey: Long,
    val clazz: KClass<E>,
    val mediator: h1_2,
    val queryPointer: NativePointer<Object>,
) : l0_2, n1_2<t2_2<E>, ov.b_2<E>> {

    val changeNotifier: kv.d_2 =
        realmReference.k().c(classKey)

    // results pointer is only resolved from the query on first use
    private val lazyQueryPointer: Lazy<NativePointer<Object>> = lazy(FindAllLambda(this))

    override fun A(): i1_2<t2_2<E>, ov.b_2<E>> {
        return ResultsResolver(
            results = this.lazyQueryPointer.value,
            realmKey = this.classKey,
            clazz = this.clazz,
            mediator = this.mediator
        )
    }

    override fun N() {
        m0_2.a(this.toRealmResults()).N()
    }

    public fun toRealmResults(): t2_2<E> {
        return t2_2(
            this.realmReference,
            this.lazyQueryPointer.value,
            this.classKey,
            this.clazz,
            this.mediator
        )
    }

    /**
     * Uses queryPointer rather than the find-all results, so creating the single query triggers no
     * search.
     */
    fun toSingleQuery(): SingleQuery<E> {
        return SingleQuery(realmReference, classKey, clazz, mediator, queryPointer)
    }

    fun sortedByLastLogin(): ObjectQuery<E> {
        val allocator = m_2()
        // The appended predicate has no placeholders, so its argument list is empty.
        val queryArgs = a3_2.a(allocator, arrayOf<Any?>())
        val composedQueryPointer = RealmInterop.realm_query_append_query(
            queryPointer,
            "TRUEPREDICATE SORT(lastLoginAtLocally DESCENDING)",
            queryArgs
        )
        // The new instance has its own lazy results, so this query is left unchanged and only the
        // copy sorts the newest logins first.
        val sortedQuery = ObjectQuery(realmReference, classKey, clazz, mediator, composedQueryPointer)
        allocator.c()
        return sortedQuery
    }
}
