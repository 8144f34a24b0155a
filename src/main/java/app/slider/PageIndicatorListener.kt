/*
 * Keeps a slider's current position and its "n/total" indicator in step with the selected page,
 * then notifies the slider's click listener.
 */
package app.slider

import android.view.View
import com.torletia.core.component.others.imageslider.PlutoView
import ui.snap.PageSelectedListener

class PageIndicatorListener(val slider: PlutoView) : PageSelectedListener {
    override fun onPageSelected(position: Int) {
        slider.currentPosition = position
        try {
            // Position 7 with 5 items shows "3/5"; a null adapter or zero items throws here and
            // the indicator is hidden instead.
            slider.txtIndicator.text =
                "${slider.currentPosition % slider.sliderAdapter!!.items.size + 1}/${slider.sliderAdapter!!.items.size}"
        } catch (ex: Exception) {
            slider.txtIndicator.visibility = View.GONE
        }

        slider.sliderAdapter?.let { adapter ->
            slider.itemClickListener?.let {
                // throws ArithmeticException when the adapter has no items
                position % adapter.items.size
                it.onSlideChange(adapter)
            }
        }

    }
}
