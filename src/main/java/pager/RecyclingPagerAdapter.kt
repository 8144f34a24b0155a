/*
 * Pages a ViewPager while reusing item view holders instead of creating a view for every page, and
 * keeps each page's view hierarchy state by position. instantiateItem takes a detached holder from
 * the bin, or asks the subclass for a new one, then attaches, binds and restores saved state.
 * destroyItem only detaches, which leaves the holder free for the next instantiateItem. saveState
 * captures every attached holder's hierarchy into savedStates, and restoreState replaces
 * savedStates so that later instantiateItem calls restore per position.
 */
package pager

import android.os.Bundle
import android.os.Parcelable
import android.util.SparseArray
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import app.gallery.GalleryAdapter
import zoom.ZoomImageView
import java.util.ConcurrentModificationException

abstract class RecyclingPagerAdapter<VH : RecyclingPagerAdapter.ViewHolder> : PagerAdapter() {

    companion object {
        val TAG: String = RecyclingPagerAdapter::class.java.simpleName
    }

    // Keyed by viewType
    val recycleBins = SparseArray<RecycleBin>()

    // Flatten positional state
    var savedStates = SparseArray<Parcelable>()

    /**
     * Backs getCount, so it sets how many pages the pager shows.
     */
    abstract fun getViewCount(): Int

    abstract fun createViewHolder(container: ViewGroup): VH

    abstract fun bindViewHolder(viewHolder: VH, position: Int)

    override fun getCount(): Int = getViewCount()

    override fun isViewFromObject(view: View, obj: Any): Boolean {
        return obj is ViewHolder && obj.itemView == view
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // Get RecycleBin for views of type to be retrieved.
        var recycleBin = recycleBins[0]
        if (recycleBin == null) {
            recycleBin = RecycleBin(this)
            recycleBins.put(0/*viewType*/, recycleBin)
        }

        // Get detached ViewHolder from RecycleBin and create new one if not available
        var viewHolder: ViewHolder? = null
        // Takes the first holder not attached, so the bin grows only when every holder is
        // attached; its size ends up as the most pages attached at once.
        for (i in 0 until recycleBin.views.size) {
            if (!recycleBin.views[i].attached) {
                viewHolder = recycleBin.views[i]
                break
            }
        }
        if (viewHolder == null) {
            viewHolder = recycleBin.adapter.createViewHolder(container)
            recycleBin.views.add(viewHolder)
        }

        // Bind ViewHolder.
        viewHolder.attached = true
        viewHolder.position = position
        val view = viewHolder.itemView
        container.addView(view)
        // The cast holds because every holder in the bin came from createViewHolder, which returns
        // VH.
        bindViewHolder(viewHolder as VH, position)

        // Restore hierarchical state of ViewHolder's View.
        val state = savedStates[position]
        // Restoring only happens for a Bundle saved under ViewHolder.TAG, and it runs after
        // bindViewHolder, so saved view state overrides bound values for views with ids;
        // never-saved positions keep the bound state.
        val sparse: SparseArray<Parcelable?>? =
            if (state is Bundle && state.containsKey(ViewHolder.TAG)) state.getSparseParcelableArray(ViewHolder.TAG) else null
        if (sparse != null) {
            view.restoreHierarchyState(sparse)
        }
        return viewHolder
    }

    /**
     * The holder stays in its bin for reuse, and its view state is not saved here; only saveState
     * captures it, and only while the holder is attached.
     */
    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        if (obj is ViewHolder) {
            container.removeView(obj.itemView)
            obj.attached = false
        }
    }

    /**
     * POSITION_NONE makes notifyDataSetChanged destroy and re-instantiate every page.
     */
    override fun getItemPosition(obj: Any): Int {
        // When notifyDataSetChanged is called on RecyclePagerAdapter, completely reload all of the
        // item Views.
        return POSITION_NONE
    }

    /**
     * A non-Bundle state leaves savedStates unchanged; a Bundle without the TAG array resets it to
     * empty.
     */
    override fun restoreState(state: Parcelable?, loader: ClassLoader?) {
        if (state is Bundle) {
            state.classLoader = loader
            val sparse = state.getSparseParcelableArray<Parcelable>(TAG)
            savedStates =
                if (sparse != null) sparse else SparseArray<Parcelable>()
        }
    }

    override fun saveState(): Parcelable {
        // Save full hierarchical state of all attached ViewHolder's Views.
        val attachedViewHolders = ArrayList<ViewHolder>()
        var i = 0
        val l = recycleBins.size()
        while (i < l) {
            // Throws ConcurrentModificationException if the number of bins changes while they are
            // walked.
            if (l != recycleBins.size()) {
                // Error: Concurrent changes!
                throw ConcurrentModificationException()
            }
            val viewType = recycleBins.keyAt(i)
            val recycleBin = recycleBins.valueAt(i)
            for (j in recycleBin.views.indices) {
                val viewHolder = recycleBin.views[j]
                if (viewHolder.attached) {
                    attachedViewHolders.add(viewHolder)
                }
            }
            i++
        }
        // Entries for positions not attached now are kept from earlier saves, so savedStates
        // accumulates across calls and each save overwrites only attached positions.
        for (viewHolder in attachedViewHolders) {
            val position = viewHolder.position
            val hierarchy = SparseArray<Parcelable?>()
            viewHolder.itemView.saveHierarchyState(hierarchy)
            val state = Bundle()
            state.putSparseParcelableArray(ViewHolder.TAG, hierarchy)
            savedStates.put(position, state)
        }
        val state = Bundle()
        state.putSparseParcelableArray(TAG, savedStates)
        return state
    }

    /**
     * Holds the adapter so that a new holder can be created through recycleBin.adapter.
     */
    class RecycleBin(val adapter: RecyclingPagerAdapter<*>) {
        val views = ArrayList<ViewHolder>()
    }

    /**
     * position is the last bound position; attached is true from instantiateItem until
     * destroyItem.
     */
    abstract class ViewHolder(itemView: ZoomImageView) {

        companion object {
            val TAG: String = ViewHolder::class.java.simpleName
        }

        var position: Int = 0
        var attached: Boolean = false
        val itemView: View = itemView
    }
}
