// Stand-in for the card-stack-view library (com.yuyakaido.android:card-stack-view), which no
// registry here serves; only the members the app calls.
package com.yuyakaido.android.cardstackview

import android.view.animation.Interpolator
import android.view.animation.LinearInterpolator

/** Settings of one [CardStackLayoutManager]. */
class CardStackSetting {
    /** How many cards are laid out (the top card and the ones under it). */
    var visibleCount: Int = 3

    /** Each card under the top one is drawn this much smaller (a factor per level). */
    var scaleInterval: Float = 0.95f

    /** Each card under the top one is moved down by this many dp per level. */
    var translationInterval: Float = 8f

    /**
     * How far the top card must be dragged to be swiped, in percent of the card's width (sideways)
     * or height (up/down).
     */
    var swipeThreshold: Float = 30f

    /** Largest rotation of the dragged card, in degrees. */
    var maxDegree: Float = 20f

    /**
     * How much the dragged card fades at the threshold (0: not at all, 1: fully). The stand-in
     * has no overlay views: the card itself fades.
     */
    var overlayAlpha: Float = 0f

    /** Shapes the fading between no drag and the threshold. */
    var overlayInterpolator: Interpolator = LinearInterpolator()

    /** The sides the top card can be swiped towards. */
    var swipeDirections: List<Direction> = Direction.HORIZONTAL

    var canScrollHorizontal: Boolean = true
    var canScrollVertical: Boolean = true
}
