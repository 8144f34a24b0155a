package app.auth.di

import org.koin.dsl.module
import rl.AppContext

fun appModule(app: AppContext) = module {
	single {
		LocalStoreFactory.create()
	}
	single {
		RealmDatabaseFactory.create(app)
	}
	single {
		TertiaryDataSourceFactory.create()
	}
	single {
		AuthConstantsFactory.create(app)
	}
	single { ApiServiceFactory.create() }
	single { LocalAuthRepositoryFactory.create() }
	// Entries under single are built once per Koin container and shared; factory entries build a
	// new instance on every injection, so no state is shared.
	factory { AuthUseCaseFactory.create() }
	factory {
		AuthUseCaseProviderFactory.create()
	}
	factory { AuthCacheDataSourceFactory.create() }
	factory { AuthDataSourceDefinition.create() }
	factory { AuthRepositoryFactory.create(app) }
	factory { AuthRepositoryProvider.create(app) }
	factory { AuthRepositoryBuilder.create(app) }
	factory { ProfileRepositoryFactory.create() }
	factory { SecondaryDataSourceFactory.create() }
}
