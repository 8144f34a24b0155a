package repository

import androidx.paging.PagingSource
import org.koin.core.component.KoinComponent

/**
 * Base of the app's paging sources: a PagingSource that can resolve Koin dependencies.
 */
abstract class BasePagingSource<K : Any, V : Any> : PagingSource<K, V>(), KoinComponent
