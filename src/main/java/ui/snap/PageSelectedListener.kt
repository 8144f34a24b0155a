package ui.snap

/**
 * Told the adapter position of the page a snapping list settled on.
 */
interface PageSelectedListener {
    fun onPageSelected(position: Int)
}
