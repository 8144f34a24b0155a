/*
 * Hosts the dating chats screen: it builds its dialogs and location client, mounts a
 * DatingChatListFragment and shapes the toolbar for each app flavor. The base activity's hooks
 * share lateinit state, so onPostBind must fill the dialogs and fragment before setupToolbar and
 * bindViewModel touch them. Each onStart asks for location permission and refreshes the exposure
 * label. When the matching-users LiveData delivers a success, one reminder notification is
 * scheduled for when the current matches expire. Chat and match events from the base class either
 * reload the chat list or open the match dialog.
 */
package com.obtefen.desla.mvvm.view.main

import app.extension.setClickThrottled
import android.Manifest
import android.content.Intent
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.commit
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import app.base3.BaseDeslaActivity
import bus.FlowEvent
import app.connectivity.GeneralFlowBus
import dating.chat2.DatingChatListFragment
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.obtefen.desla.databinding.ActivityTalteVanBinding
import com.obtefen.desla.mvvm.model.data.DatingUser
import com.obtefen.desla.mvvm.view.profile.MySelreDexActivity
import com.obtefen.desla.notification.DatingReminderNotificationWorker
import com.obtefen.gale.R
import app.dating2.CommonDialogFragment
import app.dating2.DatingFilterDialog
import app.dating2.MatchSuccessDialog
import app.loading.LoadingDialog
import app.extension.finishWithBottomSlide
import app.extension.setSystemBarStyle
import java.util.Calendar
import java.util.TimeZone
import java.util.concurrent.TimeUnit
import launcher.AppLauncher
import app.navigation4.Navigation
import org.koin.androidx.viewmodel.ext.android.viewModel
import taltevan.LocationRequestLambda
import taltevan.PermissionDenyHandler
import taltevan.PermissionGrantHandler
import repository.Result
import flavor.AppFlavor
import types.DatingExposure
import permission.permissionX
import dating.util.getFirstPhoto
import dating.util.getZoneId
import app.dating.viewmodel.DatingViewModel

class TalteVanActivity : BaseDeslaActivity<ActivityTalteVanBinding>() {

    private val viewModel by viewModel<DatingViewModel>()

    /**
     * Public and lateinit, and assigned in onPostBind, so reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var fusedLocationClient: FusedLocationProviderClient
    private lateinit var datingMatchSuccessDialog: MatchSuccessDialog
    private lateinit var filterDialog: DatingFilterDialog
    lateinit var permissionDialog: CommonDialogFragment
    private lateinit var datingChatListFragment: DatingChatListFragment
    /**
     * One instance lives as long as the activity, so hideProgress always dismisses this same
     * dialog.
     */
    private val loadingDialog = LoadingDialog()

    override val isOneLink: Boolean
        get() = true

    override fun handleBack(): Boolean {
        // EXIT is published on the general bus only when this activity is the task root and the
        // flavor is not MediTalk; in every other case the activity just finishes.
        if (isTaskRoot && deslaManager.product != AppFlavor.MediTalk) {
            GeneralFlowBus.publish(FlowEvent.EXIT)
        }
        finishWithBottomSlide()
        // The back press is reported as handled in every case.
        return true
    }

    override fun onPostBind() {
        datingChatListFragment = DatingChatListFragment()
        CommonDialogFragment().apply {
            setFragmentManager(this@TalteVanActivity.supportFragmentManager)
        }
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(this)
        // The location-permission prompt has no body text, and its buttons get their actions later
        // in setupToolbar.
        permissionDialog = CommonDialogFragment().apply {
            setFragmentManager(this@TalteVanActivity.supportFragmentManager)
            CommonDialogFragment.show(
                this,
                this@TalteVanActivity,
                title = R.string.permission_location_title,
                content = null,
                positiveText = R.string.common_ok,
                negativeText = R.string.common_cancel
            )
        }
        datingMatchSuccessDialog = MatchSuccessDialog().apply {
            setFragmentManager(this@TalteVanActivity.supportFragmentManager)
        }
        filterDialog = DatingFilterDialog().apply {
            setFragmentManager(this@TalteVanActivity.supportFragmentManager)
        }
    }

    /**
     * This reads filterDialog and permissionDialog, so it depends on onPostBind having run first;
     * without that, the lateinit access would throw.
     */
    override fun setupToolbar() {
        binding.ivBack.setClickThrottled { handleBack() }
        binding.ivUserAvatar.setClickThrottled {
            // Opens MySelreDexActivity with right-slide enter and exit animations.
            val intent = Intent(
                this@TalteVanActivity,
                MySelreDexActivity::class.java
            )
            AppLauncher.startActivity(
                context = this@TalteVanActivity,
                intent = intent,
                enterAnim = R.anim.anim_right_slide_in,
                exitAnim = R.anim.anim_right_slide_out
            )
        }
        binding.ivFilter.setClickThrottled { filterDialog.showDialog() }
        binding.ivPro.setClickThrottled { AppLauncher.openPro(this@TalteVanActivity) }
        permissionDialog.apply {
            // The positive button sends the user to this app's system settings page, where the
            // permission can be granted by hand.
            onPositive = {
                Navigation.openAppSystemSettings(context = this@TalteVanActivity)
            }
            // Declining the location permission still loads matches from the last stored position.
            onNegative = {
                refreshMatches()
            }
        }
    }

    override fun prepareData() {
        setSystemBarStyle(
            statusBarColor = ContextCompat.getColor(application, android.R.color.white),
            lightStatusBars = true,
            navigationBarColor = ContextCompat.getColor(application, android.R.color.white),
            lightNavigationBars = true
        )
    }

    override fun bindViewModel() {
        // allowStateLoss keeps the commit from throwing if the activity state was already saved.
        // The fragment instance's hash code serves as its tag.
        supportFragmentManager.commit(allowStateLoss = true) {
            add(binding.fragmentContainerView.id, datingChatListFragment, datingChatListFragment.hashCode().toString())
            setReorderingAllowed(true)
        }
        // The list's own filter button opens the same filterDialog as the toolbar icon.
        datingChatListFragment.setOnFilterClickListener {
            filterDialog.showDialog()
        }
        binding.ivUserAvatar.run {
            // This is null when there is no stored profile or the profile has no first photo, and
            // both cases fall back to the placeholder.
            val avatarUrl = deslaManager
                .getDatingMyProfile()?.getFirstPhoto()
            if (avatarUrl == null) {
                setImage(R.drawable.icon_dating_avatar_placeholder)
            } else {
                setImage(avatarUrl)
            }
        }
        // MediTalk shows only the Pro icon. Nstation shows filter and back but hides Pro. Every
        // other flavor shows all three.
        when (deslaManager.product) {
            AppFlavor.MediTalk -> {
                binding.ivPro.isVisible = true
                binding.ivFilter.isVisible = false
                binding.ivBack.isVisible = false
            }

            AppFlavor.Nstation -> {
                binding.ivPro.isVisible = false
                binding.ivFilter.isVisible = true
                binding.ivBack.isVisible = true
            }

            else -> {
                binding.ivPro.isVisible = true
                binding.ivFilter.isVisible = true
                // In the default branch the filter icon drops its end-to-end constraint and aligns
                // its start with the avatar frame's start instead.
                binding.ivFilter.updateLayoutParams<ConstraintLayout.LayoutParams> {
                    endToEnd = ConstraintLayout.LayoutParams.UNSET
                    startToStart = binding.flUserAvatar.id
                }
                binding.ivBack.isVisible = true
            }
        }
    }

    // A dating chat's new message or read mark reloads the chats tab, as the other chat lists do.
    override fun onMessageReceived(chatId: String, userName: String) {
        // refreshChatList is skipped while the fragment has no view, for example before its view
        // is created or after it is destroyed.
        if (datingChatListFragment.view != null) datingChatListFragment.refreshChatList()
    }

    /**
     * Chat updates take the same path as new messages, so both end in a chat-list reload.
     */
    override fun onChatUpdated2(chatId: String, userName: String) = onMessageReceived(chatId, userName)

    override fun onUserUpdated(user: DatingUser) {
        // The user is assigned before showDialog so that the dialog opens with this match.
        datingMatchSuccessDialog.datingUser = user
        datingMatchSuccessDialog.showDialog()
    }

    override fun onAfterLayout() {
        // The LiveData is observed with this activity as lifecycle owner; the Failure and Loading
        // states do nothing.
        viewModel.matchingUsers.observe(this) {
            when (it) {
                is Result.Success -> {
                    // expiredAt is compared in seconds, so the epoch milliseconds are divided by
                    // 1000. For example, with expiredAt 5,000 and a clock of 4,400,000 ms, the
                    // clock becomes 4,400 s and the delay is 600 seconds.
                    val expiredAt = it.data.info.expiredAt
                    // Seconds left until the current matches expire.
                    val delay =
                        expiredAt - Calendar.getInstance(TimeZone.getTimeZone(getZoneId())).timeInMillis / 1000

                    // REPLACE under one unique name means each successful load cancels any pending
                    // reminder and keeps only the newest one. Constraints.NONE places no network
                    // or charging conditions on the run.
                    OneTimeWorkRequestBuilder<DatingReminderNotificationWorker>()
                        .setConstraints(Constraints.NONE)
                        .setInitialDelay(delay, TimeUnit.SECONDS)
                        .addTag("medi_talk_dating_notification")
                        .build()
                        .also { notificationWork ->
                            WorkManager.getInstance(this@TalteVanActivity).enqueueUniqueWork(
                                "medi_talk_dating_notification",
                                ExistingWorkPolicy.REPLACE,
                                notificationWork
                            )
                        }
                }

                is Result.Failure -> {
                }

                is Result.Loading -> {}
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // The request is issued on every onStart. The explanation and settings-forwarding steps go
        // to the grant and deny handlers, and the final result goes to LocationRequestLambda.
        permissionX
            .permissions(
                listOf(
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION
                )
            )
            .onExplainRequestReason(PermissionGrantHandler(activity = this))
            .onForwardToSettings(PermissionDenyHandler(activity = this))
            .request(LocationRequestLambda(activity = this))
        // The exposure label is re-read from the stored profile on each start, so the emoji
        // follows whatever value the profile currently holds.
        val exposure = DatingExposure.from(deslaManager.getDatingMyProfile()?.exposure)
        binding.tvUserExposure.setText(getString(exposure.emoji))
    }

    /**
     * Hides the loading dialog once the location fetch is over (LastLocationFetcher is the only
     * caller). The first commit holds no call that shows it.
     */
    fun hideProgress() {
        loadingDialog.dismissDialog()
    }

    private fun refreshMatches() {
        viewModel.matchingUsersCollector(
            longitude = deslaManager.longitude.toDouble(),
            latitude = deslaManager.latitude.toDouble(),
        )
    }

}
