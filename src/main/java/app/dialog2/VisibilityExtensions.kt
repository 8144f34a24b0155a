package app.dialog2

import android.view.View

/** True shows the view; false takes it out of the layout (GONE). */
fun Boolean.toVisibility(): Int = if (this) View.VISIBLE else View.GONE
