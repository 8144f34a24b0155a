/*
 * Holds one shared button content lambda that shows the localized OK string, used as the label of
 * Material buttons such as the one in ErrorView.
 */
package app.ui.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.obtefen.gale.R

object OkButtonComposables {

    val okButtonContent: @Composable RowScope.() -> Unit = {
        Text(text = stringResource(R.string.common_ok))
    }

}
