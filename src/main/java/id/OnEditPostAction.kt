package id

/** The edit-post action that `app.worker.DispatchRunnable` hands to a [PostCoroutineBlock.Handler]. */
interface OnEditPostAction
