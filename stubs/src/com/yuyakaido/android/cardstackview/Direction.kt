// Stand-in for the card-stack-view library (com.yuyakaido.android:card-stack-view), which no
// registry here serves; only the members the app calls.
package com.yuyakaido.android.cardstackview

/** The side a card is dragged or swiped towards. */
enum class Direction {
    Left,
    Right,
    Top,
    Bottom;

    companion object {
        @JvmField
        val HORIZONTAL: List<Direction> = listOf(Left, Right)

        @JvmField
        val VERTICAL: List<Direction> = listOf(Top, Bottom)

        /** Every side. */
        @JvmField
        val FREEDOM: List<Direction> = entries.toList()
    }
}
