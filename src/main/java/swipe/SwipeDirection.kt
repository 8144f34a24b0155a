package swipe

/**
 * Swipe direction of a dating card (the four sides of the card stack).
 *
 * The first commit holds no list of this type; only the entries the code names are written.
 */
enum class SwipeDirection {
    Left,
    Top,
    Right,
    Bottom
}
