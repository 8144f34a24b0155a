package app.extension

/**
 * How observeClicks filters a view's click stream.
 */
enum class ClickStreamType {
    /** Every conflated click passes. */
    Debounce,

    /** The first click of each window passes; the others in it are dropped. */
    ThrottleFirst,

    /** A click passes once the window has passed without another click. */
    WindowTimeout
}
