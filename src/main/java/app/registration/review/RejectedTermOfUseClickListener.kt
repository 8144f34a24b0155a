/*
 * Opens the fragment's term of use dialog when the rejected-state link is clicked.
 */
package app.registration.review

import android.view.View

class RejectedTermOfUseClickListener(private val fragment: ReviewStatusFragment) : View.OnClickListener {
    override fun onClick(view: View?) {
        fragment.termOfUseDialog.showDialog()
    }
}
