package hiring.viewmodel

import androidx.lifecycle.viewModelScope
import app.analytics.AnalyticCenter2
import app.analytics5.CreateResumeProgressEvent
import app.content.lists.District
import app.koin4.KoinComponentViewModel
import app.labels.ExperienceYears
import app.network.state.NetworkUiState
import app.network.state.SnackbarState
import com.alsaria.auth.model.data.hiring.DesiredWorkConditions
import com.alsaria.auth.model.data.hiring.HiringUserData
import com.alsaria.auth.model.repo.AuthRepositoryApi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import org.koin.core.component.inject
import repository.Result
import java.time.LocalDate
import java.time.ZoneId

/**
 * The create-résumé survey: name, birthday, residence city, contact and years of experience, one
 * step each, then the answers are patched into the hiring user data.
 */
class ContactViewModel(
    internal val authRepository: AuthRepositoryApi,
) : KoinComponentViewModel() {

    private val analyticCenter: AnalyticCenter2 by inject()

    // survey step, 0 to 5
    val progress = MutableStateFlow(0)
    val currentStep: MutableStateFlow<Int> get() = progress

    // name
    private val _name = MutableStateFlow("")
    val name: StateFlow<String> = _name.asStateFlow()
    val isNextEnabled: StateFlow<Boolean> = HiringSurveyViewModel.NameNonEmptyFlow(name)
        .stateIn(viewModelScope, SharingStarted.Eagerly, false)

    // birthday
    private val _year = MutableStateFlow("")
    val year: StateFlow<String> = _year.asStateFlow()
    private val _month = MutableStateFlow("")
    val month: StateFlow<String> = _month.asStateFlow()
    private val _day = MutableStateFlow("")
    val day: StateFlow<String> = _day.asStateFlow()
    val nextEnabled: StateFlow<Boolean> = combine(year, month, day) { y, m, d ->
        HiringSurveyViewModel.BirthdayValidationContinuation(y, m, d)
    }.stateIn(viewModelScope, SharingStarted.Eagerly, false)

    // residence city, as an index into taiwanCities
    val city = MutableStateFlow(0)
    val taiwanCities: StateFlow<List<District>> = MutableStateFlow(District.entries.toList())
    val selectedCity: StateFlow<District> = city.map { taiwanCities.value[it] }
        .stateIn(viewModelScope, SharingStarted.Eagerly, taiwanCities.value[city.value])
    val onValueChange: (Int) -> Unit = { index -> city.value = index }

    // residence district, one of the selected city's districts
    val district = MutableStateFlow("")
    val onDistrictSelected: (String) -> Unit = { name -> district.value = name }

    // contact
    val email = MutableStateFlow("")
    val phone = MutableStateFlow("")
    val canProceed: StateFlow<Boolean> = combine(email, phone) { e, p ->
        HiringSurveyViewModel.ContactValidationContinuation(e, p)
    }.stateIn(viewModelScope, SharingStarted.Eagerly, false)

    // years of experience
    val yearOfExperienceOptions: StateFlow<List<ExperienceYears>> =
        MutableStateFlow(ExperienceYears.entries.toList())
    private val _selectedYearOfExperience = MutableStateFlow(ExperienceYears.entries.first())
    val selectedYearOfExperience: StateFlow<ExperienceYears> = _selectedYearOfExperience.asStateFlow()
    val onYearOfExperienceSelected: (Int) -> Unit = { index ->
        _selectedYearOfExperience.value = yearOfExperienceOptions.value[index]
    }

    // upload state
    private val _uiState = MutableStateFlow(NetworkUiState(isLoading = false))
    val uiState: StateFlow<NetworkUiState> = _uiState.asStateFlow()
    internal val state: MutableStateFlow<NetworkUiState> get() = _uiState

    fun updateName(name: String) {
        _name.value = name
    }

    fun updateYear(year: String) {
        _year.value = year
    }

    fun updateMonth(month: String) {
        _month.value = month
    }

    fun updateDay(day: String) {
        _day.value = day
    }

    fun clickNext() {
        progress.update { it + 1 }
    }

    fun clickPrevious() {
        progress.update { (it - 1).coerceAtLeast(0) }
    }

    fun onResumeClick() = clickNext()

    fun onResumeBack() = clickPrevious()

    /**
     * Tracks the step now shown.
     */
    fun sendEvent() {
        analyticCenter.track(CreateResumeProgressEvent(progress.value))
    }

    /**
     * Patches the survey's answers into the hiring user data; block runs once that succeeded.
     */
    fun uploadUserData(block: () -> Unit) {
        val birthday = LocalDate.of(year.value.toInt(), month.value.toInt(), day.value.toInt())
            .atStartOfDay(ZoneId.systemDefault()).toEpochSecond()
        val userData = HiringUserData(
            name = name.value,
            birthday = birthday,
            residenceCity = selectedCity.value,
            residenceDistrict = district.value,
            email = email.value,
            phone = phone.value,
            desiredWorkConditions = DesiredWorkConditions(
                yearOfExperience = selectedYearOfExperience.value,
            ),
        )
        viewModelScope.launch {
            UploadUserDataContinuation(this@ContactViewModel, userData, block)
        }
    }
}
