package app.dating.viewmodel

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
import repository.Result

class DatingAccountViewModel() : BaseViewModel() {
    /**
     * inject returns a Lazy, so callers reach the repository through value.
     */
    val dataRepository = inject<DatingRepository>()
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
     * hometown cannot be set here and is always sent as null.
     */
    fun launchPatchProfile(
        name: String? = null,
        birthYear: Long? = null,
        interests: List<String>? = null,
        tags: ArrayList<String>? = null,
        bio: String? = null,
        jobTitle: String? = null,
        company: String? = null,
        school: String? = null,
        cardFrame: CardFrame? = null,
        nationality: String? = null,
        religion: String? = null,
        smoking: String? = null,
        drinking: String? = null,
        height: String? = null,
        weight: String? = null,
        hobby: String? = null,
        pet: String? = null,
        minAge: Int? = null,
        maxAge: Int? = null,
        distance: Long? = null,
        photoTags: List<String>? = null,
    ) {
        // Runs in viewModelScope, so an unfinished patch is cancelled when this ViewModel is
        // cleared. The outcome arrives through patchLive.
        viewModelScope.launch {
            // Named arguments keep minAge, distance and maxAge matched to the right fields even
            // though they are listed in a different order.
            PatchMySelreDex(
                name = name,
                birthYear = birthYear,
                interests = interests,
                tags = tags,
                bio = bio,
                jobTitle = jobTitle,
                company = company,
                school = school,
                cardFrame = cardFrame,
                hometown = null,
                nationality = nationality,
                religion = religion,
                smoking = smoking,
                drinking = drinking,
                height = height,
                weight = weight,
                hobby = hobby,
                pet = pet,
                minAge = minAge,
                distance = distance,
                maxAge = maxAge,
                photoTags = photoTags
            )
        }
    }

    val patchLive = MutableLiveData<Result<Unit>>()

    val uploadLive = MutableLiveData<Result<UploadFileResBody?>>()


    var searchKeyword: String? = null
    var searchLocation: String? = null
    var searchName: String? = null
    var lastSeen: Long = 0L


}
