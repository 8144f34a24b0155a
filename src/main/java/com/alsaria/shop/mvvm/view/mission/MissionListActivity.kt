/*
 * Shows a list of missions in a Compose view inside a view-binding activity and turns taps on a
 * mission's status button into navigation or a completion request. Mission data is requested from
 * MissionViewModel on every start, and again when the shop flow bus reports an order status change
 * or another event while the activity is started. The two intro dialogs are created in onPostBind
 * and reused later by the help button and item taps, so they must exist before those clicks
 * arrive. A screen event is tracked on each resume, and a click event is tracked on status taps
 * for missions that have a type.
 */
package com.alsaria.shop.mvvm.view.mission

import android.content.Intent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.core.net.toUri
import analytics.mission.MissionClickEvent
import app.analytics2.ScreenEvent
import config.AppContext
import app.extension.appConfig
import app.mission.MissionAction
import app.mission.ui.missionList
import app.models.MissionAction as MissionActionType
import app.models.TicketStatus
import app.receipt.MissionAndRewardIntroDialog
import app.receipt.MissionIntroDialog
import app.search.filter.NewType
import app.search.filter.VoteType
import app.shop.event.ShopFlowBus
import app.shop.event.ShopEventListener as ShopFlowListener
import app.extension.setClickThrottled
import app.ui.koin.KoinBindingActivity
import analytics.AnalyticsProviders
import apen.ApenCategory
import apen.StudentApenCategory
import app.nurse.category.NurseCategory
import com.alsaria.shop.databinding.ActivityMissonListBinding
import com.alsaria.shop.mvvm.model.data.OrderStatusData
import com.alsaria.social.mvvm.model.data.enums.character.ProfileCharacter
import com.obtefen.gale.R
import navigation.Navigator
import navigation4.NavigationHolder
import org.koin.androidx.viewmodel.ext.android.viewModel
import pharmacy.category.PharmacyCategory
import app.model.mapper.getCharacterType
import app.shop.viewmodel.ShopViewModel
import user.info.userInfoState
import viewmodel.MissionViewModel

/**
 * Implementing ShopFlowListener lets this activity be registered on ShopFlowBus in attachTrackers,
 * which routes bus events to onOther and onOrderStatusChanged.
 */
class MissionListActivity : KoinBindingActivity<ActivityMissonListBinding>(), ShopFlowListener {

    private val shopViewModel by viewModel<ShopViewModel>()

    private val viewModel by viewModel<MissionViewModel>()

    /**
     * Both dialogs are lateinit and assigned only in onPostBind, so reading either one before then
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var missionIntroDialog: MissionIntroDialog
    private lateinit var missionAndRewardIntroDialog: MissionAndRewardIntroDialog
    /**
     * Computed once, on first access, from the user detail info. It is null when that info is null
     * or maps to no character. Every character comparison below is then false, so a null value is
     * treated as a non-student, non-profession user.
     */
    private val characterType: ProfileCharacter? by lazy {
        userRepository.userDetailInfo?.getCharacterType(this)
    }

    override val isOneLink: Boolean
        get() = true

    override fun onPostBind() {
        // show is called with the activity's fragment manager right after each dialog is created,
        // and the mission-and-reward dialog gets its call first.
        missionAndRewardIntroDialog = MissionAndRewardIntroDialog().apply {
            show(supportFragmentManager)
        }
        missionIntroDialog = MissionIntroDialog().apply {
            show(supportFragmentManager)
        }
    }

    override fun setupToolbar() {
        binding.ivBack.setClickThrottled {
            handleBack()
        }

        binding.ivHelp.setClickThrottled {
            // The help button reuses the dialog instance created in onPostBind instead of building
            // a new one.
            missionAndRewardIntroDialog.showDialog()
        }
    }

    override fun attachTrackers() {
        super.attachTrackers()
        // Registration comes after the superclass trackers are attached. Without it, order and
        // other bus events would never trigger a refetch.
        ShopFlowBus.registerListener(this, this)
    }

    override fun bindViewModel() {
        binding.composeView.setContent {
            // The providers give every composable under renderMissionList the host app context,
            // derived from the package name, and a lambda that returns the user repository.
            CompositionLocalProvider(
                AnalyticsProviders.hostApp provides AppContext.fromPackageName(packageName),
                userInfoState provides { userRepository }
            ) {
                renderMissionList()
            }
        }
    }

    override fun onAfterLayout() {
        // no op
    }

    override fun onOther() {
        // Events are ignored while the activity is not started. Nothing is lost, because onStart
        // requests the data again on its own.
        if (started) {
            viewModel.setEvent(MissionAction.GetMissionData)
        }
    }

    override fun onOrderStatusChanged(orderStatusData: OrderStatusData) {
        if (started) {
            viewModel.setEvent(MissionAction.GetMissionData)
        }
    }

    @Composable
    fun renderMissionList() {
        // The item tap sets missionDetail before calling showDialog, so the dialog shows the
        // mission that was tapped.
        missionList(viewModel, onItemClick = {
            missionIntroDialog.missionDetail = it
            missionIntroDialog.showDialog()
        }, onStatusClick = { mission, status ->
            when (status) {
                // For a mission in progress, the tap opens the screen where its action can be
                // done. Actions without a branch open nothing.
                TicketStatus.Progress -> {
                    // A null paramId means the mission is not tied to one post. The post actions
                    // below then open a paged feed instead of one post's comments.
                    val postId = mission.paramId
                    when (mission.action) {
                        MissionActionType.CompleteCV -> {
                            NavigationHolder.startWithTransition(
                                activity = this,
                                intent = Intent(
                                    Intent.ACTION_VIEW,
                                    "${appConfig.scheme}://resume".toUri()
                                ),
                                enterResId = R.anim.anim_right_slide_in,
                                exitResId = R.anim.anim_right_slide_out
                            )
                        }

                        MissionActionType.CompleteData -> {
                            Navigator.openEditProfile(this)
                        }

                        MissionActionType.CompleteSpecial -> {
                            // The specialty review opens only in the Apen context for a profession
                            // character. In every other case the tap navigates nowhere, but the
                            // click is still tracked below.
                            if (appConfig == AppContext.Apen && characterType == ProfileCharacter.ProfessionCharacter) {

                                Navigator.openSpecialtyReview(this)
                            }
                        }

                        MissionActionType.MegaphoneClear -> {
                            NavigationHolder.startWithTransition(
                                activity = this,
                                intent = Intent(
                                    Intent.ACTION_VIEW,
                                    "${appConfig.scheme}://tabs/chats/?tab=mp_chats"
                                        .toUri()
                                ).apply {
                                    // Only the megaphone deep link adds FLAG_ACTIVITY_NEW_TASK;
                                    // the resume link is started without it.
                                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                },
                                enterResId = R.anim.anim_right_slide_in,
                                exitResId = R.anim.anim_right_slide_out
                            )
                        }

                        MissionActionType.PostBravo -> {
                            // Example: with paramId null and a student character, the feed opens
                            // with NewType(student = true). With paramId set, the comments for
                            // that post open instead. PostComment and PostShare follow the same
                            // rule.
                            if (postId == null) {
                                Navigator.openPostsPaging(
                                    context = this,
                                    postType = NewType(student = characterType == ProfileCharacter.StudentCharacter),
                                    hasPaging = true
                                )
                            } else {
                                Navigator.openComments(this, postId)
                            }
                        }

                        MissionActionType.PostComment -> {
                            if (postId == null) {
                                Navigator.openPostsPaging(
                                    context = this,
                                    postType = NewType(student = characterType == ProfileCharacter.StudentCharacter),
                                    hasPaging = true
                                )
                            } else {
                                Navigator.openComments(this, postId)
                            }
                        }

                        MissionActionType.PostCreate -> {
                            // The gossip category depends on the app context. Apen splits student
                            // and non-student categories, and any context without a branch opens
                            // no create screen.
                            when (appConfig) {
                                AppContext.Apen -> {
                                    if (characterType == ProfileCharacter.StudentCharacter) {
                                        Navigator.openCreatePost(
                                            context = this,
                                            category = StudentApenCategory.Gossip.toPostCategory(),
                                            null
                                        )
                                    } else {
                                        Navigator.openCreatePost(
                                            context = this,
                                            category = ApenCategory.Gossip.toPostCategory(),
                                            null
                                        )
                                    }
                                }

                                AppContext.Nstation -> {
                                    Navigator.openCreatePost(
                                        context = this,
                                        category = NurseCategory.Gossip.toPostCategory(),
                                        null
                                    )
                                }

                                AppContext.Phar -> {
                                    Navigator.openCreatePost(
                                        context = this,
                                        category = PharmacyCategory.Gossip.toPostCategory(),
                                        null
                                    )
                                }

                                else -> {
                                    // nothing
                                }
                            }
                        }

                        MissionActionType.PostShare -> {
                            if (postId == null) {
                                Navigator.openPostsPaging(
                                    context = this,
                                    postType = NewType(student = characterType == ProfileCharacter.StudentCharacter),
                                    hasPaging = true
                                )
                            } else {
                                Navigator.openComments(this, postId)
                            }
                        }

                        MissionActionType.PostVote -> {
                            if (postId == null) {
                                // Unlike the other post actions, a vote mission without a post
                                // opens a VoteType feed, not a NewType feed.
                                Navigator.openPostsPaging(
                                    context = this,
                                    postType = VoteType(student = characterType == ProfileCharacter.StudentCharacter),
                                    hasPaging = true
                                )
                            } else {
                                Navigator.openComments(this, postId)
                            }
                        }

                        else -> {
                            // nothing
                        }
                    }
                    // The click is tracked after the navigation step, whether or not any screen
                    // was opened. It is skipped entirely when the mission has no type.
                    mission.type?.let {
                        analyticsService.track(
                            MissionClickEvent(
                                id = mission.missionId,
                                title = mission.title,
                                type = it.value,
                                action = MissionClickEvent.MissionAction.ClickGoMission
                            )
                        )
                    }
                }

                TicketStatus.Completed -> {
                    // A completed mission is not navigated. The tap asks the view model to
                    // complete it, and then a ClickComplete event is tracked if the mission has a
                    // type.
                    viewModel.setEvent(MissionAction.CompleteMission(mission))
                    mission.type?.let {
                        analyticsService.track(
                            MissionClickEvent(
                                id = mission.missionId,
                                title = mission.title,
                                type = it.value,
                                action = MissionClickEvent.MissionAction.ClickComplete
                            )
                        )
                    }
                }

                else -> {
                    // nothing
                }
            }

        }, onRetry = {
            viewModel.setEvent(MissionAction.GetMissionData)
        })
    }

    override fun onResume() {
        super.onResume()
        // The screen event is sent on every resume, including returns from dialogs or from screens
        // opened from this list.
        analyticsService.track(ScreenEvent("mission_page"))
    }

    override fun onStart() {
        super.onStart()
        // Refetching on every start reloads mission progress after the user comes back from a
        // screen opened by a status tap.
        viewModel.setEvent(MissionAction.GetMissionData)
    }
}
