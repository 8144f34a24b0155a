/*
 * Tells whether a list of allowed swipe directions includes any horizontal or any vertical
 * movement; an empty list gives false for both.
 */
package dating.util

import com.yuyakaido.android.cardstackview.Direction as SwipeDirection

internal fun List<SwipeDirection>.canScrollHorizontally() =
    contains(element = SwipeDirection.Right) ||
            contains(element = SwipeDirection.Left)

internal fun List<SwipeDirection>.canScrollVertically() =
    contains(element = SwipeDirection.Top) ||
            contains(element = SwipeDirection.Bottom)
