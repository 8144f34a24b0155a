/*
 * Reports a finished task to the main activity's task queue through onTaskFinished.
 */
package app.main.lambdas

import com.obtefen.gale.mvvm.view.main.MainActivity

class FinishTaskQueueOne(private val activity: MainActivity) : () -> Unit {
    override fun invoke() {
        activity.taskQueue.onTaskFinished()
    }
}
