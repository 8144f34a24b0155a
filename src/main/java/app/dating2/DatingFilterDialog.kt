/*
 * Shows a bottom sheet of match filters (gender, distance, age range and job tags) and turns the
 * user's choices into a filtered-user search and a profile update. Starting values come from the
 * stored DatingRepository data and are pushed into DatingFilterViewModel LiveData. The observers
 * in observeState then redraw labels and tag styles from that LiveData. The three view models are
 * taken from the host activity and must be assigned in initViewModel before any other method reads
 * them. Slider releases and job tag clicks both end in applyFilter, which sends the current state
 * to DatingViewModel and DatingAccountViewModel and returns early for non-premium users.
 */
package app.dating2

import android.content.res.ColorStateList
import android.graphics.Typeface
import android.widget.SeekBar
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.github.guilhe.views.SeekBarRangedView
import com.obtefen.desla.databinding.DialogDatingFilterBinding
import com.obtefen.desla.databinding.ViewFilterTagBinding
import com.obtefen.gale.R
import app.enums.JobTitle
import repository.Result
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.component.inject
import dating.profile.DatingRepository
import launcher.AppLauncher
import app.ui.BaseBottomSheetDialog
import app.dating.viewmodel.DatingAccountViewModel
import app.dating.viewmodel.DatingFilterViewModel
import app.dating.viewmodel.DatingViewModel

class DatingFilterDialog : BaseBottomSheetDialog<DialogDatingFilterBinding>() {

    /**
     * Holds gender, distance, age range and the job selection map; it is scoped to the activity
     * rather than this sheet, so its values outlive one showing of the dialog.
     */
    lateinit var viewModel: DatingFilterViewModel
    lateinit var datingViewModel: DatingViewModel
    lateinit var datingAccountViewModel: DatingAccountViewModel
    /**
     * Injected through Koin; supplies the stored filter values, the premium flag and the
     * coordinates used by applyFilter.
     */
    private val appPreferences: DatingRepository by inject()

    override fun shouldMatchParentHeight(): Boolean = false

    override fun initViewModel() {
        canceledOnTouchOutside = true
        isCancelable = true
        // getViewModel on the activity returns the activity-scoped instance, so the sheet and its
        // host share one view model of each type.
        viewModel = baseActivity!!.getViewModel()
        datingViewModel = baseActivity!!.getViewModel()
        datingAccountViewModel = baseActivity!!.getViewModel()
    }

    override fun onShown() {}

    override fun setupViews() {
        // Distance is kept in meters; with nothing stored it falls back to 100000, which the
        // distance label shows as 100.0 after dividing by 1000.
        val matchDistance = appPreferences.selreDex?.matchDistance ?: 100000L
        binding.sbDistance.setProgress(matchDistance.toInt(), false)
        // Setting the LiveData here makes the distance observer write the label for the stored
        // value.
        viewModel.distance.value = DatingFilterViewModel.Distance(matchDistance)
        // Hands the picked gender and ages again to the observers set on the first show, so a
        // reopened sheet draws them.
        viewModel.gender.value = viewModel.gender.value
        viewModel.ageRange.value = viewModel.ageRange.value

        // 0 and 100 are stored when no age limit was chosen; fall back to the default 18..60 range
        val savedMinAge = appPreferences.selreDex?.ageMin
        // For example, a stored 0 becomes 18 and a stored 25 stays 25.
        val minAge = if (savedMinAge != null && savedMinAge != 0) savedMinAge else 18
        val savedMaxAge = appPreferences.selreDex?.ageMax
        // For example, a stored 100 becomes 60 and a stored 45 stays 45.
        val maxAge = if (savedMaxAge != null && savedMaxAge != 100) savedMaxAge else 60
        val sbrvAge = binding.sbrvAge
        // This only moves the thumbs; the age text is drawn by the ageRange observer from the view
        // model.
        sbrvAge.setSelectedMinValue(minAge.toFloat())
        sbrvAge.setSelectedMaxValue(maxAge.toFloat())

        // Distance, age and job filters are only editable for premium users
        val isPremium = appPreferences.isPremium
        binding.apply {
            sbDistance.isEnabled = isPremium
            sbDistance.isFocusable = isPremium
            sbDistance.isFocusableInTouchMode = isPremium
            sbrvAge.isEnabled = isPremium
            sbrvAge.isFocusable = isPremium
            sbrvAge.isFocusableInTouchMode = isPremium
            llJob.isEnabled = isPremium
            llJob.isFocusable = isPremium
            llJob.isFocusableInTouchMode = isPremium
            // The click helper receives the locked flag together with the listener, and for a
            // non-premium user the listener opens the pro screen.
            val locked = !isPremium
            setClickListener(llDistance, locked) {
                if (!isPremium) AppLauncher.openPro(baseActivity!!)
            }
            setClickListener(llAge, locked) {
                if (!isPremium) AppLauncher.openPro(baseActivity!!)
            }
            setClickListener(llJob, locked) {
                if (!isPremium) AppLauncher.openPro(baseActivity!!)
            }
        }
    }

    override fun bindClicks() {
        binding.apply {
            // Gender clicks only update the LiveData, which restyles the three options; gender is
            // not among the values applyFilter sends.
            setClickListener(tvMale) {
                viewModel.gender.value = DatingFilterViewModel.Gender.Male
            }
            setClickListener(tvFemale) {
                viewModel.gender.value = DatingFilterViewModel.Gender.Female
            }
            setClickListener(tvAnyone) {
                viewModel.gender.value = DatingFilterViewModel.Gender.Anyone
            }
            setClickListener(tvAnyJob) {
                if (appPreferences.isPremium) {
                    resetJobs()
                } else {
                    AppLauncher.openPro(baseActivity!!)
                }
            }
            sbDistance.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                    // Each step of a drag updates the label, but only onStopTrackingTouch sends a
                    // search, so one drag makes a single request.
                    viewModel.distance.value = DatingFilterViewModel.Distance(progress.toLong())
                }

                override fun onStartTrackingTouch(seekBar: SeekBar?) {}

                override fun onStopTrackingTouch(seekBar: SeekBar) {
                    applyFilter()
                }
            })
            sbrvAge.setActionCallback(object : SeekBarRangedView.SeekBarRangedChangeCallback {
                override fun onChanging(minValue: Float, maxValue: Float) {
                    // toInt truncates the thumb positions, so 24.9 becomes age 24.
                    viewModel.ageRange.value = Pair(
                        DatingFilterViewModel.Age(minValue.toInt()),
                        DatingFilterViewModel.Age(maxValue.toInt())
                    )
                }

                // Only this callback calls applyFilter; onChanging only updates the shown range.
                override fun onChanged(minValue: Float, maxValue: Float) {
                    viewModel.ageRange.value = Pair(
                        DatingFilterViewModel.Age(minValue.toInt()),
                        DatingFilterViewModel.Age(maxValue.toInt())
                    )
                    applyFilter()
                }
            })
        }
    }

    override fun observeState() {
        // Observers are tied to the activity's lifecycle rather than the sheet's, so they keep
        // receiving values while the activity is alive.
        viewModel.gender.observe(baseActivity!!) { gender ->
            if (gender != null) {
                with(binding) {
                    updateOptionTag(tvMale, gender == DatingFilterViewModel.Gender.Male)
                    updateOptionTag(tvFemale, gender == DatingFilterViewModel.Gender.Female)
                    updateOptionTag(tvAnyone, gender == DatingFilterViewModel.Gender.Anyone)
                }
            }
        }
        viewModel.distance.observe(baseActivity!!) { distance ->
            if (distance != null) {
                // For example, 25000 meters is passed to the format string as the float 25.0.
                binding.tvDistance.text = baseActivity!!.getString(
                    R.string.dating_filter_distance,
                    distance.meters.toFloat() / 1000
                )
            }
        }
        viewModel.ageRange.observe(baseActivity!!) { ageRange ->
            if (ageRange != null) {
                binding.tvAgeRange.text = baseActivity!!.getString(
                    R.string.dating_filter_age,
                    ageRange.first.years,
                    ageRange.second.years
                )
            }
        }
        datingViewModel.filteredUsersResult.observe(baseActivity!!) { result ->
            when (result) {
                is Result.Loading -> Unit
                is Result.Success -> {
                    val total = result.data.total
                    // A total of 0 picks result_1, 1 to 75 picks result_2, 76 to 150 picks
                    // result_3, and anything else, including negatives, picks result_4; 75 matches
                    // the first range it is tested against.
                    val resultText = when {
                        total == 0 -> R.string.dating_filter_result_1
                        total in 0..75 -> R.string.dating_filter_result_2
                        total in 75..150 -> R.string.dating_filter_result_3
                        else -> R.string.dating_filter_result_4
                    }
                    // Because the observer is bound to the activity, a result can arrive while the
                    // sheet is hidden or being removed; the text is written only while the dialog
                    // is showing.
                    if (dialog?.isShowing == true && !isRemoving) {
                        binding.tvFilterResult.text = baseActivity!!.getString(resultText)
                    }
                }
                is Result.Failure -> Unit
            }
        }
        datingAccountViewModel.patchLive.observe(baseActivity!!) { result ->
            when (result) {
                is Result.Loading -> Unit
                is Result.Success -> Unit
                is Result.Failure -> Unit
            }
        }
    }

    /** Rebuilds the job tags with nothing selected and applies the filter. */
    fun resetJobs() {
        // With this list empty, isSelected below is false for every job, so each tag is built
        // unselected and its map entry is false.
        val noJobs = emptyList<JobTitle>()
        val isPremium = appPreferences.isPremium
        // Old tags and selections are cleared first so calling this again rebuilds the list
        // instead of adding a second copy of every tag.
        binding.flJobs.removeAllViews()
        viewModel.jobSelection.clear()
        for (job in JobTitle.values()) {
            val tagBinding = ViewFilterTagBinding.inflate(layoutInflater).apply {
                tvName.text = job.getDisplayName(baseActivity!!)
                val isSelected = noJobs.contains(job)
                viewModel.jobSelection[job.value] = isSelected
                updateJobTag(this, isSelected)
                // isPremium is read once when the tags are built, so each tag's click uses the
                // premium state from that moment.
                setClickListener(llRoot) {
                    if (isPremium) {
                        // Toggles the job: a missing or false entry becomes true, and true becomes
                        // false.
                        val selected = viewModel.jobSelection[job.value] != true
                        viewModel.jobSelection[job.value] = selected
                        updateJobTag(this, selected)
                        updateAnyJobTag(isAnyJob())
                        applyFilter()
                    } else {
                        AppLauncher.openPro(baseActivity!!)
                    }
                }
            }
            binding.flJobs.addView(tagBinding.root)
        }
        // After the rebuild nothing is selected, so isAnyJob is true and the any-job option is
        // highlighted.
        updateAnyJobTag(isAnyJob())
        applyFilter()
    }

    fun applyFilter() {
        if (!appPreferences.isPremium) {
            return
        }
        // The default bounds 18 and 60 mean "no age limit"
        val ageRange = viewModel.ageRange.value
        // For example, 18..60 sends both bounds as null, and 25..60 sends min 25 with max null.
        val minAge = if (ageRange == null || ageRange.first.years == 18) null else ageRange.first.years
        val maxAge = if (ageRange == null || ageRange.second.years == 60) null else ageRange.second.years
        // Uses the same 100000 meter default as setupViews when no distance has been set.
        val distance = viewModel.distance.value?.meters ?: 100000L
        // Keeps only the keys of jobs marked true and sorts them before saving.
        val selectedJobs = viewModel.jobSelection.filter { it.value }.map { it.key }.sorted()
        // The search takes the stored coordinates as Doubles plus the age bounds and distance; job
        // keys are not passed to it.
        datingViewModel.loadFilteredUsers(
            appPreferences.latitude.toDouble(),
            appPreferences.longitude.toDouble(),
            minAge,
            maxAge,
            distance
        )
        // Saves the same age bounds and distance, plus the selected job keys, on the account
        // profile.
        datingAccountViewModel.updateProfile(
            ageMax = maxAge,
            ageMin = minAge,
            matchDistance = distance,
            jobs = selectedJobs
        )
    }

    /** True when either every job or no job is selected. */
    fun isAnyJob(): Boolean {
        val allJobs = JobTitle.values()
        val selected = viewModel.jobSelection.filter { it.value }
        // No job selected gives true, every job selected gives true, and a partial selection gives
        // false; an empty map before the tags are built also counts as no job.
        return selected.size == allJobs.size || selected.isEmpty()
    }

    fun updateAnyJobTag(anyJob: Boolean?) {
        val tvAnyJob = binding.tvAnyJob
        // With a null argument, the tag is highlighted only when no job in the map is marked true.
        updateOptionTag(tvAnyJob, anyJob ?: viewModel.jobSelection.none { it.value })
    }

    /**
     * Selected tags get the highlighted drawable, bold text and white color; unselected ones get
     * the plain drawable, normal weight and the grey color.
     */
    fun updateJobTag(tagBinding: ViewFilterTagBinding, selected: Boolean) {
        tagBinding.tvName.background = ContextCompat.getDrawable(
            baseActivity!!,
            if (selected) R.drawable.background_ff9900_corner_180dp else R.drawable.background_ffffff_corner_180dp
        )
        // Typeface.create keeps the current font family and changes only its style.
        tagBinding.tvName.typeface = Typeface.create(
            tagBinding.tvName.typeface,
            if (selected) Typeface.BOLD else Typeface.NORMAL
        )
        tagBinding.tvName.setTextColor(
            ColorStateList.valueOf(
                ContextCompat.getColor(
                    baseActivity!!,
                    if (selected) android.R.color.white else R.color.color_979797
                )
            )
        )
    }

    /**
     * Same styling as updateJobTag, applied to a single TextView for the gender and any-job
     * options.
     */
    fun updateOptionTag(view: TextView, selected: Boolean) {
        view.background = ContextCompat.getDrawable(
            baseActivity!!,
            if (selected) R.drawable.background_ff9900_corner_180dp else R.drawable.background_ffffff_corner_180dp
        )
        view.typeface = Typeface.create(view.typeface, if (selected) Typeface.BOLD else Typeface.NORMAL)
        view.setTextColor(
            ColorStateList.valueOf(
                ContextCompat.getColor(
                    baseActivity!!,
                    if (selected) android.R.color.white else R.color.color_979797
                )
            )
        )
    }

    override fun onDismiss() {}
}
