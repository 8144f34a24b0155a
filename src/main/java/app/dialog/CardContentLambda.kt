/*
 * Builds the body of a dialog card as a callable object. The constructor captures the text, the
 * button label, the click action and extra content. invoke then lays these out top to bottom in
 * one padded column: image, message, button, then the caller's content. It must be called from
 * composable code.
 */
package app.dialog

import app.dialog.TextButton as DialogButton
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.foundation.Image
import com.obtefen.gale.R

class CardContentLambda(
    private val text: String,
    private val changed: Int,
    private val contentDescription: String,
    private val onClick: () -> Unit,
    private val content: @Composable () -> Unit
)  {
    @Composable
    operator fun invoke(scope: ColumnScope) {
        // The 16dp padding comes before fillMaxWidth, so children get the full parent width minus
        // 32dp.
        Column(
            modifier = Modifier
                .padding(16.dp)
                .fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // A null contentDescription marks the image as decorative, so accessibility services
            // skip it.
            Image(
                painter = painterResource(id = R.drawable.sussanguiskabinkaminiainis),
                contentDescription = null,
                modifier = Modifier
                    .wrapContentHeight()
                    .fillMaxWidth()
                    .clip(MaterialTheme.shapes.medium),
                contentScale = ContentScale.Crop
            )
            Spacer(modifier = Modifier.height(height = 16.dp))
            // Center alignment works only within the text's own measured width. Because the column
            // aligns children to Start, a short single line still sits at the left edge.
            Text(
                text = text,
                color = colorResource(id = R.color.colorAccent),
                fontSize = 15.sp,
                textAlign = TextAlign.Center
            )
            Spacer(modifier = Modifier.height(height = 16.dp))
            // The label comes from the contentDescription field. The button spans 80 percent of
            // the padded width, so a 320dp content area gives a 256dp button.
            DialogButton(
                modifier = Modifier.fillMaxWidth(0.8f),
                text = contentDescription,
                onClick = { onClick() }
            )
            // Caller content goes directly under the button, with no spacer, and shares the
            // column's padding and Start alignment.
            content()
        }
    }
}
