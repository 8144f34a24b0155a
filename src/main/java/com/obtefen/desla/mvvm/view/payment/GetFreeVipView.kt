/*
 * Shows a button for claiming free Pro days, with a live countdown until the next claim is
 * allowed. The DatingViewModel's profile result drives the screen: a Success reads the manager's
 * current profile, enables or greys out the button, and starts a one-second ticker. When the
 * ticker ends, it asks for the profile again. A tap asks the view model for free VIP. The claim
 * result shows or hides a loading dialog, and on success it refreshes the profile and shows a
 * toast. The profile is also fetched again each time the owner resumes.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package com.obtefen.desla.mvvm.view.payment

import app.extension.formatDaysHoursMinutesSeconds
import kotlinx.coroutines.launch
import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.util.Log
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.base3.BaseDeslaView
import com.obtefen.desla.databinding.ViewGetFreeVipBinding
import com.obtefen.gale.R
import app.extension.formatDaysHoursMinutesSeconds
import app.extension.showToast
import app.extension.simpleNameOf
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import app.loading.LoadingDialog
import repository.Result
import app.extension.setClickThrottled
import app.dating.viewmodel.DatingViewModel
import org.koin.android.ext.android.getKoinScope
import app.banner.ViewModelCreator

class GetFreeVipView(context: Context, attrs: AttributeSet?) : BaseDeslaView<ViewGetFreeVipBinding>(context, attrs) {

    private lateinit var viewModel: DatingViewModel
    private var countdownJob: Job? = null
    private lateinit var loadingDialog: LoadingDialog

    override fun initListeners() {
        binding.llGetFreePro.setClickThrottled {
            getFreeVip()
        }
    }

    override fun initDependencies() {
        // Needs the view to be attached to an activity by this point; otherwise the !! throws.
        val activity = baseActivity!!
        val viewModelStore = activity.viewModelStore
        val extras = activity.defaultViewModelCreationExtras
        viewModel = ViewModelCreator.createViewModel(DatingViewModel::class.java, viewModelStore, viewModelStore, extras, activity.getKoinScope()) as DatingViewModel

        // The dialog is shown as soon as dependencies are set up, before any result arrives.
        loadingDialog = LoadingDialog().also {
            it.show(baseActivity!!.supportFragmentManager)
        }
    }

    override fun observeData() {
        // Uses the activity as the lifecycle owner, so updates stop when the activity is destroyed
        // rather than when this view is.
        viewModel.myProfile.observe(baseActivity!!) { result ->
            when(result) {
                is Result.Loading -> {
                    binding.let { v ->
                        v.llGetFreePro.isVisible = false
                        v.progressBar.isVisible = true
                    }
                }

                is Result.Success -> {
                    binding.let { v ->
                        v.llGetFreePro.isVisible = true
                        v.progressBar.isVisible = false
                    }

                    //Retrieve countdown time
                    val nextFreeProExtend = deslaManager.currentProfile?.nextFreeProExtendDay
                    // The server value is in seconds, so it is scaled to milliseconds. A missing
                    // profile gives 0, so no countdown starts.
                    val nextFreeProActiveAt = (deslaManager.currentProfile?.nextFreeProActiveAt ?: 0L).times(1000)

                    //Re-calculate countdown time
                    val currentTimeMillis = System.currentTimeMillis()
                    // Both conditions must hold. A null extend-day value keeps the button disabled
                    // even when no wait is left.
                    val enabled = nextFreeProExtend != null && currentTimeMillis > nextFreeProActiveAt
                    // For example, activeAt = 100 s becomes 100_000 ms. With now = 97_500 ms, the
                    // countdown is 2_500 ms and the button is disabled.
                    val countdownTime = nextFreeProActiveAt.minus(currentTimeMillis)

                    //Disable or enable button
                    binding.llGetFreePro.apply {
                        this.isEnabled = enabled

                        //Re-draw background tint
                        val tint = if (enabled) null else ColorStateList.valueOf(baseActivity!!.getColor(R.color.color_979797))

                        this.backgroundTintList = tint
                    }

                    //Display gift days
                    binding.tvFreeProDays.text = baseActivity!!.getString(R.string.payment_free_pro_days, nextFreeProExtend)

                    //Perform countdown time
                    if (countdownTime > 0) {
                        // Any earlier ticker is cancelled so that repeated profile successes don't
                        // leave several jobs writing to the same text.
                        countdownJob?.cancel()
                        countdownJob = null
                        countdownJob = baseActivity!!
                            .lifecycleScope
                            .launch {
                                //Tick once per second until the countdown ends, then refresh
                                var remaining = countdownTime
                                // Subtracts a fixed 1000 per tick and does not reread the clock.
                                // For example, 2_500 shows 2_500, 1_500 and 500, then the loop
                                // ends at -500.
                                while (remaining > 0L) {
                                    updateCountdownText(remaining)
                                    delay(1000L)
                                    remaining -= 1000L
                                }
                                updateCountdownText(0L)
                                // Fetching the profile again makes the Success branch recompute
                                // the button, which is now enabled once the active time has
                                // passed.
                                resetCountdown()
                            }
                    }
                }

                is Result.Failure -> {
                    //Log error message
                    Log.d(simpleNameOf(this@GetFreeVipView), result.message.orEmpty())
                }
            }
        }

        //Handle free pro days result
        viewModel.deleteResult.observe(baseActivity!!) { response ->
            when(response) {
                is Result.Loading -> {
                    // The loading dialog stays up while the claim request is in progress.
                    loadingDialog.showDialog()
                }

                is Result.Success -> {
                    // Dismissed before the refresh so that the profile's own Loading state takes
                    // over through the progress bar.
                    loadingDialog.dismiss()

                    //Refresh profile
                    getMyProfile()

                    baseActivity?.let {
                        it.showToast(
                            message = baseActivity?.getString(R.string.payment_free_pro_days_notification)
                        )
                    }
                }

                is Result.Failure -> {
                    // A failed claim only closes the dialog. Nothing is shown to the user.
                    loadingDialog.dismiss()
                }
            }
        }
    }

    override fun initData() {}

    /**
     * Every resume fetches the profile again, so the countdown and button state match the server
     * after the app returns to the foreground.
     */
    override fun getLifeCycleObserver(): LifecycleObserver = object : DefaultLifecycleObserver {
        override fun onResume(owner: LifecycleOwner) {
            //Refresh profile
            getMyProfile()
        }
    }

    private fun getMyProfile() = viewModel.me()

    //Get gift days (if available)
    private fun getFreeVip() {
        //If they are already joined Pro account (desla), finish gift
        if (deslaManager.isVip()) {
            // VIP users trigger no request and get no feedback.
            return
        }

        viewModel.getFreeVip()
    }

    fun resetCountdown() {
        countdownJob?.cancel()
        countdownJob = null

        getMyProfile()
    }

    //Update countdown time
    fun updateCountdownText(timeInMillis: Long) {
        val activity = baseActivity!!
        // Zero or a negative time shows the claim-now text in place of a formatted duration.
        binding.tvFreeProDaysCountdown.text = if (timeInMillis > 0) {
            formatDaysHoursMinutesSeconds(activity, timeInMillis)
        } else {
            activity.getString(R.string.payment_free_pro_days_get_now)
        }
    }

    //Get Layout width height
    override fun getLayoutHeight(): Int = ViewGroup.LayoutParams.WRAP_CONTENT

    override fun getLayoutWidth(): Int = ViewGroup.LayoutParams.MATCH_PARENT
}
