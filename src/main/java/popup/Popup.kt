package popup

/**
 * A popup shown beside an anchor view, such as the tutorial tooltips.
 */
object Popup {
    /** The side of the anchor view that the popup appears on. */
    enum class PopupPosition {
        LEFT,
        TOP,
        RIGHT,
        BOTTOM
    }
}
