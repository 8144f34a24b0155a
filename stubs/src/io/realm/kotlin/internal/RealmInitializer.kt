// Stand-in: Realm Kotlin's Android artifact registers this androidx.startup initializer to hand
// Realm the application context, whose files directory then holds the app's Realms. The build
// runs Realm's JVM artifact, which has no such class and puts Realms in the directory that the
// "user.dir" property names; this one points that at the app's files directory, as on a phone.
package io.realm.kotlin.internal

import android.content.Context
import androidx.startup.Initializer

class RealmInitializer : Initializer<Context> {
    override fun create(context: Context): Context {
        System.setProperty("user.dir", context.filesDir.absolutePath)
        return context
    }

    override fun dependencies(): List<Class<out Initializer<*>>> = emptyList()
}
