package app.formscreen

import android.content.Context
import com.alsaria.megaphone.mvvm.model.data.form.MpForm
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.SnackbarHostState
import validation.getErrorStringRes

/**
 * Scrolls to the question at [index] and shows its validation error in the snackbar
 */
suspend fun showQuestionError(
    form: MpForm,
    context: Context,
    snackbarHostState: SnackbarHostState,
    index: Int?,
    scope: LazyListState
) {
    // A null index skips both steps. The snackbar is shown only after the scroll call returns, and
    // index must be a valid position in form.questions.
    if (index != null) {
        // Animate scroll to the question
        scope.animateScrollToItem(index + 1)

        // Get error message for the question
        val errorMessage = getErrorStringRes(
            form.questions[index], context
        )

        // Show the error snackbar
        snackbarHostState.showSnackbar(errorMessage)
    }
}
