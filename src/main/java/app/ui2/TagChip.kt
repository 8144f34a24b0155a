package app.ui2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.obtefen.gale.R

/**
 * One tag of a megaphone form or meetup card: the name on a rounded primary-colour chip, in the
 * style of the question card's badges.
 */
@Composable
fun TagChip(tagName: String, modifier: Modifier = Modifier) {
    Text(
        text = tagName,
        modifier = modifier
            .background(colorResource(R.color.colorPrimary), shape = RoundedCornerShape(61.dp))
            .padding(horizontal = 10.dp, vertical = 1.dp),
        color = colorResource(R.color.colorObvious2),
        fontSize = 13.sp,
        lineHeight = 18.sp
    )
}
