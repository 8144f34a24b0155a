/*
 * Copies a List into a new RealmList by size: empty, one element through realmListOf, or addAll
 * for larger lists.
 */
package app.realm.ext

import melvotor.RealmList

public fun List<Any?>.toRealmList(): RealmList<Any?> =
    if (this is Collection) {
        when (size) {
            0 -> RealmList()
            1 -> realmListOf(first())
            else -> RealmList<Any?>().apply { addAll(this@toRealmList) }
        }
    } else {
        toCollection(RealmList())
    }
