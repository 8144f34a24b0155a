package app.formscreen

import e.e0_2

class CallbackInvoker(
    val callback: e0_2?
) : () -> Unit {
    /**
     * Invokes the callback if available
     */
    override fun invoke() {
        // A null callback makes invoking this a no-op rather than failing.
        callback?.b()
    }
}
