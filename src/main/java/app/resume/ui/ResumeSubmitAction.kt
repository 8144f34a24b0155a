/*
 * Submit handler for the resume editor: it checks the view model's fields one by one and stops at
 * the first missing or malformed value, showing that field's error. Only after every check passes
 * does it log a submit event, build the user data and desired work conditions, and launch the save
 * on the view model's external coroutine scope. Licenses are diffed against the stored list, and
 * the work experience, education and language lists go to dispatchListChanges with
 * repository-backed handlers. It then navigates up at once, without waiting for the launched jobs.
 */
package app.resume.ui

import app.analytics5.EditResumeEvent
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import app.extension.isEmail
import app.labels.DataState
import app.navigation5.Navigator
import com.alsaria.auth.model.data.hiring.DesiredWorkConditions
import com.alsaria.auth.model.data.hiring.HiringUserData
import com.alsaria.auth.model.repo.AuthRepositoryApi
import com.obtefen.gale.R
import hiring.viewmodel.EditResumeViewModel
import hiring.viewmodel.FinishResumeContinuation
import hiring.viewmodel.DeleteLanguageReference
import hiring.viewmodel.PostWorkExperienceReference
import hiring.viewmodel.PatchWorkExperienceReference
import hiring.viewmodel.WorkExperienceDeleteReference
import hiring.viewmodel.EducationPostReference
import hiring.viewmodel.EducationPatchReference
import hiring.viewmodel.EducationDeleteReference
import hiring.viewmodel.LanguagePostReference
import hiring.viewmodel.LanguagePatchReference
import hiring.viewmodel.UploadLicenseContinuation
import hiring.viewmodel.UploadLicenseRetryContinuation
import hiring.viewmodel.DeleteLicenseContinuation

class ResumeSubmitAction(
    private val viewModel: EditResumeViewModel,
    private val onDone: Navigator
) : () -> Unit {
    override fun invoke() {
        val vm = viewModel

    // Each check below returns right after showing its error, so the user sees one problem at a
    // time and nothing is sent.
    val nameState = vm.name
    if (nameState.value.isEmpty()) {
        vm.showError(R.string.resume_invalid_name)
        return
    }

    val genderValue = vm.gender.value
    if (genderValue == null) {
        vm.showError(R.string.resume_invalid_gender)
        return
    }

    val birthdayValue = vm.birthday.value
    if (birthdayValue == null) {
        vm.showError(R.string.resume_invalid_birthday)
        return
    }

    val employmentStatusValue = vm.employmentStatus.value
    if (employmentStatusValue == null) {
        vm.showError(R.string.resume_invalid_employment_status)
        return
    }

    val email = vm.email.value
    if (email.isEmpty()) {
        vm.showError(R.string.resume_invalid_email)
        return
    } else if (!email.isEmail()) {
        vm.showError(R.string.resume_invalid_email_format)
        return
    }

    val phone = vm.phone.value
    if (phone.isEmpty()) {
        vm.showError(R.string.resume_invalid_phone)
        return
    } else {
        // The number must be ten digits starting with 09, e.g. "0912345678" passes, while
        // "912345678" and "09123456789" fail.
        val regex = Regex("^09[0-9]{8}$")
        if (!regex.matches(phone)) {
            vm.showError(R.string.resume_invalid_phone_format)
            return
        }
    }

    val addressValue = vm.residenceDistrict.value
    if (addressValue.isNullOrEmpty()) {
        vm.showError(R.string.resume_invalid_address)
        return
    }

    // A missing city reuses the same address error as a missing district.
    val hiringAreaValue = vm.residenceCity.value
    if (hiringAreaValue == null) {
        vm.showError(R.string.resume_invalid_address)
        return
    }

    val yoeValue = vm.yearsOfExperience.value
    if (yoeValue == null) {
        vm.showError(R.string.resume_invalid_YOE)
        return
    }

    // Entries marked DataState.Delete are pending removal and are not counted, so a list holding
    // only deleted items fails.
    val hasValidExperience = vm.workExperiences.any { it.dataState != DataState.Delete }
    if (!hasValidExperience) {
        vm.showError(R.string.resume_invalid_work_experience)
        return
    }

    val hasValidEducation = vm.educations.any { it.dataState != DataState.Delete }
    if (!hasValidEducation) {
        vm.showError(R.string.resume_invalid_education)
        return
    }

    val workTypeValue = vm.workType.value
    if (workTypeValue == null) {
        vm.showError(R.string.resume_invalid_work_type)
        return
    }

    val salaryMinValue = vm.salaryMin.value
    val salaryMaxValue = vm.salaryMax.value
    // Both salary bounds are required; if either is missing, submission is blocked even when the
    // other is set.
    if (salaryMinValue == null || salaryMaxValue == null) {
        vm.showError(R.string.resume_invalid_expected_salary)
        return
    }

    val workLocationsValue = vm.cityDistricts.value
    if (workLocationsValue.isEmpty()) {
        vm.showError(R.string.resume_invalid_work_locations)
        return
    }

    val shiftPolicyValue = vm.shiftPolicy.value
    if (shiftPolicyValue == null) {
        vm.showError(R.string.resume_invalid_shift_policy)
        return
    }

    val workShiftsValue = vm.workShifts.value
    // A null shift list and an empty one fail with the same message.
    if (workShiftsValue == null || workShiftsValue.isEmpty()) {
        vm.showError(R.string.resume_invalid_work_shifts)
        return
    }

    val onboardValue = vm.onboardTime.value
    if (onboardValue == null) {
        vm.showError(R.string.resume_invalid_onboard)
        return
    }

    val licensesValue = vm.license.value
    if (licensesValue == null || licensesValue.isEmpty()) {
        vm.showError(R.string.resume_invalid_licenses)
        return
    }

    val bio = vm.bio.value
    if (bio.isEmpty()) {
        vm.showError(R.string.resume_invalid_bio)
        return
    }

    // This is reached only after every check has passed, so rejected attempts log no submit event.
    val analyticCenter = vm.analytics
    analyticCenter.trackEvent(EditResumeEvent(EditResumeEvent.Action.Submit))

    val workType = workTypeValue
    val contractTypes = workShiftsValue
    val workShiftPolicy = shiftPolicyValue
    val onboardTime = onboardValue
    val workExperience = yoeValue
    // The bounds are joined with a hyphen, e.g. min 30000 and max 45000 give "30000-45000".
    val expectedSalary = "$salaryMinValue-$salaryMaxValue"

    // Cities and districts stay index-aligned: position i in both lists comes from the same work
    // location.
    val cities = workLocationsValue.map { it.city }
    val districts = workLocationsValue.map { it.district }

    val desiredWorkConditions = DesiredWorkConditions(
        workType = workType,
        shiftPolicy = workShiftPolicy,
        workShifts = contractTypes,
        onboardTime = onboardTime,
        yearOfExperience = workExperience,
        salaryRange = expectedSalary,
        cities = cities,
        districts = districts
    )

    // Start and end times become "hour:minute", e.g. "09" and "30" give "09:30"; if either part is
    // null or empty, that time is sent as null. Name, email, phone and bio are re-read from the
    // view model rather than taken from the checked locals.
    val userData = HiringUserData(
        birthday = birthdayValue,
        name = vm.name.value,
        picture = vm.picture.value.toString(),
        email = vm.email.value,
        phone = vm.phone.value,
        bio = vm.bio.value,
        earliestAvailableTime = if (vm.availableStartHour.value.isNullOrEmpty() || vm.availableStartMinute.value.isNullOrEmpty())
            null else "${vm.availableStartHour.value}:${vm.availableStartMinute.value}",
        latestAvailableTime = if (vm.availableEndHour.value.isNullOrEmpty() || vm.availableEndMinute.value.isNullOrEmpty())
            null else "${vm.availableEndHour.value}:${vm.availableEndMinute.value}",
        residenceCity = vm.residenceCity.value,
        residenceDistrict = vm.residenceDistrict.value,
        gender = vm.gender.value,
        employmentStatus = vm.employmentStatus.value,
        desiredWorkConditions = desiredWorkConditions
    )

    val scope = vm.externalCoroutineScope
    // The save is launched, not awaited, so the license and list updates below start without
    // waiting for it.
    scope.launch { FinishResumeContinuation(vm, userData) }

    val licensesToUpload = vm.license.value
    val existingLicenses = vm.licenseList

    // Licenses are matched by name between the two lists
    if (!licensesToUpload.isNullOrEmpty()) {
        if (!existingLicenses.isNullOrEmpty()) {
            val newNames = licensesToUpload.map { it.name }
            val oldNames = existingLicenses.map { it.name }
            val toFetch = licensesToUpload.filter { it.name !in oldNames }
            val toDelete = existingLicenses.filter { it.name !in newNames }
            for (item in toDelete) {
                scope.launch { DeleteLicenseContinuation(vm, item) }
            }
            for (item in toFetch) {
                scope.launch { UploadLicenseRetryContinuation(vm, item) }
            }
        } else {
            // There are no stored licenses to compare against, so every selected license is
            // uploaded.
            for (item in licensesToUpload) {
                scope.launch { UploadLicenseRetryContinuation(vm, item) }
            }
        }
    } else if (!existingLicenses.isNullOrEmpty()) {
        // This branch runs when no licenses are selected but stored ones exist; each stored
        // license is passed to UploadLicenseContinuation.
        for (item in existingLicenses) {
            scope.launch { UploadLicenseContinuation(vm, item) }
        }
    }

    val workExperienceList = vm.workExperiences
    // Each list goes to dispatchListChanges with post, patch and delete handlers; every handler
    // builds the repository call for one item and collects its flow to completion.
    EditResumeViewModel.dispatchListChanges(
        workExperienceList,
        scope,
        { PostWorkExperienceReference(vm.getAuthRepo())(it).collect() },
        { PatchWorkExperienceReference(vm.getAuthRepo())(it).collect() },
        { WorkExperienceDeleteReference(vm.getAuthRepo())(it).collect() }
    )

    val educationList = vm.educations
    EditResumeViewModel.dispatchListChanges(
        educationList,
        scope,
        { EducationPostReference(vm.getAuthRepo())(it).collect() },
        { EducationPatchReference(vm.getAuthRepo())(it).collect() },
        { EducationDeleteReference(vm.getAuthRepo())(it).collect() }
    )

    // Languages are not validated above, so an empty language list still reaches dispatch.
    val languageList = vm.languages
    EditResumeViewModel.dispatchListChanges(
        languageList,
        scope,
        { LanguagePostReference(vm.getAuthRepo())(it).collect() },
        { LanguagePatchReference(vm.getAuthRepo())(it).collect() },
        { DeleteLanguageReference(vm.getAuthRepo())(it).collect() }
    )

    val navigator = onDone
    // Leaves the screen immediately; the launched jobs may still be running on the external scope
    // when this returns.
    navigator.navigateUp()
    }
}
