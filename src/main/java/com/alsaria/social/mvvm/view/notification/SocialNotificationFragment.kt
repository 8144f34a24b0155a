package com.alsaria.social.mvvm.view.notification

import androidx.fragment.app.commit as createNavigation
import app.extension.setClickThrottled
import app.notification2.SocialNotificationTabFragment
import app.notification2.SocialNotificationTabFragment.NotificationCategory
import app.ui.ViewBindingFragment
import com.alsaria.social.databinding.FragmentSocialNotificationBinding

/**
 * The notifications screen: its two headers (All, the interactions, and Normal) each show the
 * SocialNotificationTabFragment of their category below them; All shows first.
 */
class SocialNotificationFragment : ViewBindingFragment<FragmentSocialNotificationBinding>() {

    override fun initListeners() {
        binding.clInteraction.setClickThrottled { showCategory(NotificationCategory.All) }
        binding.clNormal.setClickThrottled { showCategory(NotificationCategory.Normal) }
    }

    override fun initData() = showCategory(NotificationCategory.All)

    private fun showCategory(category: NotificationCategory) {
        val count = if (category == NotificationCategory.All) binding.tvInteractionCount else binding.tvNormalCount
        childFragmentManager.createNavigation {
            replace(binding.fragmentContainerView.id, SocialNotificationTabFragment().also {
                it.category = category
                // The shown tab's header tells how many of its notifications are unread.
                it.onUnreadCountChanged = { unread -> count.text = unread.toString() }
            })
        }
    }
}
