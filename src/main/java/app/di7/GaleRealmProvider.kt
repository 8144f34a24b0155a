package app.di7

import com.obtefen.gale.mvvm.model.data.realm.Database
import g10.a_2
import j10.b_2
import kotlin.jvm.internal.Lambda

// Database
class GaleRealmProvider : Lambda<Any?>(2), Function2<b_2, a_2, Any?> {
    override fun invoke(scope: b_2, parameters: a_2): Any? {
        // Returns a new Database per call; nothing is read from scope.
        return Database()
    }

    companion object {
        val instance = GaleRealmProvider()
    }
}
