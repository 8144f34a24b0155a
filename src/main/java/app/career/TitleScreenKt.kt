/*
 * Renders a composable section heading: a full-width white block holding one line of left-aligned
 * semibold text in the primary dark color, cut off with an ellipsis when too long.
 */
package app.career

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.obtefen.gale.R

@Composable
fun TitleText(title: String, modifier: Modifier = Modifier) {
    // The caller's modifier comes first in the chain, so any padding it adds sits outside the
    // white background.
    Column(
            modifier = modifier.fillMaxWidth().background(Color.White, RectangleShape),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start) {
        // The padding leaves 15dp above the text but only 5dp below it.
        Text(
                title,
                modifier = Modifier.fillMaxWidth()
                        .padding(start = 20.dp, top = 15.dp, end = 20.dp, bottom = 5.dp),
                color = colorResource(R.color.colorPrimaryDark),
                fontSize = 15.sp,
                fontWeight = FontWeight.SemiBold,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
        )
    }
}
