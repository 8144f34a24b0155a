/*
 * Wraps the rate API calls, passing the app auth headers and a value from Constants, and returns
 * the raw ApiResponse so callers decide how to handle failures. Hot comments are the exception:
 * they come as a Pager whose paging source unwraps each response itself. Dependencies are lazy
 * Koin delegates, so authManager, declared last, is still ready when the methods above run.
 */
package com.obtefen.gale.mvvm.model.datasource.rate

import api.response.ApiResponse
import auth.headers.AppAuthHeaders
import com.obtefen.gale.constants.Constants
import com.obtefen.gale.mvvm.model.api.RateApiProvider
import com.obtefen.gale.mvvm.model.data.rate.Company
import com.obtefen.gale.mvvm.model.data.rate.CompanyComment
import com.obtefen.gale.mvvm.model.data.rate.QuestionSet
import com.obtefen.gale.mvvm.model.data.rate.RateUserStatus
import com.obtefen.gale.mvvm.model.data.rate.SendAnswerReqBody
import com.obtefen.gale.mvvm.model.datasource.paging.HotCompanyCommentPagingSource
import androidx.paging.Pager
import androidx.paging.PagingConfig
import org.koin.core.component.inject
import paging.BaseComponent

internal class RateRemoteDataSource : BaseComponent() {
    val apiManager by inject<RateApiProvider>()
    val constants by inject<Constants>()

    suspend fun getCompanies(): ApiResponse<List<Company>> {
        return apiManager.rateApi.getCompanies(
            constants.environmentName,
            authManager.getAppAuthHeaders()
        )
    }

    suspend fun getCompany(companyId: String): ApiResponse<Company> {
        return apiManager.rateApi.getCompany(constants.buildIdUrl(companyId), authManager.getAppAuthHeaders())
    }

    suspend fun getCompanyComments(companyId: String): ApiResponse<List<CompanyComment>> {
        return apiManager.rateApi.getCompanyComments(constants.buildUserUrl(companyId), authManager.getAppAuthHeaders())
    }

    /**
     * Not suspend: this only builds the Pager, and the lambda creates a new
     * HotCompanyCommentPagingSource on every invocation, so no source instance is reused.
     */
    fun getHotCompanyComments(): Pager<Long, CompanyComment> {
        // pageSize is 20; with Paging defaults, the first load requests 60 items and the next page
        // is fetched when the visible position is within 20 items of either edge.
        return Pager(
            PagingConfig(20)
        ) { HotCompanyCommentPagingSource() }
    }

    suspend fun getQuestionSet(setIndex: Int): ApiResponse<QuestionSet> {
        return apiManager.rateApi.getQuestionSet(constants.buildPathForIndex(setIndex), authManager.getAppAuthHeaders())
    }

    suspend fun getUserStatus(): ApiResponse<RateUserStatus> {
        return apiManager.rateApi.getUserStatus(constants.apiVersion, authManager.getAppAuthHeaders())
    }

    /**
     * Both write calls return ApiResponse<Unit?>, so a success carries no payload for the caller
     * to read.
     */
    suspend fun likeRate(body: Map<String, String>): ApiResponse<Unit?> {
        return apiManager.rateApi.likeRate(constants.locale, authManager.getAppAuthHeaders(), body)
    }

    suspend fun sendAnswer(body: SendAnswerReqBody): ApiResponse<Unit?> {
        return apiManager.rateApi.sendAnswer(constants.apiSecret, authManager.getAppAuthHeaders(), body)
    }

    val authManager by inject<AppAuthHeaders>()
}
