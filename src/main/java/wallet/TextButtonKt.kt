/*
 * Draws a pill-shaped text button whose text color, background color and font weight follow the
 * enabled flag. The flag changes only how the button looks: the click handler is attached in both
 * states. A tap shows no ripple because the indication is null.
 */
package wallet

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.material.Text
import com.obtefen.gale.R

@Composable
fun renderTextButton(text: String, enabled: Boolean, onClick: () -> Unit) {
    val textColor = colorResource(id = if (enabled) R.color.colorAccent else R.color.colorGray2)
    val backgroundColor =
        colorResource(id = if (enabled) R.color.colorPrimary else R.color.colorGray5)
    val fontWeight = if (enabled) FontWeight.Bold else FontWeight.Normal

    // Clip comes before background, so the rectangular fill is cut to the circle shape. Padding
    // comes last, so the fill also covers the padded area around the text.
    Text(
        text = text,
        modifier = Modifier
            .clip(CircleShape)
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                onClick = { onClick() }
            )
            .background(backgroundColor, shape = RectangleShape)
            .padding(horizontal = 10.dp, vertical = 5.dp),
        color = textColor,
        fontSize = 15.sp,
        fontWeight = fontWeight,
        textAlign = TextAlign.Center
    )
}
