/*
 * Advances a ViewPager2 one page after each delay while the lifecycle is resumed, wrapping from
 * the last page back to the first.
 */
package app.extension

import androidx.lifecycle.LifecycleCoroutineScope
import androidx.viewpager2.widget.ViewPager2
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

fun ViewPager2.autoScroll(lifecycleScope: LifecycleCoroutineScope, delayMillis: Long) =
    lifecycleScope.launchWhenResumed {
        while (isActive) {
            scrollIndefinitely(delayMillis)
        }
    }

suspend fun ViewPager2.scrollIndefinitely(delayMillis: Long) {
    delay(delayMillis)
    val itemCount = adapter?.itemCount ?: 0
    // With 3 items, page 2 moves to page 0. With no adapter or no items, lastIndex is 0, so page 0
    // is requested again.
    val lastIndex = if (itemCount > 0) itemCount - 1 else 0
    val nextItem = if (currentItem == lastIndex) 0 else currentItem + 1
    setCurrentItem(nextItem, true)
}
