/*
 * Builds the home screen's pager of post lists from the remote-config home entries and sends
 * banner clicks to analytics and the deep-link launcher. initArguments turns an optional deep-link
 * tab into a sort key. initListeners creates the TabsPagerController and the edit-post dialog.
 * initData then adds one PostsFragment per supported entry, wires the tabs and a page-change
 * callback, and opens the tab that matches the sort key. The dialog's positive action refreshes
 * whichever page is current, and onDestroyView removes the callback that initData registered.
 */
package com.obtefen.gale.mvvm.view.main

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.core.os.BundleCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import analytics2.NavigationEvent
import analytics2.PopupEventName
import app.banner.BannerClickListener
import app.banner.BannerView
import app.ui.ViewBindingFragment as BaseFragment
import com.alsaria.ad.mvvm.model.data.BannerInfo
import com.obtefen.gale.databinding.FragmentHomeBinding
import com.obtefen.gale.mvvm.model.remoteconfig.RemoteConfigFetcher
import app.deeplink.DeepLinkLauncher
import app.dialog2.EditPostDialog
import app.search.filter.Category
import app.search.filter.Department
import app.search.filter.FilterTag
import app.search.filter.HotType
import app.search.filter.NewType
import app.search.filter.UserFavoriteType
import app.search.filter.UserType
import app.search.filter.VoteType
import app.main.lambdas.AddHomePageCallback
import app.main.lambdas.EditPostHandler
import org.koin.core.component.inject
import app.analytics.AnalyticCenter2
import app.ui.pager.TabsPagerController
import app.post.callbacks.PostsFragment

class HomeFragment :  BaseFragment<FragmentHomeBinding>(), BannerClickListener
{
    fun isRootScreen() = true

    override fun initObservers()
    {
        // The cast holds because initData only adds PostsFragment pages, so index currentItem is
        // always one of them.
        editPostDialog.onPositive = {
            val currentItem = viewPager2FragmentManager.viewPager.currentItem
            (viewPager2FragmentManager.fragments[currentItem] as PostsFragment).refreshAll()
        }
    }

    override fun initViews()
    {
        binding.viewPager.apply {
            // Keeps up to five pages on each side of the current one alive, so a user switching
            // between nearby tabs doesn't rebuild their post lists.
            offscreenPageLimit = 5
            // The pager's own state is not saved; initData adds the pages itself.
            isSaveEnabled = false
        }
    }

    override fun initListeners()
    {
        // initData and onDestroyView read this lateinit controller, so it must be set before
        // either runs or the access throws.
        viewPager2FragmentManager = TabsPagerController(this, binding.viewPager, binding.tabLayout)
        editPostDialog = EditPostDialog().also { fragment ->
            fragment.show(childFragmentManager)
        }
    }

    fun onViewCreatedEmpty()
    {
    }

    override fun onChatSelected(chatId: String, userName: String)
    {
        // Not used for HomeFragment
    }

    // For Deeplink
    override fun initArguments()
    {
        // The argument is absent when the screen is not opened by a deep link, which leaves the
        // tab null.
        val deepLinkTab: MainActivity.DeepLinkNavigation? = arguments?.let { bundle ->
            BundleCompat.getParcelable(bundle,
                "deeplink_navigation",
                MainActivity.DeepLinkNavigation::class.java)
        }

        // A null tab or any tab not listed falls back to "hot"; the keys match the remote-config
        // entry keys searched at the end of initData.
        sortType = when (deepLinkTab)
        {
            MainActivity.DeepLinkNavigation.DeepLinkTab.Hot       -> "hot"
            MainActivity.DeepLinkNavigation.DeepLinkTab.News      -> "new"
            MainActivity.DeepLinkNavigation.DeepLinkTab.Vote      -> "vote"
            MainActivity.DeepLinkNavigation.DeepLinkTab.Filter    -> "filter"
            else                                                  -> "hot"
        }
    }

    override fun initData()
    {
        super.initData()
        // A repeat call returns here, so pages, the mediator and the page-change callback are not
        // added a second time.
        if (initialized) return

        // Entries of a kind this version doesn't show are left out, so the pages still match the
        // entries one to one.
        val homeEntries = remoteConfigFetcher.homeEntries.filter {
            it.key in setOf("hot", "new", "category", "department", "user", "vote", "filter", "user_favorite")
        }

        // "hot" maps to the shared HotType object; the other kinds are built from the entry's
        // value.
        homeEntries.forEach { entry ->
            val type = if (entry.key == "hot") HotType else when (entry.key)
            {
                "new"           -> NewType()
                "category"      -> Category(entry.value)
                "department"    -> Department(entry.value)
                "user"          -> UserType(entry.value)
                "vote"          -> VoteType()
                "filter"        -> FilterTag(entry.value)
                "user_favorite" -> UserFavoriteType(entry.value)
                else            -> return@forEach
            }
            val fragment = PostsFragment().apply {
                arguments = Bundle().apply {
                    putParcelable("intent_post_type", type)
                    putBoolean("intent_has_paging", entry.paging)
                    putBoolean("intent_has_unsent_post_block", true)
                }
                // Only the hot page gets a banner header, loaded for the "homepage" slot, with
                // this fragment receiving its clicks.
                if (type == HotType)
                {
                    val bannerView = BannerView(this@HomeFragment.requireContext(), this@HomeFragment)
                    val bannerIds  = listOf("homepage")
                    bannerView.adViewModel.load(*(if (bannerIds.isEmpty()) emptyArray() else bannerIds.toTypedArray()))
                    headerViews.add(bannerView)
                }
                postClickListener = EditPostHandler(this@HomeFragment)
            }
            viewPager2FragmentManager.addFragment(fragment, entry.zhName)
        }

        // Attached only after every page is added, so the tab titles line up with the pages.
        viewPager2FragmentManager.attachMediator()

        val pageChangeCallback = viewPager2FragmentManager.pageChangeCallback
        AddHomePageCallback(this, homeEntries).invoke(pageChangeCallback)
        // Removed again in onDestroyView.
        viewPager2FragmentManager.viewPager.registerOnPageChangeCallback(pageChangeCallback)

        // Multiply an internal int field of the pager's RecyclerView by five via reflection
        with(ViewPager2::class.java.getDeclaredField("mRecyclerView").apply { isAccessible = true }) {
            get(binding.viewPager)
        }.let { recyclerView ->
            recyclerView as RecyclerView
            (RecyclerView::class.java.getDeclaredField("mMaxFlingVelocity").apply { isAccessible = true }).apply {
                // The RecyclerView's top fling speed is raised fivefold; a limit of 8000 becomes
                // 40000, so a fast swipe is less capped.
                val currentMax = get(recyclerView) as Int
                set(recyclerView, currentMax * 5)
            }
        }

        initialized = true

        // For entries hot, new and vote with sortType "vote" the index is 2; a key that isn't
        // present, such as "filter", gives -1, which becomes the first tab.
        val tabIndex = homeEntries.indexOfFirst { it.key == sortType }.takeIf { it >= 0 } ?: 0

        // Jumps straight to the tab without a scroll animation.
        viewPager2FragmentManager.viewPager.setCurrentItem(tabIndex, false)
    }

    private lateinit var viewPager2FragmentManager: TabsPagerController

    lateinit var editPostDialog: EditPostDialog

    private var sortType                                                            = "hot"
    private var initialized                                                         = false

    private val remoteConfigFetcher by inject<RemoteConfigFetcher>()
    val analyticCenter: Lazy<AnalyticCenter2> = inject()
    private val linkOpener by inject<DeepLinkLauncher>()

    override fun onBannerClick(bannerInfo: BannerInfo)
    {
        val type = NavigationEvent.Action.Click.INSTANCE
        val source = NavigationEvent.Screen.Homepage.INSTANCE
        // A banner with a null name is logged with an empty name.
        analyticCenter.value.track(NavigationEvent(PopupEventName.bannerInteraction,
            linkedMapOf("type" to type.name,
                "name" to (bannerInfo.name ?: ""),
                "source" to source.name)))
        // The banner link is opened as an ACTION_VIEW intent through the deep-link launcher, with
        // a completion callback that does nothing.
        linkOpener.handleDeepLink(baseActivity!!, Intent(Intent.ACTION_VIEW, Uri.parse(bannerInfo.link))) {}
    }

    override fun onDestroyView()
    {
        super.onDestroyView()
        viewPager2FragmentManager.viewPager.unregisterOnPageChangeCallback(viewPager2FragmentManager.pageChangeCallback)
    }
}
