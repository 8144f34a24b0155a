/*
 * Holds the state behind the account screens: the two repositories, plain fields the screens set,
 * and many MutableLiveData fields the UI observes for outcomes. Except updateIdCard, every public
 * method launches a coroutine in viewModelScope. It then either collects a repository flow itself
 * or passes this view model to a helper, so results arrive later through the LiveData fields
 * rather than as return values. Extension functions in sibling files follow the same pattern
 * through the public repository properties. updateIdCard runs synchronously, storing a typed
 * UserIdentity whose gender is read from the id.
 */
package app.social.account

import android.content.Intent
import android.net.Uri
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import user.profile.UserInfoWithExtra as UserUserInfoWithExtra
import com.alsaria.auth.model.data.login.GetMeResponseBody
import com.alsaria.auth.model.data.login.LoginResBody
import com.alsaria.auth.model.data.login.SignUpReqBody
import com.alsaria.auth.model.data.login.SignUpResBody
import com.alsaria.auth.model.data.realm.RealmUserDetailInfo
import com.alsaria.auth.model.data.user.EulaInfo
import com.alsaria.auth.model.data.user.UserInfo
import com.alsaria.auth.model.repo.AuthRepository
import com.alsaria.auth.model.repo.CharacterRepository
import com.alsaria.social.mvvm.model.data.character.GetMyCharacterUpdateReviewStatusResBody
import com.alsaria.social.mvvm.model.data.user.SuperLikeScore
import base.BaseViewModel
import app.ui.BaseActivity
import app.model.Gender
import app.model.LoginPlatform
import app.enums.ReviewStatus
import kotlinx.coroutines.launch
import app.extension.getAppConfig
import app.notification3.NotificationScope
import repository.Result

class SocialAccountViewModel(
    auth: AuthRepository,
    character: CharacterRepository
) : BaseViewModel() {
    /**
     * Constructor parameters are copied into public properties so the extension functions in other
     * files can reach the repositories.
     */
    val authRepository: AuthRepository = auth
    val characterRepository: CharacterRepository = character

    /**
     * Each kind of id reads gender from its second character; getOrNull makes an id shorter than
     * two characters yield null instead of throwing.
     */
    sealed interface UserIdentity {
        val gender: Gender?

        // The second character of the id encodes the gender.
        data class NationalID(val id: String) : UserIdentity {
            // For example, "A123456789" gives Male, "A223456789" gives Female, and any other
            // second character gives null.
            override val gender: Gender?
                get() = when (id.getOrNull(1)) {
                    '1' -> Gender.Male
                    '2' -> Gender.Female
                    else -> null
                }
        }

        /**
         * Uses '8' and '9' instead of '1' and '2', so "B912345678" gives Female.
         */
        data class ResidentCertificate(val id: String) : UserIdentity {
            override val gender: Gender?
                get() = when (id.getOrNull(1)) {
                    '8' -> Gender.Male
                    '9' -> Gender.Female
                    else -> null
                }
        }
    }

    /**
     * Stays null until updateIdCard accepts an id, and goes back to null whenever it rejects one.
     */
    var identity: UserIdentity? = null

    /**
     * Parses a typed id (a letter, then nine digits) into identity; the second character tells
     * the kind, as the two UserIdentity classes read it. Anything else leaves identity null.
     */
    fun updateIdCard(id: String) {
        identity = when {
            // matches needs the whole string to fit, so exactly ten characters pass; that
            // guarantees id[1] below exists. For example, "a123456789" passes and becomes
            // NationalID("A123456789").
            !Regex("[A-Za-z][0-9]{9}").matches(id) -> null
            id[1] == '1' || id[1] == '2' -> UserIdentity.NationalID(id.uppercase())
            // A valid shape with any other second digit, such as "A323456789", still leaves
            // identity null.
            id[1] == '8' || id[1] == '9' -> UserIdentity.ResidentCertificate(id.uppercase())
            else -> null
        }
    }
    /**
     * Plain vars, not LiveData, so assigning them notifies no observer.
     */
    var userId: String = ""
    var platform: LoginPlatform? = null
    var countryCode: String = ""
    var eulaInfo: EulaInfo? = null
    var nickname: String = ""
    var reviewStatus: ReviewStatus? = null

    /**
     * Set through .value from inside viewModelScope, whose main dispatcher makes setValue legal;
     * each new emission replaces the previous value.
     */
    val errorMessage = MutableLiveData<String>()
    val genderResult = MutableLiveData<Gender>()
    val signUpResult = MutableLiveData<Result<SignUpResBody>>()
    val loginResult = MutableLiveData<Result<LoginResBody>>()
    val logoutResult = MutableLiveData<Result<Unit>>()
    val linkResult = MutableLiveData<Result<Unit>>()
    val myInfoResult = MutableLiveData<Result<GetMeResponseBody>>()
    val userInfoResult = MutableLiveData<Result<UserInfo>>()
    val superLikeScoreResult = MutableLiveData<Result<List<SuperLikeScore>>>()
    val actionResult = MutableLiveData<Result<Unit>>()
    val characterReviewStatusResult =
        MutableLiveData<Result<GetMyCharacterUpdateReviewStatusResBody>>()
    val updateMyCharacterResult = MutableLiveData<Result<Unit>>()

    var pendingReviewStatus: ReviewStatus? = null

    val requestResult = MutableLiveData<Result<Unit>>()
    val extraAccountsResult = MutableLiveData<Any>()
    val allLoginAccountsResult = MutableLiveData<Result<List<RealmUserDetailInfo>>>()
    val switchAccountResult = MutableLiveData<Result<*>>()
    val submitResult = MutableLiveData<Result<Unit>>()

    val realmResult = MutableLiveData<Result<UserUserInfoWithExtra>>()
    val extraEulaResult = MutableLiveData<Any>()
    val eulaInfoResult = MutableLiveData<Result<EulaInfo>>()

    val completionResult = MutableLiveData<Result<Unit>>()

    /** Results of sending the agreed EULA version (UpdateEulaInfoCollector). */
    val updateEulaInfoResult = MutableLiveData<Result<*>>()

    /** Results of the periodic career update (UpdateRoutineUpdateTimeCollector). */
    val routineUpdateTimeResult = MutableLiveData<Result<*>>()

    /**
     * Sends the latest EULA version of [eulaInfo] as agreed; the results go to updateEulaInfoResult.
     */
    fun updateEulaInfo(eulaInfo: EulaInfo) {
        // The helper receives the view model so it can post its own results; this launch only
        // starts it.
        viewModelScope.launch {
            updateEulaInfoCoroutine(eulaInfo, this@SocialAccountViewModel)
        }
    }

    fun getMyInfo() {
        viewModelScope.launch {
            // collect suspends until the flow completes, so updateMyLocationInfo runs only after
            // that; if the flow never completes, the location update never runs.
            authRepository.getMyUserInfo().collect {
                myInfoResult.value = it
            }
            authRepository.updateMyLocationInfo()
        }
    }

    fun getUserInfo(userId: String) {
        viewModelScope.launch {
            // The parameter shadows the userId property, so the stored field is not used here.
            authRepository.getUserInfo(userId).collect {
                userInfoResult.value = it
            }
        }
    }

    fun openLandingPage(context: BaseActivity<*>, isDebugMode: Boolean) {
        // Logout is started but not awaited; the rest of this method continues at once.
        viewModelScope.launch {
            logoutCoroutine(this@SocialAccountViewModel)
        }

        if (!isDebugMode) {
            // Outside debug mode, the only effect is the logout.
            return
        }

        val appContext = context.getAppConfig()

        context.startActivity(
            Intent(Intent.ACTION_VIEW).apply {
                // CLEAR_TASK takes effect only together with NEW_TASK; with both, the current task
                // is cleared and the landing screen starts a fresh one.
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                data = Uri.parse("${appContext.scheme}://landing_internal")
            }
        )
    }

    /**
     * Updates the local libraries and user info, read from the server unless hasFinish is false;
     * each result goes to realmResult.
     */
    fun launchUpdateLibraries(hasFinish: Boolean = true) {
        viewModelScope.launch {
            updateAlsariaLibrariesCoroutine(this@SocialAccountViewModel, hasFinish)
        }
    }

    /**
     * Tells the backend the user has just gone through the periodic career update; each result
     * goes to routineUpdateTimeResult.
     */
    fun updateRoutineUpdateTime() {
        viewModelScope.launch {
            updateRoutineUpdateTimeCoroutine(this@SocialAccountViewModel)
        }
    }

    fun signUp(
        token: String,
        realId: String,
        gender: Gender,
        platform: LoginPlatform,
        name: String,
        licenseUrl: String
    ) {
        viewModelScope.launch {
            // Arguments are positional, so their order must match the SignUpReqBody constructor;
            // gender and platform are reduced to their raw values, with the platform value
            // converted to Int.
            val reqBody = SignUpReqBody(
                token,
                realId,
                gender.value,
                platform.value.toInt(),
                name,
                licenseUrl
            )

            // Each emission of the sign-up flow overwrites signUpResult, so observers see the
            // latest state.
            authRepository.signUp(reqBody).collect {
                signUpResult.value = it
            }
        }
    }

    fun updateAccount(
        name: String? = null,
        bio: String? = null,
        realId: String? = null,
        licenseUrl: String? = null,
        notifType: NotificationScope? = null,
        picture: String? = null,
        birthday: Long? = null,
        cover: String? = null,
    ) {
       viewModelScope.launch {
            // Each value reaches the helper under the parameter name paired with it here, not its
            // own name, so check the pairing before changing either side. lastName and gender are
            // always passed as null.
            updateUserInfoCoroutine(
                nickname = name,
                firstName = bio,
                lastName = null,
                gender = null,
                phoneNumber = realId,
                emailAddress = licenseUrl,
                countryCode = notifType,
                journey = picture,
                dateOfBirthStamp = birthday,
                avatarUrl = cover,
                viewModel = this@SocialAccountViewModel
            )
        }
    }
}
