/*
 * Renders one full-width, rounded, padded row made of a warning icon, a label that takes the
 * leftover width and a tinted arrow icon, and the whole row is one tap target. The tap reads the
 * package name from the current Context and hands it, with that Context, to
 * Navigation.Launcher.openMarket, so the row needs no parameters or state of its own.
 */
package app.mission.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.navigation4.Navigation
import app.extension.clickableArea
import com.obtefen.gale.R

/**
 * Composable item content denoting a generic "Unknown Mission".
 *
 * This row is shown for missions that the MissionCardView cannot display;
 * tapping it hands the app's package name to [Navigation].
 */
@Composable
fun UnknownMissionCard() {
    // The Context is read once during composition and captured by the click lambda below, which
    // uses it for both the package name and the openMarket call.
    val context = LocalContext.current
    val backgroundColor = colorResource(R.color.colorPrimary)
    Row(modifier = Modifier.fillMaxWidth()
        .background(backgroundColor, RoundedCornerShape(20.dp))
        .padding(20.dp)
        .clickableArea {
            val packageName = context.packageName
            Navigation.Launcher.openMarket(context, packageName)
        },
        verticalAlignment = Alignment.CenterVertically) {
        Image(painterResource(R.drawable.icon_unknown_mission_warning),
            "", Modifier.width(40.dp).height(40.dp))
        Spacer(Modifier.width(20.dp))
        // weight(1f) gives the label all the width left after the fixed 40 dp icon, the two
        // spacers and the 22 dp arrow, so a long label wraps inside the row instead of pushing the
        // arrow out of it.
        Text(stringResource(R.string.mission_unknown_mission_action),
            modifier = Modifier.weight(1f), color = colorResource(R.color.colorObvious2), fontSize = 15.sp,
            fontWeight = FontWeight.Medium)
        Spacer(modifier = Modifier.width(10.dp))
        Image(painterResource(R.drawable.icon_next), "", Modifier.width(22.dp).height(22.dp),
            colorFilter = ColorFilter.tint(colorResource(R.color.colorFemale)))
    }
}
