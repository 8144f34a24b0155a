/*
 * Holds an AppContext given at construction and hands that same AppContext to every SocialDatabase
 * it creates, ignoring the scope and parameters.
 */
package app.di3

import com.alsaria.social.mvvm.model.database.SocialDatabase
import config.AppContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class DatabaseFactory(private val database: AppContext) : (Scope, ParametersHolder) -> SocialDatabase {
    override fun invoke(koin: Scope, parameters: ParametersHolder): SocialDatabase {
        return SocialDatabase(database)
    }
}
