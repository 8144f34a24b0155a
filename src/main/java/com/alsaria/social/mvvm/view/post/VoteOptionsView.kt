/*
 * Lets the user edit a poll's option list and pick one of four poll durations. Duration clicks go
 * to a VoteViewModel built on the host activity's store. The view observes that model's
 * pollDurationState to highlight the chosen label. Callers read and write the duration in seconds,
 * and load or read options through the adapter. initDependencies must run before initViews,
 * observeData and the public methods, since they all read lateinit fields it assigns.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package com.alsaria.social.mvvm.view.post

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import androidx.core.view.isVisible
import androidx.lifecycle.LifecycleObserver
import app.adapter.PollOptionAdapter
import app.base.BaseBindingView
import com.alsaria.social.databinding.ViewVoteOptionsBinding
import com.obtefen.gale.R
import config.AppContext
import app.extension.getAppConfig
import app.extension.setSpacing
import app.extension.useGridLayoutManager
import app.banner.ViewModelCreator.createViewModel
import app.post.model.PollOption
import org.koin.android.ext.android.getKoinScope
import app.extension.setClickThrottled
import viewmodel.VoteViewModel
import viewmodel.VoteViewModel.PollDuration
import viewmodel.VoteViewModel.PollDuration.FiveDays
import viewmodel.VoteViewModel.PollDuration.FourteenDays
import viewmodel.VoteViewModel.PollDuration.SevenDays
import viewmodel.VoteViewModel.PollDuration.ThreeDays

class VoteOptionsView(context: Context?, attrs: AttributeSet?) : BaseBindingView<ViewVoteOptionsBinding>(context, attrs) {

    private lateinit var createPollOptionAdapter: PollOptionAdapter
    private lateinit var voteViewModel: VoteViewModel

    override fun initListeners() = binding.run {
        ivDeleteVoteOptions.setClickThrottled {
            // Only visibility changes here; the adapter's options and the selected duration are
            // left as they were.
            isVisible = false
        }
        tvThreeDays.setClickThrottled {
            voteViewModel.setPollDuration(PollDuration.ThreeDays)
        }
        tvFiveDays.setClickThrottled {
            voteViewModel.setPollDuration(PollDuration.FiveDays)
        }
        tvSevenDays.setClickThrottled {
            voteViewModel.setPollDuration(PollDuration.SevenDays)
        }
        tvFourteenDays.setClickThrottled {
            voteViewModel.setPollDuration(PollDuration.FourteenDays)
        }
    }

    /**
     * Reads createPollOptionAdapter, so calling this before initDependencies throws an
     * uninitialized-property exception.
     */
    override fun initViews() = binding.run {
        ivDeleteVoteOptions.setImageResource(R.drawable.icon_close)
        rvPollOptions.useGridLayoutManager(1)
        rvPollOptions.setSpacing(verticalSpacing = 10)
        rvPollOptions.adapter = createPollOptionAdapter
        // The duration row is shown only when the app config equals AppContext.Apen; otherwise the
        // duration stays at whatever the model holds.
        voteTime.isVisible = baseActivity!!.getAppConfig() == AppContext.Apen
    }

    override fun initDependencies() {
        createPollOptionAdapter = PollOptionAdapter(baseActivity!!)
        val activity = baseActivity!!
        val viewModelStore = activity.viewModelStore
        // The model comes from the activity's ViewModelStore, creation extras and Koin scope
        // rather than anything owned by this view.
        voteViewModel = createViewModel(
            VoteViewModel::class.java,
            viewModelStore,
            viewModelStore,
            activity.defaultViewModelCreationExtras,
            activity.getKoinScope()
        )
    }

    override fun observeData() {
        voteViewModel
            .pollDurationState
            .observe(baseActivity!!) {
                // Exactly one label is drawn in the selected color when the state matches a
                // duration; a null state leaves all four gray.
                val selectedColor = R.color.colorPrimaryDark
                val unselectedColor = R.color.colorGray1
                binding.run {
                    tvThreeDays.setTextColor(baseActivity!!.getColor(if (it == ThreeDays) selectedColor else unselectedColor))
                    tvFiveDays.setTextColor(baseActivity!!.getColor(if (it == FiveDays) selectedColor else unselectedColor))
                    tvSevenDays.setTextColor(baseActivity!!.getColor(if (it == SevenDays) selectedColor else unselectedColor))
                    tvFourteenDays.setTextColor(baseActivity!!.getColor(if (it == FourteenDays) selectedColor else unselectedColor))
                }
            }
    }

    // Durations that match no option are ignored.
    fun setPollDurationInSec(sec: Long?) {
        // A null or unmatched sec makes firstOrNull return null, and any exception thrown while
        // matching also yields null, so the current duration is kept.
        val type = try {
            PollDuration.values().firstOrNull { it.seconds == sec }
        } catch (ex: Exception) {
            null
        }
        type?.let { voteViewModel.setPollDuration(it) }
    }

    /**
     * With no duration set yet, this reports ThreeDays' seconds.
     */
    fun getPollDurationInSec() =
        (voteViewModel
            .pollDurationState
            .value ?: ThreeDays)
            .seconds

    fun setPullOptions(pollOptions: List<PollOption>) {
        // Copies into a new mutable list, so the adapter's edits don't change the caller's list.
        createPollOptionAdapter.options =
            pollOptions.toMutableList()
    }

    /**
     * Returns the adapter's live list, including the user's edits.
     */
    fun getPollOptions() = createPollOptionAdapter.options

    override fun getLifeCycleObserver(): LifecycleObserver? = null

    /**
     * The view fills its parent's width and is only as tall as its content.
     */
    override fun getLayoutWidth() = MATCH_PARENT

    override fun getLayoutHeight() = WRAP_CONTENT
}
