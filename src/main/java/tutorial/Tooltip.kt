package tutorial

import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import popup.Popup

/**
 * Shows a tutorial tooltip with this view's content description on the given side of the view.
 * A touch anywhere closes it. [onShown] runs once it is on screen, [onDismissed] once it closes.
 */
fun View.showTooltip(
    position: Popup.PopupPosition,
    onShown: () -> Unit,
    onDismissed: () -> Unit
) {
    val density = resources.displayMetrics.density
    val content = TextView(context).apply {
        text = contentDescription ?: ""
        setTextColor(Color.WHITE)
        setBackgroundColor(Color.DKGRAY)
        val padding = (8 * density).toInt()
        setPadding(padding, padding, padding, padding)
    }
    val popup = PopupWindow(
        content,
        ViewGroup.LayoutParams.WRAP_CONTENT,
        ViewGroup.LayoutParams.WRAP_CONTENT,
        true
    ).apply {
        isOutsideTouchable = true
        setOnDismissListener { onDismissed() }
    }

    content.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
    val popupWidth = content.measuredWidth
    val popupHeight = content.measuredHeight

    // showAsDropDown places the popup under the view's bottom-left corner; the offsets move it.
    post {
        val (x, y) = when (position) {
            Popup.PopupPosition.LEFT -> -popupWidth to -(height + popupHeight) / 2
            Popup.PopupPosition.RIGHT -> width to -(height + popupHeight) / 2
            Popup.PopupPosition.TOP -> 0 to -(height + popupHeight)
            Popup.PopupPosition.BOTTOM -> 0 to 0
        }
        popup.showAsDropDown(this, x, y)
        onShown()
    }
}
