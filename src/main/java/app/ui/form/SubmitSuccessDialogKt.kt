/*
 * Shows a modal success message after a form submission: an image, a line of text and one confirm
 * button on a white rounded card. Visibility is controlled entirely by the caller through visible,
 * because the dialog holds no state and never hides itself. If it should close, both
 * onDismissRequest and confirmOnClick must lead the caller to pass false.
 */
package app.ui.form

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import com.obtefen.gale.R
import app.ui.components.Buttons

@Composable
fun SubmitSuccessDialog(
    visible: Boolean,
    onDismissRequest: () -> Unit,
    confirmOnClick: () -> Unit
) {
    // When visible is false nothing is composed, so no Dialog window exists.
    if (visible.not()) return

    // onDismissRequest is handed to the Dialog itself, separately from the confirm button's
    // callback.
    Dialog(onDismissRequest = onDismissRequest) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(Color(0xFFFFFFFF), RoundedCornerShape(20.dp))
                .padding(vertical = 40.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Top
        ) {
            Image(
                painter = painterResource(id = R.mipmap.image_megaphone_dialog_success),
                contentDescription = "",
                modifier = Modifier.fillMaxWidth()
            )
            // Full width with 25dp side padding matches the button below, so the text and the
            // button share the same edges.
            Text(
                text = stringResource(id = R.string.form_submit_success),
                color = colorResource(id = R.color.colorGray1),
                fontSize = 17f.sp,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 25.dp, vertical = 20.dp),
                lineHeight = 27f.sp
            )

            // remember keyed on confirmOnClick keeps one ConfirmClickAction per callback. The
            // button therefore receives the same object across recompositions until the caller
            // passes a different lambda.
            Buttons.TitleButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 25.dp),
                title = stringResource(id = R.string.form_ok),
                backgroundColor = colorResource(id = R.color.colorObvious2),
                contentColor = Color(0xFFFFFFFF),
                borderColor = colorResource(id = R.color.colorObvious2),
                titleColor = Color(0xFFFFFFFF),
                onClick = remember(confirmOnClick) { ConfirmClickAction(confirmOnClick) }
            )
        }
    }
}
