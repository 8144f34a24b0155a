// Stand-in for the card-stack-view library (com.yuyakaido.android:card-stack-view), which no
// registry here serves; only the members the app calls.
package com.yuyakaido.android.cardstackview

import android.view.View

/** Events of the card stack, called by [CardStackLayoutManager]. */
interface CardStackListener {
    /** The top card is being dragged towards [direction]; [ratio] is 0..1 of the swipe threshold. */
    fun onCardDragging(direction: Direction, ratio: Float)

    /** The top card left the stack towards [direction]. */
    fun onCardSwiped(direction: Direction)

    fun onCardRewound()

    /** The top card was let go before the threshold and went back to its place. */
    fun onCardCanceled()

    /** [view] became the top card, at adapter [position]. */
    fun onCardAppeared(view: View, position: Int)

    /** The top card [view], at adapter [position], left the stack. */
    fun onCardDisappeared(view: View, position: Int)
}
