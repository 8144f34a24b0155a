/*
 * Delegates to the main activity's resetState when invoked.
 */
package app.main.lambdas

import com.obtefen.gale.mvvm.view.main.MainActivity

class ResetMainState(private val activity: MainActivity) : () -> Unit {
    override fun invoke() {
        activity.resetState()
    }
}
