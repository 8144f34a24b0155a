/*
 * Exposes dating-screen operations to the UI as one LiveData per operation, each holding the
 * latest Result. Every public method launches a coroutine in viewModelScope, which is cancelled
 * when the view model is cleared. Some methods collect a DatingRepository flow straight into their
 * LiveData. Others hand the view model to collector objects or suspend routines that do the work.
 * Calls are not deduplicated, so calling a method twice starts two coroutines that may both write
 * to the same LiveData.
 */
package app.dating.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import com.torletia.base.mvvm.model.data.rate.Company
import com.alsaria.auth.model.data.desla.MyDatingUserProfile
import com.alsaria.auth.model.data.desla.verify.VerifyEmailResBody
import com.alsaria.auth.model.repo.AuthRepository
import com.obtefen.desla.mvvm.model.data.DatingMatchingUsersData
import com.obtefen.desla.mvvm.model.data.DatingUser
import com.obtefen.desla.mvvm.model.data.GetFilteredUsersResBody
import com.obtefen.desla.mvvm.model.repo.DatingRepository
import dating.util.DatingBadgeData
import kotlinx.coroutines.launch
import org.koin.core.component.inject
import app.model.BadContentType
import com.alsaria.auth.model.data.desla.DatingActionData
import repository.Result
import app.dating.viewmodel.verifyEmail as verifyEmailCoroutine
import app.dating.viewmodel.verifyMyCode as verifyMyCodeCoroutine

class DatingViewModel : BaseViewModel() {
    internal val datingRepo: DatingRepository by inject()
    internal val authRepo : AuthRepository by inject()
    val matchingUsers = MutableLiveData<Result<DatingMatchingUsersData>>()
    val likeResult = MutableLiveData<Result<Unit>>()
    val likedMeUsers = MutableLiveData<Result<List<DatingUser>>>()
    val blockedUsers = MutableLiveData<Result<List<DatingUser>>>()
    val unblockResult = MutableLiveData<Result<Unit>>()
    val blockUserResult = MutableLiveData<Result<Unit>>()
    val recentUsers = MutableLiveData<Result<List<DatingUser>>>()
    val badgesResult = MutableLiveData<Result<DatingBadgeData>>()
    val deleteResult = MutableLiveData<Result<Unit>>()
    val myProfile = MutableLiveData<Result<MyDatingUserProfile>>()
    val recommendedUsers = MutableLiveData<Result<List<DatingUser>>>()
    val verifyEmailResult = MutableLiveData<Result<VerifyEmailResBody>>()
    val updateResult = MutableLiveData<Result<Unit>>()
    val companies = MutableLiveData<Result<List<Company>>>()
    val filteredUsersResult = MutableLiveData<Result<GetFilteredUsersResBody>>()
    var isFetching = false
    var lastUserId: String? = null


    fun getBadges() {
        viewModelScope.launch {
            // collect runs on viewModelScope's main-thread dispatcher, which setValue requires,
            // and each emitted Result replaces the LiveData's current value.
            datingRepo.getBadges().collect { badgesResult.setValue(it) }
        }
    }

    fun blockUser(userId: String, shouldBlock: Boolean) {
        viewModelScope.launch {
            // userId and shouldBlock are passed through unchanged, and the outcome lands in
            // blockUserResult, not in blockedUsers.
            datingRepo.blockUser(userId, shouldBlock).collect { blockUserResult.setValue(it) }
        }
    }

    fun getMyLikedMeUsers() {
        viewModelScope.launch {
            datingRepo.getMyLikedMeUsers().collect { likedMeUsers.setValue(it) }
        }
    }




    fun loadBlockUsers() {
        // Unlike the repository-backed methods, this one delegates to a suspend routine, so which
        // LiveData gets filled is decided inside that routine.
        viewModelScope.launch { LoadBlockUsers() }
    }

    fun loadCharacters() {
        viewModelScope.launch { LoadCharacterList() }
    }

    fun loadFilteredUsers(latitude: Double?, longitude: Double?, minAge: Int?, maxAge: Int?, maxDistance: Long?) {
        viewModelScope.launch { LoadFilteredUsers(latitude, longitude, minAge, maxAge, maxDistance) }
    }

    /**
     * Parameters arrive longitude first but are passed on latitude first, so callers must follow
     * this method's order rather than the collector's.
     */
    fun matchingUsersCollector(longitude: Double?, latitude: Double?) {
        viewModelScope.launch { MatchingUsersCollector(this@DatingViewModel, latitude, longitude).run() }
    }

    fun sendUserFeel(userId: String, userFeel: DatingActionData.Action) {
        viewModelScope.launch { SendUserFeelCollector(this@DatingViewModel, userId, userFeel).run() }
    }

    fun reportUser(userId: String, report: BadContentType) {
        viewModelScope.launch { ReportUserCollector(this@DatingViewModel, userId, report).run() }
    }

    fun me() {
        viewModelScope.launch { MeCollector(this@DatingViewModel).run() }
    }

    fun getFreeVip() {
        viewModelScope.launch { FreeVipCollector(this@DatingViewModel).run() }
    }

    fun verifyEmail(email: String) {
        // The import alias is needed here, because an unqualified verifyEmail would resolve to
        // this member and call itself instead of the top-level suspend function.
        viewModelScope.launch { verifyEmailCoroutine(email) }
    }

    /**
     * The alias is used for the same reason as in verifyEmail.
     */
    fun verifyMyCode(code: String, verificationId: String) {
        viewModelScope.launch { verifyMyCodeCoroutine(code, verificationId) }
    }
}
