package app.extension

/** The side of a composable a sideBorder is drawn on. */
enum class BorderSide {
    TOP,
    LEFT,
    BOTTOM,
    RIGHT
}
