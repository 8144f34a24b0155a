/*
 * Watches touches on the slider's RecyclerView only to report finger release to the slider, never
 * taking over the gesture.
 */
package app.slider

import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView
import com.torletia.core.component.others.imageslider.PlutoView

class PlutoTouchListener(val slider: PlutoView) : RecyclerView.OnItemTouchListener {
    override fun onTouchEvent(recyclerView: RecyclerView, motionEvent: MotionEvent) {

    }

    override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {

    }

    /**
     * Returning false in every case leaves scrolling to the RecyclerView, so onTouchEvent above is
     * never handed the gesture stream.
     */
    override fun onInterceptTouchEvent(recyclerView: RecyclerView, motionEvent: MotionEvent): Boolean {
        val action: Int = motionEvent.action
        when (action) {
            MotionEvent.ACTION_UP -> {
                slider.onTouchReleased()
                return false
            }
        }
        return false
    }
}
