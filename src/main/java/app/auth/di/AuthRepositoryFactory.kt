/*
 * Koin definition that assembles an AuthRepository from five scope lookups and the AppContext
 * handed to this factory when it was created.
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

class AuthRepositoryFactory(private val config: AppContext) : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(_this: Scope, params: ParametersHolder): Any {
        // Positional arguments run Context, local, remote and character data sources,
        // FeatureFlags, then config; every lookup is by class alone, with no qualifier or
        // parameters.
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
