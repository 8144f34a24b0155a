package review

import android.content.Context
import navigation.Navigator

/**
 * While the installed version is the one under store review (the server's `in_review_android`),
 * the reviewer goes home even when login fails, as sign-up does (RegistrationInfoFragment).
 */
class ReviewBridge(private val context: Context) {
    fun beginReviewFlow() = Navigator.openHomeHotTab(context)
}
