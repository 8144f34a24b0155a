package com.obtefen.gale.mvvm.view.main

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.os.BundleCompat
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.chat.ChatListFragment
import chat.sticker.SocialChatListFragment
import app.main.lambdas.BottomMenuSelectionHandler
import app.viewmodel2.NavigationViewModel
import app.viewmodel2.NavigationViewModel.Section
import com.alsaria.social.mvvm.view.notification.SocialNotificationActivity
import app.ui.ViewBindingFragment as BaseFragment
import com.obtefen.gale.R
import com.obtefen.gale.databinding.FragmentMainBinding
import com.torletia.base.mvvm.view.bottomnavigation.BottomNavigationComposableView
import navigation.Navigator
import com.obtefen.gale.mvvm.view.main.MainActivity.DeepLinkNavigation
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.core.component.inject
import app.analytics.AnalyticCenter2

/**
 * The main screen's body: the home and news pages in a pager, switched by the bottom navigation
 * through the activity's NavigationViewModel.
 */
class MainFragment : BaseFragment<FragmentMainBinding>() {

    /**
     * Shared with MainActivity, so a section the activity selects (from a deep link, or a chat
     * event) switches the page here too.
     */
    val mainViewModel: Lazy<NavigationViewModel> = activityViewModel()

    val analyticCenter: Lazy<AnalyticCenter2> = inject()

    private var onBucketDetailCallback: (() -> Unit)? = null

    fun setOnBucketDetailCallback(callback: () -> Unit) {
        onBucketDetailCallback = callback
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The link's tab goes on to both pages, which read it under the same key.
        val deepLinkNavigation: DeepLinkNavigation? = arguments?.let {
            BundleCompat.getParcelable(it, "deeplink_navigation", DeepLinkNavigation::class.java)
        }
        val pages: List<() -> Fragment> = listOf({ HomeFragment() }, { NewsFragment() }, { ChatListFragment() }, { SocialChatListFragment() })

        binding.viewPager2.isUserInputEnabled = false
        binding.viewPager2.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int = pages.size

            override fun createFragment(position: Int): Fragment = pages[position]().apply {
                arguments = Bundle().apply { putParcelable("deeplink_navigation", deepLinkNavigation) }
            }
        }

        // The tabs BottomMenuSelectionHandler knows, each drawn blue when selected and grey when not.
        binding.bottomNavigationView.menus = listOf(
            R.id.homeTab to R.drawable.icon_tab_home,
            R.id.newsTab to R.drawable.icon_tab_news,
            R.id.chatListTab to R.drawable.icon_tab_chat,
            R.id.notificationTab to R.drawable.icon_tab_notification,
        ).map { (id, icon) -> BottomNavigationComposableView.Menu(id, icon, icon, R.color.color_2e6cb7, R.color.color_979797) }
        binding.bottomNavigationView.setItemSelectedListener(BottomMenuSelectionHandler(this))
        binding.ivSearch.setOnClickListener { Navigator.openSearchPosts(requireContext()) }
        binding.ivCreatePost.setOnClickListener { Navigator.openCreatePost(requireActivity()) }
        binding.ivUserAvatar.setOnClickListener { (requireActivity() as MainActivity).openNavigationDrawer() }

        mainViewModel.value.sections.observe(viewLifecycleOwner) { section ->
            // Home, news and the two chat lists are pages here; the other sections open their own
            // screens.
            when (section) {
                Section.Home -> {
                    binding.viewPager2.setCurrentItem(0, false)
                    binding.bottomNavigationView.setSelectedItemId(R.id.homeTab)
                }
                is Section.NewsSection -> {
                    binding.viewPager2.setCurrentItem(1, false)
                    binding.bottomNavigationView.setSelectedItemId(R.id.newsTab)
                }
                // The megaphone chat list (the missions' "megaphone chats" link opens this tab).
                Section.ChatSection.MpTab -> binding.viewPager2.setCurrentItem(2, false)
                // The app's own chats (a chat link, onNavigateToChat).
                Section.ChatSection.NormalTab -> binding.viewPager2.setCurrentItem(3, false)
                Section.Notification -> startActivity(Intent(requireContext(), SocialNotificationActivity::class.java))
                else -> Unit
            }
        }
    }
}
