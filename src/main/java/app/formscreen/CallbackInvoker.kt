package app.formscreen

class CallbackInvoker(
    val callback: (() -> Unit)?
) : () -> Unit {
    /**
     * Invokes the callback if available
     */
    override fun invoke() {
        // A null callback makes invoking this a no-op rather than failing.
        callback?.invoke()
    }
}
