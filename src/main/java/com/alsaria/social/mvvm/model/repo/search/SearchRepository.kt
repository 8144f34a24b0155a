/*
 * Forwards search-history writes to the local data source and reads the stored history back as a
 * flow.
 */
package com.alsaria.social.mvvm.model.repo.search

import com.alsaria.social.mvvm.model.database.search.SearchHistory
import com.alsaria.social.mvvm.model.datasource.local.search.SearchHistoryDataSource
import kotlinx.coroutines.flow.map
import paging.BaseRepository

class SearchRepository(private val local: SearchHistoryDataSource) : BaseRepository() {

    suspend fun addSearchHistory(key: String) = local.addSearchHistory(key)
    /**
     * Each emission is reduced to its list field.
     */
    fun getSearchHistory() = local.getSearchHistory().asFlow(null).map { it.list }
}
