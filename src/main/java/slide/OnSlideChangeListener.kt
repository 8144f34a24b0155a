package slide

import imageslider.SliderAdapter

/**
 * Told each time the slider settles on another page.
 */
interface OnSlideChangeListener {
    fun onSlideChange(adapter: SliderAdapter<*, *>)
}
