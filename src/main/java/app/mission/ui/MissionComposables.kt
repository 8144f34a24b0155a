/*
 * Supplies two fixed lazy-list item bodies for the mission screen: a full-width banner image with
 * 10dp side padding, and a 20dp vertical spacer. Each lambda is built once in a private val, and
 * its public getter returns that same instance on every access.
 */
package app.mission.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.obtefen.gale.R

object MissionComposables {

    /**
     * The LazyItemScope receiver lets these be passed directly as the content of a lazy list item.
     */
    val thumbnailItem: @Composable LazyItemScope.() -> Unit
        get() = missionBannerItemLambda

    val spacerItem: @Composable LazyItemScope.() -> Unit
        get() = missionSpacerItemLambda

    private val missionBannerItemLambda: @Composable LazyItemScope.() -> Unit = {
        Image(
            painter = painterResource(id = R.drawable.image_mission_banner),
            contentDescription = "",
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 10.dp),
            contentScale = ContentScale.FillHeight
        )
    }

    private val missionSpacerItemLambda: @Composable LazyItemScope.() -> Unit = {
        Spacer(
            modifier = Modifier.height(20.dp)
        )
    }
}
