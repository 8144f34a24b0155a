/*
 * Opens the fragment's privacy policy dialog when the in-review link is clicked.
 */
package app.registration.review

import android.view.View

class PrivacyPolicyClickListener(private val fragment: ReviewStatusFragment): View.OnClickListener {
    override fun onClick(view: View?) {
        fragment.privacyPolicyDialog.showDialog()
    }
}
