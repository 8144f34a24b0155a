/*
 * Shows the main activity's forumComingSoonDialog when invoked.
 */
package app.main.lambdas

import com.obtefen.gale.mvvm.view.main.MainActivity

class ShowForumComingSoonDialog(private val activity: MainActivity) : () -> Unit {
    override fun invoke() {
        activity.forumComingSoonDialog.showDialog()
    }
}
