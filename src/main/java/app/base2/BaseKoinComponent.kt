/*
 * Paging-source base whose getKoin returns the Koin instance held by KoinAppHolder.
 */
package app.base2

import di.KoinHolder as KoinAppHolder
import org.koin.core.Koin
import paging.GenericKeyPagingSource

abstract class BaseKoinComponent<U : Any, T : Any> : GenericKeyPagingSource<U, T>() {
    override fun getKoin(): Koin = KoinAppHolder.koinApp.koin
}
