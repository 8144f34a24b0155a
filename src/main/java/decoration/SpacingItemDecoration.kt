/*
 * Computes item offsets for a RecyclerView so neighbouring items are separated by one pixel gap,
 * `spacing`, with the same gap optionally added at the outer edges. getItemOffsets looks at the
 * attached layout manager. A linear list gives every item but the first a full leading gap. Grids
 * and staggered grids are turned into a grid position and passed to computeGridOffsets. That
 * method finds the item's line and span from the position and span count, and splits the gap
 * across spans so cells lose equal width apart from integer rounding. Reversed layouts swap which
 * sides get the edge values.
 */
package decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

class SpacingItemDecoration(
    spacing: Int, includeEdge: Boolean
) : RecyclerView.ItemDecoration() {

    val spacing = spacing
    val includeEdge = includeEdge

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position:Int = parent.getChildAdapterPosition(view) // item position
        val layoutManager = parent.layoutManager
        // The GridLayoutManager test must come before the LinearLayoutManager test, because
        // GridLayoutManager extends LinearLayoutManager and would otherwise be handled as a plain
        // list. Any other layout manager matches no branch, so outRect keeps whatever values it
        // was passed in with.
        if (layoutManager is GridLayoutManager) {
            /**网格*/
            val orientation = layoutManager.orientation
            /**是否是从底端或者右侧布局*/
            val reverse = layoutManager.reverseLayout
            /**几列*/
            val spanCount = layoutManager.spanCount
            computeGridOffsets(outRect, position, state.itemCount, orientation, spanCount, reverse)
        } else if (layoutManager is LinearLayoutManager) {
            /**列表*/
            /**布局方向, 0为水平方向, 1为垂直方向*/
            val orientation = layoutManager.orientation
            /**是否是从底端或者右侧布局*/
            val reverse = layoutManager.reverseLayout
            /**是否是给定的value决定从后面而不是最前面向前置或者向后布局，如果该值和reverseLayout是相同的，则item布局是有开始到结束;否则item从结束到开始*/
            val stackFromEnd = layoutManager.stackFromEnd
            /**真正的方向类型*/
            val realReverse = (stackFromEnd != reverse)

            // With no items this is -1, so no valid position counts as the last item.
            val lastPosition = state.itemCount - 1 // last item view position

            /**当前item是否是第一个item*/
            val isFirstItem = (position == 0)
            /**当前item是否是最后一个item*/
            val isLastItem = (position == lastPosition)
            /**是否设置item在边缘的间隙*/
            val spacing = if (includeEdge) spacing else 0

            // The local spacing here shadows the property: it is the edge value, 0 unless
            // includeEdge is set, while this.spacing is always the full gap. With spacing 10 and
            // includeEdge false, the first item's leading side is 0 and every later item gets 10,
            // so each gap between neighbours is exactly 10.
            val startMargin = if (isFirstItem) spacing else this.spacing
            // Only the last item gets a trailing margin, and only when includeEdge is on, because
            // every inner gap already comes from the next item's leading margin.
            val endMargin = if (isLastItem) spacing else 0
            // realReverse is true when stackFromEnd and reverseLayout differ. Items then run from
            // end to start, so the leading margin moves to the right or bottom side. The cross
            // axis gets the edge value on both sides.
            if (orientation == LinearLayoutManager.HORIZONTAL) {
                // 水平布局的间隙
                outRect.set(if (realReverse) endMargin else startMargin, spacing, if (realReverse) startMargin else endMargin, spacing)
            } else {
                // 垂直布局间隙
                outRect.set(spacing, if (realReverse) endMargin else startMargin, spacing, if (realReverse) startMargin else endMargin)
            }
        } else if (layoutManager is StaggeredGridLayoutManager) {
            /**瀑布流*/
            val orientation = layoutManager.orientation
            /**是否是从底端或者右侧布局*/
            val reverse = layoutManager.reverseLayout
            /**几列*/
            val spanCount = layoutManager.spanCount
            // The span comes from the item's own layout params, since staggered items do not fill spans in order.
            val spanIndex = (view.layoutParams as StaggeredGridLayoutManager.LayoutParams).spanIndex
            // Rounds the position down to the start of its group of spanCount items, then adds the
            // span the item really occupies. With spanCount 3, position 7 and spanIndex 0, the
            // grid position becomes 6.
            val spanPosition = position - position % spanCount + spanIndex
            computeGridOffsets(outRect, spanPosition, state.itemCount, orientation, spanCount, reverse)
        }
    }

    /**
     * 计算网格的间隙
     * @param itemPosition item position
     * @param itemCount item 总数
     * @param spanCount 几列
     */
    fun computeGridOffsets(outRect: Rect, itemPosition: Int, itemCount: Int, orientation: Int, spanCount: Int, reverse: Boolean) {
        /**当前item是否是最后一个item*/
        val isLastItem = (itemPosition == (itemCount - 1))
        /*是否设置item在边缘的间隙*/
        val spacing = if (includeEdge) spacing else 0

        // Inside computeGridOffsets, endMargin is the edge value for the last item and the full
        // gap for any other item.
        val endMargin = if (isLastItem) spacing else this.spacing

        // This is the number of lines along the scroll direction: itemCount divided by spanCount
        // and rounded up, so 10 items over 3 spans give 4.
        val columns = if ((itemCount % spanCount) == 0) (itemCount / spanCount) else (itemCount / spanCount) + 1
        /**当前item所在的纵横坐标*/
        val Mx = if (orientation == GridLayoutManager.HORIZONTAL) (itemPosition / spanCount) else (itemPosition % spanCount)
        // When the grid is horizontal, Mx is the line along the scroll axis and Nx is the span.
        // When it is vertical, Mx is the span (column) and Nx is the row.
        val Nx = if (orientation == GridLayoutManager.HORIZONTAL) (itemPosition % spanCount) else (itemPosition / spanCount)
        /**当前item是否是第一行*/
        val isFirstRow = (Nx == 0)
        /**当前item是否是最后一行*/
        val isLastRow = (if (orientation == GridLayoutManager.HORIZONTAL) Mx == columns - 1 else Mx == spanCount - 1)
        /**当前item是否是开始item*/
        val isStartItem = (Mx == 0)
        /**当前item是否是结束item*/
        val isEndItem = (if (orientation == GridLayoutManager.HORIZONTAL) (Nx == spanCount - 1) else Nx == columns - 1)
        // Horizontal grids, not reversed: the first line gets the edge value on its left, and
        // other items get 0 there. The right side gets the full gap, or the edge value on the last
        // line. reverse mirrors left and right.
        if (orientation == GridLayoutManager.HORIZONTAL) {//横向
            // 外围左右各一间隔
            outRect.left = if (reverse) {
                if (isLastRow) spacing else endMargin // 最后一个控制首部间距
            } else {
                if (isStartItem) spacing else 0// 第一个控制首部间距
            }

            // 外围上下两间隔，总高度(GridLayoutManager.VERTICAL)/size(GridLayoutManager.HORIZONTAL) + 两侧左右添加间距/size(GridLayoutManager.HORIZONTAL) + 中间共计间距
            val top = if (includeEdge) (spanCount - Nx) * this.spacing else Nx * this.spacing
            // Top and bottom split the gap across spans. With spacing 12 and 3 spans, includeEdge
            // true gives top/bottom of 12/4, 8/8 and 4/12 for spans 0 to 2, and false gives 0/8,
            // 4/4 and 8/0. Each bottom plus the next span's top is 12, and integer division drops
            // any remainder.
            outRect.top = (top / spanCount) //朝向正确的话，这里为总高度/size(GridLayoutManager.HORIZONTAL)

            outRect.right = if (reverse) {
                if (isStartItem) spacing else 0 // 第一个控制尾部间距
            } else {
                if (isLastRow) spacing else endMargin // 最后一个控制尾部间距
            }

            outRect.bottom = if (includeEdge) (Nx + 1) * this.spacing / spanCount else (spanCount - (Nx + 1)) * this.spacing / spanCount

        } else if (orientation == GridLayoutManager.VERTICAL) { //竖向
            // item top 等于0 只有设置间距才会大于0
            val top = if (isFirstRow) spacing else 0
            // 最后一行
            val bottom = if (isEndItem) spacing else this.spacing
            //中间左右间距
            val left = (if (includeEdge) (spanCount - Mx) * this.spacing else Mx * this.spacing) / spanCount
            // Left and right use the same per-span split as top and bottom in the horizontal
            // branch, applied to the column Mx.
            val right = if (includeEdge) (Mx + 1) * this.spacing / spanCount else (spanCount - (Mx + 1)) * this.spacing / spanCount

            // Vertical grids: the first row's top gets the edge value, and every row's bottom gets
            // the full gap except the last row, which gets the edge value. reverse swaps top and
            // bottom, so these land mirrored when items are laid out from the bottom.
            if (reverse) { // 从底到顶
                outRect.set(left, bottom, right, top)
            } else { //从顶到底
                outRect.set(left, top, right, bottom)
            }
        }
    }
}
