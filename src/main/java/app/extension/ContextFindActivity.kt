package app.extension

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper

/**
 * Finds the Activity this context belongs to, unwrapping context wrappers (as View.findActivity
 * does for a view's context); null when there is none.
 */
fun Context.findActivity(): Activity? {
    var context: Context = this
    while (context is ContextWrapper) {
        if (context is Activity) return context
        context = context.baseContext
    }
    return null
}

/**
 * The FragmentActivity this context belongs to (for its supportFragmentManager); null when there
 * is none.
 */
fun Context.findFragmentActivity(): androidx.fragment.app.FragmentActivity? =
    findActivity() as? androidx.fragment.app.FragmentActivity
