/*
 * Click handler that shows the fragment's terms dialog, and does nothing while termsFragment is
 * null.
 */
package app.legal

import android.view.View

class TermsOfUseClickListener internal constructor(private val fragment: SocialLoginFragment) :
    View.OnClickListener {
    override fun onClick(v: View) {
        val index = SocialLoginFragment.defaultIndex
        fragment.termsFragment?.showDialog()
    }

}
