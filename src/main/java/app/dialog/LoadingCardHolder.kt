/*
 * Holds one shared composable lambda that callers pass as card column content to show a centered,
 * accent-colored progress spinner as a loading placeholder.
 */
package app.dialog

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import com.obtefen.gale.R

object LoadingCardHolder {
    // Card content shown while loading: a progress indicator filling half of the card
    val loadingCardContent: @Composable ColumnScope.() -> Unit = {
        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            // The test tag lets UI tests find this indicator by the name loadingProgressBar. The
            // 0.5 fraction applies to both width and height of the enclosing Box.
            CircularProgressIndicator(
                modifier = Modifier.fillMaxSize(0.5f).testTag("loadingProgressBar"),
                color = colorResource(R.color.colorAccent)
            )
        }
    }
}
