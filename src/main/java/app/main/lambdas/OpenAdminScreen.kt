/*
 * Starts NimdaActivity from the main activity through Navigator.startActivitySafely, using the
 * right-slide-in and right-slide-out animations.
 */
package app.main.lambdas

import android.content.Intent
import com.alsaria.social.mvvm.view.admin.NimdaActivity
import com.obtefen.gale.R
import com.obtefen.gale.mvvm.view.main.MainActivity
import navigation.Navigator

class OpenAdminScreen(private val activity: MainActivity) : () -> Unit {
    override fun invoke() {
        Navigator.startActivitySafely(
            activity,
            Intent(activity, NimdaActivity::class.java),
            R.anim.anim_right_slide_in,
            R.anim.anim_right_slide_out
        )
    }
}
