/*
 * Shows an error message centred at the top of a column, with a button below it that runs the
 * retry callback and is labelled with the shared OK button content.
 */
package app.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Button
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.obtefen.gale.R

@Composable
fun ErrorView(
    message: String?,
    onClickRetry: () -> Unit,
    modifier: Modifier = Modifier
) = Column(
    modifier = modifier,
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.CenterHorizontally
) {
    // A null message falls back to the common error string resource, so callers can pass null when
    // they have no specific text.
    Text(
        text = message ?: stringResource(R.string.common_error_message),
        modifier = Modifier
            .wrapContentHeight()
            .padding(16.dp),
        textAlign = TextAlign.Center
    )
    // Adds 16 dp below the text's own 16 dp padding before the button.
    Spacer(modifier = Modifier.height(16.dp))
    // The button's label is the shared OK text, so no retry string is needed here.
    Button(
        onClick = onClickRetry,
        content = OkButtonComposables.okButtonContent,
    )
}
