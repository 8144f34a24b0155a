/*
 * Opens the fragment's privacy policy dialog when the rejected-state link is clicked.
 */
package app.registration.review

import android.view.View

class RejectedPrivacyPolicyClickListener(private val fragment: ReviewStatusFragment) : View.OnClickListener {
    override fun onClick(view: View?) {
        fragment.privacyPolicyDialog.showDialog()
    }
}
