package app.shop.base

import app.di4.KoinAppHolder
import org.koin.core.Koin
import paging.GenericKeyPagingSource

/**
 * Base for [GenericKeyPagingSource] that takes its [Koin] from the app's KoinApplication.
 */
abstract class ShopKoinBase<U : Any , T : Any> : GenericKeyPagingSource<U, T>()  {

    /**
     * Koin lookups in subclasses resolve against KoinAppHolder's application.
     */
    override fun getKoin(): Koin {
        return KoinAppHolder.koinApp.koin
    }
}
