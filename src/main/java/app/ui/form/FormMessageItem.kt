/*
 * Draws a chat form message as one full-width rounded banner whose color, icon, text and tap
 * behavior depend on the form's state. The state is picked in a fixed order: submitted first, then
 * expired, then open. Only the open banner reacts to taps, passing the message's referenceId to
 * the caller's onClickForm.
 */
package app.ui.form

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.extension.clickable
import com.alsaria.megaphone.mvvm.model.data.chat.FormMessage
import com.obtefen.gale.R
import java.time.LocalDateTime

/**
 * onClickForm gets the form's referenceId. Only the open branch calls it, so submitted and expired
 * banners never trigger it.
 */
@Composable
fun showFormMessage(formMessage: FormMessage, onClickForm: (String)->Unit){
    // submittedAt is checked before endAt, so a form that was submitted and is also past its
    // deadline still shows as completed.
    if(formMessage.submittedAt != null){
        Box(modifier = Modifier
            .fillMaxWidth(1f)
            .background(
                color = colorResource(id = R.color.colorPrimary),
                shape = RoundedCornerShape(10.dp)
            )
            .padding(20.dp, 10.dp),
            contentAlignment = Alignment.Center){
            Row(modifier = Modifier,
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically){
                // The icon has no content description because the text next to it already states
                // the status.
                Icon(painter = painterResource(id = R.drawable.icon_event_check), contentDescription = null, modifier = Modifier.size(30.dp), tint = colorResource(id = R.color.colorPrimaryDark))
                Spacer(Modifier.width(10.dp))
                Text(text = stringResource(id = R.string.form_complete_form),
                    fontWeight = FontWeight.Bold,
                    fontSize = 17.sp,
                    color = colorResource(id = R.color.colorPrimaryDark))
            }
        }
    } else if(formMessage.endAt != null && formMessage.endAt < LocalDateTime.now()) {
        // This branch runs only when submittedAt is null and endAt is earlier than the device's
        // current local time. A null endAt never counts as expired, so that case falls through to
        // the open banner.
        Box(modifier = Modifier
            .fillMaxWidth(1f)
            .background(
                color = colorResource(id = R.color.colorGray5),
                shape = RoundedCornerShape(10.dp)
            )
            .padding(20.dp, 10.dp),
            contentAlignment = Alignment.Center){
            Row(modifier = Modifier,
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically){
                // The expired banner shows only gray text, with no icon and no click handler.
                Text(text = stringResource(id = R.string.form_due),
                    fontWeight = FontWeight.Bold,
                    fontSize = 17.sp,
                    color = colorResource(id = R.color.colorGray3))
            }
        }
    } else {
        // This branch means not submitted and either no deadline or a deadline at or after now.
        // For example, an endAt one minute from now lands here.
        Box(modifier = Modifier
            .fillMaxWidth(1f)
            .background(
                color = colorResource(id = R.color.colorObvious2),
                shape = RoundedCornerShape(10.dp)
            )
            .padding(20.dp, 10.dp),
            contentAlignment = Alignment.Center){
            // The click sits on the Row, which only wraps its content. Tapping the Box's padding
            // or the empty width beside the row does nothing.
            Row(modifier = Modifier.clickable(onClick = {onClickForm(formMessage.referenceId)}),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically){
                Icon(painter = painterResource(id = R.drawable.icon_questionnaire), contentDescription = null, modifier = Modifier.size(30.dp), tint = Color.White)
                Spacer(Modifier.width(10.dp))
                Text(text = stringResource(id = R.string.form_fill_form),
                    fontWeight = FontWeight.Bold,
                    fontSize = 17.sp,
                    color = Color.White)
            }
        }
    }
}
