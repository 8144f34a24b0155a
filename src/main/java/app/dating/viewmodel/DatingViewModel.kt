package app.dating.viewmodel

import androidx.lifecycle.l0_2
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
import repository.Result

/**
 * Each request runs in viewModelScope, so its collection is cancelled when the view model is
 * cleared.
 */
class DatingViewModel : BaseViewModel() {
    private val datingRepo: DatingRepository by inject()
    private val authRepo : AuthRepository by inject()
    val matchingUsers = l0_2<Result<DatingMatchingUsersData>>()
    val likeResult = l0_2<Result<Unit>>()
    val likedMeUsers = l0_2<Result<List<DatingUser>>>()
    val blockedUsers = l0_2<Result<List<DatingUser>>>()
    val unblockResult = l0_2<Result<Unit>>()
    val blockUserResult = l0_2<Result<Unit>>()
    val recentUsers = l0_2<Result<List<DatingUser>>>()
    val badgesResult = l0_2<Result<DatingBadgeData>>()
    val deleteResult = l0_2<Result<Unit>>()
    val myProfile = l0_2<Result<MyDatingUserProfile>>()
    val recommendedUsers = l0_2<Result<List<DatingUser>>>()
    val verifyEmailResult = l0_2<Result<VerifyEmailResBody>>()
    val updateResult = l0_2<Result<Unit>>()
    val companies = l0_2<Result<List<Company>>>()
    val filteredUsersResult = l0_2<Result<GetFilteredUsersResBody>>()
    var isFetching = false
    var lastUserId: String? = null


    fun getBadges() {
        // Repeated calls start independent collectors, so emissions from overlapping requests can
        // interleave.
        viewModelScope.launch {
            datingRepo.getBadges().collect { badgesResult.j(it) }
        }
    }

    /**
     * Both blocking and unblocking through this call report into blockUserResult, never
     * unblockResult.
     */
    fun blockUser(userId: String, shouldBlock: Boolean) {
        viewModelScope.launch {
            datingRepo.blockUser(userId, shouldBlock).collect { blockUserResult.j(it) }
        }
    }

    fun getMyLikedMeUsers() {
        viewModelScope.launch {
            datingRepo.getMyLikedMeUsers().collect { likedMeUsers.j(it) }
        }
    }




}
