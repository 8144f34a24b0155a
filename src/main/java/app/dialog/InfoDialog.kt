package app.dialog

import androidx.compose.runtime.Composable

/**
 * A one-button information dialog: the description, an image slot and the confirm button labelled
 * confirmText. It is ConfirmDialog under the names the résumé preview passes.
 */
@Composable
fun InfoDialog(
    onDismissRequest: () -> Unit,
    onConfirm: () -> Unit,
    description: String,
    confirmText: String,
    image: @Composable () -> Unit = {},
) {
    ConfirmDialog(
        onDismissRequest = onDismissRequest,
        onConfirm = onConfirm,
        description = description,
        title = confirmText,
        content = image,
    )
}
