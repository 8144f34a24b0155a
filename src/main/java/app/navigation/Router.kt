package app.navigation

import android.app.Activity

/**
 * The navigation helper of a screen; BaseActivity builds one on first use and binds it to
 * itself through [activity].
 */
class Router {

    /** The activity this router navigates from; null until bound. */
    var activity: Activity? = null
}
