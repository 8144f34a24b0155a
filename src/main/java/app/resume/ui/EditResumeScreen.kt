/*
 * Renders a scrollable résumé editor in Jetpack Compose: a scaffold holds five stacked sections
 * (basic info, contact, experience, job expectation, expertise) followed by a submit button. Each
 * section is split into a Route composable and a stateless Section composable. The Route collects
 * flows or reads values from the shared EditResumeViewModel. The Section takes plain values plus
 * callbacks. Name, email and phone are edited inline and written straight back through view-model
 * update methods, while the other rows navigate through Navigator to a dedicated screen, some of
 * them first handing the current label to the view model. Rows are drawn by ResumeFieldItem or
 * ResumeSection, which fall back to a not-filled-yet hint, and entry lists are drawn with
 * DetailRow.
 */
package app.resume.ui

import android.annotation.SuppressLint
import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.union
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.alsaria.auth.model.data.hiring.Education
import com.alsaria.auth.model.data.hiring.Language
import com.alsaria.auth.model.data.hiring.License
import com.alsaria.auth.model.data.hiring.WorkExperience
import com.obtefen.gale.R
import hiring.viewmodel.EditResumeViewModel
import app.dialog.TextButton
import app.dialog.TextInputField
import app.dialog.HiringScaffold
import app.dialog.HiringTopBar
import app.model.Gender
import app.resume.stringRes
import app.labels.DataState
import app.labels.EmploymentStatus
import app.labels.ExperienceYears
import app.labels.OnboardTime
import app.labels.ShiftPolicy
import app.labels.WorkShift
import app.labels.WorkType
import app.labels.toString
import app.hiring.format.CityDistrict
import app.hiring.format.formatCertificateString
import app.hiring.format.formatDate
import app.hiring.format.formatDegree
import app.hiring.format.formatLanguageProficiencyString
import app.hiring.format.formatSchoolAndDepartment
import app.navigation5.Navigator
import app.navigation2.BioScreen
import app.navigation2.ContactAddressScreen
import app.navigation2.ContactTimeScreen
import app.navigation2.DesiredWorkLocationScreen
import app.navigation2.EducationScreen
import app.navigation2.LanguageScreen
import app.navigation2.LicenseScreen
import app.navigation2.SalaryExpectationScreen
import app.navigation2.SingleChoiceScreen
import app.navigation2.WorkExperienceScreen
import app.navigation2.WorkShiftScreen
import app.content.lists.District
import app.extension.BorderSide
import app.extension.clickable
import app.extension.findActivity
import androidx.fragment.app.FragmentActivity
import app.extension.sideBorder
import ui.datepicker.DatePickerLauncher.show as showDatePicker

/**
 * Top-level screen: collects the network UI state to drive the loading overlay and error snackbar,
 * then stacks the five section routes in one vertical scroll. All routes share the same view model
 * and navigator, so values changed on sub-screens are read back here from the same view model.
 */
@SuppressLint("RememberReturnType")
@Composable
fun EditResumeContent(
    editResumeViewModel: EditResumeViewModel,
    navigator: Navigator
) {
    // collectAsStateWithLifecycle only collects while the lifecycle is at least STARTED, so
    // loading and snackbar changes are observed only while the screen is visible.
    val state by editResumeViewModel.networkUiState.collectAsStateWithLifecycle()
    // Union of system-bar and keyboard insets, handed to the scaffold so its inner padding keeps
    // content clear of both the system bars and the on-screen keyboard.
    val windowInsets = WindowInsets.systemBars.union(WindowInsets.ime)
    // Dismissing the snackbar calls updateSnackBarState, so what the snackbar shows keeps
    // following state.errorSnackbarState; both the top bar's navigation action and the back press
    // call navigateUp.
    HiringScaffold(
        isPending = state.isLoading,
        snackbar = state.errorSnackbarState,
        onDismiss = editResumeViewModel::updateSnackBarState,
        topBar = {
            HiringTopBar(
                stringResource(id = R.string.resume_revising_resume),
                { navigator.navigateUp() },
                false,
                onBackPressed = { navigator.navigateUp() }
            )
        },
        contentWindowInsets = windowInsets
    ) { innerPadding ->
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(innerPadding)
                .verticalScroll(rememberScrollState())
                .imePadding(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // 基本信息
            BasicInfoRoute(
                editResumeViewModel = editResumeViewModel,
                navigator = navigator
            )

            // 联系方式
            ContactInfoRoute(
                editResumeViewModel = editResumeViewModel,
                navigator = navigator
            )

            // 经历
            ExperienceRoute(
                editResumeViewModel = editResumeViewModel,
                navigator = navigator
            )

            // 期望
            JobExpectationRoute(
                editResumeViewModel = editResumeViewModel,
                navigator = navigator
            )

            // 专长
            ExpertiseRoute(
                editResumeViewModel = editResumeViewModel,
                navigator = navigator
            )

            // ResumeSubmitAction is built from the view model and navigator and the function it
            // returns is invoked at once, all inside the click handler, so it is created on each
            // tap rather than during composition.
            TextButton(
                modifier = Modifier
                    .padding(horizontal = 15.dp, vertical = 20.dp)
                    .fillMaxWidth(0.8f),
                text = stringResource(id = R.string.resume_complete_resume),
                onClick = { ResumeSubmitAction(editResumeViewModel, navigator)() }
            )
        }
    }
}

/**
 * Collects photo, gender, birthday (formatted text and raw value), and employment status from the
 * view model and wires each editable field to its matching update method; name is read through
 * .value instead of being collected like the others.
 */
@Composable
fun BasicInfoRoute(editResumeViewModel: EditResumeViewModel, navigator: Navigator) {
    val photoUri by editResumeViewModel.picture.collectAsStateWithLifecycle()
    val name = editResumeViewModel.name.value
    val gender by editResumeViewModel.gender.collectAsStateWithLifecycle()
    val birthdayText by editResumeViewModel.birthdayString.collectAsStateWithLifecycle()
    val birthday by editResumeViewModel.birthday.collectAsStateWithLifecycle()
    val employmentStatus by editResumeViewModel.employmentStatus.collectAsStateWithLifecycle()
    BasicInfoSection(
        photoUri = photoUri,
        onPickPhotoFromGallery = editResumeViewModel::pickPhotoFromGallery,
        name = name,
        updateName = editResumeViewModel::updateName,
        gender = gender,
        onModifyGender = editResumeViewModel::updateGender,
        birthdayText = birthdayText,
        birthday = birthday,
        onDateSelected = editResumeViewModel::updateDate,
        employmentStatus = employmentStatus,
        onModifyEmploymentStatus = editResumeViewModel::updateEmploymentStatus,
        navigator = navigator
    )
}


/**
 * Stateless basic-info block: photo box, upload hint, inline name field, then gender, birthday and
 * employment-status rows. A null gender, birthday text or employment status shows the
 * warning-coloured hint from ResumeFieldItem. The birthday needs both birthdayText for display and
 * the raw Long birthday, which preselects the date picker.
 */
@Composable
fun BasicInfoSection(
    photoUri: Uri?,
    onPickPhotoFromGallery: (Uri?) -> Unit,
    name: String,
    updateName: (String) -> Unit,
    gender: Gender?,
    onModifyGender: (String?) -> Unit,
    birthdayText: String?,
    birthday: Long?,
    onDateSelected: (Long) -> Unit,
    employmentStatus: EmploymentStatus?,
    onModifyEmploymentStatus: (String?) -> Unit,
    navigator: Navigator
) {
    Spacer(modifier = Modifier.height(15.dp))
    Column(
        modifier = Modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Chooses between the loaded image and the camera placeholder below; any non-null Uri
        // counts as a photo.
        val hasPhoto = photoUri != null
        // The PickVisualMedia contract returns the chosen Uri, or null when the user leaves
        // without choosing, and that value is forwarded unchanged, so onPickPhotoFromGallery must
        // accept null.
        val photoPickerLauncher = rememberLauncherForActivityResult(ActivityResultContracts.PickVisualMedia()) { uri ->
            onPickPhotoFromGallery(uri)
        }
        // The box is a third of the available width with a width-to-height ratio of about 0.78, so
        // it is taller than wide: with 360dp of width it is 120dp wide and roughly 154dp high.
        Box(
            modifier = Modifier
                .fillMaxWidth(0.33333334f)
                .aspectRatio(0.7777778f)
                .background(colorResource(id = R.color.color_b29c92))
                .clickable {
                    // Opens the system photo picker restricted to images by the ImageOnly media
                    // type.
                    photoPickerLauncher.launch(
                        PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly)
                    )
                },
            contentAlignment = Alignment.Center
        ) {
            // With a Uri, Coil loads it asynchronously with a crossfade and fills the whole box;
            // without one, a 30dp white camera icon is centred instead.
            if (hasPhoto) {
                AsyncImage(
                    model = ImageRequest.Builder(LocalContext.current)
                        .data(photoUri)
                        .crossfade(true)
                        .build(),
                    contentDescription = null,
                    modifier = Modifier.fillMaxSize()
                )
            } else {
                Icon(
                    painter = painterResource(id = R.drawable.icon_camera),
                    contentDescription = null,
                    modifier = Modifier.size(30.dp),
                    tint = colorResource(id = R.color.white)
                )
            }
        }
        Spacer(modifier = Modifier.height(10.dp))
        Text(
            text = stringResource(id = R.string.resume_upload_photo_description),
            fontSize = 13.sp,
            color = colorResource(id = R.color.colorGray2)
        )
        Spacer(modifier = Modifier.height(15.dp))

        SectionTitle(stringResource(id = R.string.resume_basic_info))

        // Name is edited in place: each keystroke goes to updateName, TextInputField gets a
        // maxLength of 10, and there is no arrow because the row opens no other screen.
        ResumeSection(
            titleText = stringResource(id = R.string.resume_real_name),
            content = { modifier ->
                TextInputField(
                    modifier,
                    name,
                    placeholder = stringResource(id = R.string.resume_not_filled_yet),
                    placeholderColor = colorResource(id = R.color.colorWarning),
                    onValueChange = { updateName(it) },
                    maxLength = 10
                )
            },
            hasArrow = false
        )

        // Maps the Gender enum to its string resource; an unset gender yields null, which
        // ResumeFieldItem replaces with the hint.
        val genderText = gender?.stringRes?.let { stringResource(id = it) }
        val genderTitle = stringResource(id = R.string.resume_gender)
        // The tap first passes the current label (null when unset) to onModifyGender, then
        // navigates, so the view model is updated before SingleChoiceScreen opens with the gender
        // title as its argument.
        ResumeFieldItem(
            titleText = genderTitle,
            value = genderText,
            hasArrow = true,
            onClick = {
                onModifyGender(genderText)
                navigator.navigate(SingleChoiceScreen(genderTitle))
            }
        )

        // Looks up the host activity's FragmentManager, which the date picker dialog needs; if the
        // activity is not a FragmentActivity this is null and tapping the birthday row does
        // nothing.
        val fragmentManager = (LocalContext.current.findActivity() as? FragmentActivity)?.supportFragmentManager
        ResumeFieldItem(
            titleText = stringResource(id = R.string.resume_birthday),
            value = birthdayText,
            hasArrow = true,
            onClick = {
                if (fragmentManager != null) {
                    // Shows the picker preselected with the stored birthday (which may be null),
                    // reports the chosen Long to onDateSelected, and also passes the current time
                    // in seconds (currentTimeMillis divided by 1000) and the calendar theme.
                    showDatePicker(
                        birthday,
                        fragmentManager,
                        onDateSelected,
                        System.currentTimeMillis() / 1000,
                        R.style.MaterialCalendarTheme
                    )
                }
            }
        )

        val employmentStatusTitle = stringResource(id = R.string.resume_employment_status)
        val employmentStatusText = employmentStatus?.stringRes?.let { stringResource(id = it) }
        // Same flow as gender: the current label goes to the view model, then SingleChoiceScreen
        // opens keyed by the employment-status title.
        ResumeFieldItem(
            titleText = employmentStatusTitle,
            value = employmentStatusText,
            hasArrow = true,
            onClick = {
                onModifyEmploymentStatus(employmentStatusText)
                navigator.navigate(SingleChoiceScreen(employmentStatusTitle))
            }
        )

        // Grey band that separates this block from the contact section placed next by
        // EditResumeContent.
        SectionDivider()
    }
}

/**
 * Stateless job-expectation block of six rows: work type, salary, desired location, shift, shift
 * schedule and onboarding time. Enum values are shown through their string resources, lists are
 * joined with the ideographic comma '、', and any missing value falls back to the hint. Work type,
 * shift and onboarding push their current label to the view model before navigating; salary,
 * location and shift schedule only navigate.
 */
@Composable
fun JobExpectationSection(
    workType: WorkType?,
    onModifyWorkType: (String?) -> Unit,
    minSalary: Int?,
    maxSalary: Int?,
    desireCityDistricts: List<CityDistrict>,
    shiftPolicy: ShiftPolicy?,
    onModifyShiftPolicy: (String?) -> Unit,
    shiftPolicies: List<WorkShift>?,
    onboardTime: OnboardTime?,
    onModifyOnboard: (String?) -> Unit,
    navigator: Navigator
) {
    SectionTitle(stringResource(id = R.string.resume_job_expectation))

    val workTypeTitle = stringResource(id = R.string.resume_job_type)
    val workTypeText = workType?.stringRes?.let { stringResource(id = it) }
    ResumeFieldItem(
        titleText = workTypeTitle,
        value = workTypeText,
        hasArrow = true,
        onClick = {
            onModifyWorkType(workTypeText)
            navigator.navigate(SingleChoiceScreen(workTypeTitle))
        }
    )

    val salaryTitle = stringResource(id = R.string.resume_salary_expectation)
    // Salary is shown only when both bounds are set: minSalary 30000 and maxSalary 45000 give
    // "30000 ~ 45000 " followed by the currency string, while a null in either bound makes the row
    // show the hint.
    val salaryText = if (minSalary != null && maxSalary != null) {
        "$minSalary ~ $maxSalary ${stringResource(id = R.string.resume_dollar)}"
    } else null
    ResumeFieldItem(
        titleText = salaryTitle,
        value = salaryText,
        hasArrow = true,
        onClick = { navigator.navigate(SalaryExpectationScreen) }
    )

    val locationTitle = stringResource(id = R.string.resume_location_expectation)
    // Joins the district names with '、', so two entries whose district is A and B become "A、B"; an
    // empty list gives null and therefore the hint.
    val locationText = if (desireCityDistricts.isNotEmpty()) {
        desireCityDistricts.joinToString("、") { it.district }
    } else null
    ResumeFieldItem(
        titleText = locationTitle,
        value = locationText,
        hasArrow = true,
        onClick = {
            navigator.navigate(DesiredWorkLocationScreen)
        }
    )

    val shiftTitle = stringResource(id = R.string.resume_shift)
    val shiftText = shiftPolicy?.stringRes?.let { stringResource(id = it) }
    // Shift uses the same single-choice flow as work type, keyed by shiftTitle.
    ResumeFieldItem(
        titleText = shiftTitle,
        value = shiftText,
        hasArrow = true,
        onClick = {
            onModifyShiftPolicy(shiftText)
            navigator.navigate(SingleChoiceScreen(shiftTitle))
        }
    )

    val shiftPolicyTitle = stringResource(id = R.string.resume_shift_policy)
    // A plain Context is captured because the joinToString lambda below is not composable, so
    // stringResource cannot be called inside it and getString is used instead.
    val context = LocalContext.current
    // A null shiftPolicies list shows the hint, and an empty list joins to an empty string, which
    // ResumeFieldItem also treats as blank and replaces with the hint.
    ResumeFieldItem(
        titleText = shiftPolicyTitle,
        value = shiftPolicies?.joinToString("、") { context.getString(it.stringRes) },
        hasArrow = true,
        onClick = {
            navigator.navigate(WorkShiftScreen)
        }
    )

    val onboardTitle = stringResource(id = R.string.resume_nearest_onboard_time)
    val onboardText = onboardTime?.stringRes?.let { stringResource(id = it) }
    // Onboarding time follows the single-choice flow, keyed by onboardTitle.
    ResumeFieldItem(
        titleText = onboardTitle,
        value = onboardText,
        hasArrow = true,
        onClick = {
            onModifyOnboard(onboardText)
            navigator.navigate(SingleChoiceScreen(onboardTitle))
        }
    )

    SectionDivider()
}

/**
 * Collects each expectation flow separately and passes along the three single-choice update
 * methods; the salary, location and shift-schedule rows receive no update callback here and only
 * navigate.
 */
@Composable
fun JobExpectationRoute(editResumeViewModel: EditResumeViewModel, navigator: Navigator) {
    val workType by editResumeViewModel.workType.collectAsStateWithLifecycle()
    val minSalary by editResumeViewModel.salaryMin.collectAsStateWithLifecycle()
    val maxSalary by editResumeViewModel.salaryMax.collectAsStateWithLifecycle()
    val desireCityDistricts by editResumeViewModel.cityDistricts.collectAsStateWithLifecycle()
    val shiftPolicy by editResumeViewModel.shiftPolicy.collectAsStateWithLifecycle()
    val shiftPolicies by editResumeViewModel.workShifts.collectAsStateWithLifecycle()
    val onboardTime by editResumeViewModel.onboardTime.collectAsStateWithLifecycle()
    JobExpectationSection(
        workType = workType,
        onModifyWorkType = editResumeViewModel::updateWorkType,
        minSalary = minSalary,
        maxSalary = maxSalary,
        desireCityDistricts = desireCityDistricts,
        shiftPolicy = shiftPolicy,
        onModifyShiftPolicy = editResumeViewModel::updateShiftPolicy,
        shiftPolicies = shiftPolicies,
        onboardTime = onboardTime,
        onModifyOnboard = editResumeViewModel::updateOnboard,
        navigator = navigator
    )
}

/**
 * Stateless expertise block: language and license rows, a divider, then a bordered bio box. The
 * language row's empty hint is grey because isWarning is false, while the license row's hint uses
 * the warning colour. Each part opens its own screen when tapped.
 */
@Composable
fun ExpertiseSection(
    languageList: List<Language>,
    licenses: List<License>?,
    bio: String?,
    navigator: Navigator
) {
    SectionTitle(stringResource(id = R.string.resume_expertise))
    ResumeSection(
        titleText = stringResource(id = R.string.resume_language),
        content = if (languageList.isEmpty()) null else {
            { modifier ->
                LanguageList(languages = languageList, modifier = modifier)
            }
        },
        hasArrow = true,
        onClick = { navigator.navigate(LanguageScreen) },
        isWarning = false
    )
    ResumeSection(
        titleText = stringResource(id = R.string.resume_license),
        content = if (!licenses.isNullOrEmpty()) {
            { modifier ->
                Column(
                    modifier = modifier,
                    verticalArrangement = Arrangement.spacedBy(10.dp)
                ) {
                    // One single-line license name per entry, cut with an ellipsis when it is too
                    // long.
                    licenses.forEach { license ->
                        Text(
                            text = license.name,
                            color = colorResource(id = R.color.colorAccent),
                            fontSize = 15.sp,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1
                        )
                    }
                }
            }
        } else null,
        hasArrow = true,
        onClick = { navigator.navigate(LicenseScreen) },
        isWarning = true
    )

    SectionDivider()

    SectionTitle(text = stringResource(id = R.string.resume_bio))
    // A null, empty or whitespace-only bio is replaced by the privacy-check reminder, drawn in
    // grey rather than the accent colour used for real bio text.
    val bioText = if (!bio.isNullOrBlank()) bio else stringResource(id = R.string.resume_privacy_check_reminder)
    val bioColor = if (!bio.isNullOrBlank()) {
        colorResource(id = R.color.colorAccent)
    } else {
        colorResource(id = R.color.colorGray3)
    }
    // Modifier order gives a 15dp outer margin, then the 1dp rounded border, then 10dp by 15dp
    // inner padding around the text; tapping opens BioScreen.
    Text(
        text = bioText,
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 15.dp)
            .border(1.dp, colorResource(id = R.color.colorGray4), RoundedCornerShape(10.dp))
            .padding(horizontal = 10.dp, vertical = 15.dp)
            .clickable { navigator.navigate(BioScreen) },
        color = bioColor
    )
}

/**
 * Drops languages marked DataState.Delete, so entries flagged for removal no longer appear in the
 * summary; licenses and bio are collected from flows.
 */
@Composable
fun ExpertiseRoute(editResumeViewModel: EditResumeViewModel, navigator: Navigator) {
    // derivedStateOf recomputes the filtered list only when snapshot state read inside it changes,
    // and remember keeps that derived object across recompositions.
    val languages by remember {
        derivedStateOf { editResumeViewModel.languages.filter { it.dataState != DataState.Delete } }
    }
    val licenses by editResumeViewModel.license.collectAsStateWithLifecycle()
    val bio by editResumeViewModel.bio.collectAsStateWithLifecycle()
    ExpertiseSection(languages, licenses, bio, navigator)
}

/**
 * Stateless contact block: email and phone are edited in place, and the contact-address and
 * contact-time rows open their own screens.
 */
@Composable
fun ContactInfoSection(
    email: String,
    onModifyEmail: (String) -> Unit,
    phone: String,
    onModifyPhone: (String) -> Unit,
    contactAddress: District?,
    contactAddressSuffix: String?,
    onModifyContactAddress: () -> Unit,
    contactTime: String?,
    navigator: Navigator
) {
    SectionTitle(text = stringResource(id = R.string.resume_contact_info))
    // Email is capped at 30 characters by TextInputField's maxLength, and the phone field below at
    // 10.
    ResumeSection(
        titleText = stringResource(id = R.string.resume_email),
        content = { modifier ->
            TextInputField(
                modifier,
                email,
                placeholder = stringResource(id = R.string.resume_not_filled_yet),
                placeholderColor = colorResource(id = R.color.colorWarning),
                onValueChange = { onModifyEmail(it) },
                maxLength = 30
            )
        },
        hasArrow = false
    )
    ResumeSection(
        titleText = stringResource(id = R.string.resume_main_phone),
        content = { modifier ->
            TextInputField(
                modifier,
                phone,
                placeholder = stringResource(id = R.string.resume_not_filled_yet),
                placeholderColor = colorResource(id = R.color.colorWarning),
                onValueChange = { onModifyPhone(it) },
                maxLength = 10
            )
        },
        hasArrow = false
    )
    // The address label is the district's string resource plus the optional suffix, where a null
    // suffix appends nothing. A null contactAddress makes the whole value null, so a suffix is
    // never shown alone. The tap calls onModifyContactAddress before navigating with the address
    // title.
    val contactAddressTitle = stringResource(id = R.string.resume_contact_address)
    ResumeFieldItem(
        titleText = contactAddressTitle,
        value = contactAddress?.let { stringResource(id = it.stringRes) + (contactAddressSuffix ?: "") },
        hasArrow = true,
        onClick = {
            onModifyContactAddress()
            navigator.navigate(ContactAddressScreen(contactAddressTitle))
        },
    )
    // Contact time is shown as given; its empty hint is grey because isWarning is false.
    ResumeFieldItem(
        titleText = stringResource(id = R.string.resume_contact_time),
        value = contactTime,
        hasArrow = true,
        isWarning = false,
        onClick = {
            navigator.navigate(ContactTimeScreen)
        }
    )

    SectionDivider()

}

/**
 * Email and phone are collected as flows, while residence city, district and available time range
 * are read through .value during composition.
 */
@Composable
fun ContactInfoRoute(editResumeViewModel: EditResumeViewModel, navigator: Navigator) {
    val email by editResumeViewModel.email.collectAsStateWithLifecycle()
    val phone by editResumeViewModel.phone.collectAsStateWithLifecycle()
    ContactInfoSection(
        email = email,
        onModifyEmail = editResumeViewModel::updateEmail,
        phone = phone,
        onModifyPhone = editResumeViewModel::updatePhone,
        contactAddress = editResumeViewModel.residenceCity.value,
        contactAddressSuffix = editResumeViewModel.residenceDistrict.value,
        onModifyContactAddress = editResumeViewModel::updateContactAddress,
        contactTime = editResumeViewModel.availableTimeRange.value,
        navigator = navigator
    )
}

/**
 * Stateless education-and-experience block: a years-of-experience single-choice row, then
 * work-experience and education summaries that open their list screens. Both summaries use the
 * warning-coloured hint when their list is empty.
 */
@Composable
fun ExperienceSection(
    yearsOfExperience: ExperienceYears?,
    onModifyYOE: (String?) -> Unit,
    workExperienceList: List<WorkExperience>,
    educationList: List<Education>,
    navigator: Navigator
) {
    SectionTitle(stringResource(R.string.resume_education_and_experience))
    // SingleChoiceScreen is keyed by the hiring_year_of_experience string, while the row itself
    // displays resume_year_of_work, so these two resources are kept separate.
    val yearsOfExperienceTitle = stringResource(R.string.hiring_year_of_experience)
    val yearsOfExperienceText = yearsOfExperience?.stringRes?.let { stringResource(id = it) }
    ResumeFieldItem(
        titleText = stringResource(R.string.resume_year_of_work),
        value = yearsOfExperienceText,
        hasArrow = true,
        onClick = {
            onModifyYOE(yearsOfExperienceText)
            navigator.navigate(SingleChoiceScreen(yearsOfExperienceTitle))
        }
    )
    ResumeSection(
        titleText = stringResource(R.string.resume_working_experience),
        content = if (workExperienceList.isEmpty()) null else {
            { modifier ->
                WorkExperienceList(workExperiences = workExperienceList, modifier = modifier)
            }
        },
        hasArrow = true,
        onClick = { navigator.navigate(WorkExperienceScreen) },
        isWarning = true
    )
    // Education leaves hasArrow unset and so takes ResumeSection's default of true, matching the
    // work-experience row.
    ResumeSection(
        titleText = stringResource(R.string.resume_education),
        content = if (educationList.isEmpty()) null else {
            { modifier ->
                EducationList(educations = educationList, modifier = modifier)
            }
        },
        onClick = { navigator.navigate(EducationScreen) },
        isWarning = true
    )
    SectionDivider()
}

/**
 * Both lists drop entries marked DataState.Delete, using the same remembered derivedStateOf
 * pattern as the languages in ExpertiseRoute.
 */
@Composable
fun ExperienceRoute(editResumeViewModel: EditResumeViewModel, navigator: Navigator) {
    val yoe by editResumeViewModel.yearsOfExperience.collectAsStateWithLifecycle()
    val workExperiences by remember {
        derivedStateOf { editResumeViewModel.workExperiences.filter { it.dataState != DataState.Delete } }
    }
    val educations by remember {
        derivedStateOf { editResumeViewModel.educations.filter { it.dataState != DataState.Delete } }
    }
    ExperienceSection(
        yearsOfExperience = yoe,
        onModifyYOE = editResumeViewModel::updateYOE,
        workExperienceList = workExperiences,
        educationList = educations,
        navigator = navigator
    )
}

/**
 * Shows company name, job title and the text returned by formatDate as the three lines of a
 * DetailRow.
 */
@Composable
fun WorkExperienceItem(workExperience: WorkExperience, modifier: Modifier = Modifier) {
    DetailRow(
        modifier = modifier,
        firstText = workExperience.companyName,
        secondText = workExperience.title,
        thirdText = workExperience.formatDate()
    )
}

/**
 * Stacks one item per entry with 10dp gaps; the incoming modifier applies to the column, not to
 * the individual items.
 */
@Composable
fun WorkExperienceList(workExperiences: List<WorkExperience>, modifier: Modifier = Modifier) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(10.dp)
    ) {
        workExperiences.forEach { WorkExperienceItem(workExperience = it) }
    }
}

/**
 * When formatDegree returns null, the second line is an empty string rather than being dropped, so
 * the row keeps its height.
 */
@Composable
fun EducationItem(education: Education, modifier: Modifier = Modifier) {
    val context = LocalContext.current
    DetailRow(
        modifier = modifier,
        firstText = education.formatSchoolAndDepartment(),
        secondText = education.formatDegree(context) ?: "",
        thirdText = education.formatDate()
    )
}

/**
 * Stacks one education item per entry with 10dp gaps inside the modifier the caller supplies.
 */
@Composable
fun EducationList(educations: List<Education>, modifier: Modifier = Modifier) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(10.dp)
    ) {
        educations.forEach { EducationItem(education = it) }
    }
}

/**
 * A language whose label resolves to null shows an empty first line; proficiency text fills the
 * second line, and the certificate string the third, which DetailRow omits if it is null.
 */
@Composable
fun LanguageItem(language: Language, modifier: Modifier = Modifier) {
    val context = LocalContext.current
    DetailRow(
        modifier = modifier,
        firstText = language.language.toString(context) ?: "",
        secondText = language.formatLanguageProficiencyString(context),
        thirdText = language.formatCertificateString()
    )
}

/**
 * Stacks one language item per entry with 10dp gaps inside the modifier the caller supplies.
 */
@Composable
fun LanguageList(languages: List<Language>, modifier: Modifier = Modifier) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(10.dp)
    ) {
        languages.forEach { LanguageItem(language = it) }
    }
}

/**
 * Full-width row with three stacked single-line texts: a 15sp accent first line, a 13sp grey
 * second line, and an optional 15sp grey third line that is left out entirely when null. Every
 * line ends with an ellipsis instead of wrapping.
 */
@Composable
fun DetailRow(
    modifier: Modifier = Modifier,
    firstText: String,
    secondText: String,
    thirdText: String?,
) {
    Row(
        modifier = modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) gives the column the row's remaining width, so long text is cut at the row's
        // edge.
        Column(modifier = Modifier.weight(1f)) {
            Text(
                text = firstText,
                modifier = Modifier.fillMaxWidth(),
                color = colorResource(id = R.color.colorAccent),
                fontSize = 15.sp,
                textAlign = TextAlign.Start,
                lineHeight = 22.sp,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
            Text(
                text = secondText,
                modifier = Modifier.fillMaxWidth(),
                color = colorResource(id = R.color.colorGray2),
                fontSize = 13.sp,
                textAlign = TextAlign.Start,
                lineHeight = 20.sp,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
            thirdText?.let {
                Text(
                    text = it,
                    modifier = Modifier.fillMaxWidth(),
                    color = colorResource(id = R.color.colorGray2),
                    fontSize = 15.sp,
                    textAlign = TextAlign.Start,
                    lineHeight = 22.sp,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
            }
        }
    }
}

/**
 * A titled row whose value area is filled by [content], or shows a "not filled yet" hint when [content] is null.
 */
@Composable
fun ResumeSection(
    titleText: String,
    content: (@Composable (Modifier) -> Unit)?,
    hasArrow: Boolean = true,
    onClick: () -> Unit = {},
    highlighted: Boolean = false,
    isWarning: Boolean = true
) {
    // highlighted sets the bottom border width to 0, so a highlighted row loses its separator line
    // and shows its title in the primary dark colour.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { onClick() }
            .sideBorder(
                BorderSide.BOTTOM,
                if (highlighted) 0f else 1f,
                colorResource(id = R.color.colorGray4)
            )
            .padding(15.dp)
    ) {
        // The title area keeps a minimum width of 90dp, so values in neighbouring rows start at
        // the same offset, followed by a 25dp gap.
        Row(modifier = Modifier.defaultMinSize(minWidth = 90.dp)) {
            Text(
                text = titleText,
                modifier = Modifier,
                color = if (highlighted) {
                    colorResource(id = R.color.colorPrimaryDark)
                } else {
                    colorResource(id = R.color.colorGray2)
                },
                fontSize = 15.sp
            )
        }
        Spacer(modifier = Modifier.width(25.dp))
        Row(
            modifier = Modifier.weight(1f),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Content receives Modifier.weight(1f) so it fills the space before the arrow; without
            // content, the hint uses the warning colour when isWarning is true (the default) and
            // grey otherwise.
            if (content != null) {
                content(Modifier.weight(1f))
            } else {
                val hint = stringResource(id = R.string.resume_not_filled_yet)
                val hintColor = if (isWarning) {
                    colorResource(id = R.color.colorWarning)
                } else {
                    colorResource(id = R.color.colorGray3)
                }
                Text(
                    text = hint,
                    modifier = Modifier.weight(1f),
                    color = hintColor,
                    fontSize = 15.sp,
                    textAlign = TextAlign.Start,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
            }
            // The 5dp gap and the 20dp arrow icon are drawn only when hasArrow is true.
            if (hasArrow) {
                Spacer(modifier = Modifier.width(5.dp))
                Icon(
                    painter = painterResource(id = R.drawable.icon_arrow_next),
                    contentDescription = null,
                    modifier = Modifier.size(20.dp)
                )
            }
        }
    }
}

/**
 * Section heading in the accent colour with a minimum height of 40dp; isWarning only raises the
 * font size from 15sp to 17sp.
 */
@Composable
fun SectionTitle(text: String, isWarning: Boolean = false) {
    Box(
        modifier = Modifier
            .defaultMinSize(minHeight = 40.dp)
            .fillMaxWidth()
            .padding(15.dp),
        contentAlignment = Alignment.CenterStart
    ) {
        Text(
            text = text,
            modifier = Modifier,
            color = colorResource(id = R.color.colorAccent),
            fontSize = if (isWarning) 17.sp else 15.sp
        )
    }
}

/**
 * Full-width 10dp grey band placed between sections.
 */
@Composable
fun SectionDivider() {
    Spacer(
        modifier = Modifier
            .background(colorResource(id = R.color.colorGray5))
            .height(10.dp)
            .fillMaxWidth()
    )
}

/**
 * Single-line titled value row, the text counterpart of ResumeSection, with a 45dp minimum height
 * and vertically centred children; it uses the same border, title and arrow rules.
 */
@Composable
fun ResumeFieldItem(
    titleText: String,
    value: String?,
    hasArrow: Boolean,
    highlighted: Boolean = false,
    isWarning: Boolean = true,
    onClick: () -> Unit = {}
) {
    Row(
        modifier = Modifier
            .defaultMinSize(minHeight = 45.dp)
            .fillMaxWidth()
            .clickable { onClick() }
            .sideBorder(
                BorderSide.BOTTOM,
                if (highlighted) 0f else 1f,
                colorResource(id = R.color.colorGray4)
            )
            .padding(15.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Row(modifier = Modifier.defaultMinSize(minWidth = 90.dp)) {
            Text(
                text = titleText,
                modifier = Modifier,
                color = if (highlighted) {
                    colorResource(id = R.color.colorPrimaryDark)
                } else {
                    colorResource(id = R.color.colorGray2)
                },
                fontSize = 15.sp
            )
        }
        Spacer(modifier = Modifier.width(25.dp))
        // A null, empty or whitespace-only value is replaced by the hint. The colour checks the
        // cases in the same order: accent for a real value, else the warning colour when isWarning
        // is true, else grey. For example, an unset contact time with isWarning false shows the
        // hint in grey.
        val valueText = if (!value.isNullOrBlank()) value else stringResource(id = R.string.resume_not_filled_yet)
        val valueColor = if (!value.isNullOrBlank()) {
            colorResource(id = R.color.colorAccent)
        } else if (isWarning) {
            colorResource(id = R.color.colorWarning)
        } else {
            colorResource(id = R.color.colorGray3)
        }
        Text(
            text = valueText,
            modifier = Modifier.weight(1f),
            color = valueColor,
            fontSize = 15.sp,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
        // The arrow and its 5dp gap appear only for rows that open another screen, as chosen by
        // hasArrow.
        if (hasArrow) {
            Spacer(modifier = Modifier.width(5.dp))
            Icon(
                painter = painterResource(id = R.drawable.icon_arrow_next),
                contentDescription = null,
                modifier = Modifier.size(20.dp)
            )
        }
    }
}
