/*
 * Loads company review data from RateRepository and exposes it to the UI as LiveData wrapped in
 * Result. Each loader launches a coroutine in viewModelScope that collects a repository flow and
 * writes every emission into its own LiveData. Calling a loader again starts another collector on
 * the same LiveData rather than replacing the old one.
 */
package app.viewmodel2

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import com.obtefen.gale.mvvm.model.data.rate.Company
import com.obtefen.gale.mvvm.model.data.rate.CompanyComment
import com.obtefen.gale.mvvm.model.repo.rate.RateRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import com.obtefen.gale.mvvm.model.data.realm.CompanyReviewExtraInfo
import kotlinx.coroutines.launch
import repository.Result

class ReviewViewModel(internal val repo: RateRepository) : BaseViewModel()  {
    val companies = MutableLiveData<Result<List<Company>>>()
    val company = MutableLiveData<Result<Company>>()
    val selectedCompany = MutableLiveData<Company>()
    val companyComments = MutableLiveData<Result<List<CompanyComment>>>()
    /**
     * Built on the first read of cache.value; maps String keys to flows whose extra info may be
     * null.
     */
    internal val cache = lazy { HashMap<String, Flow<CompanyReviewExtraInfo?>>() }

    fun getAllCompanies() {
        viewModelScope.launch {
            repo.getCompanies().collect {
                companies.value = it
            }
        }
    }

    /**
     * Two calls with different ids leave two collectors running, so emissions for both ids can
     * interleave in company.
     */
    fun getCompany(companyId: String) {
        viewModelScope.launch {
            repo.getCompany(companyId).collect {
                company.value = it
            }
        }
    }

    fun getCompanyComments(companyId: String) {
        viewModelScope.launch {
            repo.getCompanyComments(companyId).collect {
                companyComments.value = it
            }
        }
    }

    fun likeRate(rateId: Long, like: Boolean) {
        viewModelScope.launch {
            // Waits for the answer past Loading (taking Loading would cancel the request); the result is dropped.
            repo.likeRate(rateId, like).first { it !is Result.Loading }
        }
    }

    /**
     * Fire and forget: nothing is published, and the UI gets no signal when the update finishes.
     */
    fun updateCompanyReviewLastSeenTimestamp(companyId: String) {
        viewModelScope.launch {
            repo.updateCompanyReviewLastSeenTimestamp(companyId)
        }
    }
}
