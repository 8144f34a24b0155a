/*
 * On click, shows the review fragment's terms dialog. Nothing happens when that fragment is null.
 */
package registration.review

import android.view.View

class TermOfUseDialogClickListener(private val fragment: ReviewStatusFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.termsFragment?.showDialog()
    }
}
