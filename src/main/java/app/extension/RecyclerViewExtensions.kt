/*
 * RecyclerView setup helpers that attach spacing decorations and install either a horizontal list
 * or a vertical grid layout manager.
 */
package app.extension

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager as HorizontalLayoutManager
import androidx.recyclerview.widget.RecyclerView
import decoration.SpacingItemDecoration
import decoration.SpanSpacingItemDecoration

fun RecyclerView.addSpacingDecoration(spacing: Int, includeEdge: Boolean = false) {
    addItemDecoration(SpacingItemDecoration(spacing, includeEdge))
}

fun RecyclerView.setSpacing(
    firstSpacingStart: Int = 0,
    firstSpacingEnd: Int = 0,
    horizontalSpacing: Int = 0,
    verticalSpacing: Int = 0,
    spacingLeft: Int = 0,
    spacingTop: Int = 0,
    spacingRight: Int = 0,
    spacingBottom: Int = 0
) {
    // Only the edge and first-item values go through toPx. horizontalSpacing and verticalSpacing
    // reach the constructor unchanged.
    addItemDecoration(
        SpanSpacingItemDecoration(context, horizontalSpacing, verticalSpacing)
            .apply {
                this.firstSpacingStart = toPx(firstSpacingStart)
                this.firstSpacingEnd = toPx(firstSpacingEnd)
                this.spacingLeft = toPx(spacingLeft)
                this.spacingTop = toPx(spacingTop)
                this.spacingRight = toPx(spacingRight)
                this.spacingBottom = toPx(spacingBottom)
            }
    )
}

fun RecyclerView.useHorizontalLayoutManager() {
    // The constructor's orientation argument is 1 (vertical), but the apply block then sets
    // HORIZONTAL. The list ends up scrolling horizontally and is not reversed.
    layoutManager = HorizontalLayoutManager(context, 1, false).apply {
        orientation = RecyclerView.HORIZONTAL
    }
}

fun RecyclerView.useGridLayoutManager(spanCount: Int) {
    // Lays out spanCount columns stacked vertically; GridLayoutManager rejects a spanCount below
    // 1.
    layoutManager = GridLayoutManager(context, spanCount).apply {
        orientation = RecyclerView.VERTICAL
    }
}
