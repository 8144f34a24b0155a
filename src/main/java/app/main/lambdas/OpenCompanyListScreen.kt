/*
 * Starts CompanyListActivity with the right-slide animations. It uses the launcher from
 * navigation3's Navigator, not startActivitySafely from the navigation package.
 */
package app.main.lambdas

import android.content.Intent
import com.obtefen.gale.R
import com.obtefen.gale.mvvm.view.rate.review.CompanyListActivity
import com.obtefen.gale.mvvm.view.main.MainActivity
import navigation3.Navigator

class OpenCompanyListScreen(private val activity: MainActivity) : () -> Unit {
    override fun invoke() {
        Navigator.launcher.startWithTransition(
            activity,
            Intent(activity, CompanyListActivity::class.java),
            R.anim.anim_right_slide_in,
            R.anim.anim_right_slide_out
        )
    }
}
