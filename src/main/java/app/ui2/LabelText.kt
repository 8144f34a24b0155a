/*
 * Draws a short label as single-line text, ellipsized when too long. The text sits in a 1dp border
 * of the same primary-dark colour as the text.
 */
package app.ui2

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.obtefen.gale.R
import m0.f_2
import r2.r_2

@Composable
fun LabelText(text: String) {
    // The padding comes after border in the modifier chain, so the 8dp and 4dp gaps lie inside the
    // border, between it and the text.
    Text(
        text,
        modifier = Modifier
            .border(1.dp, colorResource(R.color.colorPrimaryDark), f_2.a(4.dp))
            .padding(horizontal = 8.dp)
            .padding(vertical = 4.dp),
        color = colorResource(R.color.colorPrimaryDark),
        fontWeight = r_2.w,
        fontSize = 13.sp,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
    )
}
