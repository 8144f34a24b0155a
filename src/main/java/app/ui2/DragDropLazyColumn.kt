/*
 * Builds a LazyColumn whose rows can be reordered by long-press dragging, and scrolls the list
 * when a dragged row nears the viewport edge. The composable creates a DragDropState around the
 * list state and connects four gesture handlers to it. ItemAtOffsetUpdater picks the pressed row
 * when the drag starts. DragChangeHandler adds up the drag distance, asks the state to swap rows,
 * and starts scroll animations. The two cancel handlers end the drag and stop scrolling. The
 * scroll Job sits in a MutableState shared by the handlers, and a new scroll starts only when the
 * previous one is absent or finished.
 */
package app.ui2

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.gestures.animateScrollBy
import androidx.compose.foundation.gestures.detectDragGesturesAfterLongPress
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

@Composable
fun <T> DragDropLazyColumn(
  items: List<T>,
  onSwap: (from: Int, to: Int) -> Unit,
  modifier: Modifier = Modifier,
  contentPadding: PaddingValues = PaddingValues(0.dp),
  verticalArrangement: Arrangement.Vertical,
  horizontalAlignment: Alignment.Horizontal = Alignment.CenterHorizontally,
  reverseLayout: Boolean = false,
  itemContent: @Composable ColumnScope.(isDragged: Boolean, index: Int, item: T) -> Unit
) {
  // Holds the running auto-scroll job; the drag handler reads it before launching another, and
  // both end handlers cancel it.
  val autoScrollJob = remember { mutableStateOf<Job?>(null) }
  val listState = rememberLazyListState()
  val autoScrollScope = rememberCoroutineScope()
  val currentOnSwap = rememberUpdatedState(onSwap)
  // Remembered once; through rememberUpdatedState it always calls the onSwap from the latest
  // recomposition, so a new lambda from the caller does not force a new DragDropState.
  val swapCallback = remember { SwapCallback { from, to -> currentOnSwap.value(from, to) } }

  val internalScope = rememberCoroutineScope()
  // Recreated when the list state changes
  val state =
    remember(listState) {
      DragDropState(listState, internalScope, swapCallback)
    }

  LazyColumn(
    modifier = modifier.pointerInput(state) {
      detectDragGesturesAfterLongPress(
        onDragStart = ItemAtOffsetUpdater(state),
        onDragEnd = CancelAutoScroll(state, autoScrollJob),
        onDragCancel = CancelPendingAutoScroll(state, autoScrollJob),
        onDrag = DragChangeHandler(state, this, autoScrollJob, autoScrollScope)
      )
    },
    state = listState,
    contentPadding = contentPadding,
    reverseLayout = reverseLayout,
    verticalArrangement = verticalArrangement,
    horizontalAlignment = horizontalAlignment
  ) {
    itemsIndexed(items) { index, item ->
      DrawDraggedItem(state, index) { isDragged ->
        itemContent(isDragged, index, item)
      }
    }
  }
}

class ItemAtOffsetUpdater(private val state: DragDropState) : (Offset) -> Unit {
  /**
   * The range is inclusive at both ends, so a touch on a shared boundary matches the first visible
   * row listed, e.g. y=150 with rows at 100..150 and 150..200 picks the first. If no row is under
   * the touch, the state keeps its previous values.
   */
  override fun invoke(offset: Offset) {
    // Loop through the visible items to find which item the drag is over
    state.listState.layoutInfo.visibleItemsInfo.firstOrNull { item ->
      offset.y.toInt() in item.offset..(item.offset + item.size)
    }?.also { item ->
      // When we find the item under the drag, update the state with the index
      state.overIndex = item.index
      state.dragTarget = item
      // Receives the row's pixel offset, not its index.
      state.initialIndex = item.offset
    }
  }
}

class CancelAutoScroll(private val state: DragDropState, private val job: MutableState<Job?>) : () -> Unit {
  override fun invoke() {
    // Handle the interruption of drag, e.g., reset state
    state.onDragInterrupted()
    job.value?.cancel()  // Cancel any active scroll job
  }

}

class DragChangeHandler(
  private val state: DragDropState,
  private val pointerScope: PointerInputScope,
  private val job: MutableState<Job?>,
  private val autoScrollScope: CoroutineScope
) : (PointerInputChange, Offset) -> Unit {
  override fun invoke(change: PointerInputChange, offset: Offset) {
    // Marks the event as handled for the other pointer handlers.
    change.consume()  // Mark the change as consumed

    // Update the dragOffset with the new position
    state.dragOffset += offset.y

    val listState = state.listState
    state.dragTarget?.let { Pair(it.offset, it.endOffset) }?.let { (top, bottom) ->
      val startOffset = state.dragOffset + top
      val endOffset = state.dragOffset + bottom

      // The visible item currently at the dragged item's index
      val current = state.overIndex?.let { index ->
        listState.layoutInfo.visibleItemsInfo
          .getOrNull(index - listState.layoutInfo.visibleItemsInfo.first().index)
      }

      // Rows overlapping that span, other than the hovered one, are candidates. When moved below
      // the hovered row's top, the end must pass a candidate's end; otherwise the start must pass
      // a candidate's top. With the span 245..305 and the next row at 260..320, 305 is not past
      // 320, so no swap yet. If the hovered row is scrolled out of view, this event does not swap.
      current?.let { hovered ->
        // Find another visible item that the dragged item has moved past
        listState.layoutInfo.visibleItemsInfo
          .filterNot { item ->
            item.endOffset < startOffset || item.offset > endOffset || hovered.index == item.index
          }
          .firstOrNull { item ->
            if (startOffset - hovered.offset > 0f) endOffset > item.endOffset else startOffset < item.offset
          }
          ?.also { item ->
            state.overIndex?.let { from ->
              state.scope.launch { state.onSwap(from, item.index) }
            }
            // Set right away, before the launched swap runs, so the next drag event measures from
            // the new position.
            state.overIndex = item.index
          }
      }
    }

    val activeJob = job.value
    // While an animation is active, later drag events skip this block and let it finish.
    if (activeJob == null || !activeJob.isActive) {
      // Distance by which the dragged item passes the viewport edge, with a 50px margin
      val overscroll = state.dragTarget?.let { dragged ->
        val startOffset = dragged.offset + state.dragOffset
        val endOffset = dragged.endOffset + state.dragOffset
        // Example: viewportEndOffset 1000 and a dragged end of 980 give 980 - 1000 + 50 = 30, so
        // the list scrolls 39px down.
        when {
          state.dragOffset > 0f ->
            (endOffset - listState.layoutInfo.viewportEndOffset + 50f).takeIf { it > 0f }
          state.dragOffset < 0f ->
            (startOffset - listState.layoutInfo.viewportStartOffset - 50f).takeIf { it < 0f }
          else -> null
        }
      } ?: 0f

      val scrollAmount = overscroll.takeIf { it != 0f }
      if (scrollAmount != null) {
        job.value = autoScrollScope.launch {
          // Scrolls 1.3 times the overshoot with a linear tween of default duration.
          state.listState.animateScrollBy(scrollAmount * 1.3f, tween(easing = LinearEasing))
        }
      } else {
        job.value?.cancel()
      }
    }
  }
}


/**
 * Used for a cancelled drag; it does the same as CancelAutoScroll.
 */
class CancelPendingAutoScroll(private val state: DragDropState, private val job: MutableState<Job?>) :
  () -> Unit {
  override fun invoke() {
    // Handle the interruption of drag, e.g., reset state
    state.onDragInterrupted()
    job.value?.cancel()  // Cancel any active scroll job
  }
}

/**
 * Wraps the lambda in a named function type that is passed to DragDropState.
 */
class SwapCallback(private val onSwap: (Int, Int) -> Unit) : (Int, Int) -> Unit {
  override fun invoke(from: Int, to: Int) {
    onSwap(from, to)
  }
}
