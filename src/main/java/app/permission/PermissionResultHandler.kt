/*
 * Applies the outcome of a background location request to the fragment's permission sets and
 * callbacks, then lets its task continue.
 */
package app.permission

import app.permission.request.PermissionFragment
import app.result.ResultHandler

/**
 * Handles the background location permission result for the fragment it was created with.
 */
internal class PermissionResultHandler(@JvmField val fragment: Any) : ResultHandler {
    /**
     * result must be a Boolean and fragment a PermissionFragment. Any other type makes the casts
     * throw.
     */
    override fun onPermissionResult(result: Any?) {
        with(fragment as PermissionFragment) {
            val backgroundLocationGranted: Boolean = result as Boolean

            // When the state is not safe, the result is dropped and the task is not advanced.
            if (isStateSafe()) {
                if (backgroundLocationGranted) {
                    // A grant moves the permission into requested and out of denied and skipped.
                    pb.requested += android.Manifest.permission.ACCESS_BACKGROUND_LOCATION
                    pb.denied -= android.Manifest.permission.ACCESS_BACKGROUND_LOCATION
                    pb.skipped -= android.Manifest.permission.ACCESS_BACKGROUND_LOCATION
                    task.proceed()
                } else {
                    // True when the user may still be shown why the permission is asked for.
                    val shouldShowDialog =
                        shouldShowRequestPermissionRationale(android.Manifest.permission.ACCESS_BACKGROUND_LOCATION)
                    val deniedListener = pb.deniedCallback
                    val listener = pb.callbackHolder
                    // At most one callback runs: the denied callback when a rationale can still be
                    // shown, otherwise the holder's callback. If the matching one is null, nothing
                    // is reported.
                    if (deniedListener != null && shouldShowDialog) {
                        deniedListener.onDenied(
                            task.host(),
                            arrayListOf(android.Manifest.permission.ACCESS_BACKGROUND_LOCATION)
                        )
                    } else if (listener != null && !shouldShowDialog) {
                        listener.callback?.invoke(task.scope(), arrayListOf(android.Manifest.permission.ACCESS_BACKGROUND_LOCATION))
                    }
                    // The task proceeds whether or not a callback ran.
                    task.proceed()
                }
            }
        }
    }
}
