/*
 * Opens the profile screen through Navigator.openMyProfile, with the main activity as context.
 */
package app.main.lambdas

import com.obtefen.gale.mvvm.view.main.MainActivity
import navigation.Navigator

class HandleMainActionOne(private val activity: MainActivity) : () -> Unit {
    override fun invoke() {
        Navigator.openMyProfile(activity)
    }
}
