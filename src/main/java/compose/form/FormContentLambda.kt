/*
 * Draws the form screen for the hosting activity and passes it the activity's form id.
 */
package compose.form

import androidx.compose.runtime.Composable
import app.formscreen.FormScreen
import com.alsaria.megaphone.compose.ui.classic.FormActivity

@Composable
internal fun FormActivity.FormContent() {
    FormScreen(
        formId = formId
    )
}
