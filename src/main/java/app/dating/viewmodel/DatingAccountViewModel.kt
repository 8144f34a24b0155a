/*
 * Holds the dating account screens' state and starts their server calls. Each launch method starts
 * a coroutine in viewModelScope and calls a suspend extension, which collects a repository flow
 * into one of the LiveData fields. Profile edits and filter edits both go through PatchMySelreDex
 * and post to patchLive, signup posts to signupLive, and image upload posts to uploadLive.
 * Coroutines still running are cancelled when the ViewModel's scope is cleared.
 */
package app.dating.viewmodel

import app.dating.model.CardFrame
import android.net.Uri
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.model.Gender
import app.upload.UploadFileResBody
import com.alsaria.auth.model.data.desla.MyDatingUserProfile
import com.alsaria.auth.model.repo.AuthRepository
import com.obtefen.desla.mvvm.model.repo.DatingRepository
import kotlinx.coroutines.launch
import org.koin.core.component.inject
import org.koin.core.context.GlobalContext
import base.BaseViewModel
import repository.Result

class DatingAccountViewModel() : BaseViewModel() {
    /**
     * inject returns a Lazy, so the repository is resolved only on the first read of value, as
     * UploadImage does.
     */
    val dataRepository = inject<DatingRepository>()
    // The local dating state (flavor, stored profile), read through value like dataRepository.
    val profileRepository = inject<dating.profile.DatingRepository>()
    // Resolved from the global Koin context rather than this component's scope
    val authRepository: AuthRepository by GlobalContext.get().inject()

    val profileLive = MutableLiveData<Result<MyDatingUserProfile>>()
    val signupLive = MutableLiveData<Result<MyDatingUserProfile>>()

    var searchText: String = ""
    var gender: Gender = Gender.Male
    var selectedTags: List<String> = listOf()
    val emptyFilter: List<String> = listOf()


    /**
     * Every parameter defaults to null, so a caller passes only the fields it means to change.
     * The filter fields are set through updateProfile instead.
     */
    fun launchPatchProfile(
        name: String? = null,
        lastSeen: Long? = null,
        selfTags: List<String>? = null,
        photoUrls: List<String>? = null,
        workPhoto: String? = null,
        dailyPhoto: String? = null,
        hobbyPhoto: String? = null,
        cardFrame: CardFrame? = null,
        intro: String? = null,
        findRelation: String? = null,
        pet: String? = null,
        workout: String? = null,
        smoke: String? = null,
        drink: String? = null,
        offDay: String? = null,
        foodie: String? = null,
        bloodType: String? = null,
    ) {
        // Returns at once, and the outcome reaches the UI only through patchLive. The four filter
        // fields are passed as null here, so a profile edit never carries filter values.
        viewModelScope.launch {
            PatchMySelreDex(
                cardFrame = cardFrame,
                name = name,
                lastSeen = lastSeen,
                selfTags = selfTags,
                photoUrls = photoUrls,
                workPhoto = workPhoto,
                dailyPhoto = dailyPhoto,
                hobbyPhoto = hobbyPhoto,
                intro = intro,
                findRelation = findRelation,
                pet = pet,
                workout = workout,
                smoke = smoke,
                drink = drink,
                offDay = offDay,
                foodie = foodie,
                bloodType = bloodType,
                minAge = null,
                maxAge = null,
                distance = null,
                jobs = null
            )
        }
    }

    /**
     * The filter's age range, distance and excluded jobs; every other field is sent as null.
     */
    fun updateProfile(ageMax: Int?, ageMin: Int?, matchDistance: Long?, jobs: List<String>?) {
        // ageMax comes before ageMin in this signature, and both are passed on by name. For
        // example, updateProfile(40, 20, 5000L, null) sends minAge 20, maxAge 40, distance 5000
        // and jobs null.
        viewModelScope.launch {
            PatchMySelreDex(
                cardFrame = null, name = null, lastSeen = null, selfTags = null, photoUrls = null,
                workPhoto = null, dailyPhoto = null, hobbyPhoto = null, intro = null,
                findRelation = null, pet = null, workout = null, smoke = null, drink = null,
                offDay = null, foodie = null, bloodType = null,
                minAge = ageMin, maxAge = ageMax, distance = matchDistance, jobs = jobs
            )
        }
    }

    /**
     * Profile edits and filter edits both post here, so one observer sees the results of both
     * kinds of patch.
     */
    val patchLive = MutableLiveData<Result<Unit>>()

    /**
     * The upload body inside the result may be null.
     */
    val uploadLive = MutableLiveData<Result<UploadFileResBody?>>()


    var searchKeyword: String? = null
    var searchLocation: String? = null
    var searchName: String? = null
    var lastSeen: Long = 0L


    var intro: String? = null

    fun launchSignupDatingUser(
        name: String,
        gender: Gender,
        birthday: Long,
        selfTags: List<String>,
        medias: List<String>,
        workPhoto: String?,
        dailyPhoto: String?,
        hobbyPhoto: String?
    ) {
        // The app id, app user id, job and company id are not taken from the caller.
        // SignupDatingUser reads them from the repositories when the request is built.
        viewModelScope.launch {
            SignupDatingUser(name, gender, birthday, selfTags, medias, workPhoto, dailyPhoto, hobbyPhoto)
        }
    }

    fun deslaLogin() {
        viewModelScope.launch { login() }
    }

    fun uploadImage(imageUri: Uri) {
        // The dating repository is resolved here on first use.
        viewModelScope.launch { UploadImage(imageUri) }
    }
}
