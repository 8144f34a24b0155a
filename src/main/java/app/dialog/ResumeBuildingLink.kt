/*
 * Emits two sibling composables, a spacer and the link text, with no container of their own. The
 * caller's layout decides how they sit relative to each other.
 */
package app.dialog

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
import app.extension.clickable
import com.obtefen.gale.R

/**
 * The "revise my résumé" link under the survey's finish dialog (laid out as ResumeReviseButton).
 */
@Composable
fun ResumeBuildingLink(onClick: () -> Unit) {
    // Padding on an empty Spacer makes it a 32 dp square (16 dp on each side), which separates the
    // link from what comes before it.
    Spacer(modifier = Modifier.padding(16.dp))
    // The tap goes through the clickable extension imported from app.extension, not through
    // Compose's own clickable.
    Text(
        text = stringResource(R.string.hiring_revising_my_resume),
        color = colorResource(R.color.colorAccent),
        fontSize = 15.sp,
        textAlign = TextAlign.Center,
        modifier = Modifier.clickable(onClick = onClick)
    )
}
