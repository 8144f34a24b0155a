/*
 * Centres a 200 by 200 dp image, loaded from a resource id through ImageLoader, inside a box whose
 * size the caller's modifier sets.
 */
package app.ui.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun ImagePanel(modifier: Modifier = Modifier, imageRes: Int) {
        Box(modifier = modifier) {
        ImageLoader(
            data = imageRes, modifier = Modifier.height(200.dp).size(200.dp).align(
                Alignment.Center
            )
        )
    }
}
