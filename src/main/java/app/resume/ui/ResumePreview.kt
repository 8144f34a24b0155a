/*
 * Builds a read-only preview of a resume from the state held by EditResumeViewModel and shows how
 * complete it is. renderResumeScreen owns a five-slot list of Booleans and passes it to one
 * wrapper per section: basic info, education, contact, job expectation and skills. Each wrapper
 * collects its view-model fields, writes whether its section is filled into its own slot, then
 * hands plain values to a stateless render function. The screen counts the true slots to show a
 * completion percentage in a banner above the sections. Entries whose dataState is Delete are
 * filtered out before both display and the completeness checks.
 */
package app.resume.ui

import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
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
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.alsaria.auth.model.data.hiring.Education
import com.alsaria.auth.model.data.hiring.Language
import com.alsaria.auth.model.data.hiring.License
import com.alsaria.auth.model.data.hiring.WorkExperience
import com.obtefen.gale.R
import app.content.lists.District
import app.navigation2.EditResumeScreen
import app.dialog.ConfirmationDialog
import app.dialog.HiringScaffold
import app.dialog.HiringTopBar
import app.dialog.InfoDialog
import app.dialog.TextButtonStyled as PrimaryButton
import app.resume.stringRes
import app.hiring.HiringFilingLauncher
import app.hiring.format.CityDistrict
import app.hiring.format.formatDate
import app.labels.DataState
import app.labels.ExperienceYears
import app.labels.OnboardTime
import app.labels.ShiftPolicy
import app.labels.WorkShift
import app.labels.WorkType
import app.model.Gender
import app.navigation5.Navigator
import app.extension.BorderSide
import app.extension.sideBorder
import hiring.viewmodel.EditResumeViewModel
import java.util.Calendar

/**
 * Stateless header of the basic info section. It shows a photo box with the picture when photoUri
 * is set and a camera icon otherwise, then the name, a gender and age line and the latest job
 * line. After that come the working experience block, its years-of-experience line and the full
 * experience list. sortedWorkExperiences must already be newest first, because only its first
 * entry is used for the job line.
 */
@Composable
fun renderPhotoHeader(
    photoUri: Uri?,
    onPickPhotoFromGallery: (Uri?) -> Unit,
    name: String,
    gender: Gender?,
    birthTimestamp: Long?,
    experienceYears: ExperienceYears?,
    sortedWorkExperiences: List<WorkExperience>,
) {
    Spacer(Modifier.height(15.dp))
    Column(
        modifier = Modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The launcher is registered here but not launched from this screen
        rememberLauncherForActivityResult(ActivityResultContracts.PickVisualMedia()) { uri ->
            onPickPhotoFromGallery(uri)
        }
        // The box takes a third of the available width at a fixed 158 dp height, and the photo is
        // drawn with fillMaxSize so it covers that box.
        Box(
            modifier = Modifier
                .height(158.dp)
                .fillMaxWidth(0.33f)
                .background(colorResource(R.color.color_b29c92)),
            contentAlignment = Alignment.Center,
        ) {
            if (photoUri != null) {
                // Coil loads the Uri asynchronously and crossfades the image in once it is ready.
                AsyncImage(
                    model = ImageRequest.Builder(LocalContext.current)
                        .data(photoUri)
                        .crossfade(true)
                        .build(),
                    contentDescription = null,
                    modifier = Modifier.fillMaxSize(),
                )
            } else {
                Icon(
                    painter = painterResource(R.drawable.icon_camera),
                    contentDescription = null,
                    modifier = Modifier.size(30.dp),
                    tint = colorResource(R.color.white),
                )
            }
        }
        Spacer(Modifier.height(10.dp))
        Text(
            text = name,
            color = colorResource(R.color.colorAccent),
            fontSize = 17.sp,
        )
        Spacer(Modifier.height(3.dp))
        // genderInfo ends with a comma and a space so the age can follow it directly; with no
        // gender it is empty and the line starts with the age.
        val genderInfo = if (gender != null) {
            stringResource(gender.stringRes) + ", "
        } else {
            ""
        }
        // birthTimestamp is taken as seconds since the epoch, hence the multiplication by 1000
        // before Calendar gets it as milliseconds. Both calendars use the default time zone, so
        // the year, month and day compared below are local values.
        val age = if (birthTimestamp != null) {
            val now = System.currentTimeMillis()
            val birth = Calendar.getInstance().apply { timeInMillis = birthTimestamp * 1000 }
            val currentDate = Calendar.getInstance().apply { timeInMillis = now }
            // The age starts as the difference in calendar years. It drops by one while this
            // year's month and day are still before the birth month and day. For example, someone
            // born on 19 July 1990, viewed on 9 April 2024, gets 34 - 1 = 33.
            var calculatedAge = currentDate.get(Calendar.YEAR) - birth.get(Calendar.YEAR)
            if (currentDate.get(Calendar.MONTH) < birth.get(Calendar.MONTH) ||
                (currentDate.get(Calendar.MONTH) == birth.get(Calendar.MONTH) &&
                    currentDate.get(Calendar.DAY_OF_MONTH) < birth.get(Calendar.DAY_OF_MONTH))
            ) {
                calculatedAge--
            }
            // A birth date later than today would give a negative result, so it is clamped to 0.
            if (calculatedAge < 0) calculatedAge = 0
            "$calculatedAge" + stringResource(R.string.preview_age)
        } else {
            ""
        }
        // With both parts present the line reads as the gender label, a comma, then the age with
        // its suffix. With neither part, it is an empty Text that still takes its place in the
        // column.
        Text(
            text = String.format(genderInfo + age),
            color = colorResource(R.color.colorGray2),
            fontSize = 15.sp,
        )
        Spacer(Modifier.height(3.dp))
        // The job line appears only when at least one experience remains after filtering. Index 0
        // is the entry with the latest startDate because of the descending sort done by the
        // caller.
        if (sortedWorkExperiences.isNotEmpty()) {
            val latestWorkExperience = sortedWorkExperiences[0]
            // A missing endDate marks the job as current and gets the incumbent label; any endDate
            // gets the resignation label.
            val endDateStatus = if (latestWorkExperience.endDate == null) {
                stringResource(R.string.resume_incumbent)
            } else {
                stringResource(R.string.resume_resignation)
            }
            Text(
                text = "${latestWorkExperience.companyName} | ${latestWorkExperience.title} | $endDateStatus",
                fontSize = 15.sp,
                lineHeight = 22.sp,
            )
        }
        Spacer(Modifier.height(15.dp))
        SectionDivider()
        SectionTitle(
            title = stringResource(R.string.resume_working_experience),
            isCollapsed = true,
        )
        // Years of experience is optional: with no value, its whole padded row is left out rather
        // than shown blank.
        if (experienceYears != null) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 15.dp, end = 15.dp, bottom = 15.dp),
            ) {
                Text(
                    text = stringResource(R.string.resume_year_of_work) + " : " +
                            stringResource(experienceYears.stringRes),
                    color = colorResource(R.color.colorGray2),
                    fontSize = 15.sp,
                    lineHeight = 22.sp,
                )
            }
        }

        // The experiences are listed in the same newest-first order as the job line above.
        renderWorkExperiences(
            modifier = Modifier.padding(horizontal = 15.dp),
            workExperiences = sortedWorkExperiences,
        )
        Spacer(Modifier.height(15.dp))
        SectionDivider()
    }
}

/**
 * Collects the basic info fields from the view model, records in slot 0 of completeStateList
 * whether the section is complete, and passes the values to renderPhotoHeader. collectAsState
 * makes this composable recompose whenever any of those flows emits.
 */
@Composable
fun renderBasicInfoSection(
    viewModel: EditResumeViewModel,
    completeStateList: SnapshotStateList<Boolean>
) {
    val photoUri by viewModel.picture.collectAsState()
    val name = viewModel.name.value
    val gender by viewModel.gender.collectAsState()
    val birthday by viewModel.birthday.collectAsState()
    val experienceYears by viewModel.yearsOfExperience.collectAsState()
    // Filter out deleted work experiences
    val sortedWorkExperiences by remember {
        // derivedStateOf recomputes the filtered, sorted list only when snapshot state read inside
        // it changes. remember has no key, so this derived state is kept for as long as the call
        // stays in the composition, together with the viewModel it first captured.
        derivedStateOf {
            viewModel.workExperiences
                .filter { it.dataState != DataState.Delete }
                .sortedByDescending { it.startDate }
        }
    }

    // The section counts as complete only when all six checks hold: a photo, a non-blank name, a
    // gender, a birthday, years of experience and at least one experience that is not deleted.
    // Writing into the snapshot list during composition lets the banner in renderResumeScreen,
    // which reads the list, recompose with the new count.
    completeStateList[0] = photoUri != null
            && name.isNotBlank()
            && gender != null
            && birthday != null
            && experienceYears != null
            && sortedWorkExperiences.isNotEmpty()

    renderPhotoHeader(
        photoUri = photoUri,
        onPickPhotoFromGallery = { uri -> viewModel.pickPhotoFromGallery(uri) },
        name = name,
        gender = gender,
        birthTimestamp = birthday,
        experienceYears = experienceYears,
        sortedWorkExperiences = sortedWorkExperiences,
    )

}

/**
 * Shared entry layout for both work experiences and educations: up to four stacked lines beside a
 * left border. Each line is drawn only when its value is neither null nor blank, so callers pass
 * null for the lines they do not need.
 */
@Composable
fun renderWorkExperienceItem(
    modifier: Modifier = Modifier,
    company: String?,
    duration: String?,
    title: String?,
    additional: String?,
) {
    // The 10 dp start padding comes after sideBorder in the modifier chain, so it is applied to
    // the content inside whatever area sideBorder is given.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .sideBorder(BorderSide.LEFT, 3f, colorResource(R.color.colorGray4))
            .padding(start = 10.dp),
    ) {
        // Company
        if (!company.isNullOrBlank()) {
            Text(
                text = company,
                color = colorResource(R.color.colorAccent),
                fontSize = 15.sp,
                lineHeight = 22.sp,
            )
        }

        // Date
        if (!duration.isNullOrBlank()) {
            Text(
                text = duration,
                color = colorResource(R.color.colorGray2),
                fontSize = 13.sp,
                lineHeight = 20.sp,
            )
        }

        // Title
        if (!title.isNullOrBlank()) {
            Text(
                text = title,
                modifier = Modifier.padding(vertical = 5.dp),
                color = colorResource(R.color.colorPrimaryDark),
                fontSize = 15.sp,
                lineHeight = 22.sp,
            )
        }

        // Description
        if (!additional.isNullOrBlank()) {
            Text(
                text = additional,
                color = colorResource(R.color.colorGray2),
                fontSize = 13.sp,
                lineHeight = 20.sp,
            )
        }
    }
}

/**
 * Stateless contact block: a section title, four label and value rows, then a divider. Values are
 * passed through as they come, so a missing value reaches ResumeFieldItem as null.
 */
@Composable
fun renderContactInfo(
    email: String?,
    phone: String?,
    contactTime: String?,
    unitedDistrict: District?,
    address: String?,
) {

    SectionTitle(
        title = stringResource(R.string.resume_contact_info),
        isCollapsed = true,
    )
    // The contact time row is the only one that passes anonymousVisible = false; the other three
    // rows use ResumeFieldItem's default for it.
    ResumeFieldItem(
        label = stringResource(R.string.resume_contact_time),
        fieldValue = contactTime,
        showDividerLine = false,
        showEditButton = true,
        anonymousVisible = false,
    )
    ResumeFieldItem(
        label = stringResource(R.string.preview_email),
        fieldValue = email,
        showDividerLine = false,
        showEditButton = true,
    )
    ResumeFieldItem(
        label = stringResource(R.string.preview_phone),
        fieldValue = phone,
        showDividerLine = false,
        showEditButton = true,
    )
    // The residence row joins the district label and the address text with no separator. It is
    // null whenever unitedDistrict is null, even if an address is present, and a null address adds
    // nothing.
    ResumeFieldItem(
        label = stringResource(R.string.preview_residence_address),
        fieldValue = unitedDistrict?.let { stringResource(it.stringRes) + address.orEmpty() },
        showDividerLine = false,
        showEditButton = true,
    )
    SectionDivider()
}

/**
 * Reads the five contact values from the view model, marks slot 2 of completeStateList, and
 * renders them through renderContactInfo.
 */
@Composable
fun renderContactSection(
    viewModel: EditResumeViewModel,
    completeStateList: SnapshotStateList<Boolean>
) {
    val email by viewModel.email.collectAsState()
    val phone by viewModel.phone.collectAsState()
    val unitedDistrict = viewModel.residenceCity.value
    val address = viewModel.residenceDistrict.value
    val contactTime = viewModel.availableTimeRange.value

    // All five values are required, but the check is only for null, so an empty email or phone
    // string still counts as filled.
    completeStateList[2] = email != null
            && phone != null
            && contactTime != null
            && unitedDistrict != null
            && address != null


    renderContactInfo(
        email,
        phone,
        contactTime,
        unitedDistrict,
        address
    )
}

/**
 * Stateless education block: a title, a summary line with the highest degree, the list of
 * educations and a divider.
 */
@Composable
fun renderEducationSection(educations: List<Education>) {
    SectionTitle(
        title = stringResource(R.string.preview_education_experience),
        isCollapsed = true,
    )
    // The summary shows the none label for an empty list. Otherwise it is the degree label of the
    // entry with the highest degree priority, followed directly by whether that entry is still at
    // school or has graduated.
    val highestDegree =
        if (educations.isNotEmpty()) {
            // degree is force-unwrapped, so every education passed here must have a non-null
            // degree or a NullPointerException is thrown. When two entries share the top priority,
            // maxByOrNull keeps the first one, which under the caller's sort is the one admitted
            // latest.
            val highestEducation = educations.maxByOrNull { it.degree!!.priority }
            if (highestEducation == null) {
                stringResource(R.string.preview_none)
            } else {
                // A missing graduationDate means the highest education is still in progress.
                val status = if (highestEducation.graduationDate == null) {
                    stringResource(R.string.preview_at_school)
                } else {
                    stringResource(R.string.preview_graduated)
                }
                stringResource(highestEducation.degree!!.stringRes) + status
            }
        } else {
            stringResource(R.string.preview_none)
        }

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 15.dp)
    ) {
        Text(
            text = stringResource(R.string.preview_highest_education) + " : " + highestDegree,
            color = colorResource(R.color.colorGray2),
            fontSize = 15.sp,
            lineHeight = 22.sp,
        )
    }
    renderEducationItems(
        modifier = Modifier.padding(15.dp),
        educations = educations,
    )
    SectionDivider()
}

/**
 * Filters and sorts the educations from the view model, marks slot 1 of completeStateList, and
 * calls the stateless overload of the same name. The section counts as complete as soon as one
 * non-deleted education exists.
 */
@Composable
fun renderEducationSection(
    viewModel: EditResumeViewModel,
    completeStateList: SnapshotStateList<Boolean>
) {
    // Filter out deleted educations
    val educations by remember {
        // The list is sorted newest admission first, which sets the display order and decides
        // which entry wins a tie for the highest degree.
        derivedStateOf {
            viewModel.educations
                .filter { it.dataState != DataState.Delete }
                .sortedByDescending { it.admissionDate }
        }
    }

    completeStateList[1] = educations.isNotEmpty()

    renderEducationSection(
        educations = educations,
    )
}

/**
 * Lists educations through renderWorkExperienceItem using only its first two lines. School and
 * department, joined by a bar, form the heading, and the formatted dates go below. title and
 * additional are passed as null so those lines are skipped.
 */
@Composable
fun renderEducationItems(
    modifier: Modifier = Modifier,
    educations: List<Education>,
) {
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(10.dp),
    ) {
        educations.forEach { edu ->
            renderWorkExperienceItem(
                company = "${edu.school} | ${edu.department}",
                duration = edu.formatDate(),
                title = null,
                additional = null
            )
        }
    }
}

/**
 * Stateless skills block: language and license subsections, a divider, the bio, and a button that
 * leads to the edit screen. sendEvent and navigator are used only by that button.
 */
@Composable
fun renderSkillsSection(
    languages: List<Language>,
    licenses: List<License>?,
    bio: String?,
    sendEvent: () -> Unit,
    navigator: Navigator,
) {
    SectionTitle(
        title = stringResource(R.string.preview_expertise),
        isCollapsed = true,
    )

    // An empty language list passes null content to ResumeSection rather than a renderer for an
    // empty list.
    ResumeSection(
        title = stringResource(R.string.resume_language),
        content = if (languages.isEmpty()) {
            null
        } else {
            { modifier ->
                LanguageList(
                    modifier = modifier,
                    // Filter out deleted languages
                    languages = languages.filter { it.dataState != DataState.Delete },
                )
            }
        },
        showDividerLine = false,
        showEditButton = true,
        isLastItem = false,
    )

    // Licenses may be null or empty, and both cases give null content, as for languages above.
    // This subsection is marked as the last item of the section.
    ResumeSection(
        title = stringResource(R.string.resume_license),
        content = if (!licenses.isNullOrEmpty()) {
            { modifier ->
                Column(
                    modifier = modifier,
                    verticalArrangement = Arrangement.spacedBy(10.dp),
                ) {
                    licenses.forEach {
                        // Each license name is limited to one line and ends with an ellipsis when
                        // it is too long.
                        Text(
                            text = it.name,
                            color = colorResource(R.color.colorAccent),
                            fontSize = 15.sp,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                        )
                    }
                }
            }
        } else {
            null
        },
        showDividerLine = false,
        showEditButton = true,
        isLastItem = true,
    )

    SectionDivider()

    SectionTitle(
        title = stringResource(R.string.preview_bio),
        isCollapsed = true,
    )

    // The bio parameter is shadowed by a non-null copy, so a null bio renders as an empty Text
    // that keeps its place under the title.
    val bio = bio.orEmpty()

    Text(
        text = bio,
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 15.dp),
        color = colorResource(R.color.colorGray2),
        lineHeight = 22.sp,
    )

    // On a tap, the edit event is sent first and the navigation to EditResumeScreen follows.
    PrimaryButton(
        modifier = Modifier
            .padding(horizontal = 15.dp, vertical = 20.dp)
            .fillMaxWidth(fraction = 0.8f),
        text = stringResource(R.string.resume_revising_resume),
        onClick = {
            sendEvent()
            navigator.navigate(EditResumeScreen)
        },
    )
}

/**
 * Filters out deleted languages, collects licenses and bio, marks slot 4 of completeStateList, and
 * forwards sendEditResumeEvent as the button callback.
 */
@Composable
fun renderSkillsSection(
    viewModel: EditResumeViewModel,
    completeStateList: SnapshotStateList<Boolean>,
    navigator: Navigator
) {
    // Filter out deleted languages
    val languages by remember {
        derivedStateOf {
            viewModel.languages.filter { it.dataState != DataState.Delete }
        }
    }
    val licenses by viewModel.license.collectAsState()
    val bio by viewModel.bio.collectAsState()

    // All three are required: at least one non-deleted language, a non-empty license list, and a
    // bio with some non-whitespace text.
    completeStateList[4] =
        languages.isNotEmpty() && !licenses.isNullOrEmpty() && !bio.isNullOrBlank()

    renderSkillsSection(languages, licenses, bio, viewModel::sendEditResumeEvent, navigator = navigator)
}

/**
 * Hosts the whole preview: two dialogs, a scaffold with a top bar, a completion banner and the
 * five sections in a scrolling column. The banner is composed before the sections, so it reads
 * completeStateList before they write to it. Those writes are snapshot changes to state the banner
 * has read, so it recomposes with the updated count.
 */
@Composable
fun renderResumeScreen(
    viewModel: EditResumeViewModel,
    navigator: Navigator,
    onBackPressed: () -> Boolean,
) {

    val resumeCompletion by viewModel.networkUiState.collectAsState()
    val showDialog by viewModel.hasInvalidUserData.collectAsState()
    var isShowLeaveDialog by remember { mutableStateOf(false) }
    // onBackPressed returns a Boolean that is ignored here; the wrapper gives the dialogs the Unit
    // lambda they take.
    val onBack: () -> Unit = { onBackPressed() }
    val context = LocalContext.current

    // When the view model reports invalid user data, an info dialog offers to start filing, and
    // dismissing it leaves through onBack. The same flag hides the scaffold content.
    if (showDialog) {
        InfoDialog(
            onDismissRequest = { onBack() },
            onConfirm = { HiringFilingLauncher.launch(context) },
            description = stringResource(R.string.hiring_start_filing_description),
            confirmText = stringResource(R.string.hiring_start_filing),
            image = {},
        )
    }

    // The leave dialog is always composed and is shown through its show flag. The top bar's back
    // action only sets that flag; leaving happens only through onConfirm, while cancel and outside
    // dismissal just clear the flag.
    ConfirmationDialog(
        show = isShowLeaveDialog,
        title = stringResource(R.string.resume_dialog_leave_title),
        content = stringResource(R.string.resume_dialog_leave_content),
        cancel = stringResource(R.string.resume_dialog_leave_cancel),
        confirm = stringResource(R.string.resume_dialog_leave_confirm),
        onDismiss = { isShowLeaveDialog = false },
        onConfirm = onBack,
        onCancel = { isShowLeaveDialog = false },
        confirmColor = Color.White,
        cancelColor = colorResource(R.color.colorGray3),
    )

    // The insets combine the system bars and the keyboard so the scaffold content is kept clear of
    // both.
    val contentWindowInsets = WindowInsets.systemBars.union(WindowInsets.ime)

    // isPending and the snackbar come from the view model's networkUiState, and dismissing the
    // snackbar is reported back through updateSnackBarState.
    HiringScaffold(
        isPending = resumeCompletion.isLoading,
        snackbar = resumeCompletion.errorSnackbarState,
        onDismiss = viewModel::updateSnackBarState,
        topBar = {
            HiringTopBar(
                title = stringResource(R.string.preview_resume),
                onBack = { isShowLeaveDialog = true },
            )
        },
        contentWindowInsets = contentWindowInsets,
        isContentHidden = showDialog,
    ) { innerPadding ->
        val scrollState = rememberScrollState()
        // Holds one Boolean per section, in the order given by the inline labels. Each wrapper
        // writes its own index (0 basic info, 1 educations, 2 contact, 3 expectation, 4 skills),
        // so the list must keep these five entries. remember keeps the list across recompositions
        // of the scaffold content.
        val completeStateList =
            remember {
                mutableStateListOf(
                    false, // basic info
                    false, // educations
                    false, // contact
                    false, // expectation
                    false, // skills
                )
            }

        // The scaffold padding comes before verticalScroll in the chain, so the scrolling viewport
        // itself sits inside the insets.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(innerPadding)
                .verticalScroll(scrollState)
                .imePadding(),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            val completeCount = completeStateList.count { it }
            // The count is divided by the list size as a Float. For example, three complete
            // sections give 3 / 5.0 = 0.6, shown as 60%. toInt truncates, so with five slots the
            // banner moves in steps of 20% from 0% to 100%.
            val completeRatio = completeCount / completeStateList.size.toFloat()

            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .defaultMinSize(minHeight = 40.dp)
                    .background(colorResource(R.color.colorFemale)),
                contentAlignment = Alignment.Center,
            ) {
                Text(
                    text =
                    stringResource(R.string.resume_completion_description_pre) +
                            "${(completeRatio * 100).toInt()}%" +
                            stringResource(R.string.resume_completion_description_post),
                    modifier = Modifier
                        .padding(vertical = 12.dp)
                        .padding(horizontal = 15.dp),
                    color = Color.White,
                    fontSize = 15.sp,
                    textAlign = TextAlign.Center,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                )
            }

            // --------------------------------------- Basic Info Section ---------------------------------------
            renderBasicInfoSection(
                viewModel,
                completeStateList,
            )

            // --------------------------------------- Education Section ---------------------------------------
            renderEducationSection(
                viewModel = viewModel,
                completeStateList = completeStateList,
            )

            // --------------------------------------- Contact Section ---------------------------------------
            renderContactSection(
                viewModel = viewModel,
                completeStateList = completeStateList,
            )

            // --------------------------------------- Expectation Section ---------------------------------------
            renderJobExpectationWithState(
                viewModel = viewModel,
                completeStateList = completeStateList,
            )

            // --------------------------------------- Skills Section ---------------------------------------
            renderSkillsSection(
                viewModel = viewModel,
                completeStateList = completeStateList,
                navigator = navigator,
            )
        }
    }
}

/**
 * Lists work experiences in the given order with 10 dp between entries. Each entry shows company,
 * dates, title and description, and renderWorkExperienceItem leaves out any of these that is null
 * or blank.
 */
@Composable
fun renderWorkExperiences(
    modifier: Modifier = Modifier,
    workExperiences: List<WorkExperience>,
) {
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(10.dp),
    ) {
        workExperiences.forEach { exp ->
            renderWorkExperienceItem(
                company = exp.companyName,
                duration = exp.formatDate(),
                title = exp.title,
                additional = exp.description,
            )
        }
    }
}

/**
 * Stateless job expectation block: six label and value rows between a title and a divider. Each
 * row gets null when its data is missing.
 */
@Composable
fun renderJobExpectation(
    workType: WorkType?,
    desireSalaryLow: Int?,
    desireSalaryHigh: Int?,
    desireCityDistricts: List<CityDistrict>,
    shiftPolicy: ShiftPolicy?,
    shift: List<WorkShift>?,
    onboardTime: OnboardTime?,
) {
    SectionTitle(
        title = stringResource(R.string.resume_job_expectation),
        isCollapsed = true,
    )

    ResumeFieldItem(
        label = stringResource(R.string.resume_job_type),
        fieldValue = workType?.stringRes?.let { stringResource(it) },
        showDividerLine = false,
        showEditButton = true,
    )

    // Salary is shown only when both bounds are present, as low ~ high followed by the currency
    // label. For example, 30000 and 45000 become "30000 ~ 45000" plus the label. If either bound
    // is missing, the row gets null.
    ResumeFieldItem(
        label = stringResource(R.string.resume_salary_expectation),
        fieldValue = if (desireSalaryLow != null && desireSalaryHigh != null) {
            "$desireSalaryLow ~ $desireSalaryHigh ${stringResource(R.string.resume_dollar)}"
        } else {
            null
        },
        showDividerLine = false,
        showEditButton = true,
    )

    ResumeFieldItem(
        label = stringResource(R.string.resume_location_expectation),
        fieldValue = if (desireCityDistricts.isNotEmpty()) {
            // Each city and its district are concatenated with no space, and entries are separated
            // by the ideographic comma.
            desireCityDistricts.joinToString("、") { cityDistrict ->
                String.format(cityDistrict.city + cityDistrict.district)
            }
        } else {
            null
        },
        showDividerLine = false,
        showEditButton = true,
    )

    ResumeFieldItem(
        label = stringResource(R.string.resume_shift),
        fieldValue = shiftPolicy?.stringRes?.let { stringResource(it) },
        showDividerLine = false,
        showEditButton = true,
    )

    // context.getString is used because the joinToString transform is not a composable scope, so
    // stringResource cannot be called inside it.
    val context = LocalContext.current
    ResumeFieldItem(
        label = stringResource(R.string.resume_shift_policy),
        fieldValue = shift?.let { workShifts ->
            workShifts.joinToString("、") { workShift ->
                context.getString(workShift.stringRes)
            }
        },
        showDividerLine = false,
        showEditButton = true,
    )

    ResumeFieldItem(
        label = stringResource(R.string.resume_nearest_onboard_time),
        fieldValue = onboardTime?.stringRes?.let { stringResource(it) },
        showDividerLine = false,
        showEditButton = true,
    )

    SectionDivider()
}

/**
 * Collects the seven job expectation fields, marks slot 3 of completeStateList, and passes them to
 * renderJobExpectation.
 */
@Composable
fun renderJobExpectationWithState(
    viewModel: EditResumeViewModel,
    completeStateList: SnapshotStateList<Boolean>
) {
    val workType by viewModel.workType.collectAsState()
    val desireSalary by viewModel.salaryMin.collectAsState()
    val desireSalaryHigh by viewModel.salaryMax.collectAsState()
    val desireCity by viewModel.cityDistricts.collectAsState()
    val shiftPolicy by viewModel.shiftPolicy.collectAsState()
    val shift by viewModel.workShifts.collectAsState()
    val onboardTime by viewModel.onboardTime.collectAsState()

    // Completion needs every field: a work type, both salary bounds, at least one city and
    // district, a shift policy, at least one work shift and an onboard time.
    completeStateList[3] =
        workType != null
                && desireSalary != null
                && desireSalaryHigh != null
                && desireCity.isNotEmpty()
                && shiftPolicy != null
                && !shift.isNullOrEmpty()
                && onboardTime != null


    renderJobExpectation(
        workType = workType,
        desireSalaryLow = desireSalary,
        desireSalaryHigh = desireSalaryHigh,
        desireCityDistricts = desireCity,
        shiftPolicy = shiftPolicy,
        shift = shift,
        onboardTime = onboardTime,
    )
}
