package com.torletia.core.component.others.imageslider

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/**
 * Placeholder row for the slider's positioned indicators in layout_view_slider. PlutoView shows
 * its page as text in txtIndicator, so these rows stay hidden.
 */
class PlutoIndicator @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr)
