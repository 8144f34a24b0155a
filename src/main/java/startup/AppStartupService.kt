package startup

import kotlinx.coroutines.CoroutineScope

/**
 * The main screen's start-up step: MainActivity calls init() and then start(lifecycleScope, null)
 * in onCreate. Nothing in the tree says which work it ran, so it runs none: start only reports
 * that it is done to the given callback.
 */
class AppStartupService {
    fun init() {}

    fun start(scope: CoroutineScope, onFinished: (() -> Unit)?) {
        onFinished?.invoke()
    }
}
