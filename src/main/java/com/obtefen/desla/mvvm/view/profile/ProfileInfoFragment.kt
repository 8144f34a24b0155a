/*
 * Shows the signed-in user's dating profile on a dialog-based screen and sends each row to the
 * screen that edits it. bindProfile reads the profile from deslaManager and fills the views: name,
 * birthday, gender, character or job, intro, the eight status rows through bindStatusText, the
 * completion badge and the self tags. It runs again on onResume, when the fragment is unhidden,
 * and on each successful patchLive result, so edits made in the launched screens appear on return.
 * initViews must assign characterListDialog before its row can be tapped, because that field is
 * lateinit.
 */
package com.obtefen.desla.mvvm.view.profile

import app.extension.throttleClick
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Typeface
import android.os.Bundle
import android.text.format.DateFormat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.base3.BaseDeslaDialog
import com.obtefen.desla.databinding.FragmentMySelreDexInfoItemBinding
import com.obtefen.desla.databinding.ViewHobbyTagBinding
import com.obtefen.desla.mvvm.view.verify.DatingVerifyCharacterActivity
import com.obtefen.gale.R
import flavor.AppFlavor
import app.dating.section.DatingInfoSection
import app.dating2.DatingCharacterListDialog
import app.model.Gender
import launcher.AppLauncher
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import repository.Result
import dating.util.getPersonalInfoPercentage
import dating.util.getZoneId
import app.dating.viewmodel.DatingAccountViewModel
import java.util.Calendar
import java.util.TimeZone

class ProfileInfoFragment: BaseDeslaDialog<FragmentMySelreDexInfoItemBinding>() {
    /**
     * activityViewModel shares this instance with the host activity, so patches made through it
     * elsewhere in that activity reach initObservers here.
     */
    private val viewModel: DatingAccountViewModel by activityViewModel()

    /**
     * Assigned in initViews; the llCharacterList click reads it and throws
     * UninitializedPropertyAccessException if that has not happened yet.
     */
    lateinit var characterListDialog: DatingCharacterListDialog

    override fun setupView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) {
        super.setupView(inflater, container, savedInstanceState)
        bindProfile()
    }

    /**
     * Can be called any number of times: every branch sets its text or image, and the tag
     * container is cleared first, so a second call does not show stale or duplicated content. With
     * no profile, texts fall back to null, empty or hint values.
     */
    fun bindProfile() {
        val user = deslaManager.getProfile()
        binding.apply {
            tvName.text = user?.name
            // A missing birthday becomes 0, which formats as the epoch date in the chosen zone
            // instead of leaving the field blank.
            val birthday = user?.birthday ?: 0L
            fun formatDate(utc8Milliseconds: Long): String {
                val calendar = Calendar.getInstance(TimeZone.getTimeZone(getZoneId()))
                // The stored value is in seconds, so it is scaled to milliseconds; for example,
                // 946684800 becomes 946684800000 ms, which is 2000-01-01 in UTC+8.
                calendar.timeInMillis = utc8Milliseconds * 1000
                val formatter = DateFormat.format("yyyy-MM-dd", calendar)
                return formatter.toString()
            }
            tvBirthday.text = formatDate(birthday)
            // There is no else branch, so adding a Gender value stops compilation until a case is
            // added here.
            tvGender.text = when (user?.gender) {
                Gender.Female -> getString(R.string.dating_filter_female)
                Gender.Male -> getString(R.string.dating_filter_male)
                null -> ""
            }
            // A character wins over a job. Both of those branches clear tvCharacterType so the
            // hint from an earlier fallback bind does not remain. The fallback shows the prompt
            // title, the hint, a disabled icon and an unchecked mark.
            if (user?.character != null) {
                tvCharacterName.text = user.character!!.nameSimple
                tvCharacterType.text = null
                requestManager.loadUrl(ivCharacterImage, user.character!!.img)
                loadImage(this@ProfileInfoFragment, ivCharacterCheck, R.drawable.icon_dating_check_active)
            } else if (user?.job != null) {
                // getDisplayName needs a context, so it resolves through the host activity.
                tvCharacterName.text = user.job!!.getDisplayName(baseActivity!!)
                tvCharacterType.text = null
                loadImage(this@ProfileInfoFragment, ivCharacterImage, R.drawable.icon_dating_avatar_placeholder)
                loadImage(this@ProfileInfoFragment, ivCharacterCheck, R.drawable.icon_dating_check_active)
            } else {
                tvCharacterName.text = baseActivity!!.getString(R.string.dating_profile_info_character_title)
                tvCharacterType.text = baseActivity!!.getString(R.string.dating_profile_info_character_hint)
                loadImage(this@ProfileInfoFragment, ivCharacterImage, R.mipmap.icon_company_disable)
                loadImage(this@ProfileInfoFragment, ivCharacterCheck, R.drawable.icon_dating_check)
            }

            tvIntro.text = user?.intro

            val mandatoryHint = baseActivity!!.getString(R.string.dating_profile_info_mandatory_hint)
            val shareHint = baseActivity!!.getString(R.string.dating_profile_info_share_hint)

            // A status with no answer shows shareHint instead, styled as a call to action by
            // bindStatusText.
            bindStatusText(tvRelationship, user?.findRelation?.getTitle(baseActivity!!), shareHint)
            bindStatusText(tvPet, user?.pet?.getTitle(baseActivity!!), shareHint)
            bindStatusText(tvBloodType, user?.bloodType?.getTitle(baseActivity!!), shareHint)
            bindStatusText(tvFitness, user?.workout?.getTitle(baseActivity!!), shareHint)
            bindStatusText(tvSmoking, user?.smoke?.getTitle(baseActivity!!), shareHint)
            bindStatusText(tvDrinking, user?.drink?.getTitle(baseActivity!!), shareHint)
            bindStatusText(tvOffDay, user?.holiday?.getTitle(baseActivity!!), shareHint)
            bindStatusText(tvEatingHabit, user?.foodie?.getTitle(baseActivity!!), shareHint)
            // An intro shorter than 30 characters is treated as incomplete
            val isIntroEmpty = user?.intro?.let {it.length < 30 } ?: true
            // A null intro also counts as incomplete, so the hint shows and the block turns pink.
            llIntroHint.visibility = if (isIntroEmpty) View.VISIBLE else View.GONE

            val introBgColor = if (isIntroEmpty) R.color.color_ffe1e0 else android.R.color.white
            llUserIntro.setBackgroundColor(ContextCompat.getColor(baseActivity!!, introBgColor))

            val personalInfoPercentage = user?.getPersonalInfoPercentage()
            // With no profile the percentage is null and the badge stays visible; only a value of
            // 100 or more hides the badge and turns the block white.
            val isPercentageVisible = personalInfoPercentage == null || personalInfoPercentage < 100
            tvPercentage.visibility = if (isPercentageVisible) View.VISIBLE else View.GONE

            val personalBgColor = if (isPercentageVisible) R.color.color_ffe1e0 else android.R.color.white
            llPersonalInfo.setBackgroundColor(ContextCompat.getColor(baseActivity!!, personalBgColor))

            // When the percentage is null, the badge text and colours are left as they were set by
            // an earlier bind or by the layout.
            personalInfoPercentage?.let {
                tvPercentage.text = baseActivity!!.getString(
                    R.string.dating_profile_info_personal_info_percentage,
                    it
                )

                // The threshold is strict: 71 gives grey text on a light grey tint, while 70 gives
                // white text on a red tint.
                val textColorRes = if (it > 70) R.color.color_979797 else android.R.color.white
                tvPercentage.setTextColor(
                    ColorStateList.valueOf(
                        ContextCompat.getColor(baseActivity!!, textColorRes)
                    )
                )

                val bgTintRes = if (it > 70) R.color.color_f6f6f6 else R.color.color_ff7a7a
                tvPercentage.backgroundTintList = ColorStateList.valueOf(
                    ContextCompat.getColor(baseActivity!!, bgTintRes)
                )
            }

            // Reads the profile again rather than reusing user. Each stored key is matched against
            // getDatingSelfTags, and a key with no match still adds a chip with empty text.
            val selfTagsValues: List<String>? = deslaManager.getProfile()?.selfTags
            // Without this, each rebind would append another copy of every tag chip.
            flexboxLayout.removeAllViews()

            selfTagsValues?.forEach { key ->
                val tagBinding = ViewHobbyTagBinding.inflate(layoutInflater)

                val tag = deslaManager.getDatingSelfTags().find { it.key == key }
                tagBinding.tvTagName.text = tag?.displayName ?: ""

                flexboxLayout.addView(tagBinding.root)
            }
        }
    }

    /**
     * A null value shows the hint in red bold text; a set value shows in grey with
     * Typeface.NORMAL. The style is set on every call because the same TextView is reused across
     * rebinds.
     */
    fun bindStatusText(textView: TextView, displayValue: String?, shareHint: String) {
        textView.text = displayValue ?: shareHint

        val textColor = if (displayValue != null) {
            baseActivity!!.getColor(R.color.color_979797)
        } else {
            baseActivity!!.getColor(R.color.color_ff7a7a)
        }
        textView.setTextColor(ColorStateList.valueOf(textColor))

        val style = if (displayValue != null) Typeface.NORMAL else Typeface.BOLD
        textView.setTypeface(textView.typeface, style)
    }

    /**
     * Each row uses throttleClick. Name, intro and self tags open openEditProfile with the
     * matching EditField, and the eight status rows open openDatingInfo with their
     * DatingInfoSection.
     */
    override fun initListeners() {
        binding.apply {
            llUserName.throttleClick {
                AppLauncher.openEditProfile(baseActivity!!, EditMySelreDexActivity.EditField.Name)
            }
            llCharacter.throttleClick {
                // Opens the character verification screen with right-slide enter and exit
                // animations.
                AppLauncher.startActivity(
                    baseActivity!!,
                    Intent(baseActivity!!, DatingVerifyCharacterActivity::class.java),
                    R.anim.anim_right_slide_in,
                    R.anim.anim_right_slide_out,
                )
            }
            llCharacterList.throttleClick {
                characterListDialog.showDialog()
            }
            tvIntro.throttleClick {
                AppLauncher.openEditProfile(baseActivity!!, EditMySelreDexActivity.EditField.Intro)
            }
            llSearchRelationship.throttleClick {
                AppLauncher.openDatingInfo(baseActivity!!, DatingInfoSection.Relation)
            }
            llPet.throttleClick {
                AppLauncher.openDatingInfo(baseActivity!!, DatingInfoSection.Pet)
            }
            llBloodType.throttleClick {
                AppLauncher.openDatingInfo(baseActivity!!, DatingInfoSection.BloodType)
            }
            llFitness.throttleClick {
                AppLauncher.openDatingInfo(baseActivity!!, DatingInfoSection.Fitness)
            }
            llSmoking.throttleClick {
                AppLauncher.openDatingInfo(baseActivity!!, DatingInfoSection.Smoking)
            }
            llDrinking.throttleClick {
                AppLauncher.openDatingInfo(baseActivity!!, DatingInfoSection.Drinking)
            }
            llOffDay.throttleClick {
                AppLauncher.openDatingInfo(baseActivity!!, DatingInfoSection.OffDay)
            }
            llEatingHabit.throttleClick {
                AppLauncher.openDatingInfo(baseActivity!!, DatingInfoSection.EatingHabit)
            }
            llUserSelfTags.throttleClick {
                AppLauncher.openEditProfile(baseActivity!!, EditMySelreDexActivity.EditField.SelfTags)
            }
        }
    }

    override fun initArguments() {
        // The job row is visible only in the MediTalk flavour and hidden in every other flavour.
        binding.llJob.visibility = if (deslaManager.currentFlavor == AppFlavor.MediTalk) View.VISIBLE else View.GONE
    }

    override fun initViews() {
        // The dialog uses childFragmentManager, which ties it to this fragment rather than to the
        // activity.
        characterListDialog = DatingCharacterListDialog().apply {
            setFragmentManager(this@ProfileInfoFragment.childFragmentManager)
        }
    }

    override fun initObservers() {
        // Observing with viewLifecycleOwner stops updates once the view is destroyed. Only Success
        // triggers a rebind; Failure and any other state change nothing.
        viewModel.patchLive.observe(viewLifecycleOwner) {
            when (it) {
                is Result.Success -> {
                    bindProfile()
                }
                is Result.Failure -> {
                }

                else -> {}
            }
        }
    }

    override fun initData() {}

    /**
     * Show and hide transactions do not trigger onResume, so becoming visible again also refreshes
     * the profile.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        if (!hidden) {
            bindProfile()
        }
    }

    /**
     * Rebinds when returning from the editing activities opened by the click handlers.
     */
    override fun onResume() {
        super.onResume()
        bindProfile()
    }
}
