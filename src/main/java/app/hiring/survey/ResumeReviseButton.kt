/*
 * Draws a padded spacer followed by a centered, accent-colored label taken from the
 * hiring_revising_my_resume string resource, sized at 15 sp. Tapping the label runs a
 * ContextDialogAction built from the analytics center, the onAction wrapper, the context and the
 * isEnabled check. isEnabled is handed over as a function, so this composable never evaluates it
 * itself.
 */
package app.hiring.survey

import android.content.Context
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.analytics.AnalyticCenter2
import app.extension.clickable
import com.obtefen.gale.R

class ResumeReviseButton(
  private val actions: AnalyticCenter2,
  private val onAction: (() -> Unit) -> Unit,
  private val context: Context,
  private val isEnabled: () -> Boolean
) {

  @Composable
  operator fun invoke() {

    // The empty Spacer gets its size only from this padding: 16 dp on each side gives a 32 dp gap.
    val modifier = Modifier.padding(16.dp)
    Spacer(modifier = modifier)

    Text(
      text = stringResource(R.string.hiring_revising_my_resume),
      color = colorResource(R.color.colorAccent),
      fontSize = 15.sp,
      textAlign = TextAlign.Center,
      modifier = Modifier.clickable(onClick = ContextDialogAction(actions, onAction, context, isEnabled))
    )
  }
}
