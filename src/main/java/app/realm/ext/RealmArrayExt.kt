/*
 * Builds a RealmList from varargs; no arguments give an empty list.
 */
package app.realm.ext

import melvotor.RealmList

public fun realmListOf(vararg elements: Any?): RealmList<Any?> =
    if (elements.isNotEmpty()) RealmList<Any?>().apply { addAll(elements.asList()) }
    else RealmList()
