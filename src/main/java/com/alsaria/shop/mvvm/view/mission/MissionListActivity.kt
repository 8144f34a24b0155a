package com.alsaria.shop.mvvm.view.mission

import android.content.Intent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.core.net.toUri
import analytics.mission.MissionClickEvent
import app.analytics2.ScreenEvent
import app.core.AppContext
import app.extension.appConfig
import app.mission.MissionAction
import app.mission.ui.missionList
import app.models.MissionActionType
import app.models.TicketStatus
import app.receipt.MissionAndRewardIntroDialog
import app.receipt.MissionIntroDialog
import app.search.filter.NewType
import app.search.filter.VoteType
import app.shop.event.ShopFlowBus
import app.shop.event.ShopFlowListener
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
import profile.getCharacterType
import app.shop.viewmodel.ShopViewModel
import user.info.UserInfoHolder
import viewmodel.MissionViewModel

class MissionListActivity : KoinBindingActivity<ActivityMissonListBinding>(), ShopFlowListener {

    private val shopViewModel by viewModel<ShopViewModel>()

    private val viewModel by viewModel<MissionViewModel>()

    private lateinit var missionIntroDialog: MissionIntroDialog
    private lateinit var missionAndRewardIntroDialog: MissionAndRewardIntroDialog
    /**
     * Computed once, on first read, and kept for the life of the activity. It is null when
     * userDetailInfo is null, and then every StudentCharacter check below is false.
     */
    private val characterType: ProfileCharacter? by lazy {
        userRepository.userDetailInfo?.getCharacterType(this)
    }

    override fun isOneLink() = true

    /**
     * Both lateinit dialogs are assigned here. The help button and item clicks read them, so they
     * must exist before any click, or access throws UninitializedPropertyAccessException.
     */
    override fun onPostBind() {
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
            missionAndRewardIntroDialog.showDialog()
        }
    }

    override fun attachTrackers() {
        super.attachTrackers()
        ShopFlowBus.registerListener(this, this)
    }

    override fun bindViewModel() {
        binding.composeView.setContent {
            CompositionLocalProvider(
                AnalyticsProviders.localAppContext provides AppContext.fromPackageName(packageName),
                UserInfoHolder.userInfoState provides userRepository
            ) {
                renderMissionList()
            }
        }
    }

    override fun onAfterLayout() {
        // no op
    }

    override fun refreshMissions() {
        // While the activity is not started the event is dropped. The fetch in onStart reloads the
        // list when the screen comes back.
        if (started) {
            viewModel.send(MissionAction.GetMissionData)
        }
    }

    override fun onOrderStatusChanged(orderStatusData: OrderStatusData) {
        // Same guard as refreshMissions, so a background order change does not trigger a fetch.
        if (started) {
            viewModel.send(MissionAction.GetMissionData)
        }
    }

    @Composable
    fun renderMissionList() {
        missionList(viewModel, onItemClick = {
            missionIntroDialog.missionDetail = it
            missionIntroDialog.showDialog()
        }, onStatusClick = { mission, status ->
            when (status) {
                TicketStatus.Progress -> {
                    // A null paramId means the mission targets no single post. The post actions
                    // then open the post list, and otherwise they open that post's comments.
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
                            // Only an Apen user with a profession character gets a screen here.
                            // For everyone else the click opens nothing, though it is still
                            // tracked below.
                            if (appConfig == AppContext.Apen && characterType == ProfileCharacter.ProfessionCharacter) {

                                Navigator.openSpecialtyReview(this)
                            }
                        }

                        MissionActionType.MegaphoneClear -> {
                            Navigator.openWithTransition(
                                activity = this,
                                intent = Intent(
                                    Intent.ACTION_VIEW,
                                    "${appConfig.scheme}://tabs/chats/?tab=mp_chats"
                                        .toUri()
                                ).apply {
                                    // NEW_TASK is set only on this route. The resume route
                                    // launches without it.
                                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                },
                                enterResId = R.anim.anim_right_slide_in,
                                exitResId = R.anim.anim_right_slide_out
                            )
                        }

                        MissionActionType.PostBravo -> {
                            if (postId == null) {
                                Navigator.openPostsPaging(
                                    activity = this,
                                    type = NewType(isStudent = characterType == ProfileCharacter.StudentCharacter),
                                    goToEvent = true
                                )
                            } else {
                                Navigator.openComments(this, postId)
                            }
                        }

                        MissionActionType.PostComment -> {
                            if (postId == null) {
                                Navigator.openPostsPaging(
                                    activity = this,
                                    type = NewType(isStudent = characterType == ProfileCharacter.StudentCharacter),
                                    goToEvent = true
                                )
                            } else {
                                Navigator.openComments(this, postId)
                            }
                        }

                        MissionActionType.PostCreate -> {
                            // Each app opens its own Gossip category. Any other AppContext opens
                            // nothing.
                            when (appConfig) {
                                AppContext.Apen -> {
                                    // Apen splits on student versus non-student, and a null
                                    // characterType takes the non-student category.
                                    if (characterType == ProfileCharacter.StudentCharacter) {
                                        Navigator.openCreatePost(
                                            activity = this,
                                            category = StudentApenCategory.Gossip.toPostCategory(),
                                            null
                                        )
                                    } else {
                                        Navigator.openCreatePost(
                                            activity = this,
                                            category = ApenCategory.Gossip.toPostCategory(),
                                            null
                                        )
                                    }
                                }

                                AppContext.Nstation -> {
                                    Navigator.openCreatePost(
                                        activity = this,
                                        category = NurseCategory.Gossip.toPostCategory(),
                                        null
                                    )
                                }

                                AppContext.Phar -> {
                                    Navigator.openCreatePost(
                                        activity = this,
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
                                    activity = this,
                                    type = NewType(isStudent = characterType == ProfileCharacter.StudentCharacter),
                                    goToEvent = true
                                )
                            } else {
                                Navigator.openComments(this, postId)
                            }
                        }

                        MissionActionType.PostVote -> {
                            if (postId == null) {
                                // Vote missions list posts with VoteType. Bravo, comment and share
                                // use NewType.
                                Navigator.openPostsPaging(
                                    activity = this,
                                    type = VoteType(isStudent = characterType == ProfileCharacter.StudentCharacter),
                                    goToEvent = true
                                )
                            } else {
                                Navigator.openComments(this, postId)
                            }
                        }

                        else -> {
                            // nothing
                        }
                    }
                    // Tracking runs after the when, so a click is logged even if no screen opened.
                    // It is skipped when mission.type is null.
                    mission.type?.let {
                        analyticsService.track(
                            MissionClickEvent(
                                missionId = mission.missionId,
                                missionTitle = mission.title,
                                missionType = it.value,
                                action = MissionClickEvent.Action.ClickGoMissionAction
                            )
                        )
                    }
                }

                TicketStatus.Completed -> {
                    // The completion request goes to the view model before tracking. Tracking
                    // again needs a non-null mission.type.
                    viewModel.send(MissionAction.CompleteMission(mission))
                    mission.type?.let {
                        analyticsService.track(
                            MissionClickEvent(
                                missionId = mission.missionId,
                                missionTitle = mission.title,
                                missionType = it.value,
                                action = MissionClickEvent.Action.ClickCompleteAction
                            )
                        )
                    }
                }

                else -> {
                    // nothing
                }
            }

        }, onRetry = {
            viewModel.send(MissionAction.GetMissionData)
        })
    }

    override fun onResume() {
        super.onResume()
        // Sent on every resume, including a return from any screen opened above.
        analyticsService.track(ScreenEvent("mission_page"))
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so coming back from a mission screen reloads progress without a
        // manual retry.
        viewModel.send(MissionAction.GetMissionData)
    }
}
