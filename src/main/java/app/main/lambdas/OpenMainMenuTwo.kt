/*
 * Opens the edit-profile screen through Navigator.openEditProfile, with the main activity as
 * context.
 */
package app.main.lambdas

import com.obtefen.gale.mvvm.view.main.MainActivity
import navigation.Navigator

class OpenMainMenuTwo(private val activity: MainActivity) : () -> Unit {
    override fun invoke() {
        Navigator.openEditProfile(activity)
    }
}
