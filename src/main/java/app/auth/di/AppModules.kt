/*
 * Builds the Koin module for the app's auth and onboarding graph. Each entry calls a factory
 * object with the Koin scope and parameters, then casts the result to the type it is registered
 * under. Entries marked single are created once per container and shared. Entries marked factory
 * are rebuilt on every lookup.
 */
package app.auth.di

import org.koin.dsl.module
import config.AppContext
import app.feature.FeatureFlags
import auth.headers.AppAuthHeaders
import com.alsaria.auth.constants.AuthConstants
import com.alsaria.auth.model.api.ApiServices
import com.alsaria.auth.model.database.UserDatabase
import com.alsaria.auth.model.datasource.AuthLocalDataSource
import com.alsaria.auth.model.datasource.AuthRemoteDataSource
import com.alsaria.auth.model.datasource.CharacterRemoteDataSource
import com.alsaria.auth.model.datasource.SelreDexHolder
import com.alsaria.auth.model.repo.AuthRepository
import com.alsaria.auth.model.repo.AuthRepositoryApi
import com.alsaria.auth.model.repo.CharacterRepository
import step.UpdateStepViewModel
import usecase.OnboardingUseCase
import usecase.OnboardingUseCaseProvider

/**
 * The app argument is captured by the definition lambdas and passed to the factories that need it,
 * at the time each definition is first resolved.
 */
fun appModule(app: AppContext) = module {
	single {
		// The factory's invoke receives the Scope (this) and the ParametersHolder (it), so
		// parameters given at get or inject time reach it. The cast throws ClassCastException if
		// the factory returns another type.
		LocalStoreFactory()(this, it) as FeatureFlags
	}
	single {
		RealmDatabaseFactory(app)(this, it) as UserDatabase
	}
	single {
		TertiaryDataSourceFactory()(this, it) as SelreDexHolder
	}
	single {
		AuthConstantsFactory(app)(this, it) as AuthConstants
	}
	single { ApiServiceFactory()(this, it) as ApiServices }
	single { LocalAuthRepositoryFactory()(this, it) as AppAuthHeaders }
	// Because these are factory definitions, each get or inject builds a new use case, data source
	// or repository, so no state is shared between callers.
	factory { AuthUseCaseFactory()(this, it) as OnboardingUseCase }
	factory {
		AuthUseCaseProviderFactory()(this, it) as OnboardingUseCaseProvider
	}
	factory { AuthCacheDataSourceFactory()(this, it) as AuthRemoteDataSource }
	factory { AuthDataSourceDefinition()(this, it) as AuthLocalDataSource }
	factory { AuthRepositoryFactory(app)(this, it) as AuthRepository }
	factory { AuthRepositoryProvider(app)(this, it) as AuthRepositoryApi }
	factory { AuthRepositoryBuilder(app)(this, it) as AuthRepository }
	factory { ProfileRepositoryFactory()(this, it) as CharacterRepository }
	factory { SecondaryDataSourceFactory()(this, it) as CharacterRemoteDataSource }
	// The step holder of the character update screen (UpdateCharacterActivity).
	factory { UpdateStepViewModel() }

}
