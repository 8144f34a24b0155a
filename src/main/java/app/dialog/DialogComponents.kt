/*
 * Defines two Compose dialogs with no state of their own. ConfirmationDialog is composed only
 * while the caller's isVisible is true. It shows a white rounded column holding a title, a body
 * and a row of two equal-width buttons built by contributeTextButton. The cancel button runs
 * onCancel and the confirm button runs confirmButtonOnClick. SimpleDialog is shown whenever it is
 * composed: a card stacks the description, caller-supplied content and one text button. Its
 * dismiss callback goes through a remembered DismissAction wrapper. Neither dialog hides itself,
 * so the caller must stop showing it from its callbacks.
 */
package app.dialog

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import app.ui.components.contributeTextButton
import com.obtefen.gale.R

/**
 * All color defaults are resolved from resources at composition time. Each pressed color defaults
 * to the same value as its normal color, so a press changes the look only if the caller passes
 * different pressed colors.
 */
@Composable
fun ConfirmationDialog(
    isVisible: Boolean,
    titleText: String,
    contentText: String,
    cancelButtonText: String,
    confirmButtonText: String,
    onDismissRequest: () -> Unit,
    // Falls back to the dismiss callback when no separate cancel action is given
    onCancel: () -> Unit = onDismissRequest,
    confirmButtonOnClick: () -> Unit,
    cancelBackgroundColor: Color = colorResource(R.color.colorGray5),
    cancelPressedBackgroundColor: Color = colorResource(R.color.colorGray5),
    cancelTextColor: Color = colorResource(R.color.colorGray2),
    cancelPressedTextColor: Color = colorResource(R.color.colorGray2),
    confirmBackgroundColor: Color = colorResource(R.color.colorObvious2),
    confirmPressedBackgroundColor: Color = colorResource(R.color.colorObvious2),
    confirmTextColor: Color = Color.White,
    confirmPressedTextColor: Color = Color.White
) {
    // When isVisible is false nothing is composed, so the dialog window leaves the screen. Back
    // press or an outside tap calls onDismissRequest, but the dialog stays until the caller passes
    // false.
    if (isVisible) Dialog(
        onDismissRequest = onDismissRequest,
        content = {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(Color.White, RoundedCornerShape(20.dp))
                    .padding(horizontal = 15.dp),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The title and the body use the same accent color and are both centered across
                // the full width. Only their size, weight and vertical padding differ.
                Text(
                    text = titleText,
                    modifier = Modifier.fillMaxWidth().padding(vertical = 20.dp),
                    color = colorResource(R.color.colorAccent),
                    fontSize = 17.sp,
                    fontWeight = FontWeight.Medium,
                    textAlign = TextAlign.Center
                )
                Text(
                    text = contentText,
                    modifier = Modifier.fillMaxWidth().padding(vertical = 10.dp),
                    color = colorResource(R.color.colorAccent),
                    fontSize = 15.sp,
                    textAlign = TextAlign.Center,
                    lineHeight = 22.sp
                )
                // Both buttons take weight 1f, so they split the width left after the 20dp spacer
                // equally. For example, a 300dp row gives each button 140dp.
                Row(
                    modifier = Modifier.fillMaxWidth().padding(vertical = 20.dp),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    contributeTextButton(
                        modifier = Modifier.weight(1f),
                        text = cancelButtonText,
                        onClick = onCancel,
                        backgroundColor = cancelBackgroundColor,
                        textColor = cancelTextColor,
                        pressedBackgroundColor = cancelPressedBackgroundColor,
                        pressedTextColor = cancelPressedTextColor,
                        cornerRadius = 10.dp,
                        contentPadding = 20.dp
                    )
                    Spacer(modifier = Modifier.width(20.dp))
                    contributeTextButton(
                        modifier = Modifier.weight(1f),
                        text = confirmButtonText,
                        onClick = confirmButtonOnClick,
                        backgroundColor = confirmBackgroundColor,
                        textColor = confirmTextColor,
                        pressedBackgroundColor = confirmPressedBackgroundColor,
                        pressedTextColor = confirmPressedTextColor,
                        cornerRadius = 10.dp,
                        contentPadding = 20.dp
                    )
                }
            }
        }
    )
}

/**
 * SimpleDialog has no visibility flag; hide it by removing it from composition, typically in
 * onDismissRequest. The two dismiss flags go positionally into DialogProperties' first two
 * parameters.
 */
@Composable
fun SimpleDialog(
    onDismissRequest: () -> Unit,
    modifier: Modifier = Modifier,
    dismissOnBackPress: Boolean = true,
    dismissOnClickOutside: Boolean = true,
    backgroundColor: Color = Color.White,
    buttonOnClick: () -> Unit,
    descriptionText: String,
    buttonText: String,
    content: @Composable () -> Unit
) {
    // remember is keyed on onDismissRequest, so the same DismissAction instance is reused across
    // recompositions until a different callback object is passed in. A new callback creates a new
    // wrapper.
    Dialog(
        properties = DialogProperties(dismissOnBackPress, dismissOnClickOutside),
        onDismissRequest = remember(onDismissRequest) { DismissAction(onDismissRequest) },
        content = {
            Card(
                modifier = modifier
                    .padding(16.dp)
                    .fillMaxWidth(),
                colors = CardDefaults.cardColors(containerColor = backgroundColor),
                elevation = CardDefaults.cardElevation()
            ) {
                // The Card lays out its children as a column, so the description, the caller's
                // content and the button stack top to bottom in that order.
                Text(text = descriptionText)
                content.invoke()
                // buttonOnClick runs on its own and does not call onDismissRequest, so closing the
                // dialog from the button is up to the caller.
                TextButton(onClick = buttonOnClick) {
                    Text(text = buttonText)
                }
            }
        }
    )
}
