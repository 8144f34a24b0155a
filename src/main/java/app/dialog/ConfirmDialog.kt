package app.dialog

import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.window.Dialog
import com.obtefen.gale.R

/**
 * The hiring confirm dialog: a card with the image, the description, one confirm button labelled
 * title, and the caller's content below the button (CardContentLambda lays it out).
 */
@Composable
fun ConfirmDialog(
    onDismissRequest: () -> Unit,
    onConfirm: () -> Unit,
    description: String,
    title: String,
    content: @Composable () -> Unit = {},
) {
    val cardContent = remember(description, title, onConfirm, content) {
        CardContentLambda(description, 0, title, onConfirm, content)
    }
    Dialog(onDismissRequest = onDismissRequest) {
        Card(
            elevation = CardDefaults.cardElevation(),
            colors = CardDefaults.cardColors(colorResource(R.color.white)),
        ) {
            cardContent(this)
        }
    }
}
