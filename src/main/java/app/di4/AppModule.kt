package app.di4

import app.auth.FacebookAuthViewModel
import app.koin2.RepositoryKoinAccessor
import app.koin2.RepositoryKoinLocator
import app.koin2.RepositoryKoinResolver
import app.shop.viewmodel.GiftDetailViewModel
import app.shop.viewmodel.GiftFilterViewModel
import app.shop.viewmodel.GiftViewModel
import app.shop.viewmodel.OrderViewModel
import app.shop.viewmodel.ReceiptInfoViewModel
import app.shop.viewmodel.ShopAddressViewModel
import app.shop.viewmodel.ShopCartViewModel
import app.shop.viewmodel.ShopListViewModel
import app.shop.viewmodel.ShopRewardViewModel
import app.shop.viewmodel.ShopViewModel
import com.alsaria.shop.constants.ShopConstants
import com.alsaria.shop.mvvm.model.api.ShopApiHolder
import com.alsaria.shop.mvvm.model.datasource.remote.ShopRemoteDataSource
import com.alsaria.shop.mvvm.model.repository.ShopRepository
import org.koin.core.module.Module
import viewmodel.MissionViewModel
import viewmodel.RewardHistoryItemViewModel
import viewmodel.WalletHistoryViewModel

/**
 * Definitions are resolved lazily, so their order here does not matter, but every get() must find
 * a matching type in some loaded module or resolution throws when that definition is first
 * requested. Each factory call builds a new object, so view models and repositories never share
 * state between injection sites; only ShopApiHolder and ShopConstants are shared within one Koin
 * container.
 */
object AppModule {
    // Shared instances are registered as singletons, everything else as factories.
    val instance: Module.() -> Unit = {
        single { ShopApiHolder() }

        single { ShopConstants() }

        factory { FacebookAuthViewModel(get()) }

        factory { ShopRewardViewModel(get()) }

        factory { ShopViewModel(get()) }

        factory { GiftViewModel(get()) }

        factory { GiftFilterViewModel(get()) }

        factory { GiftDetailViewModel(get()) }

        factory { ReceiptInfoViewModel(get()) }

        factory { OrderViewModel(get()) }

        factory { ShopAddressViewModel(get()) }

        factory { ShopCartViewModel(get()) }

        factory { RewardHistoryItemViewModel(get()) }

        factory { WalletHistoryViewModel(get()) }

        factory { ShopListViewModel(get()) }

        factory { MissionViewModel(get()) }

        factory { RepositoryKoinResolver(get()) }

        factory { RepositoryKoinLocator(get()) }

        factory { RepositoryKoinAccessor(get()) }

        factory { ShopRemoteDataSource(get()) }

        factory { ShopRepository(get()) }
    }
}
