package ui.snap

/**
 * Told the item of the slider page that was tapped.
 */
interface ItemClickCallback<T> {
    fun onItemClick(data: T)
}
