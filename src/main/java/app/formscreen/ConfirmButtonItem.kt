/*
 * Renders the form's confirm button as a lazy-list item and passes each click to onConfirm.
 */
package app.formscreen

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import app.ui.components.Buttons
import androidx.compose.ui.graphics.Color

/**
 * onConfirm runs on every click, because the button is always enabled and nothing here filters
 * clicks.
 */
class ConfirmButtonItem(
    val onConfirm: () -> Unit
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // The button spans 70% of the item width, and its frame colors mix app resources with
        // plain white.
        Buttons.FramedButton(
            modifier = Modifier.fillMaxWidth(0.7f),
            text = stringResource(com.obtefen.gale.R.string.form_confirm),
            fontSize = 15,
            textColor = colorResource(com.obtefen.gale.R.color.colorObvious2),
            innerFrameColor = Color.White,
            borderColor = colorResource(com.obtefen.gale.R.color.colorGray4),
            outerFrameColor = Color.White,
            outerBorderThickness = 45f,
            enabled = true,
            onClick = { onConfirm() }
        )
    }

}
