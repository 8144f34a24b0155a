/*
 * Holds the state of a drag-to-reorder gesture over a lazy list as Compose snapshot state, so
 * composables that read it recompose as it changes. The fields record the hovered index, a
 * starting value, the dragged item's info and the accumulated drag offset. onDragInterrupted ends
 * a drag and clears them. If an item was hovered, it first animates that item's offset back to
 * zero on the given scope.
 */
package app.ui2

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.FastOutLinearInEasing
import androidx.compose.animation.core.tween
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.foundation.lazy.LazyListItemInfo
import androidx.compose.foundation.lazy.LazyListState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class DragDropState(
    val listState: LazyListState,
    val scope: CoroutineScope,
    val onSwap: (Int, Int) -> Unit
) {

    var overIndex by mutableStateOf<Int?>(null)

    var initialIndex by mutableStateOf(0)
    var dragTarget by mutableStateOf<LazyListItemInfo?>(null)

    var dragOffset by mutableStateOf(0f)

    // Item released last, kept until its offset has been animated back to zero.
    var selectedIndex by mutableStateOf<Int?>(null)
    val offsetAnimatable = Animatable(0f)

    fun onDragInterrupted() {
        if (overIndex != null) {
            selectedIndex = overIndex
            // Where the dropped item is drawn: its offset from the slot it hovers, as DragItemLayout shows it.
            val overOffset = listState.layoutInfo.visibleItemsInfo.find { it.index == overIndex }?.offset
            // Example: dragOffset 40f, initialIndex 100 and overOffset 120 give 20f. If the
            // hovered item has scrolled out of the visible items, the animation starts at 0f.
            val startOffset = if (overOffset == null) 0f else dragOffset + initialIndex - overOffset
            scope.launch {
                // Snapping first makes the return animation start where the item was dropped, not
                // from the animatable's previous value.
                offsetAnimatable.snapTo(startOffset)
                offsetAnimatable.animateTo(0f, tween(easing = FastOutLinearInEasing))
                // Cleared only after the animation ends, so the item stays marked as moving until
                // it is back at zero.
                selectedIndex = null
            }
        }

        // This reset runs at once, before the launched coroutine. The return animation therefore
        // depends only on selectedIndex and offsetAnimatable.
        initialIndex = 0
        dragOffset = 0f
        overIndex = null
        dragTarget = null
    }
}
