/*
 * Maps the short parameter names onto the long-named ConfirmationDialog. Each button gets one
 * colour for both its normal and its pressed text, so pressing changes no text colour. onCancel
 * falls back to onDismiss when it is not given.
 */
package app.dialog

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/**
 * ConfirmationDialog under the short names the résumé preview uses; confirmColor and cancelColor
 * are the two buttons' text colours.
 */
@Composable
fun ConfirmationDialog(
    show: Boolean,
    title: String,
    content: String,
    cancel: String,
    confirm: String,
    onDismiss: () -> Unit,
    onConfirm: () -> Unit,
    onCancel: () -> Unit = onDismiss,
    confirmColor: Color = Color.White,
    cancelColor: Color,
) {
    // confirmColor defaults to white, while cancelColor has no default and must always be passed.
    ConfirmationDialog(
        isVisible = show,
        titleText = title,
        contentText = content,
        cancelButtonText = cancel,
        confirmButtonText = confirm,
        onDismissRequest = onDismiss,
        onCancel = onCancel,
        confirmButtonOnClick = onConfirm,
        cancelTextColor = cancelColor,
        cancelPressedTextColor = cancelColor,
        confirmTextColor = confirmColor,
        confirmPressedTextColor = confirmColor,
    )
}
