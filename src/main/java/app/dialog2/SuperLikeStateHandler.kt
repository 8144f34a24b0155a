/*
 * Applies each super-like score result to the dialog: loading is ignored, success submits its data
 * to the adapter, and failure shows its message as a toast.
 */
package app.dialog2

import app.extension.showToast
import repository.Result

class SuperLikeStateHandler(
    private val dialog: SuperLikeListDialog
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        // A value that is not a Result throws ClassCastException.
        when (val state = value as Result<*>) {
            is Result.Loading -> Unit
            is Result.Success<*> -> {
                @Suppress("UNCHECKED_CAST")
                (state.data as List<Nothing>).let {
                    dialog.superLikeScoreAdapter.submitList(it)
                }
            }
            is Result.Failure ->
                dialog.baseActivity?.let {
                    showToast(it, state.message)
                }
        }
    }
}
