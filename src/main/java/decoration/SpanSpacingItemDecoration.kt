/*
 * Offsets RecyclerView items so neighbours are separated by inter-item gaps given in dp, with
 * separate gaps for sides that touch the list edge. The constructor converts both gaps to pixels
 * and halves them. For each item with a span count of at least 1, getItemOffsets puts a half gap
 * on every side, so two neighbours add up to one full gap. It then replaces edge-facing sides with
 * spacingTop, spacingLeft, spacingRight, spacingBottom, or the optional firstSpacingStart and
 * firstSpacingEnd. Orientation and span count are read from the layout manager on first use and
 * cached. getSpanSize, isFirstSpanGroup and isLastSpanGroup decide which items sit on an edge,
 * including grid items spanning several columns.
 */
package decoration

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

class SpanSpacingItemDecoration(context: Context,
                             /**item之间水平间距*/
                             interItemHorizontalSpacing: Int,
                             /**item之间垂直间距*/
                             interItemVerticalSpacing: Int
) : RecyclerView.ItemDecoration() {
    /**
     * -1 means not read yet. getItemOffsets fills orientation and spanCount on its first call and
     * keeps them, so later changes on the layout manager are not picked up.
     */
    var orientation = -1
    var spanCount = -1
    val halfHorizontalSpacing: Int
    val halfVerticalSpacing: Int
    /**
     * Edge gaps are in pixels and used as given, without dp conversion. They default to 0 and
     * apply only to sides of items that touch the list edge.
     */
    var spacingTop = 0
    var spacingLeft = 0
    var spacingRight = 0
    var spacingBottom = 0
    /**
     * -1 means unset. When set, firstSpacingStart replaces the leading edge along the scroll
     * direction (top when vertical, left when horizontal), and firstSpacingEnd replaces the
     * trailing one (bottom or right).
     */
    var firstSpacingStart = -1
    var firstSpacingEnd = -1
    val density: Float

    /**
     * Truncates toward zero, so 10 dp at density 2.75 gives 27 px.
     */
    fun toPx(dp: Int): Int {
        return (dp * density).toInt()
    }

    /**
     * GridLayoutManager is tested first because it extends LinearLayoutManager and has real span
     * sizes. Staggered and linear lists count one span per item, and an unknown layout manager
     * gives -1.
     */
    fun getSpanSize(pos: Int, parent: RecyclerView): Int {
        var spanSize: Int
        val layoutManager = parent.layoutManager
        if (layoutManager is GridLayoutManager) {
            spanSize = layoutManager.spanSizeLookup.getSpanSize(pos)
        } else if (layoutManager is StaggeredGridLayoutManager) {
            spanSize = 1
        } else if (layoutManager is LinearLayoutManager) {
            spanSize = 1
        } else {
            spanSize = -1
        }
        return spanSize
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        if (orientation == -1) {
            val layoutManager = parent.layoutManager
            // A GridLayoutManager is caught by the LinearLayoutManager branch, which reads the
            // same orientation property. An unknown layout manager is treated as vertical.
            orientation = if (layoutManager is LinearLayoutManager) {
                (layoutManager as LinearLayoutManager).orientation
            } else if (layoutManager is GridLayoutManager) {
                (layoutManager as GridLayoutManager).orientation
            } else if (layoutManager is StaggeredGridLayoutManager) {
                (layoutManager as StaggeredGridLayoutManager).orientation
            } else {
                LinearLayoutManager.VERTICAL
            }
        }
        if (spanCount == -1) {
            val layoutManager = parent.layoutManager
            // Here the grid test must come first, otherwise a grid would get a span count of 1. An
            // unknown layout manager gives -1 and ends processing at the spanCount check below.
            spanCount = if (layoutManager is GridLayoutManager) {
                (layoutManager as GridLayoutManager).spanCount
            } else if (layoutManager is StaggeredGridLayoutManager) {
                (layoutManager as StaggeredGridLayoutManager).spanCount
            } else if (layoutManager is LinearLayoutManager) {
                1
            } else {
                -1
            }
        }
        val layoutManager = parent.layoutManager
        // A layout manager must be attached. With none, the !! throws a NullPointerException.
        val itemCount = layoutManager!!.itemCount
        var pos: Int
        pos = parent.getChildAdapterPosition(view)
        val spanSize = getSpanSize(pos, parent)

        val column: Int
        val layoutManager1 = parent.layoutManager
        // For a staggered grid the column is taken from pos % spanCount, not from the span
        // recorded in the item's layout params. A linear list always uses column 0.
        column = when {
            layoutManager1 is GridLayoutManager -> {
                (layoutManager1 as GridLayoutManager).spanSizeLookup.getSpanIndex(pos, spanCount)
            }
            layoutManager1 is StaggeredGridLayoutManager -> {
                pos % spanCount
            }
            layoutManager1 is LinearLayoutManager -> {
                0
            }
            else -> {
                -1
            }
        }

        // A span count below 1 comes only from an unknown layout manager. It leaves the offsets
        // set by super.
        if (spanCount < 1) return

        // Top and bottom take half of interItemHorizontalSpacing, and left and right take half of
        // interItemVerticalSpacing. For example, 16 dp at density 2 becomes 32 px and 16 per side,
        // so two neighbours total 32.
        outRect.bottom = halfHorizontalSpacing
        outRect.top = halfHorizontalSpacing
        outRect.right = halfVerticalSpacing
        outRect.left = halfVerticalSpacing

        val haveFirstStart = firstSpacingStart != -1
        val haveFirstEnd = firstSpacingEnd != -1

        /**是否是第一行*/
        val firstRaw = (if (orientation == LinearLayoutManager.VERTICAL) ((pos == 0) || isFirstSpanGroup(pos, parent, pos < spanCount)) else (column == 0))
        // In a vertical list this is the first row: position 0, or a position among the first
        // spanCount whose span sizes up to it fit in one row. In a horizontal list it is span 0,
        // the top of the list.
        if (firstRaw) {
            if (orientation == LinearLayoutManager.VERTICAL && haveFirstStart) {
                outRect.top = firstSpacingStart
            } else {
                outRect.top = spacingTop
            }
        }
        // This mirrors the first-row test: column 0 when vertical, and the first span group (the
        // leftmost line) when horizontal.
        val firstColumn = if (orientation == LinearLayoutManager.VERTICAL) ((column == 0)) else ((pos == 0) || isFirstSpanGroup(pos, parent, pos < spanCount))
        if (firstColumn) {
            if (orientation == LinearLayoutManager.HORIZONTAL && haveFirstStart) {
                outRect.left = firstSpacingStart
            } else {
                outRect.left = spacingLeft
            }
        }
        // When vertical, an item touches the right edge when its span ends at the last span; with
        // spanCount 4, column 2 and span size 2, 2 + 2 equals 4. When horizontal, the right edge
        // means the last span group.
        val lastColumn = if (orientation == LinearLayoutManager.VERTICAL) ((column + spanSize == spanCount)) else (isLastSpanGroup(pos >= itemCount - spanCount, parent, itemCount, pos, column))
        if (lastColumn) {
            if (orientation == LinearLayoutManager.HORIZONTAL && haveFirstEnd) {
                outRect.right = firstSpacingEnd
            } else {
                outRect.right = spacingRight
            }
        }
        // This is the bottom edge: the last span group when vertical, and a span ending at the
        // last span when horizontal.
        val lastRaw = if (orientation == LinearLayoutManager.VERTICAL) (isLastSpanGroup(pos >= itemCount - spanCount, parent, itemCount, pos, column)) else ((column + spanSize == spanCount))
        if (lastRaw) {
            if (orientation == LinearLayoutManager.VERTICAL && haveFirstEnd) {
                outRect.bottom = firstSpacingEnd
            } else {
                outRect.bottom = spacingBottom
            }
        }
    }

    /**
     * Sums span sizes from pos back to 0 and returns true only if the total fits in spanCount.
     * With spanCount 3 and sizes 1, 1, 2, pos 1 sums to 2 and returns true, while pos 2 sums to 4
     * and returns false. When noFirst is false the loop is skipped and the result is false.
     */
    fun isFirstSpanGroup(pos: Int, parent: RecyclerView, noFirst: Boolean): Boolean {
        var groupSpanCount = 0
        if (noFirst) {
            var groupPos = pos
            while (groupPos >= 0) {
                groupSpanCount += getSpanSize(groupPos, parent)
                groupPos--
            }
        }
        return noFirst && groupSpanCount <= spanCount
    }

    /**
     * Sums span sizes from pos to the end and returns true if they fit in the spans left from
     * column. With 10 single-span items in 3 spans, pos 9 at column 0 sums to 1, which is at most
     * 3, so it is true. pos 8 at column 2 sums to 2, which is more than 1, so it is false, because
     * item 9 wraps to a new row.
     */
    fun isLastSpanGroup(noLast: Boolean, parent: RecyclerView, itemCount: Int, pos: Int, column: Int): Boolean {
        var groupSpanCount = 0
        if (noLast) {
            var groupPos = pos
            while (groupPos < itemCount) {
                groupSpanCount += getSpanSize(groupPos, parent)
                groupPos++
            }
        }
        return noLast && groupSpanCount <= spanCount - column
    }

    /**
     * Kotlin runs this after the property initializers above. density must be assigned before the
     * toPx calls, since toPx reads it.
     */
    init {
        this.density = context.resources.displayMetrics.density
        halfHorizontalSpacing = toPx(interItemHorizontalSpacing) / 2
        halfVerticalSpacing = toPx(interItemVerticalSpacing) / 2
    }
}
