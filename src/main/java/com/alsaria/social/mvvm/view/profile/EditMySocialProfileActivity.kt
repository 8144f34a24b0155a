/*
 * Edits the user's own social profile: name, bio, birthday, link, avatar and cover images, plus a
 * career section whose rows open other screens. onPostBind creates the launchers, dialogs, date
 * format, date picker and adapter. setupToolbar, bindViewModel and the lifecycle callbacks use
 * these later, so onPostBind must run before them. Publishing text or picking an image calls
 * profileViewModel.updateAccount. onAfterLayout observes linkResult and the review-status result
 * and redraws through refreshProfileUi, which also runs on every onResume. refreshProfileUi reads
 * userRepository.userDetailInfo, picks labels for each AppContext value, and uses the character
 * type to decide which career rows can be edited.
 */
package com.alsaria.social.mvvm.view.profile

import android.os.Bundle
import android.text.Selection
import android.widget.TextView

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isInvisible
import androidx.core.view.isVisible

import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.CompositeDateValidator
import com.google.android.material.datepicker.DateValidatorPointBackward
import com.google.android.material.datepicker.MaterialDatePicker
import com.alsaria.social.databinding.ActivityEditMySocialProfileBinding
import com.alsaria.social.mvvm.model.data.enums.career.phar.FacilityValue
import com.alsaria.social.mvvm.model.data.enums.career.phar.PharAlmaMater
import com.alsaria.social.mvvm.model.data.enums.career.phar.PharPosition
import com.alsaria.social.mvvm.model.data.enums.character.ProfileCharacter.ProfessionCharacter
import com.alsaria.social.mvvm.model.data.enums.character.ProfileCharacter.StudentCharacter
import com.alsaria.social.mvvm.model.data.enums.character.ProfileCharacter.VendorCharacter
import com.obtefen.gale.R

import app.model.Gender

import app.adapter.SpecialtyAdapter

import apen.AlmaMaterEntries as ApenAlmaMater
import apen.FacilityEntries as ApenFacility
import apen.PositionEntries as ApenPosition
import department.DepartmentEntries

import vo.KoinServiceActivity

import app.profile.ui.BirthdayPickerListener
import app.profile.ui.UploadAvatarImagesCallback
import app.profile.ui.UploadCoverImagesCallback

import cp.SocialCalraBexViewModel

import app.loading.LoadingDialog

import event.AppEvent
import event.FlowEventBus as AppEventBus

import app.extension.finishWithRightSlide as closePage
import app.extension.hideKeyboard
import app.extension.registerActivityResult
import app.extension.useGridLayoutManager
import app.extension.setSpacing
import app.extension.showToast

import config.AppContext
import app.extension.getAppConfig

import app.connectivity.GeneralFlowBus as FlowBus
import app.connectivity.NetworkAware as FlowBusListener
import androidx.lifecycle.Lifecycle

import java.text.SimpleDateFormat
import java.time.ZoneId
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

import app.model.mapper.toSpecialty
import app.model.mapper.getCharacterType

import navigation.Navigator

import nstation.NstationAlmaMater as NurseAlmaMater
import nstation.NstationDepartment as NurseDepartment
import nstation.NstationFacility as NurseFacility

import org.koin.androidx.viewmodel.ext.android.viewModel

import app.enums.ReviewStatus

import repository.Result

import app.extension.setClickThrottled

import app.dialog2.UploadImagesDialog

import ui.datepicker.DateTimeUtils

import app.social.account.SocialAccountViewModel
import app.social.account.getMyCharacterUpdateReviewStatus

/**
 * setupToolbar and onStart read lateinit fields that only onPostBind assigns, so a base-class
 * order that ran either of them first would throw UninitializedPropertyAccessException.
 */
class EditMySocialProfileActivity : KoinServiceActivity<ActivityEditMySocialProfileBinding>(), FlowBusListener {

    lateinit var uploadAvatarImagesDialog: UploadImagesDialog

    lateinit var uploadCoverImagesDialog: UploadImagesDialog

    lateinit var loadingDialog: LoadingDialog

    lateinit var avatarActionResultLauncher: ActivityResultLauncher<PickVisualMediaRequest>

    lateinit var coverActionResultLauncher: ActivityResultLauncher<PickVisualMediaRequest>

    lateinit var specialtyAdapter: SpecialtyAdapter

    lateinit var format: SimpleDateFormat

    /**
     * One zone is shared by the birthday parser and the 13-year picker cutoff, so both use the
     * same calendar day boundaries.
     */
    val zoneId: ZoneId = ZoneId.systemDefault()

    /**
     * Built once in onPostBind and reused for every show. Its positive-button listener is attached
     * in onStart and removed in onStop.
     */
    lateinit var datePickerDialog: MaterialDatePicker<Long>

    lateinit var onDateSelectListener: BirthdayPickerListener

    /**
     * Koin provides this view model. It also holds pendingReviewStatus, which refreshProfileUi
     * reads to choose the student hint.
     */
    val profileViewModel: SocialAccountViewModel by viewModel()

    /**
     * Read afresh through getAppConfig() on each access. Every when on it lists Apen, Nstation and
     * Phar with no else, which compiles only while those three cover every AppContext value.
     */
    @get:JvmName("getAppConfigValue")
    val app: AppContext get() = getAppConfig()

    /**
     * Requests the character-update review status. The reply arrives in
     * characterReviewStatusResult, which is observed in onAfterLayout.
     */
    override fun prepareData() {
        profileViewModel.getMyCharacterUpdateReviewStatus()
    }

    override val isOneLink get() = true

    /**
     * OpenMain is published before closing only when no other activity sits below this one in its
     * task. Returning true marks the back press as handled.
     */
    override fun handleBack(): Boolean {
        if (isTaskRoot) {
            AppEventBus.publish(AppEvent.OpenMain)
        }
        closePage()
        return true
    }

    override fun onPostBind() {
        avatarActionResultLauncher = registerActivityResult(UploadAvatarImagesCallback(this))
        coverActionResultLauncher = registerActivityResult(UploadCoverImagesCallback(this))
        uploadAvatarImagesDialog = UploadImagesDialog().also { it.show(supportFragmentManager) }
        uploadCoverImagesDialog = UploadImagesDialog().also { it.show(supportFragmentManager) }
        loadingDialog = LoadingDialog().also { it.show(supportFragmentManager) }
        // Strict yyyy/MM/dd parser in zoneId. Because isLenient is false, a month of 13 or a day
        // of 32 throws instead of rolling over, and setupToolbar turns that into a null birthday.
        format = SimpleDateFormat("yyyy/MM/dd", Locale.getDefault()).apply {
            timeZone = TimeZone.getTimeZone(zoneId)
            isLenient = false
        }
        val builder = MaterialDatePicker.Builder.datePicker()
        val constraintsBuilder = CalendarConstraints.Builder()
        // Only dates at least 13 years back can be picked
        val defaultAge = Calendar.getInstance(TimeZone.getTimeZone(zoneId))
        // The cutoff is the current instant minus 13 calendar years in zoneId, keeping the current
        // time of day. The picker disables days after it.
        defaultAge.add(Calendar.YEAR, -13)
        defaultAge.timeInMillis.let { timestamp ->
            constraintsBuilder.setValidator(CompositeDateValidator.allOf(listOf(DateValidatorPointBackward.before(timestamp))))
        }
        builder.setCalendarConstraints(constraintsBuilder.build())
        builder.setTheme(R.style.MaterialCalendarTheme)
        datePickerDialog = builder.build()
        onDateSelectListener = BirthdayPickerListener(this)
        specialtyAdapter = SpecialtyAdapter()
    }

    override fun setupToolbar() {
        binding.tvCancel.setClickThrottled {
            handleBack()
        }

        // A single updateAccount call sends name, bio and birthday; the link text and images are
        // not part of it. A blank or whitespace-only name stops here with a toast, and nothing is
        // sent.
        binding.tvPublish.setClickThrottled {
            hideKeyboard()
            val name = binding.etUserName.text.toString().trim()
            if (name.isEmpty()) {
                showToast(this, "名稱不可為空")
            } else {
                val bio = binding.etUserBio.text.toString().trim()
                // Birthday is sent in epoch seconds, or null when the text is no valid date
                val birthday = try {
                    // parse gives midnight of that day in zoneId, in milliseconds. div(1000)
                    // truncates, so for example 1500 ms becomes 1 second. Text that does not match
                    // the pattern ends as null.
                    format.parse(binding.tvBirthday.text.toString())?.time?.div(1000)
                } catch (e: Exception) {
                    null
                }
                profileViewModel.updateAccount(
                    name = name,
                    bio = bio,
                    birthday = birthday,
                )
            }
        }

        // Both pickers ask for images only. Their results go to the avatar and cover callbacks
        // registered in onPostBind.
        binding.flUserAvatar.setClickThrottled {
            avatarActionResultLauncher.launch(
                PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly),
            )
        }

        binding.flUserCover.setClickThrottled {
            coverActionResultLauncher.launch(
                PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly),
            )
        }

        binding.llUserBirthDay.setClickThrottled {
            // onStart attaches the positive-button listener, so a date confirmed while the screen
            // is started reaches onDateSelectListener.
            datePickerDialog.show(supportFragmentManager, "")
        }

        // Each career row opens the CalraBex screen at a different starting section.
        binding.llAlmaMater.setClickThrottled {
            Navigator.Launcher.openCalraBex(this, SocialCalraBexViewModel.Section.AlmaMaterSection)
        }

        binding.llFacility.setClickThrottled {
            Navigator.Launcher.openCalraBex(
                context = this,
                initialScreen = when (app) {
                    AppContext.Apen -> SocialCalraBexViewModel.Section.FacilitySection.ApenFacilitySection
                    AppContext.Nstation -> SocialCalraBexViewModel.Section.FacilitySection.NurseFacilitySection
                    AppContext.Phar -> SocialCalraBexViewModel.Section.PositionSection
                },
            )
        }

        binding.llDepartment.setClickThrottled {
            Navigator.Launcher.openCalraBex(
                context = this,
                initialScreen = SocialCalraBexViewModel.Section.DepartmentSection
            )
        }

        binding.llPosition.setClickThrottled {
            // For Nstation this row shows the department (see positionTitle and positionText in
            // refreshProfileUi), so it opens the department section. The other apps open
            // positions.
            if (app == AppContext.Nstation) {
                Navigator.Launcher.openCalraBex(
                    context = this,
                    initialScreen = SocialCalraBexViewModel.Section.DepartmentSection
                )
            } else {
                Navigator.Launcher.openCalraBex(
                    context = this,
                    initialScreen = SocialCalraBexViewModel.Section.PositionSection
                )
            }
        }

        binding.llGoSpecialtyReview.setClickThrottled {
            Navigator.openSpecialtyReview(this)
        }

        binding.etUserLink.addTextChangedListener(ProfileLinkTextWatcher(binding))
        binding.etUserLink.setText("https://")
        Selection.setSelection(binding.etUserLink.text, binding.etUserLink.text.length)

        binding.tvCharacterHint.setClickThrottled {
            // Nothing happens when no user detail is loaded. Only the student character opens the
            // update screen.
            val userDetailInfo = userRepository.userDetailInfo ?: return@setClickThrottled
            if (userDetailInfo.getCharacterType(this) == StudentCharacter) {
                Navigator.openUpdateCharacter(this)
            }
        }

        // The dialog returns a list and only its first entry is sent, as picture here and as cover
        // below.
        uploadAvatarImagesDialog.onResult = {
            if (isReady) {
                profileViewModel.updateAccount(picture = it.first())
            }
        }

        uploadCoverImagesDialog.onResult = {
            if (isReady) {
                profileViewModel.updateAccount(cover = it.first())
            }
        }
    }

    // A picked image is used only while the screen is started (not after it was closed).
    private val isReady get() = lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)

    override fun attachTrackers() {
        super.attachTrackers()
        // Passes this activity as both arguments; the activity itself implements FlowBusListener.
        FlowBus.initListener(this, this)
    }

    override fun bindViewModel() {
        binding.rvSpecialty.apply {
            adapter = specialtyAdapter
            // A single-column grid, so specialties stack vertically.
            useGridLayoutManager(1)
            setSpacing(horizontalSpacing = 10)
        }
    }

    override fun onAfterLayout() {
        // Loading shows the dialog, and both end states dismiss it. Success redraws from
        // userRepository rather than from the result payload. Failure only shows its message,
        // leaving the edited fields as typed.
        profileViewModel.linkResult.observe(this) { state ->
            when (state) {
                is Result.Loading -> {
                    loadingDialog.showDialog()
                }
                is Result.Success -> {
                    loadingDialog.dismissDialog()
                    refreshProfileUi()
                }
                is Result.Failure -> {
                    loadingDialog.dismissDialog()
                    showToast(this, state.message)
                }
            }
        }

        // The status is stored in the view model before refreshing, because refreshProfileUi reads
        // pendingReviewStatus to pick the student hint. Loading and Failure are ignored.
        profileViewModel.characterReviewStatusResult.observe(this) { state ->
            if (state is Result.Success) {
                profileViewModel.pendingReviewStatus = state.data.reviewStatus
                refreshProfileUi()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Same request as in prepareData; every reply goes through the characterReviewStatusResult
        // observer.
        profileViewModel.getMyCharacterUpdateReviewStatus()
    }

    override fun onResume() {
        super.onResume()
        // Fields are reloaded from userRepository each time the screen returns to the front, which
        // overwrites unsaved edits to name, bio and link.
        refreshProfileUi()
    }

    override fun onStart() {
        super.onStart()
        // Paired with onStop, so the listener is attached only while the screen is started. Each
        // add here must be matched by the remove there.
        datePickerDialog.addOnPositiveButtonClickListener(onDateSelectListener)
    }

    override fun onStop() {
        super.onStop()
        datePickerDialog.removeOnPositiveButtonClickListener(onDateSelectListener)
    }

    /**
     * Fills every field from userRepository.userDetailInfo. With null info, the avatar gets the
     * placeholder, gender falls back to the female frame, text and colour, and the career section
     * is hidden. Any gender other than Male takes the female branch.
     */
    fun refreshProfileUi() {
        val userDetailInfo = userRepository.userDetailInfo
        if (userDetailInfo?.picture.isNullOrEmpty()) {
            binding.ivUserAvatar.setImage(R.drawable.icon_avatar_placeholder)
        } else {
            binding.ivUserAvatar.setImage(userDetailInfo?.picture)
        }
        // An empty cover leaves whatever image the view already shows.
        if (!userDetailInfo?.cover.isNullOrEmpty()) {
            binding.ivUserCover.setImage(userDetailInfo?.cover)
        }
        binding.ivUserAvatarBackground.setImage(
            when (userDetailInfo?.gender) {
                Gender.Male -> R.drawable.image_male_frame
                else -> R.drawable.image_female_frame
            },
        )
        binding.etUserName.setText(userDetailInfo?.userName)
        binding.tvGender.setText(
            getString(
                when (userDetailInfo?.gender) {
                    Gender.Male -> R.string.common_male
                    else -> R.string.common_female
                },
            ),
        )
        binding.tvGender.setTextColor(
            getColor(
                when (userDetailInfo?.gender) {
                    Gender.Male -> R.color.colorPrimaryDark
                    else -> R.color.colorFemale
                },
            ),
        )
        // Birthdays are stored in epoch seconds and shown with the same yyyy/MM/dd pattern that
        // format parses when publishing.
        binding.tvBirthday.setFieldOrHint(
            userDetailInfo?.birthday?.let { DateTimeUtils.formatEpochSeconds(it, "yyyy/MM/dd") },
        )
        binding.etUserBio.setText(userDetailInfo?.bio)
        // A null or non-https link goes through ProfileLinkTextWatcher, which replaces it with the
        // bare prefix.
        binding.etUserLink.setText(userDetailInfo?.link)

        // Each app maps the stored almaMater value to its own display names. setFieldOrHint shows
        // the fill-in hint when the lookup gives null or empty.
        val almaMaterText = when (app) {
            AppContext.Apen -> ApenAlmaMater.getDisplayName(
                context = this@EditMySocialProfileActivity,
                almaMaterValue = userDetailInfo?.almaMater,
            )
            AppContext.Nstation -> NurseAlmaMater.getDisplayName(
                context = this@EditMySocialProfileActivity,
                almaMaterValue = userDetailInfo?.almaMater,
            )
            AppContext.Phar -> PharAlmaMater.getDisplayName(
                context = this@EditMySocialProfileActivity,
                almaMaterValue = userDetailInfo?.almaMater,
            )
        }
        val facilityText = when (app) {
            AppContext.Apen -> ApenFacility.getDisplayName(
                context = this@EditMySocialProfileActivity,
                facilityValue = userDetailInfo?.facility
            )
            AppContext.Nstation -> NurseFacility.getDisplayName(
                context = this@EditMySocialProfileActivity,
                facilityValue = userDetailInfo?.facility
            )
            AppContext.Phar -> FacilityValue.getFacilityDisplayName(
                context = this@EditMySocialProfileActivity,
                facilityValue = userDetailInfo?.facility
            )
        }
        // Nstation shows the department under this row instead of the position, with the label
        // changed to match.
        val positionTitle = when (app) {
            AppContext.Apen -> getString(R.string.apen_profile_position)
            AppContext.Nstation -> getString(R.string.nurse_profile_department)
            AppContext.Phar -> getString(R.string.phar_profile_position)
        }
        val positionText = when (app) {
            AppContext.Apen -> ApenPosition.getDisplayName(
                context = this@EditMySocialProfileActivity,
                positionValue = userDetailInfo?.position
            )
            AppContext.Nstation -> NurseDepartment.getDisplayName(
                context = this@EditMySocialProfileActivity,
                departmentValue = userDetailInfo?.department,
            )
            AppContext.Phar -> PharPosition.getDisplayName(
                context = this@EditMySocialProfileActivity,
                positionValue = userDetailInfo?.position,
            )
        }
        binding.tvAlmaMater.setFieldOrHint(almaMaterText)
        binding.tvFacility.setFieldOrHint(facilityText)
        binding.tvPositionTitle.text = positionTitle
        binding.tvPosition.setFieldOrHint(positionText)
        // The department and specialty block is shown only in Apen. The enabled and colour states
        // set below still apply in the other apps while it is hidden.
        binding.llDepartmentAndSpecialty.isVisible = app == AppContext.Apen
        val departmentText = DepartmentEntries.getDisplayName(
            context = this@EditMySocialProfileActivity,
            departmentValue = userDetailInfo?.department
        )
        binding.tvNotCertifiedDepartment.setFieldOrHint(departmentText)

        // characterType is null when userDetailInfo is null or getCharacterType returns null. In
        // that case the whole career section is hidden and all four rows are disabled.
        val characterType = userDetailInfo?.let { it.getCharacterType(this@EditMySocialProfileActivity) }
        if (characterType == null) {
            binding.llCalraBex.isVisible = false
            binding.llAlmaMater.isEnabled = false
            binding.llFacility.isEnabled = false
            binding.llDepartmentAndSpecialty.isEnabled = false
            binding.llPosition.isEnabled = false
        } else {
            binding.llCalraBex.isVisible = true
            // Each block below turns one show flag into a row state. When editable, the row is
            // enabled with a gray2 title and white background. Otherwise it gets a gray3 title and
            // gray5 background, the value is hidden, and a lock icon replaces the next arrow.
            binding.llAlmaMater.isEnabled = characterType.showAlmaMater
            binding.tvAlmaMaterTitle.setTextColor(
                getColor(
                    if (characterType.showAlmaMater) {
                        R.color.colorGray2
                    } else {
                        R.color.colorGray3
                    },
                ),
            )
            binding.llAlmaMater.setBackgroundColor(
                getColor(
                    if (characterType.showAlmaMater) {
                        android.R.color.white
                    } else {
                        R.color.colorGray5
                    },
                ),
            )
            // isInvisible keeps the value's layout space, so the row height stays the same when
            // the row is locked.
            binding.tvAlmaMater.isInvisible = !characterType.showAlmaMater
            binding.ivAlmaMaterLock.isVisible = !characterType.showAlmaMater
            binding.ivAlmaMaterNext.isVisible = characterType.showAlmaMater
            binding.vDivider1.setBackgroundColor(
                getColor(
                    if (characterType.showAlmaMater) {
                        R.color.colorGray5
                    } else {
                        R.color.colorGray4
                    },
                ),
            )
            binding.llFacility.isEnabled = characterType.showFacility
            binding.tvFacilityTitle.setTextColor(
                getColor(
                    if (characterType.showFacility) {
                        R.color.colorGray2
                    } else {
                        R.color.colorGray3
                    },
                ),
            )
            binding.llFacility.setBackgroundColor(
                getColor(
                    if (characterType.showFacility) {
                        android.R.color.white
                    } else {
                        R.color.colorGray5
                    },
                ),
            )
            binding.tvFacility.isInvisible = !characterType.showFacility
            binding.ivFacilityLock.isVisible = !characterType.showFacility
            binding.ivFacilityNext.isVisible = characterType.showFacility
            binding.vDivider2.setBackgroundColor(
                getColor(
                    if (characterType.showFacility) {
                        R.color.colorGray5
                    } else {
                        R.color.colorGray4
                    },
                ),
            )
            binding.llPosition.isEnabled = characterType.showPosition
            binding.tvPositionTitle.setTextColor(
                getColor(
                    if (characterType.showPosition) {
                        R.color.colorGray2
                    } else {
                        R.color.colorGray3
                    },
                ),
            )
            binding.llPosition.setBackgroundColor(
                getColor(
                    if (characterType.showPosition) {
                        android.R.color.white
                    } else {
                        R.color.colorGray5
                    },
                ),
            )
            binding.tvPosition.isInvisible = !characterType.showPosition
            binding.ivPositionLock.isVisible = !characterType.showPosition
            binding.ivPositionNext.isVisible = characterType.showPosition
            binding.vDivider3.setBackgroundColor(
                getColor(
                    if (characterType.showDepartment) {
                        R.color.colorGray5
                    } else {
                        R.color.colorGray4
                    },
                ),
            )
            binding.llDepartmentAndSpecialty.isEnabled = characterType.showDepartment
            binding.llDepartment.isEnabled = characterType.showDepartment
            binding.tvDepartmentTitle.setTextColor(
                getColor(
                    if (characterType.showDepartment) {
                        R.color.colorGray2
                    } else {
                        R.color.colorGray3
                    },
                ),
            )
            binding.llDepartmentAndSpecialty.setBackgroundColor(
                getColor(
                    if (characterType.showDepartment) {
                        android.R.color.white
                    } else {
                        R.color.colorGray5
                    },
                ),
            )
            binding.flNotCertifiedDepartment.isInvisible = !characterType.showDepartment
            // The not-certified mark appears for any department other than GeneralMedicine.
            // userDetailInfo is non-null here because characterType was derived from it.
            binding.ivNotCertified.isVisible = characterType.showDepartment &&
                userDetailInfo!!.department != DepartmentEntries.GeneralMedicine.value
            binding.llSpecialty.isVisible = characterType.showDepartment
            binding.ivDepartmentLock.isVisible = !characterType.showDepartment
            binding.ivDepartmentNext.isVisible = characterType.showDepartment
            binding.vDivider4.setBackgroundColor(
                getColor(
                    if (characterType.showPosition) {
                        R.color.colorGray5
                    } else {
                        R.color.colorGray4
                    },
                ),
            )
            binding.tvCharacter.text = getString(characterType.valueRes)
            // Order matters: the in-review check must come before the plain student case, which
            // would otherwise match first. Vendor shows the access expiry formatted like the
            // birthday, and other characters get null text.
            binding.tvCharacterHint.text = when {
                characterType == StudentCharacter &&
                    profileViewModel.pendingReviewStatus == ReviewStatus.InReview -> {
                    getString(R.string.account_student_in_review)
                }
                characterType == StudentCharacter -> {
                    getString(R.string.account_student_verify)
                }
                characterType == VendorCharacter -> {
                    getString(
                        R.string.account_pass_with_expired_hint,
                        userDetailInfo!!.accessExpiredAt
                            ?.let { DateTimeUtils.formatEpochSeconds(it, "yyyy/MM/dd") },
                    )
                }
                else -> {
                    null
                }
            }
            // The underline is set for every character type, including those whose hint is null.
            binding.tvCharacterHint.paint?.isUnderlineText = true
            binding.ivVendor.isVisible = characterType == VendorCharacter
            binding.ivStudent.isVisible = characterType == StudentCharacter
            binding.ivLock.isVisible = characterType == ProfessionCharacter
            // Forces a new layout pass after the visibility changes above.
            binding.llCalraBex.requestLayout()
        }

        // Runs only when the department is editable. It asks userRepository to refresh and lists
        // at most five specialties, each mapped with toSpecialty.
        if (characterType?.showDepartment == true) {
            userRepository.refreshUserDetailInfo()
            binding.llDepartment.isVisible = true
            binding.rvSpecialty.isVisible = true
            specialtyAdapter.submitList(
                userDetailInfo!!.specialties
                    .take(5)
                    .map { realm -> realm.toSpecialty() },
            )
        }
    }

    /**
     * Shows the text in colorAccent, or the fill-in hint string in colorFemale when the text is
     * null or empty.
     */
    fun TextView.setFieldOrHint(text: String?) {
        this.text = when {
            text.isNullOrEmpty() -> getString(R.string.profile_please_fill_your_info)
            else -> text
        }
        this.setTextColor(
            when {
                text.isNullOrEmpty() -> getColor(R.color.colorFemale)
                else -> getColor(R.color.colorAccent)
            },
        )
    }
}
