package app.formscreen

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui2.ImageWithUrl
import com.alsaria.megaphone.mvvm.model.data.form.MpForm
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * Draws a form's banner image across the full width, then its title and description, in that
 * order.
 */
class FormBannerItem(
    val form: MpForm
) {

    /**
     * The title has 20 horizontal and 15 top padding. The description has 20 horizontal and 15
     * vertical padding, so 15 sits between the two texts.
     */
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // Each child builds on this bare Modifier, so padding on one never carries to another.
        val modifier = Modifier

        // The three parts stack vertically in the list item.
        Column {

        // ImageWithUrl composable - displays the form banner image
        ImageWithUrl(
            url = form.bannerUrl,
            modifier = modifier.fillMaxWidth(
                1.0f  // full width
            ),
            placeholder = com.obtefen.gale.R.mipmap.placeholder_banner
        )

        // Title text
        Text(
            text = form.title,
            modifier = modifier.padding(
                horizontal = 20.dp  // horizontal padding; vertical padding left at its default
            ).padding(
                top = 15.dp  // only the top padding is set
            ),
            color = colorResource(com.obtefen.gale.R.color.colorAccent),
            fontSize = 17.sp,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center,
            lineHeight = 22.sp
        )

        // Description text
        Text(
            text = form.description,
            modifier = modifier.padding(
                horizontal = 20.dp,  // horizontal padding
                vertical = 15.dp  // vertical padding
            ),
            color = colorResource(com.obtefen.gale.R.color.colorGray2),
            fontSize = 15.sp,
            lineHeight = 22.sp
        )
        }
    }
}
