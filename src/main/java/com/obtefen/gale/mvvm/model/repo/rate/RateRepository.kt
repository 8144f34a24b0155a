/*
 * Wraps a remote and a local data source for company ratings and returns each result as a Flow.
 * Most network calls run inside BaseRepository's requestFlow: each unwraps the remote response
 * with unwrapOrThrow and passes the value to callOnSuccess. Loading companies also fills the
 * shared CompanyIdCache. Both loading companies and sending an answer re-read the user status and
 * save the reviewed flag to shared preferences. Review extra info and the last-seen timestamp are
 * handled only by the local source.
 */
package com.obtefen.gale.mvvm.model.repo.rate

import androidx.core.content.edit
import api.response.getOrNull
import app.extension.unwrapOrThrow
import com.obtefen.gale.mvvm.model.data.rate.Company
import com.obtefen.gale.mvvm.model.data.rate.CompanyComment
import com.obtefen.gale.mvvm.model.data.rate.QuestionSet
import com.obtefen.gale.mvvm.model.data.rate.SendAnswerReqBody
import com.obtefen.gale.mvvm.model.data.realm.CompanyReviewExtraInfo
import com.obtefen.gale.mvvm.model.datasource.rate.CompanyReviewDataSource
import com.obtefen.gale.mvvm.model.datasource.rate.RateRemoteDataSource
import kotlinx.coroutines.flow.Flow
import org.koin.core.component.inject
import paging.BaseRepository
import repository.Result
import userinfo.UserPreferences
import cache.CompanyIdCache

class RateRepository internal constructor(
    private val remote: RateRemoteDataSource,
    private val local: CompanyReviewDataSource
) : BaseRepository() {

    /**
     * Resolved lazily through Koin's inject delegate rather than passed to the constructor.
     */
    private val userPreferences: UserPreferences by inject()

    fun getCompanies(): Flow<Result<List<Company>>> =
        requestFlow {
            // The status result may be null, and then the reviewed flag below is stored as false.
            // The company request still goes ahead.
            val userStatusResult = remote.getUserStatus().getOrNull()
            val result = remote.getCompanies().unwrapOrThrow()

            // Maps each companyKey to its companyId in the shared cache. If two companies have the
            // same key, the later one's id wins.
            CompanyIdCache.companyIds.let { companyIds ->
                result.forEach { company ->
                    companyIds[company.companyKey] = company.companyId
                }
            }
            val hasAnsweredRate = userStatusResult?.hasReviewed == true
            // With commit = true the write is synchronous, so the flag is saved before success is
            // emitted.
            userPreferences.sharedPreferences.edit(commit = true) {
                putBoolean(UserPreferences.hasReviewedCompanyKey, hasAnsweredRate)
            }
            callOnSuccess(result)
        }

    fun getCompany(id: String): Flow<Result<Company>> =
        requestFlow {
            val result = remote.getCompany(id).unwrapOrThrow()
            callOnSuccess(result)
        }

    fun getCompanyComments(id: String): Flow<Result<List<CompanyComment>>> =
        requestFlow {
            val result = remote.getCompanyComments(id).unwrapOrThrow()
            callOnSuccess(result)
        }

    fun getCompanyReviewExtraInfo(id: String): Flow<CompanyReviewExtraInfo?> =
        local.getCompanyReviewExtraInfo(id)

    /**
     * Not wrapped in requestFlow. It returns the paging source's flow directly.
     */
    fun getHotCompanyComments() =
        remote.getHotCompanyComments().flow

    fun getQuestionSet(id: Int): Flow<Result<QuestionSet>> =
        requestFlow {
            val result = remote.getQuestionSet(id).unwrapOrThrow()
            callOnSuccess(result)
        }

    fun likeRate(userReviewId: Long, like: Boolean): Flow<Result<Unit>> {
        // Both values are sent as strings. For example, id 42 with like = true gives rate_id=42
        // and action=true.
        val queryMap = mutableMapOf<String, String>().apply {
            put("rate_id", userReviewId.toString())
            put("action", like.toString())
        }
        return requestFlow {
            remote.likeRate(queryMap).unwrapOrThrow()
            callOnSuccess(Unit)
        }
    }

    fun sendAnswer(body: SendAnswerReqBody): Flow<Result<Unit>> =
        requestFlow {
            remote.sendAnswer(body).unwrapOrThrow()

            // The status is fetched again after the answer is sent, so the stored flag follows the
            // server. A null status stores false.
            val userStatusResult = remote.getUserStatus().getOrNull()
            val hasRated = userStatusResult?.hasReviewed == true
            userPreferences.sharedPreferences.edit(commit = true) {
                putBoolean(UserPreferences.hasReviewedCompanyKey, hasRated)
            }

            callOnSuccess(Unit)
        }

    suspend fun updateCompanyReviewLastSeenTimestamp(receivedTimestamp: String) {
        local.updateCompanyReviewLastSeenTimestamp(receivedTimestamp)
    }

}
