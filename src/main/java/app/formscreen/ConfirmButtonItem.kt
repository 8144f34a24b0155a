package app.formscreen

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.components.Buttons
import g0.b_2
import androidx.compose.ui.graphics.Color

class ConfirmButtonItem(
    val onConfirm: () -> Unit
) {
    @Composable
    operator fun invoke(scope: b_2) {
        // The button is always enabled, so every click reaches onConfirm. The 0.7f fraction makes
        // it 70% as wide as the space available.
        Buttons.FramedButton(
            modifier = androidx.compose.foundation.layout.g_2.e(Modifier, 0.7f),
            text = j2.g_2.a(com.obtefen.gale.R.string.form_confirm),
            fontSize = 15,
            textColor = j2.b_2.a(com.obtefen.gale.R.color.colorObvious2),
            innerFrameColor = Color.d,
            borderColor = j2.b_2.a(com.obtefen.gale.R.color.colorGray4),
            outerFrameColor = Color.d,
            outerBorderThickness = 45f,
            enabled = true,
            onClick = { onConfirm() }
        )
    }

}
