// Stand-in: Realm Kotlin's Android artifact registers this androidx.startup initializer to hand
// Realm the application context. The build runs Realm's JVM artifact, which has no such class and
// needs no context, so this one only takes part in the start-up graph that AppInitializer names.
package io.realm.kotlin.internal

import android.content.Context
import androidx.startup.Initializer

class RealmInitializer : Initializer<Context> {
    override fun create(context: Context): Context = context

    override fun dependencies(): List<Class<out Initializer<*>>> = emptyList()
}
