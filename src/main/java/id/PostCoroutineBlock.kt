package id

/** The post coroutine's handler, to which `app.worker.DispatchRunnable` hands an edit-post action. */
class PostCoroutineBlock {
    interface Handler {
        val callback: Callback
    }

    fun interface Callback {
        fun handle(action: OnEditPostAction?)
    }
}
