package com.obtefen.desla.mvvm.view.main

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
import dating.util.getFirstPhoto
import dating.util.getZoneId
import app.dating.viewmodel.DatingViewModel

/**
 * Hosts the chat list and dating dialogs, and reschedules one reminder notification whenever a new
 * matching result arrives.
 */
class TalteVanActivity : BaseDeslaActivity<ActivityTalteVanBinding>() {

    private val viewModel by viewModel<DatingViewModel>()

    lateinit var fusedLocationClient: FusedLocationProviderClient
    private lateinit var datingMatchSuccessDialog: MatchSuccessDialog
    private lateinit var filterDialog: DatingFilterDialog
    lateinit var permissionDialog: CommonDialogFragment
    private lateinit var datingChatListFragment: DatingChatListFragment

    override val isOneLink: Boolean
        get() = true

    /**
     * Always reports the back press as handled. The exit event goes out only when this is the last
     * screen in the task and the flavor is not MediTalk.
     */
    override fun handleBack(): Boolean {
        if (isTaskRoot && deslaManager.product != AppFlavor.MediTalk) {
            GeneralFlowBus.publish(FlowEvent.EXIT)
        }
        finishWithBottomSlide()
        return true
    }

    override fun onPostBind() {
        datingChatListFragment = DatingChatListFragment()
        CommonDialogFragment().apply {
            showDialog(this@TalteVanActivity.supportFragmentManager)
        }
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(this)
        permissionDialog = CommonDialogFragment().apply {
            showDialog(this@TalteVanActivity.supportFragmentManager)
            show(
                activity = this@TalteVanActivity,
                title = R.string.permission_location_title,
                message = null,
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

    override fun setupToolbar() {
        vb.ivBack setClickThrottled { handleBack() }
        vb.ivUserAvatar setClickThrottled {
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
        vb.ivFilter setClickThrottled { filterDialog.show() }
        vb.ivPro setClickThrottled { AppLauncher.openPro(this@TalteVanActivity) }
        permissionDialog.apply {
            onPositiveClick = {
                Navigation.openAppSystemSettings(context = this@TalteVanActivity)
            }
            // Declining the location permission still loads matches from the last stored position.
            onNegativeClick = {
                refreshMatches()
            }
        }
    }

    override fun prepareData() {
        setSystemBarStyle(
            statusBarColor = ContextCompat.getColor(application, android.R.color.white),
            lightStatus = true,
            navigationBarColor = ContextCompat.getColor(application, android.R.color.white),
            lightNavigation = true
        )
    }

    override fun bindViewModel() {
        // State loss is allowed so the add still goes through if state was already saved. The tag
        // comes from the fragment's hash code, so each new instance gets its own tag.
        supportFragmentManager.commit(allowStateLoss = true) {
            add(vb.fragmentContainerView.id, datingChatListFragment, datingChatListFragment.hashCode().toString())
            setReorderingAllowed(true)
        }
        datingChatListFragment.setOnFilterClickListener {
            filterDialog.show()
        }
        vb.ivUserAvatar.run {
            val avatarUrl = deslaManager
                .getDatingMyProfile()?.getFirstPhoto()
            // A profile with no photo shows the placeholder drawable instead.
            if (avatarUrl == null) {
                showImageRes(R.drawable.icon_dating_avatar_placeholder)
            } else {
                setImage(avatarUrl)
            }
        }
        when (deslaManager.product) {
            AppFlavor.MediTalk -> {
                vb.ivPro.isVisible = true
                vb.ivFilter.isVisible = false
                vb.ivBack.isVisible = false
            }

            AppFlavor.Nstation -> {
                vb.ivPro.isVisible = false
                vb.ivFilter.isVisible = true
                vb.ivBack.isVisible = true
            }

            else -> {
                vb.ivPro.isVisible = true
                vb.ivFilter.isVisible = true
                // Clearing the end constraint leaves the start constraint to place the filter icon
                // at the avatar container's start.
                vb.ivFilter.updateLayoutParams<ConstraintLayout.LayoutParams> {
                    endToEnd = ConstraintLayout.LayoutParams.UNSET
                    startToStart = vb.flUserAvatar.id
                }
                vb.ivBack.isVisible = true
            }
        }
    }

    override fun onUserUpdated(user: DatingUser) {
        // The user must be set before showing, so the dialog displays this match.
        datingMatchSuccessDialog.setDatingUser(user)
        datingMatchSuccessDialog.show()
    }

    override fun onAfterLayout() {
        viewModel.matchingUsers.observe(this) {
            when (it) {
                is Result.Success -> {
                    // expiredAt and the current time below are both in epoch seconds.
                    val expiredAt = it.data.info.expiredAt
                    // Seconds left until the current matches expire.
                    val delay =
                        expiredAt - Calendar.getInstance(TimeZone.getTimeZone(getZoneId())).timeInMillis / 1000

                    // The unique name with REPLACE keeps at most one pending reminder. Each
                    // success cancels the earlier one and schedules a new one. For example,
                    // expiredAt 1,000,600 at now 1,000,000 fires after 600 seconds.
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
        // The location permission is requested again on every start, not just the first one.
        permissionX
            .permissions(
                listOf(
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION
                )
            )
            .onExplainRequestReason(PermissionGrantHandler(context = this))
            .onForwardToSettings(PermissionDenyHandler(context = this))
            .request(LocationRequestLambda(context = this))
        // The exposure label is refreshed on every start, so profile changes made elsewhere show
        // up on return.
        val exposure = DatingExposure.from(deslaManager.getDatingMyProfile()?.exposure)
        vb.tvUserExposure.setText(getString(exposure.emoji))
    }

    /**
     * Uses the last stored coordinates rather than a fresh location fix.
     */
    private fun refreshMatches() {
        viewModel.matchingUsersCollector(
            longitude = deslaManager.longitude.toDouble(),
            latitude = deslaManager.latitude.toDouble(),
        )
    }

}
