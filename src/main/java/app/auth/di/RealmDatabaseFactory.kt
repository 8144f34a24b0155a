/*
 * Koin definition that builds a UserDatabase over two realms, the first from buildUserRealm with
 * the AppContext fixed at construction, the second from buildDeslaRealm with no arguments.
 */
package app.auth.di

import com.alsaria.auth.model.database.UserDatabase
import com.alsaria.auth.model.database.buildDeslaRealm
import com.alsaria.auth.model.database.buildUserRealm
import config.AppContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class RealmDatabaseFactory(private val config: AppContext) : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(_this: Scope, params: ParametersHolder): Any {
        return UserDatabase(
            buildUserRealm(config),
            buildDeslaRealm(),

        )
    }
}
