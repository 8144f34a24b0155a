/*
 * Hosts the signed-in main screen: a side drawer that shows the stored user's profile, reminders
 * and menu entries, and a MainFragment added into the content container. Each onStart asks
 * SocialAccountViewModel for the user's info. Each successful result redraws the drawer and starts
 * a TaskQueue that onPostBind filled with every MainTask. The executor set in setupToolbar handles
 * one startup prompt per task, and each prompt has to end in taskQueue.onTaskFinished, either
 * directly, from an observer in bindViewModel, or from a dialog callback. Deep-link targets arrive
 * as an intent extra, select a navigation section and are passed on to MainFragment.
 */
package com.obtefen.gale.mvvm.view.main

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.util.Log
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.IntentCompat
import androidx.core.view.GravityCompat
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import com.alsaria.social.constants.SocialConstants
import com.alsaria.social.mvvm.model.data.enums.character.ProfileCharacter
import com.obtefen.desla.mvvm.model.data.DatingUser
import com.obtefen.gale.R
import com.obtefen.gale.component.application.TorletiaApplication
import com.obtefen.gale.databinding.ActivityMainBinding
import com.obtefen.gale.mvvm.model.data.realm.Database
import com.obtefen.gale.mvvm.model.data.realm.getCharacterType
import com.obtefen.gale.mvvm.model.remoteconfig.RemoteConfigFetcher
import app.social.account.SocialAccountViewModel
import app.extension.finishWithBottomSlide
import app.extension.isDebuggable
import app.extension.simpleNameOf
import app.extension.setClickThrottled
import app.analytics.AnalyticCenter2
import app.social.account.getEulaInfo
import ad.viewmodel.AdViewModel
import app.ui.BaseActivity as BaseBindingActivity
import model.convert.getFullDescription
import model.convert.getSimpleDescriptionWithUnderline
import app.model.mapper.toBucketDetail
import chatevent.ChatBus
import chatevent.ChatListener
import event2.DeslaEventListener
import event2.DeslaFlowBus
import app.deeplink.DeepLinkLauncher
import kotlinx.parcelize.Parcelize
import app.loading.LoadingDialog
import app.main.lambdas.CloseNavigationDrawer
import app.main.lambdas.FinishTaskQueueOne as FinishAnnouncementTask
import mainhandler.MainTask
import app.main.lambdas.MainTaskFinishedHandler
import app.main.lambdas.MarkAnnouncementRead
import app.main.lambdas.OpenAdminScreen
import app.main.lambdas.OpenAnnouncementLink
import app.main.lambdas.OpenCompanyListScreen
import app.main.lambdas.OpenFavoritesScreen
import app.main.lambdas.OpenMainMenuOne as OpenPersonalInfo
import app.main.lambdas.OpenMainMenuTwo as OpenPersonalInfoFromHint
import app.main.lambdas.HandleMainActionOne as OpenProfileEditor
import app.main.lambdas.HandleMainActionTwo as OpenUserAvatar
import app.main.lambdas.ResetMainState
import app.main.lambdas.ShowForumComingSoonDialog
import app.main.lambdas.ShowSettingsDialog
import app.main.lambdas.TrackAnnouncementView
import mainnav.MainViewModel
import mainnav.MainViewModel.MainTab
import app.viewmodel2.NavigationViewModel
import app.viewmodel2.NavigationViewModel.Section
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.component.inject
import org.koin.core.context.GlobalContext
import app.user.UserInfoViewModel
import organization.AlmaMater
import organization.Facility
import navigation.Navigator as ProfileNavigator
import repository.Result
import app.review.ReviewManager
import app.enums.ReviewStatus
import app.dialog2.CharacterUpdateSuccessDialog
import app.dialog2.PagedWebViewDialog
import app.dialog2.SocialCommonDialog
import app.dialog2.SocialSettingsDialog
import startup.AppStartupService
import taskqueue.TaskQueue
import ui.datepicker.formatEpochSeconds
import userinfo.UserPreferences

/**
 * Implements both bus listener interfaces; attachTrackers registers this activity on ChatBus and
 * DeslaFlowBus, and the listener overrides below handle what arrives.
 */
class MainActivity : BaseBindingActivity<ActivityMainBinding>(), ChatListener, DeslaEventListener {
    val socialAccountViewModel: SocialAccountViewModel by viewModel()
    val homeViewModel: MainViewModel by viewModel()
    val adViewModel: AdViewModel by viewModel()
    val navigationViewModel: NavigationViewModel by viewModel()
    val appStartupService: AppStartupService by inject()
    val remoteConfigFetcher: RemoteConfigFetcher by inject()
    val socialConstants: SocialConstants by inject()
    val deepLinkLauncher: DeepLinkLauncher by inject()
    val userPreferences: UserPreferences by inject()
    val alService: AnalyticCenter2 by inject()

    /**
     * Assigned in onAfterLayout. The selectedTab observer reads it, so a Main selection that
     * arrives before onAfterLayout would hit an uninitialized lateinit.
     */
    lateinit var mainFragment: MainFragment
    lateinit var announcementInfoDialog: SocialCommonDialog
    lateinit var reviewManager: ReviewManager
    lateinit var forumComingSoonDialog: SocialCommonDialog
    lateinit var characterRemindingDialog: SocialSettingsDialog
    lateinit var characterUpdateSuccessDialog: CharacterUpdateSuccessDialog
    lateinit var bucketDetailDialog: SocialCommonDialog
    lateinit var termOfServiceUpdateDialog: PagedWebViewDialog
    /**
     * Read from the launch intent in initViews and put into MainFragment's arguments in
     * onAfterLayout; stays null when the intent carried no target.
     */
    var deepLinkNavigation: DeepLinkNavigation? = null
    /**
     * Becomes true once the PersonalInfo task has done its check, so later queue runs in this
     * activity instance finish that task at once; it lives only in memory, not in preferences.
     */
    var mainTaskHandled = false

    // 添加TaskQueue实例，专门管理Main页面的任务
    lateinit var taskQueue: TaskQueue<MainTask>

    /**
     * Registered as a field initializer, so the launcher exists before the activity is started, as
     * the Activity Result API requires; the grant result is not used.
     */
    val notificationPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { }

    /**
     * The drawer is first drawn from the stored user, before the getMyInfo call in onStart returns
     * fresh data.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        refreshUserInfo()
        // POST_NOTIFICATIONS is a runtime permission only from API 33 (TIRAMISU), so older devices
        // skip the request.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            notificationPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
        }
        appStartupService.init()
        appStartupService.start(lifecycleScope, null)
    }

    override val isOneLink: Boolean get() {
        return true
    }

    /**
     * Back always closes this screen with the bottom slide and reports the press as handled.
     */
    override fun handleBack(): Boolean {
        finishWithBottomSlide()
        return true
    }

    override fun onPostBind() {
        announcementInfoDialog = SocialCommonDialog().apply { show(supportFragmentManager) }
        reviewManager = ReviewManager(this).apply { prepareReview() }
        forumComingSoonDialog = SocialCommonDialog().apply {
            show(supportFragmentManager)
            setupFromResIds(
                this@MainActivity,
                R.string.forum_coming_soon_title,
                R.string.forum_coming_soon_content,
                R.string.common_ok,
                null,
                false
            )
        }
        LoadingDialog().apply { show(supportFragmentManager) }
        characterRemindingDialog = SocialSettingsDialog().apply { setFragmentManager(supportFragmentManager) }
        characterUpdateSuccessDialog = CharacterUpdateSuccessDialog().apply { show(supportFragmentManager) }
        bucketDetailDialog = SocialCommonDialog().apply { show(supportFragmentManager) }

        // Maps the terms and privacy URLs to their dialog titles; if both constants gave the same
        // URL, the second write would leave only the privacy title.
        val tosUrl = socialConstants.termsOfUseUrl()
        val privacyPolicyUrl = socialConstants.privacyPolicyUrl()
        val urlTitleMap = mutableMapOf<String, String>().apply {
            this[tosUrl] = getString(R.string.registration_term_of_use_update_title)
            this[privacyPolicyUrl] = getString(R.string.registration_privacy_policy_title)
        }
        termOfServiceUpdateDialog = PagedWebViewDialog().apply {
            show(supportFragmentManager)
            setUrlTitleMap(urlTitleMap)
        }

        // 向任务队列中添加任务
        taskQueue = TaskQueue()
        // MainTask.entries is in declaration order, so the queue holds the startup prompts in that
        // order.
        MainTask.entries.forEach { task ->
            taskQueue.addTask(task)
        }
    }

    override fun setupToolbar() {
        binding.navLayout.apply {
            ivEdit.setClickThrottled(OpenProfileEditor(this@MainActivity))
            tvPersonalInfoHint.setClickThrottled(OpenPersonalInfoFromHint(this@MainActivity))
            ivUserAvatar.setClickThrottled(OpenUserAvatar(this@MainActivity))
            llPersonalInfo.setClickThrottled(OpenPersonalInfo(this@MainActivity))
            llMyFavoriteEntry.setClickThrottled(OpenFavoritesScreen(this@MainActivity))
            llMain.setClickThrottled(CloseNavigationDrawer(this@MainActivity))
            llForum.setClickThrottled(ShowForumComingSoonDialog(this@MainActivity))
            tvSurvey.setClickThrottled(OpenCompanyListScreen(this@MainActivity))
            ivSettings.setClickThrottled(ShowSettingsDialog(this@MainActivity))
        }
        binding.navLayout.tvNimda.setClickThrottled(OpenAdminScreen(this))
        // Accepting the new terms sends the fetched EulaInfo back, and the EulaUpdate task then
        // ends in the updateEulaInfoResult observer. If no EulaInfo has been fetched, nothing is
        // sent.
        termOfServiceUpdateDialog.onPositive = {
            socialAccountViewModel.eulaInfo?.let { socialAccountViewModel.updateEulaInfo(it) }
        }

        // 设置TaskQueue的任务执行器
        taskQueue.setTaskExecutor { task ->
            Log.d(simpleNameOf(), "mainActivityTask: $task")
            // Each branch must lead to taskQueue.onTaskFinished, at once or later through an
            // observer or a dialog callback; a branch that never reaches it leaves the later tasks
            // waiting.
            when (task) {
                // Only starts the request; the eulaInfoResult observer in bindViewModel decides
                // whether to show the terms dialog or finish.
                MainTask.EulaUpdate -> socialAccountViewModel.getEulaInfo()
                // The announcements observer draws one announcement, checks its cooldown and
                // either shows it or finishes the task.
                MainTask.Announcement -> adViewModel.getAnnouncements()
                MainTask.BucketDetail -> {
                    // latestBucketExpiredAt holds the expiry of the last bucket detail shown,
                    // written by showExpiredBucketDetail. Example: stored expiry 1800 and
                    // preference 1800 finish at once; stored 1900 goes on to the dialog.
                    val shownExpiredAt = database().getUserDetailInfo()?.bucketDetail?.expiredAt
                    if (shownExpiredAt != null && shownExpiredAt == userPreferences.latestBucketExpiredAt) {
                        taskQueue.onTaskFinished()
                        return@setTaskExecutor
                    }
                    // A stored bucket that doesn't map to a BucketDetail ends the task here;
                    // otherwise the dialog's dismiss ends it.
                    val bucketDetail = database().getUserDetailInfo()?.bucketDetail?.toBucketDetail()
                    if (bucketDetail == null) {
                        taskQueue.onTaskFinished()
                    } else {
                        showExpiredBucketDetail()
                    }
                }
                MainTask.CharacterUpdate -> {
                    // When ProfileCharacter.from gives null, the previous type counts as
                    // profession, so the upgrade dialog can't appear on that run.
                    val previousCharacter = ProfileCharacter.from(this, userPreferences.characterType)
                        ?: ProfileCharacter.ProfessionCharacter
                    val characterType = database().getUserDetailInfo()?.getCharacterType()
                    // Only a change from student to profession shows the success dialog, whose
                    // dismiss is handed to MainTaskFinishedHandler; every other pair finishes
                    // here.
                    if (previousCharacter == ProfileCharacter.StudentCharacter &&
                        characterType == ProfileCharacter.ProfessionCharacter
                    ) {
                        characterUpdateSuccessDialog.showDialog()
                        characterUpdateSuccessDialog.dismissCallback = MainTaskFinishedHandler(this)
                    } else {
                        taskQueue.onTaskFinished()
                    }
                    // Saved after the comparison, so the next run compares against the type seen
                    // now; a null type is saved as an empty string.
                    userPreferences.characterType = characterType?.let { getString(it.keyRes) } ?: ""
                }
                MainTask.PersonalInfo -> {
                    if (mainTaskHandled) {
                        taskQueue.onTaskFinished()
                    } else {
                        val lastCheckedAt = userPreferences.personalInfoCheckedAt
                        val nowSec = System.currentTimeMillis() / 1_000L
                        // The current time is saved before the comparison, so every check that
                        // gets this far moves the stored mark, including ones that end early.
                        userPreferences.personalInfoCheckedAt = nowSec
                        // The difference is in whole seconds. Example: last 100 and now 100 give 0
                        // and end here, as does a clock that went back; now 101 gives 1 and goes
                        // on to check the profile.
                        if (nowSec - lastCheckedAt <= 0L) {
                            taskQueue.onTaskFinished()
                        } else {
                            val userDetailInfo = database().getUserDetailInfo()
                            // 个人资料未填写完整时跳转编辑页
                            val personalInfoUnfilled = when (userDetailInfo?.getCharacterType()) {
                                ProfileCharacter.StudentCharacter -> userDetailInfo?.almaMater.isNullOrEmpty()
                                ProfileCharacter.VendorCharacter -> false
                                ProfileCharacter.ProfessionCharacter -> {
                                    userDetailInfo?.almaMater.isNullOrEmpty() ||
                                        userDetailInfo?.facility.isNullOrEmpty() ||
                                        userDetailInfo?.department.isNullOrEmpty()
                                }
                                else -> false
                            }
                            if (personalInfoUnfilled) {
                                // The task is finished right after the editor is asked to open,
                                // without waiting for the user to return from it.
                                ProfileNavigator.openEditProfile(this)
                            }
                            taskQueue.onTaskFinished()
                            mainTaskHandled = true
                        }
                    }
                }
            }
        }
    }

    /** 关闭侧边导航栏 */
    fun closeNavigationDrawer() {
        binding.drawerLayout.closeDrawer(GravityCompat.START)
    }

    /** Opens the side navigation drawer (the main screen's avatar). */
    fun openNavigationDrawer() {
        binding.drawerLayout.openDrawer(GravityCompat.START)
    }

    /**
     * Empty: this activity does no work on this hook.
     */
    override fun onDataReady() {
    }

    override fun onChatSelected(chatId: String, userName: String) = Unit

    override fun attachTrackers() {
        super.attachTrackers()
        // Passes the activity for both parameters of each bus registration.
        ChatBus.initListener(this, this)
        DeslaFlowBus.initListener(this, this)
    }

    override fun initViews() {
        // The key must match the one createIntent writes. IntentCompat reads the typed extra on
        // API levels before and after the typed getParcelableExtra was added.
        deepLinkNavigation = IntentCompat.getParcelableExtra(
            intent,
            "deep_link_main_activity_navigation",
            DeepLinkNavigation::class.java
        )
        // Every recognised target refreshes the home data and then selects a section; all four
        // DeepLinkTab objects lead to Section.Home alike. Without a target only the refresh runs,
        // whatever the stored character type.
        when (deepLinkNavigation) {
            is DeepLinkNavigation.DeepLinkTab -> {
                homeViewModel.refresh()
                navigationViewModel.selectSection(Section.Home)
            }
            is NurseChats -> {
                homeViewModel.refresh()
                navigationViewModel.selectSection(Section.ChatSection.NormalTab)
            }
            is MpChats -> {
                homeViewModel.refresh()
                navigationViewModel.selectSection(Section.ChatSection.MpTab)
            }
            is NurseNews -> {
                homeViewModel.refresh()
                navigationViewModel.selectSection(Section.NewsSection.NewsTab)
            }
            is Jobs -> {
                homeViewModel.refresh()
                navigationViewModel.selectSection(Section.NewsSection.JobOpeningTab)
            }
            else -> {
                val userDetailInfo = database().getUserDetailInfo()
                val characterType: ProfileCharacter? = userDetailInfo?.getCharacterType()
                if (characterType == ProfileCharacter.StudentCharacter) {
                    homeViewModel.refresh()
                } else {
                    homeViewModel.refresh()
                }
            }
        }
    }

    override fun bindViewModel() {
        // 首先处理个人信息的加载结果
        socialAccountViewModel.myInfoResult.observe(this) { state ->
            when (state) {
                is Result.Loading -> Unit
                is Result.Success -> {
                    // Runs after each successful fetch started in onStart: the drawer is redrawn
                    // first, then the queue is started, so it starts again on every return to the
                    // screen.
                    refreshUserInfo()
                    // 开始执行任务队列
                    taskQueue.startExecution()
                }
                else -> {}
            }
        }

        socialAccountViewModel.eulaInfoResult.observe(this) { result ->
            when (result) {
                is Result.Loading -> Unit
                is Result.Success -> {
                    val eulaInfo = result.data
                    socialAccountViewModel.eulaInfo = result.data
                    // Equal latest and agreed versions leave nothing to accept. Otherwise the task
                    // stays open until the dialog's positive action leads to updateEulaInfoResult.
                    // A failed fetch ends the task, so the queue moves on.
                    if (eulaInfo.versionLatest == eulaInfo.versionAgreed) {
                        taskQueue.onTaskFinished()
                    } else {
                        termOfServiceUpdateDialog.showDialog()
                    }
                }
                is Result.Failure -> {
                    taskQueue.onTaskFinished()
                }
                else -> {}
            }
        }

        socialAccountViewModel.updateEulaInfoResult.observe(this) { result ->
            when (result) {
                is Result.Loading -> Unit
                is Result.Success -> {
                    // Success and failure both end the EulaUpdate task; a failed update is not
                    // retried here.
                    taskQueue.onTaskFinished()
                }
                is Result.Failure -> {
                    taskQueue.onTaskFinished()
                }
                else -> {}
            }
        }

        homeViewModel.selectedTab.observe(this) { selectedTab ->
            if (selectedTab == null) return@observe
            // Only the Main tab touches the fragment transaction; any other non-null tab just
            // clears the drawer highlight below.
            if (selectedTab == MainTab.Main) {
                val fragment = mainFragment
                supportFragmentManager.beginTransaction().apply {
                    if (fragment is MainFragment) {
                        show(mainFragment)
                    } else {
                        hide(mainFragment)
                    }
                    commit()
                    setReorderingAllowed(true)
                }
            }
            binding.navLayout.apply {
                // The Main drawer entry is tinted with colorPrimary and shows its check icon only
                // while Main is selected.
                llMain.backgroundTintList = if (selectedTab == MainTab.Main) {
                    ColorStateList.valueOf(getColor(R.color.colorPrimary))
                } else {
                    null
                }
                ivCheckIconMain.visibility = if (selectedTab == MainTab.Main) View.VISIBLE else View.GONE
            }
        }

        adViewModel.announcements.observe(this) { result ->
            when (result) {
                is Result.Loading -> Unit
                is Result.Success -> {
                    val announcements = result.data
                    // An empty list ends the task without a dialog, as does a list whose weights
                    // add nothing to the draw pool below.
                    if (announcements.isEmpty()) {
                        taskQueue.onTaskFinished()
                        return@observe
                    }
                    val nowSec = System.currentTimeMillis() / 1_000L
                    val repo = inject<Database>()

                    // 按权重抽取一条公告（权重=出现次数）
                    val expandedWeighted = buildList {
                        announcements.forEach { ann ->
                            repeat(ann.weight) { add(ann) }
                        }
                    }
                    val ann = expandedWeighted.randomOrNull() ?: run {
                        taskQueue.onTaskFinished()
                        return@observe
                    }

                    // 已记录的显示时间戳，没有就按 0 处理
                    val last = repo.value.getAnnouncementExtraInfo(ann.id)?.timeStamp ?: 0L

                    // 到达冷却时间，显示公告，否则立即结束
                    if (last + ann.repeatSec < nowSec) {
                        // Shown only once the cooldown has passed. Example: last shown at 1000
                        // with repeatSec 3600 shows again only after nowSec passes 4600; a
                        // never-shown one (last 0) shows whenever repeatSec is below nowSec. Only
                        // type 0 gets a cancel button.
                        announcementInfoDialog.setupFromStrings(
                            title = ann.title,
                            content = ann.message,
                            positive = getString(R.string.common_ok),
                            negative = if (ann.type == 0) getString(R.string.common_cancel) else null,
                            imageUrl = ann.media
                        )
                        // The callbacks are set on the one shared dialog each time, replacing
                        // those of an earlier announcement. MarkAnnouncementRead gets the same
                        // lazy Database used for the cooldown lookup.
                        announcementInfoDialog.showCallback = MarkAnnouncementRead(this, ann, repo)
                        announcementInfoDialog.onPositive = OpenAnnouncementLink(this, ann)
                        announcementInfoDialog.onNegative = TrackAnnouncementView(this, ann)
                        announcementInfoDialog.dismissCallback = FinishAnnouncementTask(this)
                        announcementInfoDialog.showDialog()
                    } else {
                        // Still in cooldown: the task ends without showing anything.
                        taskQueue.onTaskFinished()
                    }
                }
                else -> Unit
            }
        }
    }

    override fun onNavigateToChat() {
        // Chat navigation from the bus acts only while the Main tab is selected; any other tab, or
        // none, ignores it.
        when (homeViewModel.selectedTab.value) {
            MainTab.Main -> navigationViewModel.selectSection(Section.ChatSection.NormalTab)
            else -> {}
        }
    }

    override fun onUserUpdated(user: DatingUser) = Unit

    override fun onChatUpdated(
        chatId: String,
        userName: String
    ) {
        // Badges are fetched again on chat changes only when remote config enables media talk;
        // otherwise that drawer row is hidden (see onAfterLayout).
        if (remoteConfigFetcher.isMediaTalkEnable) {
            binding.navLayout.datingDrawerMenuItemView.getDatingBadges()
        }
    }

    override fun onStart() {
        super.onStart()

        reviewManager.doReview(this)
        if (remoteConfigFetcher.isMediaTalkEnable) {
            binding.navLayout.datingDrawerMenuItemView.getDatingBadges()
        }

        // Starts the fetch whose success redraws the drawer and starts the task queue in
        // bindViewModel.
        socialAccountViewModel.getMyInfo()
    }

    override fun onAfterLayout() {
        // The fragment receives deepLinkNavigation as initViews left it; a null target is stored
        // as a null parcelable.
        mainFragment = MainFragment().apply {
            arguments = Bundle().apply {
                putParcelable("deeplink_navigation", deepLinkNavigation)
            }
        }
        supportFragmentManager.beginTransaction().apply {
            // Tagged with the fragment's hash code, so the tag belongs to this instance only.
            add(binding.fragmentContainerView.id, mainFragment, mainFragment.hashCode().toString())
            commit()
            setReorderingAllowed(true)
        }
        mainFragment.setOnBucketDetailCallback(ResetMainState(this))

        val isMediaTalkEnable = remoteConfigFetcher.isMediaTalkEnable
        binding.navLayout.datingDrawerMenuItemView.binding.apply {
            // Exactly one of the two media talk rows is visible, chosen by the remote config value
            // read once here.
            llMediTalk.isVisible = isMediaTalkEnable
            llMediTalkComingSoon.isVisible = isMediaTalkEnable.not()
        }

        if (isMediaTalkEnable) {
            binding.navLayout.datingDrawerMenuItemView.getDatingBadges()
        }
    }

    /**
     * Called back by MainFragment after the bucket detail changes: the drawer shows the stored
     * user again.
     */
    fun resetState() {
        refreshUserInfo()
    }

    /**
     * 显示过期的bucket detail
     */
    fun showExpiredBucketDetail() {
        // Reads the stored user again rather than relying on the executor's check; with no bucket
        // detail it returns before showing a dialog and before setting the callback that finishes
        // the task.
        val userDetailInfo = database().getUserDetailInfo()
        val bucketDetail = userDetailInfo?.bucketDetail?.toBucketDetail() ?: return

        bucketDetailDialog.setupFromStrings(
            title = TorletiaApplication.getAppContext().getString(R.string.bucket_detail_title),
            content = bucketDetail.getFullDescription(TorletiaApplication.getAppContext()),
            positive = TorletiaApplication.getAppContext().getString(R.string.common_ok),
            negative = null
        )
        bucketDetailDialog.showDialog()
        // The BucketDetail task ends only when this dialog is dismissed.
        bucketDetailDialog.dismissCallback = {
            taskQueue.onTaskFinished()
        }

        // Saving this expiry is what lets the BucketDetail task skip the same bucket on later
        // runs.
        userPreferences.latestBucketExpiredAt = bucketDetail.expiredAt
    }

    /**
     * The signed-in user's stored details, looked up on each call.
     */
    fun database(): UserInfoViewModel = GlobalContext.get().get()

    /**
     * 刷新用户信息
     */
    fun refreshUserInfo() {
        // Every drawer field comes from the stored user. With no stored user, the name is null,
        // the avatar is the placeholder, and the badge and all reminder hints are hidden.
        val userDetailInfo = database().getUserDetailInfo()
        binding.navLayout.apply {
            tvUserName.text = userDetailInfo?.userName

            if (userDetailInfo?.picture == null) {
                ivUserAvatar.setImage(R.drawable.icon_avatar_placeholder)
            } else {
                ivUserAvatar.setImage(userDetailInfo?.picture)
            }

            val characterType: ProfileCharacter? = userDetailInfo?.getCharacterType()

            // Students show their alma mater name, vendors a fixed label, professionals their
            // facility; any other type clears the text.
            tvBadge.text = when (characterType) {
                ProfileCharacter.StudentCharacter -> AlmaMater.getDisplayName(this@MainActivity, userDetailInfo?.almaMater)
                ProfileCharacter.VendorCharacter -> getString(R.string.account_vendor)
                ProfileCharacter.ProfessionCharacter -> Facility.getDisplayName(this@MainActivity, userDetailInfo?.facility)
                else -> null
            }

            tvBadge.setTextColor(
                ColorStateList.valueOf(
                    getColor(
                        when (characterType) {
                            // Professionals and unknown types share the third color.
                            ProfileCharacter.StudentCharacter -> R.color.color_afcc00
                            ProfileCharacter.VendorCharacter -> R.color.color_ff8fd9
                            else -> R.color.color_b08481
                        }
                    )
                )
            )

            // The badge frame uses (not vendor and not student).not(), which equals vendor or
            // student. Example: a professional gives (true and true).not() = false, so the frame
            // is hidden.
            val isVendor = characterType == ProfileCharacter.VendorCharacter
            val isStudent = characterType == ProfileCharacter.StudentCharacter

            // 设置徽章显示状态
            flBadge.isVisible = (isVendor.not() && isStudent.not()).not()

            ivVendor.isVisible = isVendor
            ivStudent.isVisible = isStudent

            // 判断是否显示个人信息填写提示
            val characterUnfilled: Boolean = when (characterType) {
                // The hint's required fields build up by type: vendors need a name and a birthday,
                // students also an alma mater, professionals also a facility and a department.
                // This check also asks for a name and a birthday, which the PersonalInfo task does
                // not.
                ProfileCharacter.StudentCharacter -> {
                    userDetailInfo?.userName.isNullOrEmpty()
                        .or(userDetailInfo?.birthday == null)
                        .or(userDetailInfo?.almaMater.isNullOrEmpty())
                }
                ProfileCharacter.VendorCharacter -> {
                    userDetailInfo?.userName.isNullOrEmpty()
                        .or(userDetailInfo?.birthday == null)
                }
                ProfileCharacter.ProfessionCharacter -> {
                    userDetailInfo?.userName.isNullOrEmpty()
                        .or(userDetailInfo?.birthday == null)
                        .or(userDetailInfo?.almaMater.isNullOrEmpty())
                        .or(userDetailInfo?.facility.isNullOrEmpty())
                        .or(userDetailInfo?.department.isNullOrEmpty())
                }
                else -> false
            }

            tvPersonalInfoHint.isVisible = characterUnfilled

            // 设置PassWithExpired状态提示
            val isPassedWithExpired = userDetailInfo?.reviewStatus == ReviewStatus.PassedWithExpired
            // accessExpiredAt is formatted as epoch seconds in yyyy/MM/dd; without a value the
            // hint gets an empty date string.
            if (isPassedWithExpired) {
                tvPassWithExpiredHint.isVisible = true
                val accessExpiredAt = userDetailInfo?.accessExpiredAt
                val hintTimeText = if (accessExpiredAt != null) {
                    formatEpochSeconds(accessExpiredAt, "yyyy/MM/dd")
                } else ""
                tvPassWithExpiredHint.text = getString(R.string.account_pass_with_expired_hint, hintTimeText)
            } else {
                tvPassWithExpiredHint.isVisible = false
            }

            val latestUserDetailInfo = database().getUserDetailInfo()
            val bucketDetail = latestUserDetailInfo?.bucketDetail?.toBucketDetail()
            // The reminder block is visible exactly when at least one of its three hints is, so it
            // is never shown empty.
            val bucketDetailNeedUpdate = bucketDetail != null

            // 设置bucket detail文本显示
            tvBucketDetail.isVisible = bucketDetailNeedUpdate
            tvBucketDetail.text = bucketDetail?.getSimpleDescriptionWithUnderline(this@MainActivity)

            // 如果有任一内容需要显示，则显示整个区块
            flReminderSection.isVisible = characterUnfilled || isPassedWithExpired || bucketDetailNeedUpdate

            // Shown for debuggable builds or admin users; a null isAdmin counts as false.
            tvNimda.isVisible = isDebuggable().or(userDetailInfo?.isAdmin == true)
        }
    }

    companion object MainActivityIntentFactory {
        /**
         * CLEAR_TASK takes effect only together with NEW_TASK, and with both the existing task is
         * cleared so this activity starts as the root of a new one. The extra key must match the
         * one initViews reads; a null navigation means no target.
         */
        fun createIntent(context: Context, navigation: DeepLinkNavigation?): Intent =
            Intent(context, MainActivity::class.java).apply {
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                putExtra("deep_link_main_activity_navigation", navigation)
            }
    }

    /**
     * Parcelable so a target can travel in the intent extra and in MainFragment's arguments; the
     * DeepLinkTab cases are parcelized data objects.
     */
    sealed interface DeepLinkNavigation : Parcelable {
        sealed interface DeepLinkTab : DeepLinkNavigation, Parcelable {
            @Parcelize data object Hot : DeepLinkTab
            @Parcelize data object Filter : DeepLinkTab
            @Parcelize data object News : DeepLinkTab
            @Parcelize data object Vote : DeepLinkTab
        }
    }

}
