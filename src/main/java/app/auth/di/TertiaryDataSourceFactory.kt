/*
 * Koin definition that returns a new SelreDexHolder, imported here as ProfileDataSource, with no
 * dependencies or parameters used.
 */
package app.auth.di

import com.alsaria.auth.model.datasource.SelreDexHolder as ProfileDataSource
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class TertiaryDataSourceFactory : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(_this: Scope, params: ParametersHolder): Any {
        return ProfileDataSource()
    }
}
