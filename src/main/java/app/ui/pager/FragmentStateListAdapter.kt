/*
 * Pager adapter over a caller-supplied fragment list, tied to the host fragment's child fragment
 * manager and lifecycle.
 */
package app.ui.pager

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.ui.ViewBindingFragment

class FragmentStateListAdapter(fragment: ViewBindingFragment<*>, val fragments: ArrayList<Fragment?>): FragmentStateAdapter(fragment.childFragmentManager, fragment.lifecycle) {
    override fun getItemCount() = fragments.size

    /**
     * A null slot still counts in getItemCount, but creating its page throws
     * IllegalStateException.
     */
    override fun createFragment(position: Int): Fragment =
        fragments[position] ?: error("Can not find fragment at position: $position")
}
