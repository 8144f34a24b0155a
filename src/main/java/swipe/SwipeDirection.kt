package swipe

/**
 * Swipe direction of a dating card (the four sides of the card stack): the card-stack-view
 * library's Direction, which the layout manager's setDirections takes.
 */
typealias SwipeDirection = com.yuyakaido.android.cardstackview.Direction
