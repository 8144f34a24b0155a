/*
 * Builds a tabbed ViewPager2 whose fragment pages are added at run time, hosted by either a
 * fragment or an activity. Each constructor picks the fragment manager and lifecycle, then creates
 * the inner adapter and installs it on the pager. Pages are added with addFragment, and
 * attachMediator then links the tabs; it must run after titles or custom views are filled in,
 * because it chooses its binder once. The inner adapter reads the outer fragment list directly, so
 * each change to that list is followed by notifyDataSetChanged.
 */
package app.ui.pager

import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import app.base.BaseSettingsScreen
import app.binding.TabConfigurator
import app.binding.TabTextBinder
import app.ui.BaseActivity
import app.ui.ViewBindingFragment
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

class TabsPagerController{

    val childFragmentManager: FragmentManager
    val lifecycle: Lifecycle
    val fragments = arrayListOf<Fragment>()
    val titles = arrayListOf<String>()
    val customViews = arrayListOf<View>()
    val adapter: TabFragmentAdapter
    val viewPager: ViewPager2
    val tabLayout: TabLayout
    /**
     * Created with the controller; the inner class gives it access to the controller's state.
     */
    val pageChangeCallback = PageChangeCallback()

    constructor(fragment: ViewBindingFragment<*>, viewPager2: ViewPager2, tabLayout: TabLayout){
        childFragmentManager = fragment.childFragmentManager
        // Uses the view lifecycle, so pages follow the host's view; reading viewLifecycleOwner
        // before the view exists throws IllegalStateException.
        lifecycle = fragment.viewLifecycleOwner.lifecycle
        // Must come after childFragmentManager and lifecycle are assigned, because the inner
        // adapter passes both to its superclass when constructed.
        adapter = TabFragmentAdapter()
        viewPager = viewPager2
        viewPager.adapter = adapter
        this.tabLayout = tabLayout
    }

    constructor(activity: BaseActivity<*>, viewPager: ViewPager2, tabLayout: TabLayout){
        childFragmentManager = activity.supportFragmentManager
        // Pages here follow the activity's own lifecycle.
        lifecycle = activity.lifecycle
        adapter = TabFragmentAdapter()
        this.viewPager = viewPager
        this.viewPager.adapter = adapter
        this.tabLayout = tabLayout
    }

    fun addFragment(fragment: Fragment, title: String?){
        fragments.add(fragment)
        // A null title adds nothing, so titles[i] matches fragments[i] only while every page has a
        // title.
        if(title != null) titles.add(title)
        // Needed because the adapter counts and creates pages straight from fragments.
        adapter.notifyDataSetChanged()
    }

    // Drops every page, title and custom tab view, so the tabs can be rebuilt from scratch.
    fun clearAll(){
        fragments.clear()
        titles.clear()
        customViews.clear()
        adapter.notifyDataSetChanged()
    }

    // Titles take precedence; custom tab views are used only when no titles were added
    fun attachMediator(){
        if (titles.isNotEmpty()) {
            TabLayoutMediator(tabLayout, viewPager, TabTextBinder(this)).attach()
        } else if (customViews.isNotEmpty()) {
            TabLayoutMediator(tabLayout, viewPager, TabConfigurator(this)).attach()
        }
    }

    /**
     * Forwards page selections to an optional listener; scroll events are ignored.
     */
    inner class PageChangeCallback: ViewPager2.OnPageChangeCallback(){
        var pageSelectedListener : ((position: Int) -> Unit)? = null
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            pageSelectedListener?.invoke(position)
        }
        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
        override fun onPageScrollStateChanged(state: Int) {}
    }

    inner class TabFragmentAdapter: FragmentStateAdapter(childFragmentManager, lifecycle){

        override fun getItemCount(): Int = fragments.size

        /**
         * Returns the stored instance itself, not a new fragment.
         */
        override fun createFragment(position: Int): Fragment = fragments[position]

        // Ids follow the fragment instance, so pages replaced after clearAll are recreated.
        override fun getItemId(position: Int): Long = fragments[position].hashCode().toLong()

        /**
         * Must agree with getItemId: after clearAll, the old pages' ids are not found, so the
         * adapter discards those fragments and their saved state.
         */
        override fun containsItem(itemId: Long): Boolean = fragments.any { it.hashCode().toLong() == itemId }
    }
}
