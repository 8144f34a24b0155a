package app.viewmodel.specialty

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asFlow
import app.model.application.ApplicationResBody
import app.model.application.ApplicationType
import app.model.application.BaseApplication
import app.model.application.EmptyApplication
import base.BaseViewModel
import com.alsaria.social.mvvm.model.data.specialty.ApplicationReqBody
import com.alsaria.social.mvvm.model.data.specialty.ApplicationReview
import com.alsaria.social.mvvm.model.data.specialty.toApplicationReqBodies
import com.alsaria.social.mvvm.model.repo.specialty.SpecialtyRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import repository.Result

/**
 * The continuations and collectors of this package name the same view model.
 */
typealias SpecialtyReviewViewModel = ReviewViewModel

/**
 * State of the specialty/clinic certificate review (SpecialtyReviewActivity, its two pages and the
 * photo views, and the specialty section of the career editor). The requests run through
 * getMyApplications, submitApplications and updateApplications of this package.
 */
class ReviewViewModel(val repository: SpecialtyRepository) : BaseViewModel() {

    enum class Page { UploadDoc, ReviewStatus }

    val pageState = MutableLiveData<Page>()

    // Written by MyApplicationsCollector: the user's specialty and clinic applications.
    val myApplicationsResult = MutableLiveData<Result<*>>()

    // Written by SubmitApplicationsCollector and UpdateApplicationsCollector.
    val applicationsResult = MutableLiveData<Result<*>>()

    @Suppress("UNCHECKED_CAST")
    val loadResult: LiveData<Result<ApplicationResBody>>
        get() = myApplicationsResult as LiveData<Result<ApplicationResBody>>

    val reviewData: LiveData<Result<ApplicationResBody>>
        get() = loadResult

    val submitResult: LiveData<Result<*>>
        get() = applicationsResult

    val stateChangesFlow: LiveData<Result<*>>
        get() = applicationsResult

    // One slot per photo of the specialty grid (3) and the clinic row (1).
    val applications = MutableLiveData<List<BaseApplication>>(MutableList(SPECIALTY_SLOTS) { EmptyApplication() })
    val clinicApplications = MutableLiveData<List<BaseApplication>>(MutableList(CLINIC_SLOTS) { EmptyApplication() })

    // The row whose photo is being picked: selectedIndex in the specialty grid, pendingIndex in
    // the clinic row.
    var selectedIndex: Int? = null
    var pendingIndex: Int? = null

    // The reviewed applications shown on the status page; setting them shows them in the grids.
    var specialities: List<ApplicationReview> = emptyList()
        set(value) {
            field = value
            applications.value = value
        }
    var clinics: List<ApplicationReview> = emptyList()
        set(value) {
            field = value
            clinicApplications.value = value
        }

    // Submitting is possible once a photo was picked or a reviewed application is shown.
    val submitEnabled: Flow<Boolean> =
        applications.asFlow().combine(clinicApplications.asFlow()) { specialty, clinic ->
            HasApplicationsCombiner(specialty, clinic)
        }

    val canSubmit: Flow<Boolean>
        get() = submitEnabled

    /**
     * Keeps the picked file on the row chosen for this type, so it is sent with the next submit.
     */
    fun uploadImage(type: ApplicationType, uri: String) {
        val (list, index) = when (type) {
            ApplicationType.Specialty -> applications to selectedIndex
            ApplicationType.Clinic -> clinicApplications to pendingIndex
        }
        val apps = list.value ?: return
        index?.let { apps.getOrNull(it)?.localUri = uri }
        list.value = apps
    }

    fun postApplications(apps: List<BaseApplication>) {
        applications.postValue(apps)
    }

    fun postClinicApplications(apps: List<BaseApplication>) {
        clinicApplications.postValue(apps)
    }

    /**
     * The request bodies of every row with a picked photo, specialties first.
     */
    fun collectApplications(): List<ApplicationReqBody> =
        applications.value.orEmpty().toApplicationReqBodies(ApplicationType.Specialty) +
                clinicApplications.value.orEmpty().toApplicationReqBodies(ApplicationType.Clinic)

    companion object {
        const val SPECIALTY_SLOTS = 3
        const val CLINIC_SLOTS = 1
    }
}
