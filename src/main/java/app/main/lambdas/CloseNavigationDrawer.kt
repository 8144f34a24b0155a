/*
 * Closes the main drawer: the activity's own close routine runs first, then the drawer layout
 * closes its start-edge drawer.
 */
package app.main.lambdas

import androidx.core.view.GravityCompat
import com.obtefen.gale.mvvm.view.main.MainActivity

class CloseNavigationDrawer(private val activity: MainActivity) : () -> Unit {
    override fun invoke() {
        activity.closeNavigationDrawer()
        activity.binding.drawerLayout.closeDrawer(GravityCompat.START)
    }
}
