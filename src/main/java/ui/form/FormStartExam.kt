package ui.form

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import app.ui.components.Buttons
import com.alsaria.megaphone.mvvm.model.data.chat.FormMessage
import com.obtefen.gale.R

/**
 * The form card's button: "fill in the form", or "form completed" once it was submitted. A click
 * hands the form's id (the message's referenceId) to [onStart], which opens the form.
 */
@Composable
fun FormStartExam(formMessage: FormMessage, onStart: (formId: String) -> Unit) {
    val submitted = formMessage.submittedAt != null
    Buttons.TitleButton(
        modifier = Modifier.fillMaxWidth(),
        title = stringResource(if (submitted) R.string.form_complete_form else R.string.form_fill_form),
        backgroundColor = if (submitted) colorResource(R.color.colorGray4) else colorResource(R.color.colorObvious2),
        contentColor = Color.White,
        borderColor = if (submitted) colorResource(R.color.colorGray4) else colorResource(R.color.colorObvious2),
        titleColor = Color.White,
        onClick = { onStart(formMessage.referenceId) }
    )
}
