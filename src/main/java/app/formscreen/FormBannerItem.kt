package app.formscreen

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui2.ImageWithUrl
import com.alsaria.megaphone.mvvm.model.data.form.MpForm
import g0.b_2
import r2.r_2
import u0.u3_2
import x2.h_2
import y2.v_2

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
    operator fun invoke(scope: b_2) {
        // Each child builds on this bare Modifier, so padding on one never carries to another.
        val modifier = Modifier

        // ImageWithUrl composable - displays the form banner image
        ImageWithUrl(
            url = form.bannerUrl,
            modifier = androidx.compose.foundation.layout.g_2.e(
                modifier,
                1.0f  // full width
            ),
            placeholder = com.obtefen.gale.R.mipmap.placeholder_banner
        )

        // Title text
        u3_2.b(
            text = form.title,
            modifier = androidx.compose.foundation.layout.f_2.i(
                androidx.compose.foundation.layout.f_2.g(
                    modifier,
                    20f,  // horizontal padding
                    0f,  // vertical padding
                    2  // vertical padding left at its default
                ),
                0f,  // left
                15f,  // top
                0f,  // right
                0f,  // bottom
                13  // only the top padding is set
            ),
            color = j2.b_2.a(com.obtefen.gale.R.color.colorAccent),
            fontSize = v_2.b(17),
            fontWeight = r_2.w,
            textAlign = h_2(3),
            lineHeight = v_2.b(22)
        )

        // Description text
        u3_2.b(
            text = form.description,
            modifier = androidx.compose.foundation.layout.f_2.f(
                modifier,
                20f,  // horizontal padding
                15f  // vertical padding
            ),
            color = j2.b_2.a(com.obtefen.gale.R.color.colorGray2),
            fontSize = v_2.b(15),
            lineHeight = v_2.b(22)
        )
    }
}
