// Stand-in for the card-stack-view library (com.yuyakaido.android:card-stack-view), which no
// registry here serves; only the members the app calls.
package com.yuyakaido.android.cardstackview

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView

/**
 * A RecyclerView meant to hold a [CardStackLayoutManager]; the dragging and swiping is done by
 * the layout manager, so a plain RecyclerView with that layout manager behaves the same.
 */
open class CardStackView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : RecyclerView(context, attrs, defStyle)
