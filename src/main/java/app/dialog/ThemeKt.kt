package app.dialog

import androidx.compose.foundation.layout.g_2
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import com.obtefen.gale.R
import m0.f_2
import u0.c0_2
import u0.y_2

@Composable
fun Divider(thickness: Float, modifier: Modifier = Modifier, color: Color = colorResource(R.color.colorObvious2), backgroundColor: Color = colorResource(R.color.colorGray5)) {
    // The thickness argument is passed as the indicator's progress fraction; the bar's size comes
    // from the modifier chain.
    LinearProgressIndicator(progress = thickness, modifier = g_2.f(g_2.n(modifier, 180.dp), 10.dp).clip(f_2.a(33)), color = color, trackColor = backgroundColor)
}

@Composable
fun ColoredBox(modifier: Modifier = Modifier) {
    // Dismiss requests run NoOpAction and are ignored, so the dialog stays while this composable
    // is composed.
    Dialog(onDismissRequest = NoOpAction) {
        c0_2.a(modifier = modifier, elevation = y_2.b(), colors = y_2.a(colorResource(R.color.white)), content = DialogContents.cardContent)
    }
}
