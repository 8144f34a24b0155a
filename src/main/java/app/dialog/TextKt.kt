/*
 * Defines a text composable with fixed color, size and line height.
 */
package app.dialog

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.obtefen.gale.R

@Composable
fun ColoredText(text: String, modifier: Modifier = Modifier) {
    // The bottom padding is chained after the caller's modifier, so the 8dp is added inside any
    // spacing the caller set.
    Text(text = text, modifier = modifier.padding(bottom = 8.dp), color = colorResource(R.color.colorPrimaryDark), fontSize = 17.sp, lineHeight = 24.sp)
}
