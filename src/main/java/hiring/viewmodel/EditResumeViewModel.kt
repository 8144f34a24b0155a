/*
 * Holds the editable state of a hiring résumé and the steps that load, edit and mark it for
 * saving. On creation it collects the user's hiring data from the auth repository through
 * UserDataCollector, which fills the state flows, Compose states and snapshot lists below. Screens
 * then change that state through the setters, and list entries carry a DataState (Post, Patch,
 * Delete or Unchanged) that the edit and delete methods keep up to date. dispatchListChanges in
 * the companion turns those marks into one launched coroutine per changed entry. Single-choice and
 * address screens are wired by storing callbacks that the screen invokes with the user's pick.
 */
package hiring.viewmodel

import android.net.Uri
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.State
import androidx.core.net.toUri
import androidx.lifecycle.viewModelScope
import app.analytics.AnalyticCenter2 as AnalyticsEvents
import app.analytics5.EditResumeEvent
import app.resume.stringRes
import app.koin4.KoinComponentViewModel
import com.alsaria.auth.model.data.hiring.Education
import com.alsaria.auth.model.data.hiring.HiringUserData
import com.alsaria.auth.model.data.hiring.Language
import com.alsaria.auth.model.data.hiring.License
import com.alsaria.auth.model.data.hiring.WorkExperience
import com.alsaria.auth.model.repo.AuthRepositoryApi
import com.alsaria.hiring.mvvm.model.repo.UploadRepository
import ui.datepicker.formatEpochSeconds
import app.hiring.format.CityDistrict
import app.hiring.format.DataStateHolder
import app.hiring.format.checkInValidUserData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.labels.DataState
import app.labels.DegreeOption
import app.labels.DegreeType
import app.labels.EmploymentStatus
import app.labels.ExperienceYears
import app.labels.OnboardTime
import app.labels.ShiftPolicy
import app.labels.WorkShift
import app.labels.WorkType
import app.content.lists.District
import app.model.Gender
import app.network.state.NetworkUiState
import app.network.state.SnackbarState
import org.koin.core.component.inject
import repository.Result
import com.alsaria.auth.model.data.hiring.HiringLoginResBody

/**
 * analytics and authRepository are resolved through Koin's inject delegate. The init block reads
 * authRepository, so that dependency is resolved while the view model is being constructed.
 */
class EditResumeViewModel(
    val hiringRepository: UploadRepository,
    val externalCoroutineScope: CoroutineScope,
) : KoinComponentViewModel() {
    // inject AnalyticEvents
    val analytics: AnalyticsEvents by inject()

    // inject AuthRepository
    private val authRepository: AuthRepositoryApi by inject()
    /**
     * Returns the same injected instance as authRepo.
     */
    fun getAuthRepo(): AuthRepositoryApi = authRepository
    /**
     * The property getter would also compile to getAuthRepo() and clash with the function above on
     * the JVM, so it is renamed to getAuthRepoValue.
     */
    @get:JvmName("getAuthRepoValue")
    val authRepo: AuthRepositoryApi get() = authRepository

    // hiring login, started from the résumé entry view; every result of the login is kept
    val loginResult = MutableStateFlow<Result<HiringLoginResBody>?>(null)
    /**
     * Returns loginResult itself, typed as a read-only StateFlow. A null value means no login
     * result has been stored yet.
     */
    val resultFlow: StateFlow<Result<HiringLoginResBody>?> get() = loginResult

    /**
     * The login work runs in ResumeLoginJob inside viewModelScope, so it is cancelled when the
     * view model is cleared.
     */
    fun hiringLogin() {
        viewModelScope.launch { ResumeLoginJob(this@EditResumeViewModel).run() }
    }

    // title of the resume
    var resumeTitle = ""

    /**
     * Starts as Loading; userData exposes it read-only.
     */
    private val _hiringUserData = MutableStateFlow<Result<HiringUserData>>(Result.Loading())
    val userData: StateFlow<Result<HiringUserData>> = _hiringUserData.asStateFlow()

    // network loading state
    private val _networkUiState = kotlinx.coroutines.flow.MutableStateFlow(NetworkUiState())
    /**
     * Written by UserDataCollector, showError and updateSnackBarState; each of them copies the
     * current state and replaces only the fields it changes.
     */
    val networkUiState: StateFlow<NetworkUiState> = _networkUiState.asStateFlow()

    // check if there's a problem with the user's data
    private val _hasInvalidUserData = MutableStateFlow(false)
    /**
     * Only UserDataCollector writes this, and only to true, so once it is set it stays true for
     * the life of the view model.
     */
    val hasInvalidUserData: StateFlow<Boolean> = _hasInvalidUserData.asStateFlow()

    // working experience
    val workExperiences: SnapshotStateList<WorkExperience> = mutableStateListOf()

    // education
    val educations: SnapshotStateList<Education> = mutableStateListOf()
    /**
     * The education being edited. setEducation replaces it whole and does not touch the educations
     * list.
     */
    internal val _educationState = MutableStateFlow<Education>(Education())
    val educationState: StateFlow<Education> = _educationState.asStateFlow()

    // language
    val languages: SnapshotStateList<Language> = mutableStateListOf()
    /**
     * Public and mutable so that language editors can write into it directly; language is the
     * read-only view of the same flow.
     */
    val editingLanguage = MutableStateFlow<Language>(Language())
    val language: StateFlow<Language> = editingLanguage.asStateFlow()

    // license
    private val _licenseState = MutableStateFlow<Any?>(null)
    val licenseState: StateFlow<Any?> = _licenseState.asStateFlow()

    /**
     * The callbacks below default to no-ops. updateContactAddress and openSingleChoice replace
     * them, so the screen opened last decides what a pick does.
     */
    var onResumeChanged: (District) -> Unit = {}

    var onNameChanged: (String) -> Unit = {}

    var onIndexChanged: (Int) -> Unit = {}

    private val _birthday = MutableStateFlow<Long?>(null)
    val birthday: StateFlow<Long?> = _birthday.asStateFlow()

    /**
     * Converts the birthday from epoch seconds to "yyyy/MM/dd". A null birthday maps to null, and
     * "" is shown before the first upstream value. WhileSubscribed(5_000) keeps the mapping alive
     * for five seconds after the last collector leaves.
     */
    val birthdayString = birthday
        .map {
            it?.let { seconds -> formatEpochSeconds(seconds, pattern = "yyyy/MM/dd") }
        }
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(5_000),
            initialValue = "",

            )
    /**
     * The four parts of the available-time range, filled from stored "HH:mm" strings. They start
     * as "", so availableTimeRange stays null until all four are set.
     */
    val availableStartHour = mutableStateOf<String?>("")
    val availableStartMinute = mutableStateOf<String?>("")
    val availableEndHour = mutableStateOf<String?>("")
    val availableEndMinute = mutableStateOf<String?>("")

    // "HH:mm ~ HH:mm", or null while any part is missing
    val availableTimeRange: State<String?> = derivedStateOf {
        // Recomputed whenever one of the four states changes. For example, start "09"/"00" and end
        // "18"/"30" give "09:00 ~ 18:30", while one empty or null part gives null.
        if (availableStartHour.value?.isNotEmpty() == true && availableEndHour.value?.isNotEmpty() == true &&
            availableStartMinute.value?.isNotEmpty() == true && availableEndMinute.value?.isNotEmpty() == true
        ) {
            "${availableStartHour.value}:" +
                    "${availableStartMinute.value} ~ " +
                    "${availableEndHour.value}:" +
                    "${availableEndMinute.value}"
        } else {
            null
        }
    }

    /**
     * Filled only when the loaded salary range parses as two integers; see the parsing in
     * UserDataCollector.
     */
    internal val _salaryMin = MutableStateFlow<Int?>(null)
    val salaryMin: StateFlow<Int?> = _salaryMin.asStateFlow()

    internal val _salaryMax = MutableStateFlow<Int?>(null)
    val salaryMax: StateFlow<Int?> = _salaryMax.asStateFlow()

    /**
     * Public mutable flow for the photo; picture is its read-only view. The loaded picture string
     * is stored here as a Uri.
     */
    val photoUri = MutableStateFlow<Uri?>(null)
    val picture: StateFlow<Uri?> = photoUri.asStateFlow()

    internal val _gender = MutableStateFlow<Gender?>(null)
    val gender: StateFlow<Gender?> = _gender.asStateFlow()

    /**
     * Compose state written by updateName and by the loaded data, where a null name becomes "".
     */
    val name = mutableStateOf("")

    internal val _yearsOfExperience = MutableStateFlow<ExperienceYears?>(null)
    val yearsOfExperience: StateFlow<ExperienceYears?> = _yearsOfExperience.asStateFlow()

    internal val _employmentStatus = MutableStateFlow<EmploymentStatus?>(null)
    val employmentStatus: StateFlow<EmploymentStatus?> = _employmentStatus.asStateFlow()

    private val _email = MutableStateFlow("")
    val email: StateFlow<String> = _email.asStateFlow()

    private val _phone = MutableStateFlow("")
    val phone: StateFlow<String> = _phone.asStateFlow()

    internal val _workType = MutableStateFlow<WorkType?>(null)
    val workType: StateFlow<WorkType?> = _workType.asStateFlow()

    internal val _onboardTime = MutableStateFlow<OnboardTime?>(null)
    val onboardTime: StateFlow<OnboardTime?> = _onboardTime.asStateFlow()

    /**
     * Set from the loaded data and by the contact-address callbacks that updateContactAddress
     * installs.
     */
    val residenceCity = mutableStateOf<District?>(null)
    val residenceDistrict = mutableStateOf("")

    /**
     * Loaded by pairing the desired cities with the desired districts position by position.
     */
    val mutableWorkLocations = MutableStateFlow<List<CityDistrict>>(listOf())
    // desired working cities and districts
    val cityDistricts: StateFlow<List<CityDistrict>> = mutableWorkLocations.asStateFlow()


    internal val _shiftPolicy = MutableStateFlow<ShiftPolicy?>(null)
    val shiftPolicy: StateFlow<ShiftPolicy?> = _shiftPolicy.asStateFlow()
    /**
     * Null until data has been loaded, and also null when the loaded conditions carry no work
     * shifts.
     */
    val workShiftFlow =  MutableStateFlow<List<WorkShift>?>(null)
    val workShifts: StateFlow<List<WorkShift>?> = workShiftFlow.asStateFlow()
    val licenseFlow = MutableStateFlow<List<License>?>(null)
    val license: StateFlow<List<License>?> = licenseFlow.asStateFlow()

    private val _bio = MutableStateFlow("")
    val bio: StateFlow<String> = _bio.asStateFlow()
    // current resume district
    var currentResumeDistrict: District? = null
    /**
     * Set by updateContactAddress to the stored residence district.
     */
    var editingText: String? = null
    /**
     * A separate list copied from the loaded licenses by toList, kept next to licenseFlow.
     */
    var licenseList: List<License>? = null

    /**
     * Each emission from getHiringUserData goes to UserDataCollector. The collection runs in
     * viewModelScope and stops when the view model is cleared.
     */
    init {
        viewModelScope.launch {
            // preload all user data from the backend
            authRepository.getHiringUserData().collect(UserDataCollector())
        }
    }

    /**
     * Stores the edited entry at index and keeps the existing entry's DataState, except that
     * Unchanged becomes Patch because the entry now differs from the server copy. An index at or
     * past the end appends an empty Post placeholder and retries. For example, with size 2 and
     * index 4, placeholders go to slots 2, 3 and 4, and then slot 4 is replaced. Slots 2 and 3
     * remain as empty Post entries.
     */
    fun setWorkExperience(
        index: Int,
        workExperience: WorkExperience
    ) {
        if (index < workExperiences.size) {
            // Any other DataState value leaves the stored entry untouched.
            when (workExperiences[index].dataState) {
                DataState.Post -> {
                    workExperiences[index] = workExperience.copy(
                        dataState = DataState.Post
                    )
                }

                DataState.Patch -> {
                    workExperiences[index] = workExperience.copy(
                        dataState = DataState.Patch
                    )
                }

                DataState.Delete -> {
                    workExperiences[index] = workExperience.copy(
                        dataState = DataState.Delete
                    )
                }

                // An entry loaded from the server becomes Patch on its first edit.
                DataState.Unchanged -> {
                    workExperiences[index] = workExperience.copy(
                        dataState = DataState.Patch
                    )
                }

                else -> {}
            }
        } else {
            // The placeholder is Post, so the recursive call keeps the new entry as Post.
            workExperiences.add(
                WorkExperience(
                    dataState = DataState.Post
                )
            )
            setWorkExperience(index, workExperience)
        }
    }

    /**
     * Only replaces the draft. Adding it to educations is left to the caller.
     */
    fun setEducation(education: Education) {
        _educationState.value = education
    }

    /** Stores the edited work experience at index (appended when index is past the end). */
    fun editWorkExperienceItem(index: Int, workExperience: WorkExperience) {
        setWorkExperience(index, workExperience)
    }

    /** Marks the work experience at index Delete; it stays in the list so the indices hold. */
    fun deleteWorkExperienceItem(index: Int) {
        // An index past the end is ignored. A negative index fails the size check's intent and
        // throws on the list access.
        if (index < workExperiences.size) {
            workExperiences[index] = workExperiences[index].copy(dataState = DataState.Delete)
        }
    }

    /**
     * Stores the edited language at index: a new entry stays Post, an unchanged one becomes
     * Patch, Patch and Delete are kept. An index at or past the end appends it as Post.
     */
    fun saveLanguage(index: Int, language: Language) {
        // Unlike setWorkExperience, an index past the end appends a single entry at the end, not
        // at that index. For example, with size 2 and index 5, the entry lands at index 2.
        if (index < languages.size) {
            val state = when (languages[index].dataState) {
                DataState.Unchanged -> DataState.Patch
                else -> languages[index].dataState
            }
            languages[index] = language.copy(dataState = state)
        } else {
            languages.add(language.copy(dataState = DataState.Post))
        }
    }

    /** Marks the language at index Delete; it stays in the list so the indices hold. */
    fun deleteLanguage(index: Int) {
        if (index < languages.size) {
            languages[index] = languages[index].copy(dataState = DataState.Delete)
        }
    }

    /**
     * Plain setters that overwrite the backing flow or state with no validation.
     */
    fun setBio(bio: String) {
        _bio.value = bio
    }

    fun updateName(name: String) {
        this.name.value = name
    }

    fun updateDate(birthday: Long) {
        _birthday.value = birthday
    }

    fun updateEmail(email: String) {
        _email.value = email
    }

    fun updatePhone(phone: String) {
        _phone.value = phone
    }

    // The single-choice screen (SingleChoiceScreen): the row that opens it sets the option labels
    // (string resource ids), the label chosen now and the selector that stores the picked index.
    private val _singleChoiceOptions = MutableStateFlow<List<Int>?>(null)
    /**
     * The options as string resource ids, in the same order as the companion lists.
     */
    val singleChoiceOptions: StateFlow<List<Int>?> = _singleChoiceOptions.asStateFlow()
    /**
     * Holds the current label for any single-choice row, not only language rows.
     */
    var selectedLanguageLabel: String? = null

    /**
     * Each call overwrites the options, the label and onIndexChanged, so only the most recently
     * opened row receives the picked index.
     */
    private fun openSingleChoice(label: String?, options: List<Int>, selector: (Int) -> Unit) {
        selectedLanguageLabel = label
        _singleChoiceOptions.value = options
        onIndexChanged = selector
    }

    /**
     * The selector gets an index into the same list that produced the options, here genders.
     */
    fun updateGender(label: String?) = openSingleChoice(label, genders.map { it.stringRes }, GenderSelector(this))

    fun updateEmploymentStatus(label: String?) =
        openSingleChoice(label, employmentStatuses.map { it.stringRes }, EmploymentStatusSelector(this))

    fun updateWorkType(label: String?) = openSingleChoice(label, workTypes.map { it.stringRes }, WorkTypeSelector(this))

    fun updateShiftPolicy(label: String?) =
        openSingleChoice(label, shiftPolicies.map { it.stringRes }, ShiftPolicySelector(this))

    fun updateOnboard(label: String?) = openSingleChoice(label, onboardOptions.map { it.stringRes }, OnboardSelector(this))

    /** The education editor's degree row (DegreeSelector writes the pick into the edited education). */
    fun updateDegree(label: String?) = openSingleChoice(label, degreeTypes.map { it.stringRes }, DegreeSelector(this))

    /** The language editor's language row (LanguageTypeSelector writes the pick into the edited language). */
    fun updateLanguageType(label: String?) =
        openSingleChoice(label, languageLevels.map { it.stringRes }, LanguageTypeSelector(this))

    /**
     * The Companion prefix is needed because the instance property yearsOfExperience (a StateFlow)
     * would otherwise shadow the companion list.
     */
    fun updateYOE(label: String?) =
        openSingleChoice(label, Companion.yearsOfExperience.map { it.stringRes }, YearOfExperienceSelector(this))

    /** The contact address screens: the picked city, then the picked district, go to the residence fields. */
    fun updateContactAddress() {
        // The district list opens with the stored district selected.
        editingText = residenceDistrict.value
        // The city screen calls onResumeChanged with a District, and the district screen then
        // calls onNameChanged with a String.
        onResumeChanged = ContactCityUpdater(this)
        onNameChanged = ContactDistrictUpdater(this)
    }

    /** Logs the preview's "revise résumé" tap. */
    fun sendEditResumeEvent() {
        // Sends the Edit action of EditResumeEvent through the injected analytics.
        analytics.trackEvent(EditResumeEvent(EditResumeEvent.Action.Edit))
    }

    /**
     * Uploads the picked photo; photoUri takes the uploaded url once the upload succeeds. A null
     * uri (picker cancelled) does nothing.
     */
    fun pickPhotoFromGallery(uri: Uri?) {
        // Returns before launching anything when the picker gave no uri.
        uri ?: return
        // Tied to viewModelScope, so clearing the view model cancels an upload that is still
        // running.
        viewModelScope.launch {
            PhotoUploadJob(this@EditResumeViewModel, uri).run()
        }
    }

    /**
     * index is passed as errorMessageStringResource, so callers pass a string resource id. The
     * loading flag is left as it is.
     */
    fun showError(index: Int) {
        _networkUiState.update { currentState ->
            currentState.copy(
                errorSnackbarState = SnackbarState(
                    isShown = true,
                    errorMessageStringResource = index
                )
            )
        }
    }

    /**
     * Hides the snackbar once it has been dismissed.
     */
    fun updateSnackBarState() {
        // A default SnackbarState replaces the shown one, which hides it and drops its message.
        _networkUiState.update { it.copy(errorSnackbarState = SnackbarState()) }
    }

    // region :: suspend job
    
    companion object {
        // The single-choice options, in the order the selectors index them.
        val genders: List<Gender> = Gender.entries
        /**
         * entries follows enum declaration order, and selectors index into these lists, so
         * reordering an enum changes which value a stored index means.
         */
        val employmentStatuses: List<EmploymentStatus> = EmploymentStatus.entries
        val workTypes: List<WorkType> = WorkType.entries
        val shiftPolicies: List<ShiftPolicy> = ShiftPolicy.entries
        val onboardOptions: List<OnboardTime> = OnboardTime.entries
        val yearsOfExperience: List<ExperienceYears> = ExperienceYears.entries
        val degreeTypes: List<DegreeType> = DegreeType.entries
        val languageLevels: List<DegreeOption> = DegreeOption.entries

        /**
         * Iterates over the given list of DataStateHolder items and performs
         * the provided asynchronous action based on the item's DataState.
         *
         * @param list The list of DataStateHolder items to process.
         * @param scope The CoroutineScope in which to launch a coroutine for each item.
         */
        fun <T : DataStateHolder> dispatchListChanges(
            list: List<T>,
            scope: CoroutineScope,
            onPost: suspend (T) -> Unit,
            onPatch: suspend (T) -> Unit,
            onDelete: suspend (T) -> Unit
        ) {
            // Each Post, Patch or Delete item gets its own coroutine in scope, launched in list
            // order, but nothing orders their completion. For example, [Post, Unchanged, Delete]
            // launches two coroutines, and an empty list launches none.
            list.forEach { item ->
                when (item.dataState) {
                    DataState.Post -> {
                        scope.launch {
                            onPost(item)
                        }
                    }

                    DataState.Patch -> {
                        scope.launch {
                            onPatch(item)
                        }
                    }

                    DataState.Delete -> {
                        scope.launch {
                            onDelete(item)
                        }
                    }

                    DataState.Unchanged -> {
                        // Do nothing
                    }

                    else -> {}
                }
            }
        }
    }


    /**
     * Inner class, so each emission writes straight into this view model's flows and lists.
     */
    inner class UserDataCollector: FlowCollector<Result<HiringUserData>> {
        override suspend fun emit(value: Result<HiringUserData>) {
            // Loading also clears any shown snackbar.
            when (value) {
                is Result.Loading -> _networkUiState.update { it.copy(isLoading = true, errorSnackbarState = SnackbarState()) }

                is Result.Success -> {
                    // update network ui state
                    _networkUiState.update { it.copy(isLoading = false, errorSnackbarState = SnackbarState()) }

                    // *** important
                    // check if invalid data exists
                    if (value.data.checkInValidUserData()) {
                        // Loading continues after this, so invalid data is still placed in the
                        // fields.
                        _hasInvalidUserData.value = true
                    }

                    // An absent field maps to null, or to "" for the String flows, replacing what
                    // was there before.
                    val userData = value.data

                    // preload all user data into view model
                    // birthday
                    _birthday.value = userData.birthday
                    // name
                    name.value = userData.name ?: ""
                    // gender
                    _gender.value = userData.gender
                    // employment status
                    _employmentStatus.value = userData.employmentStatus
                    // email
                    _email.value = userData.email ?: ""
                    // phone
                    _phone.value = userData.phone ?: ""
                    // picture url
                    photoUri.value = if (userData.picture == null) null else userData.picture!!.toUri()
                    // desired work conditions
                    val desiredWorkConditions = userData.desiredWorkConditions

                    // When desiredWorkConditions is null, these fields become null.
                    _yearsOfExperience.value = desiredWorkConditions?.yearOfExperience
                    _workType.value = desiredWorkConditions?.workType
                    residenceCity.value = userData.residenceCity
                    residenceDistrict.value = userData.residenceDistrict ?: ""
                    _onboardTime.value = desiredWorkConditions?.onboardTime

                    // available time
                    availableStartHour.value = userData.earliestAvailableTime?.split(":")?.get(0)
                    // Expects "HH:mm"; for example, "09:30" gives the hour "09" and the minute
                    // "30". A null time leaves both parts null.
                    availableStartMinute.value = userData.earliestAvailableTime?.split(":")?.get(1)
                    availableEndHour.value = userData.latestAvailableTime?.split(":")?.get(0)
                    availableEndMinute.value = userData.latestAvailableTime?.split(":")?.get(1)

                    // city districts
                    val cities = desiredWorkConditions?.cities
                    val districts = desiredWorkConditions?.districts
                    // zip stops at the shorter list, so three cities with two districts give two
                    // pairs. A null or empty side gives an empty list.
                    mutableWorkLocations.value = if (cities.isNullOrEmpty() || districts.isNullOrEmpty()) {
                        listOf()
                    } else {
                        cities.zip(districts) { city, district ->
                            CityDistrict(city, district)
                        }
                    }
                    // shift policy
                    _shiftPolicy.value = desiredWorkConditions?.shiftPolicy
                    // work shifts
                    workShiftFlow.value = desiredWorkConditions?.workShifts
                    // license
                    licenseFlow.value = userData.license
                    // licenseFlow keeps the loaded list, while licenseList keeps its own copy.
                    licenseList = userData.license?.toList()
                    // bio
                    _bio.value = userData.bio ?: ""

                    // languages
                    userData.language?.let {
                        // A null list keeps the current entries. A non-null list replaces them
                        // with the loaded items and their DataState as loaded. The same holds for
                        // work experiences and educations below.
                        languages.clear()
                        languages.addAll(it)
                    }
                    // work experiences
                    userData.workExperience?.let {
                        workExperiences.clear()
                        workExperiences.addAll(it)
                    }

                    // educations
                    userData.education?.let {
                        educations.clear()
                        educations.addAll(it)
                    }
                    // salary range
                    desiredWorkConditions?.salaryRange?.let {
                        // Splitting the string on the '-' character.
                        val parts = it.split("-")

                        // Make sure we have exactly two parts.
                        if (parts.size == 2) {
                            // Parse both parts of the string to integers.
                            val min = parts[0].toIntOrNull()
                            // "30000-50000" gives 30000 and 50000. "30000-" leaves max null, and
                            // "1-2-3" has three parts; in both cases neither field changes and
                            // earlier values remain.
                            val max = parts[1].toIntOrNull()

                            // Store both values if both numbers were parsed successfully.
                            if (min != null && max != null) {
                                _salaryMin.value = min
                                _salaryMax.value = max
                            }
                        }
                    }
                }

                is Result.Failure -> {
                    // update network ui state
                    _networkUiState.update {
                        // Turns loading off and shows the failure message, or "" when it is null.
                        it.copy(
                            isLoading = false,
                            errorSnackbarState = SnackbarState(
                                isShown = true,
                                errorMessage = value.message ?: ""
                            )
                        )
                    }
                }
            }
        }
    }

    // endregion
}
