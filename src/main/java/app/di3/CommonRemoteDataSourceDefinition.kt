/*
 * Koin definition returning a new CommonRepository with no arguments, the type that the
 * SocialCommonRepository definition resolves from the scope.
 */
package app.di3

import app.repository.CommonRepository
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

object CommonRemoteDataSourceDefinition : Function2<Scope, ParametersHolder, CommonRepository> {

    override fun invoke(scope: Scope, obj: ParametersHolder): CommonRepository {
        return CommonRepository()
    }
}
