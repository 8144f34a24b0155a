/*
 * Click handler that shows the fragment's privacy dialog, and does nothing while privacyFragment
 * is null.
 */
package app.legal

import android.view.View

class PrivacyPolicyClickListener internal constructor(private val fragment: SocialLoginFragment) :
    View.OnClickListener {
    override fun onClick(v: View) {
        SocialLoginFragment.defaultIndex
        fragment.privacyFragment?.showDialog()
    }

}
