/*
 * Gives access to stored company review extra info as a Flow and records when a company's reviews
 * were last seen, delegating both calls to the lazily injected Database.
 */
package com.obtefen.gale.mvvm.model.datasource.rate

import com.obtefen.gale.mvvm.model.data.realm.CompanyReviewExtraInfo
import com.obtefen.gale.mvvm.model.data.realm.Database
import kotlinx.coroutines.flow.Flow
import org.koin.core.component.inject
import paging.BaseComponent as MpChatsPagingSource

class CompanyReviewDataSource : MpChatsPagingSource() {
    private val database by inject<Database>()

    /**
     * Values are nullable, so collectors must handle a company with no stored record.
     */
    fun getCompanyReviewExtraInfo(companyId: String): Flow<CompanyReviewExtraInfo?> {
        return database.getCompanyReviewExtraInfo(companyId)
    }

    suspend fun updateCompanyReviewLastSeenTimestamp(companyId: String) {
        database.updateCompanyReviewLastSeenTimestamp(companyId)
    }
}
