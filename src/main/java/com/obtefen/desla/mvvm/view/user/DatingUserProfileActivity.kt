/*
 * Shows one dating user's profile, read from an intent extra into the shared `userProfile` field.
 * `onCreate` fills a photo pager, a set of tag chips and rows of profile fields, and each optional
 * row is shown only when its field has a value. The options button opens a report/block dialog.
 * That dialog leads either to a content-report dialog or to a block confirmation, and both end in
 * calls on `viewModel`. The block and unblock results are observed so that failures appear as
 * toasts. The base class hooks must run `initViews` before `onCreate`'s body, and `onPostBind`
 * before `setupToolbar` sets the dialog callbacks.
 */
package com.obtefen.desla.mvvm.view.user

import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.core.content.IntentCompat
import androidx.core.view.isVisible
import app.dating.DatingPhotoAdapter
import app.base3.BaseDeslaActivity
import com.obtefen.desla.databinding.ActivityDatingUserProfileBinding
import com.obtefen.desla.databinding.ViewHobbyTagBinding
import com.obtefen.desla.mvvm.model.data.DatingUserProfile
import com.obtefen.gale.R
import app.dating2.CommonDialogFragment
import app.dating2.ReportContentDialog
import app.dating2.ReportUserDialog
import app.extension.finishWithBottomSlide
import app.extension.setSystemBarStyle
import app.extension.showToast
import launcher.AppLauncher
import dating.PhotoPageChangeListener
import org.koin.androidx.viewmodel.ext.android.viewModel
import repository.Result
import dating.util.getAllMedias
import dating.util.getAge
import dating.util.getDisplayDistance
import dating.util.getJobType
import dating.util.hasPersonalInfo
import dating.util.getZodiacSign
import app.dating.viewmodel.DatingViewModel
import app.extension.setClickThrottled

class DatingUserProfileActivity : BaseDeslaActivity<ActivityDatingUserProfileBinding>() {

    companion object {
        const val NO_FLAGS = 0
    }

    private val viewModel: DatingViewModel by viewModel()

    /**
     * This is null when the intent carries no such extra. Every reader uses safe calls, so a null
     * profile leaves texts empty, rows hidden and the photo count at 0, and the report and block
     * callbacks do nothing.
     */
    var userProfile: DatingUserProfile? = null
    /**
     * These dialog fields get their values only in `onPostBind`. Reading one earlier, as
     * `setupToolbar` does when it sets callbacks, throws `UninitializedPropertyAccessException`.
     */
    lateinit var reportUserDialog: ReportUserDialog
    lateinit var confirmBlockUserDialog: CommonDialogFragment
    lateinit var reportContentDialog: ReportContentDialog

    override fun setupToolbar() {
        binding.ivBack.let {
            it.setClickThrottled {
                handleBack()
            }
        }
        binding.ivOptions.let {
            it.setClickThrottled {
                reportUserDialog.showDialog()
            }
        }

        // Picking "report" in the first dialog opens the content dialog, and picking "block" opens
        // the confirmation.
        reportUserDialog.onReportUser = {
            reportContentDialog.showDialog()
        }
        reportUserDialog.onBlockUser = {
            confirmBlockUserDialog.showDialog()
        }
        // The chosen option `it` goes to `reportUser` together with the user id. If there is no
        // id, nothing is sent.
        reportContentDialog.onOptionSelected = {
            userProfile?.userId?.let { it1 -> viewModel.reportUser(it1, it) }

        }
        // The `true` argument is passed straight to `blockUser`. The result arrives through
        // `blockUserResult`, which is observed in `onAfterLayout`.
        confirmBlockUserDialog.onPositive = {
            userProfile?.userId?.let { it1 ->
                viewModel.blockUser(it1, true)
            }
        }
    }

    override fun initViews() {
        // `IntentCompat` reads the typed parcelable the same way on every API level. The key must
        // match the one the sender used.
        userProfile = IntentCompat.getParcelableExtra(intent, "intent_dating_user_profile", DatingUserProfile::class.java)
    }

    override fun prepareData() {
        // Sets white status and navigation bars with dark icons, which is what the light flags
        // select.
        setSystemBarStyle(
            statusBarColor = ContextCompat.getColor(getApplication(), android.R.color.white),
            lightStatusBars = true,
            navigationBarColor = ContextCompat.getColor(getApplication(), android.R.color.white),
            lightNavigationBars = true
        )
    }

    override fun handleBack(): Boolean {
        // Nothing left in the task to return to, so open the app's entry screen first
        if (isTaskRoot) {
            AppLauncher.openHome(this)
        }
        // The screen finishes whether or not it was the task root.
        finishWithBottomSlide()

        // Returns true in every case.
        return true
    }

    override fun bindViewModel() {
        // Swiping is off, so the pager changes page only when code sets it.
        binding.vp2Photos.isUserInputEnabled = false
    }

    override fun onPostBind() {
        // These fields get their values only here. Each dialog is shown on
        // `supportFragmentManager` as soon as it is built.
        reportUserDialog = ReportUserDialog().apply {
            show(supportFragmentManager)
        }
        confirmBlockUserDialog =
            CommonDialogFragment().apply {
                show(supportFragmentManager)
                // Sets the confirmation's title and its OK and Cancel labels, with no body text.
                CommonDialogFragment.show(
                    this,
                    this@DatingUserProfileActivity,
                    title = R.string.confirm_report_user_title,
                    content = null,
                    positiveText = R.string.common_ok,
                    negativeText = R.string.common_cancel
                )
            }
        reportContentDialog =
            ReportContentDialog().apply {
                show(supportFragmentManager)
            }
    }

    override fun onAfterLayout() {
        // Only `Failure` does anything: it shows its message as a toast. `Success` and `Loading`
        // are ignored. The observer follows this activity's lifecycle.
        viewModel.unblockResult.observe(this) { res ->
            when (res) {
                is Result.Success -> {

                }
                is Result.Failure -> {
                    showToast(message = res.message)
                }
                is Result.Loading -> {

                }
            }
        }
        // Handled the same way as `unblockResult`: only failures produce a toast.
        viewModel.blockUserResult.observe(this) { res ->
            when (res) {
                is Result.Success -> {

                }
                is Result.Failure -> {
                    showToast(message = res.message)
                }
                is Result.Loading -> {

                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Copied into a local `val` so that every read below sees the same value.
        val profileData = userProfile

        PhotoPageChangeListener(this@DatingUserProfileActivity, profileData).apply {
            val photoAdapter = DatingPhotoAdapter(this)
            binding.vp2Photos.adapter = photoAdapter
            // The list and the indicator count both come from `getAllMedias`. For example, three
            // media give three pages and a count of 3, while a null profile gives a null list and
            // a count of 0.
            photoAdapter.submitList(profileData?.getAllMedias())
            binding.datingPhotoIndicatorView.setPhotoCount(profileData?.getAllMedias()?.size
                ?: 0)
        }

        val selfTags = profileData?.selfTags
        // Clears whatever the container holds, then adds one chip per tag key.
        binding.flexboxLayout.removeAllViews()
        selfTags?.forEach {
            val flexItemBinding = ViewHobbyTagBinding.inflate(layoutInflater)
            // Uses the first tag in `deslaManager.tags` whose key matches. A key with no match
            // still gets a chip, but its text is blank.
            flexItemBinding.tvTagName.text = deslaManager.tags
                .find { tag -> tag.key == it }
                ?.displayName ?: ""
            flexItemBinding.tvTagName.setTextColor(ContextCompat.getColor(this, R.color.color_2e6cb7))
            flexItemBinding.llRoot.background = ContextCompat.getDrawable(this, R.drawable.background_ffffff_border_1dp_2e6cb7_corner_180dp)
            binding.flexboxLayout.addView(flexItemBinding.root)
        }

        binding.tvUserName.text = profileData?.name
        binding.tvUserAge.text = profileData?.getAge(this)
        binding.tvUserZodiacSign.text =
            profileData?.getZodiacSign()?.getDisplayName(this)

        // The job row is shown only when the job text is non-empty. With a null profile the
        // comparison is false, so the row is hidden.
        binding.llUserJob.isVisible =
            profileData?.getJobType(this)?.isNotEmpty() == true
        val iconWorkImgUrl = profileData?.character?.img
        // Falls back to the outline work icon when there is no character image.
        if (iconWorkImgUrl == null) {
            binding.ivIconWork.setImage(R.drawable.icon_work_outline)
        } else {
            binding.ivIconWork.setImage(iconWorkImgUrl)
        }
        binding.tvUserJob.text =
            profileData?.getJobType(this)


        binding.tvUserDistance.text =
            profileData?.getDisplayDistance(this)
        // Visibility depends on the raw `distance` field, not on the formatted text.
        binding.llDistance.isVisible = profileData?.distance != null

        binding.tvRelationship.text = profileData
            ?.findRelation
            ?.getTitle(this)
        binding.llSearchRelationship.isVisible = profileData
            ?.findRelation != null


        binding.llUserIntro.isVisible =
            profileData?.intro != null
        binding.tvUserIntro.text = profileData?.intro
        // Hidden when the profile is null.
        binding.llPersonalInfo.isVisible =
            profileData?.hasPersonalInfo() ?: false

        // Each field below follows the same pattern: its text comes from `getTitle`, and its row
        // is visible only when the field is non-null.
        binding.tvPet.text = profileData?.pet?.getTitle(this)
        binding.llPet.isVisible = profileData?.pet != null
        binding.tvBloodType.text =
            profileData
                ?.bloodType
                ?.getTitle(this)
        binding.llBloodType.isVisible =
            profileData?.bloodType != null
        binding.tvFitness.text =
            profileData?.workout?.getTitle(this)
        binding.llFitness.isVisible = profileData?.workout != null
        binding.tvSmoking.text = profileData?.smoke?.getTitle(this)
        binding.llSmoking.isVisible = profileData?.smoke != null
        binding.tvDrinking.text = profileData?.drink?.getTitle(this)
        binding.llDrinking.isVisible = profileData?.drink != null
        binding.tvOffDay.text = profileData?.holiday?.getTitle(this)
        binding.llOffDay.isVisible = profileData?.holiday != null
        binding.tvEatingHabit.text =
            profileData?.foodie?.getTitle(this)

        binding.llEatingHabit.isVisible = profileData?.foodie != null
    }
}
