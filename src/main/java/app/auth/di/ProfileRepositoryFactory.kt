/*
 * Koin definition that builds a CharacterRepository around the CharacterRemoteDataSource resolved
 * from the calling scope, looked up without qualifier or parameters.
 */
package app.auth.di

import com.alsaria.auth.model.datasource.CharacterRemoteDataSource
import com.alsaria.auth.model.repo.CharacterRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class ProfileRepositoryFactory : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(_this: Scope, params: ParametersHolder): Any {
        return CharacterRepository(_this.get(CharacterRemoteDataSource::class, null, null))
    }
}
