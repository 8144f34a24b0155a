/*
 * Wraps the Koin-injected SocialDatabase so search history goes through one component: adding a
 * keyword suspends, and reading returns the database's RealmResults directly.
 */
package com.alsaria.social.mvvm.model.datasource.local.search

import com.alsaria.social.mvvm.model.database.SocialDatabase
import com.alsaria.social.mvvm.model.database.search.SearchHistory
import org.koin.core.component.inject
import paging.BaseComponent
import io.realm.kotlin.query.RealmResults

class SearchHistoryDataSource : BaseComponent() {

    /**
     * Koin's inject() resolves this lazily on first use.
     */
    private val database: SocialDatabase by inject()

    suspend fun addSearchHistory(keyword: String) = database.addSearchHistory(keyword)

    fun getSearchHistory(): RealmResults<SearchHistory> = database.getSearchHistory()
}
