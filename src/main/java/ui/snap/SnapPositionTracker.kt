/*
 * Scroll listener that tracks the adapter position of the view a SnapHelper would snap to, calling
 * onPageSelected when that position changes.
 */
package ui.snap

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper

// SnapHelper 位置监听器
class SnapPositionTracker(
    val mSnapHelper: SnapHelper,
    val mOnSnapPositionChangeListener: PageSelectedListener
) : RecyclerView.OnScrollListener() {

    var snapPosition = RecyclerView.NO_POSITION

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val layoutManager = recyclerView.layoutManager
        // Falls back to NO_POSITION when there is no layout manager or no snap view.
        val newSnapPosition = layoutManager?.let { manager ->
            mSnapHelper.findSnapView(manager)
                ?.let { snapView ->
                    manager.getPosition(snapView)
                }
        } ?: RecyclerView.NO_POSITION

        // Fires only on a real change: scrolling within page 2 keeps snapPosition at 2 and stays
        // silent, and NO_POSITION never overwrites the last page.
        if (snapPosition != newSnapPosition && newSnapPosition != RecyclerView.NO_POSITION) {
            mOnSnapPositionChangeListener.onPageSelected(newSnapPosition)
            snapPosition = newSnapPosition
        }
    }
}
