/*
 * Holds two composables: a fixed-size rounded progress bar and a loading dialog showing a white
 * card whose body comes from LoadingCardHolder.
 */
package app.dialog

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import com.obtefen.gale.R
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults

/**
 * Colors default to app resources; the fixed width and height come after the caller's modifier, so
 * a size the caller set earlier in the chain takes precedence.
 */
@Composable
fun Divider(progress: Float, modifier: Modifier = Modifier, color: Color = colorResource(R.color.colorObvious2), backgroundColor: Color = colorResource(R.color.colorGray5)) {
    // The progress argument is the indicator's progress fraction; the bar's size comes
    // from the modifier chain.
    LinearProgressIndicator(progress = progress, modifier = modifier.width(180.dp).height(10.dp).clip(RoundedCornerShape(33)), color = color, trackColor = backgroundColor)
}

@Composable
fun ColoredBox(modifier: Modifier = Modifier) {
    // Dismiss requests run NoOpAction, so back presses and outside taps leave the dialog open
    // until the caller stops composing it.
    Dialog(onDismissRequest = NoOpAction) {
        // The card body is the content lambda held by LoadingCardHolder, not anything the caller
        // passes in.
        Card(modifier = modifier, elevation = CardDefaults.cardElevation(), colors = CardDefaults.cardColors(colorResource(R.color.white)), content = LoadingCardHolder.loadingCardContent)
    }
}
