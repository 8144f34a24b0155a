/*
 * On click, shows the privacy dialog of the host, which must be a ReviewStatusFragment or the cast
 * throws.
 */
package app.privacy

import android.view.View
import app.ui.ViewBindingFragment
import registration.review.ReviewStatusFragment

class PrivacyPolicyClickListener(host: ViewBindingFragment<*>) : View.OnClickListener {
    val host: Any = host

    override fun onClick(view: View?) {
        (host as ReviewStatusFragment).privacyFragment?.showDialog()
    }
}
