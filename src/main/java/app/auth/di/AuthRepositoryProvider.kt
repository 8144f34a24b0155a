/*
 * Koin definition producing an AuthRepository whose five collaborators come from the calling scope
 * and whose config is the AppContext stored at construction.
 */
package app.auth.di

import android.content.Context
import com.alsaria.auth.model.datasource.AuthLocalDataSource
import com.alsaria.auth.model.datasource.AuthRemoteDataSource
import com.alsaria.auth.model.datasource.CharacterRemoteDataSource
import com.alsaria.auth.model.repo.AuthRepository
import config.AppContext
import app.feature.FeatureFlags
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class AuthRepositoryProvider(private val config: AppContext) : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(_this: Scope, params: ParametersHolder): Any {
        // Order matters: Context first, then local, remote and character data sources,
        // FeatureFlags, and config last; lookups pass no qualifier and no parameters.
        return AuthRepository(
            _this.get(Context::class, null, null),
            _this.get(AuthLocalDataSource::class, null, null),
            _this.get(AuthRemoteDataSource::class, null, null),
            _this.get(CharacterRemoteDataSource::class, null, null),
            _this.get(FeatureFlags::class, null, null),
            config,
        )
    }
}
