package launcher

import android.content.Context
import com.obtefen.desla.constants.DeslaConstants
import app.navigation4.Navigation

/**
 * Fallback for the contact link when no app on the device opens it: the link is shown in the
 * app's own web page instead.
 */
class ContactUsLauncher(private val context: Context, private val constants: DeslaConstants) : () -> Unit {
    override fun invoke() {
        Navigation.openUrl(context, constants.contactUsUrl())
    }
}
