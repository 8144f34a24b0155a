/*
 * Opens the fragment's term of use dialog when the in-review link is clicked.
 */
package app.registration.review

import android.view.View

class TermOfUseClickListener(private val fragment: ReviewStatusFragment): View.OnClickListener {
    override fun onClick(view: View?) {
        fragment.termOfUseDialog.showDialog()
    }
}
