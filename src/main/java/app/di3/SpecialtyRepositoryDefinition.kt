/*
 * Koin definition building a SpecialtyRepository from the SpecialtyRemoteDataSource looked up by
 * class in the scope; that lookup throws if the data source has no definition, and parameters are
 * ignored.
 */
package app.di3

import com.alsaria.social.mvvm.model.datasource.remote.specialty.SpecialtyRemoteDataSource
import com.alsaria.social.mvvm.model.repo.specialty.SpecialtyRepository
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

object SpecialtyRepositoryDefinition: Function2<Scope, ParametersHolder, SpecialtyRepository> {
    override fun invoke(scope: Scope, obj: ParametersHolder): SpecialtyRepository {
        return SpecialtyRepository(scope.get(SpecialtyRemoteDataSource::class))
    }

}
