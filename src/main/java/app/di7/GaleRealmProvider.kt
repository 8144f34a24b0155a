/*
 * Koin definition that creates a new Database with its no-argument constructor, using nothing from
 * the scope or the parameters.
 */
package app.di7

import com.obtefen.gale.mvvm.model.data.realm.Database
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import kotlin.jvm.internal.Lambda

// Database
class GaleRealmProvider : Lambda<Database>(2), Function2<Scope, ParametersHolder, Database> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Database {
        return Database()
    }

    companion object {
        val instance = GaleRealmProvider()
    }
}
