/*
 * Shows a two-tab pager with a news tab and a job openings tab, and can open straight onto one of
 * them from a deep-link argument. initArguments reads the optional DeepLinkNavigation from the
 * arguments. initViews builds both tab fragments and the TabsPagerController around the binding's
 * pager and tab layout. initListeners then fills the pager, wires tab-selection handling and
 * applies the deep link, so it needs initViews to have run first.
 */
package com.obtefen.gale.mvvm.view.main

import android.util.Log
import androidx.core.os.BundleCompat
import app.extension.simpleNameOf
import app.ui.ViewBindingFragment as BaseFragment
import com.obtefen.gale.R
import com.obtefen.gale.databinding.FragmentNewsBinding
import com.obtefen.gale.mvvm.view.main.MainActivity.DeepLinkNavigation
import app.hiring.job.JobOpeningFragment
import app.main.lambdas.NewsTabFragment
import app.ui.pager.TabsPagerController

class NewsFragment : BaseFragment<FragmentNewsBinding>() {



    private lateinit var viewPager2FragmentManager: TabsPagerController

    private lateinit var newsTab: NewsTabFragment
    private lateinit var jobOpeningTab: JobOpeningFragment

    private var deeplinkNavigation: DeepLinkNavigation? = null

    override fun onStart() {
        super.onStart()
    }

    override fun initListeners() {
        // Swiping between pages is turned off.
        binding.viewPager.isUserInputEnabled = false
        viewPager2FragmentManager.addFragment(newsTab, getString(R.string.news_news_tab))
        viewPager2FragmentManager.addFragment(jobOpeningTab, getString(R.string.news_job_tab))
        viewPager2FragmentManager.attachMediator()

        viewPager2FragmentManager.pageChangeCallback.pageSelectedListener = { position ->
            Log.d(simpleNameOf(), "Tab selected: $position")
            TabSelectionHandler(this)(position)
        }
        // The callback is registered before the deep-link jump below, so that jump is dispatched
        // to it as well.
        viewPager2FragmentManager.viewPager.registerOnPageChangeCallback(viewPager2FragmentManager.pageChangeCallback)

        // This is null when no deep link was passed or when it is neither variant, which leaves
        // the pager on its first page.
        val tabIndexDeeplink = when (deeplinkNavigation){
            is NurseNews -> viewPager2FragmentManager.fragments.indexOf(newsTab)
            is Jobs -> viewPager2FragmentManager.fragments.indexOf(jobOpeningTab)
            else -> null
        }

        tabIndexDeeplink?.let {
            // Passing false switches pages without the scroll animation.
            viewPager2FragmentManager.viewPager.setCurrentItem(it, false)
        }

    }

    override fun initViews() {
        newsTab = NewsTabFragment()
        jobOpeningTab = JobOpeningFragment()
        viewPager2FragmentManager = TabsPagerController(
            fragment = this,
            viewPager2 = binding.viewPager,
            tabLayout = binding.tabLayout,
        )
    }

    override fun onStop() {
        super.onStop()
    }

    override fun initArguments() {
        deeplinkNavigation = arguments?.let {
            BundleCompat.getParcelable(it, "deeplink_navigation", DeepLinkNavigation::class.java)
        }
    }
}
