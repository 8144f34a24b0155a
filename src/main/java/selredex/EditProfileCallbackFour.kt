/*
 * Invoked with no arguments, it forwards to the activity's handleBack.
 */
package selredex

import com.obtefen.desla.mvvm.view.profile.EditMySelreDexActivity

class EditProfileCallbackFour(private val activity: EditMySelreDexActivity) : () -> Unit {
    override fun invoke() {
        activity.handleBack()
    }
}
