/*
 * Holds one composable lambda that draws the shop help drawable as a Material 3 Icon labelled
 * "Help", exposed read-only through helpIcon.
 */
package app.mission.ui

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.obtefen.gale.R

object HelpIconHolder {
    val helpIcon: @Composable () -> Unit get() = helpIconContent

    private val helpIconContent: @Composable () -> Unit = {
        Icon(
            painter = painterResource(id = R.drawable.icon_shop_help_2),
            contentDescription = "Help"
        )
    }
}
