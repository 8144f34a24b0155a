package app.notification2

import android.widget.ImageView
import androidx.lifecycle.lifecycleScope
import app.adapter.NotificationListAdapter
import app.adapter.NotificationSimpleAdapter
import app.extension.useGridLayoutManager
import app.notification.NotificationViewModel
import app.notification3.NotificationType
import com.alsaria.social.databinding.FragmentSocialNotificationTabBinding
import com.alsaria.social.mvvm.model.data.enums.character.ProfileCharacter
import com.alsaria.social.mvvm.model.data.notification.SocialNotificationInfo
import com.obtefen.gale.mvvm.model.data.realm.getCharacterType
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.launch
import navigation.Navigator
import social.callback.NotificationCallback
import vo.KoinServiceDialog

/**
 * One tab of the social notifications: the paged notifications of [category] and, on the Normal
 * tab, the specialty notifications above them. Tapping a row marks it read and opens what it is
 * about; tapping an avatar opens that user's profile.
 */
class SocialNotificationTabFragment : KoinServiceDialog<FragmentSocialNotificationTabBinding>(),
    NotificationCallback {

    /** The tabs of the notifications screen, each asking the backend for its own filter. */
    enum class NotificationCategory(val filter: NotificationType.NotificationCategory) {
        All(NotificationType.NotificationCategory.All),
        Normal(NotificationType.NotificationCategory.Normal),
    }

    var category: NotificationCategory = NotificationCategory.All

    /** Told the number of unread notifications each time the list finishes loading. */
    var onUnreadCountChanged: ((Int) -> Unit)? = null

    lateinit var notificationPagingAdapter: NotificationSimpleAdapter
    lateinit var specialityNotificationAdapter: NotificationListAdapter

    private val viewModel: NotificationViewModel by lazy {
        ViewModelCreator(this, OwnerProvider(this)).invoke()
    }

    private val userInfo by lazy { KoinServiceProvider(this).invoke() }

    fun isAttachedAndActive(): Boolean = isAdded && isResumed

    override fun initViews() {
        // No header above the lists: the app has no header text for them (the new-post title is a row's
        // format, "%s published a new post"), and the rows hide an empty header.
        notificationPagingAdapter = NotificationSimpleAdapter(this, "")
        specialityNotificationAdapter = NotificationListAdapter(this, "")
        binding.rvNotifications.useGridLayoutManager(1)
        binding.rvNotifications.adapter = if (category == NotificationCategory.Normal) {
            androidx.recyclerview.widget.ConcatAdapter(specialityNotificationAdapter, notificationPagingAdapter)
        } else {
            notificationPagingAdapter
        }
    }

    override fun initListeners() {
        binding.swipeRefreshLayout.setOnRefreshListener {
            refresh()
        }
    }

    override fun initObservers() {
        lifecycleScope.launch {
            notificationPagingAdapter.loadStateFlow
                .distinctUntilChangedBy(ViewStateSelector)
                .collect(NotificationStateCollector(this@SocialNotificationTabFragment, binding))
        }
        viewModel.state.observe(this, ObserverAdapter(SpecialityListObserver(this)))
    }

    override fun initData() {
        val isStudent = userInfo.userDetailInfo?.getCharacterType() == ProfileCharacter.StudentCharacter
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.getNotifications(category.filter, false, isStudent)
                .collect(NotificationPageCollector(this@SocialNotificationTabFragment))
        }
        if (category == NotificationCategory.Normal) {
            viewModel.loadSpecialtyNotifications(SPECIALTY_COUNT)
        }
        viewModel.clearBadge()
    }

    fun refresh() {
        notificationPagingAdapter.refresh()
        if (category == NotificationCategory.Normal) {
            viewModel.loadSpecialtyNotifications(SPECIALTY_COUNT)
        }
    }

    override fun onNotificationBound(type: NotificationType?, notificationData: SocialNotificationInfo) {
        viewModel.readNotification(notificationData.id)
        val context = baseActivity ?: return
        when (type) {
            NotificationType.NEW_POST,
            NotificationType.SUPER_LIKE,
            NotificationType.POST_REPLY,
            NotificationType.COMMENT_UPVOTED -> Navigator.openComments(context, notificationData.paramId)

            NotificationType.NEW_MESSAGE,
            NotificationType.READ_CHAT -> Navigator.openChatroom(context, notificationData.paramId)

            NotificationType.FRIEND_JOIN -> Navigator.openUserProfile(context, notificationData.user.userId)

            else -> Unit
        }
    }

    override fun onNotificationImageBound(imageView: ImageView, notificationData: SocialNotificationInfo) {
        // Anonymous authors keep their profile closed.
        if (notificationData.isAnonymous) return
        val context = baseActivity ?: return
        Navigator.openUserProfile(context, notificationData.user.userId, false, imageView)
    }

    companion object {
        /** How many specialty notifications the Normal tab shows above the list. */
        private const val SPECIALTY_COUNT = 20
    }
}
