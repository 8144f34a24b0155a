package app.auth.di

import com.alsaria.auth.model.database.AuthDatabase
import com.alsaria.auth.model.database.RealmConfigFactory
import config.AppContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class RealmDatabaseFactory(private val config: AppContext) : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(_this: Scope, params: ParametersHolder): Any {
        // Only the user realm depends on config. The second argument must stay in this position.
        return AuthDatabase(
            RealmConfigFactory.buildUserRealm(config),
            RealmConfigFactory.buildDeslaRealm(),
        )
    }
}
