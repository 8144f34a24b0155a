/*
 * On click, shows the review fragment's privacy dialog. Nothing happens when that fragment is
 * null.
 */
package registration.review

import android.view.View

class PrivacyPolicyClickListener(private val fragment: ReviewStatusFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.privacyFragment?.showDialog()
    }
}
