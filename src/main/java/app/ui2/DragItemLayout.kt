/*
 * Renders one lazy-list row during drag-and-drop reordering and picks how it moves. The row under
 * the drag (overIndex) and the picked-up row (selectedIndex) are raised above their neighbours and
 * shifted vertically. All other rows animate to their new slots. Every value is read from
 * DragDropState and its listState, so the row redraws as that state changes.
 */
package app.ui2

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.animation.core.VisibilityThreshold
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.spring
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.zIndex
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListItemInfo

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun LazyItemScope.DrawDraggedItem(
    dragDropState: DragDropState,
    index: Int,
    modifier: Modifier = Modifier,
    content: @Composable ColumnScope.(isDragging: Boolean) -> Unit
) {
    // This is null when the hovered row is scrolled off-screen, which animates its offset back to
    // 0.
    val overItem =
        dragDropState.listState.layoutInfo.visibleItemsInfo.find { it.index == dragDropState.overIndex }

    // Both translations are multiplied by this, so a row moves about two thirds of the raw
    // distance.
    val scaleDrag = 0.67F
    val yOffsrtEff by animateFloatAsState(
        (if (overItem == null) 0f else {
            val initialIndex = dragDropState.initialIndex
            // Example: dragOffset 120, initialIndex 2 and overItem.offset 80 give 42, and 42 ×
            // 0.67 ≈ 28.1 px.
            dragDropState.dragOffset + initialIndex - overItem.offset
        }) * scaleDrag,
        label = ""
    )
    val yOffsrt by animateFloatAsState(dragDropState.offsetAnimatable.value * scaleDrag, label = "")

    val isOverdIndx = dragDropState.overIndex == index
    val modEff =
        if (isOverdIndx)
            Modifier
                .zIndex(1f)
                .graphicsLayer {
                    translationY = yOffsrtEff
                }
        else if (dragDropState.selectedIndex == index) {
            Modifier
                .zIndex(1f)
                .graphicsLayer {
                    translationY = yOffsrt
                }
        } else
            Modifier.animateItemPlacement(
                spring(visibilityThreshold = IntOffset.VisibilityThreshold)
            )

    Column(modifier.then(modEff), Arrangement.Top, Alignment.CenterHorizontally) {
        // The flag is true only for the hovered row, not for the selected one.
        content.invoke(this, isOverdIndx)
    }
}

/**
 * Position just past the item's end along the list axis, for example 100 + 40 = 140.
 */
val LazyListItemInfo.endOffset: Int
    get() = offset + size
