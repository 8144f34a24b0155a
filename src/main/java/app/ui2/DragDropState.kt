package app.ui2

import a0.e0_2
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.tween
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import g0.j0_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class DragDropState(
    private val state: j0_2,
    private val scope: CoroutineScope,
    private val onSwap: (Int, Int) -> Unit
) {

    var draggingItemIndex by mutableStateOf<Int?>(null)
        private set

    private var dragStartIndex by mutableStateOf(0)
    private var draggingItemTargetIndex by mutableStateOf<Int?>(null)

    var dragOffset by mutableStateOf(0f)
        private set

    // Item released last, kept until its offset has been animated back to zero.
    private var releasedItemIndex by mutableStateOf<Int?>(null)
    private val releasedItemOffset = Animatable(0f)

    fun onDragInterrupted() {
        if (draggingItemIndex != null) {
            // Hand the dropped item to the release animation. The drag fields below are cleared at
            // once, so a new drag can start while this one settles.
            releasedItemIndex = draggingItemIndex
            scope.launch {
                releasedItemOffset.animateTo(0f, tween(easing = e0_2.c))
                // Cleared only after the animation ends, so the item keeps an offset until it
                // reaches zero.
                releasedItemIndex = null
            }
        }

        dragStartIndex = 0
        dragOffset = 0f
        draggingItemIndex = null
        draggingItemTargetIndex = null
    }
}
