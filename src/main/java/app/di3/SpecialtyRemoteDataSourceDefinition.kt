/*
 * Koin definition that produces a SpecialtyRemoteDataSource with no arguments and no lookups,
 * serving as the dependency the specialty repository definition resolves.
 */
package app.di3

import com.alsaria.social.mvvm.model.datasource.remote.specialty.SpecialtyRemoteDataSource
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

object SpecialtyRemoteDataSourceDefinition: Function2<Scope, ParametersHolder, SpecialtyRemoteDataSource> {

    override fun invoke(scope: Scope, obj: ParametersHolder): SpecialtyRemoteDataSource {
        return SpecialtyRemoteDataSource()
    }
}
