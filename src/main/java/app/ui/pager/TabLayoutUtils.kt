/*
 * Restyles TabLayout tab text by walking the view tree. The first child is taken as the strip of
 * tab views, each tab is cast to a ViewGroup, and every direct TextView child of a tab is styled
 * by whether its tab index equals selectedPosition. Both functions share this traversal and differ
 * only in the property they set.
 */
package app.ui.pager

import android.graphics.Typeface
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.android.material.tabs.TabLayout

// Shows the selected tab's text at 17sp and the others at 15sp
fun TabLayout.updateTabTextSize(selectedPosition: Int) {
    // Assumes the TabLayout's first child is a ViewGroup holding the tabs; any other layout throws
    // ClassCastException here or on the tab cast below.
    val tabStrip = getChildAt(0) as ViewGroup
    for (tabIndex in 0 until tabStrip.childCount) {
        val tabContainer = tabStrip.getChildAt(tabIndex) as ViewGroup
        for (childPosition in 0 until tabContainer.childCount) {
            val tabViewItem: View = tabContainer.getChildAt(childPosition);
            val child = tabContainer.getChildAt(childPosition);
            if (child is TextView) {
                // An out-of-range selectedPosition, such as -1, matches no tab, so every tab gets
                // 15sp.
                if (tabIndex == selectedPosition) {
                    child.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17.0f)
                } else {
                    child.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15.0f)
                }
            }
        }
    }
}

// Shows the selected tab's text in bold and the others in normal style
fun TabLayout.updateTabTypeface(selectedPosition: Int) {
    val tabStrip = getChildAt(0) as ViewGroup
    for (tabIndex in 0 until tabStrip.childCount) {
        val tabContainer = tabStrip.getChildAt(tabIndex) as ViewGroup
        for (childPosition in 0 until tabContainer.childCount) {
            val tabViewItem: View = tabContainer.getChildAt(childPosition);
            val child = tabContainer.getChildAt(childPosition);
            if (child is TextView) {
                // As with text size, a position that matches no tab leaves every tab in the normal
                // style.
                val arg = if (tabIndex == selectedPosition) Typeface.BOLD else Typeface.NORMAL
                // With a null typeface, TextView uses the default family in the given style, so
                // any custom font on the tab text is replaced.
                child.setTypeface(null, arg)
            }
        }
    }
}
