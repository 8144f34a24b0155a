/*
 * Renders one chat form message as a white rounded card, stacking the title, an optional 4:1
 * banner, tag chips, an optional description, a start-exam control and an optional deadline line
 * in a centered Column. Tapping the card reports the message to MegaphoneChatCallback. The
 * start-exam control first updates the callback's chat id and then fires sendFormClickEvent.
 */
package app.chat.meetup

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.alsaria.megaphone.mvvm.model.data.chat.FormMessage
import com.obtefen.gale.R
import megaphone.callback.MegaphoneChatCallback

import ui.form.FormStartExam
import app.ui2.ImageWithUrl as ImageCompose
import app.ui2.TagChip as TagRow
import ui.datepicker.formatDateTime as formatToDate

/**
 * FlowRow is experimental layout API, hence the opt-in.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun FormMessageItem(
    formMessage: FormMessage,
    modifier: Modifier = Modifier,
    listener: MegaphoneChatCallback,
    sendFormClickEvent: () -> Unit
) {
    // Modifier order matters: background and clickable come before padding, so the white shape and
    // the tap area also cover the 10dp padding. The remembered interaction source with null
    // indication gives taps no ripple.
    Column(
        modifier
            .fillMaxWidth()
            .background(
                color = Color.White,
                shape = RoundedCornerShape(10.dp)
            )
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null
            ) {
                // Tapping anywhere on the card reports this message with false as the status flag.
                listener.onMessageStatusChanged(formMessage, false)
            }
            .padding(10.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            text = formMessage.title,
            color = colorResource(id = R.color.colorPrimaryDark),
            fontSize = 15.sp
        )

        Spacer(modifier = Modifier.height(10.dp))

        // Shown only when bannerUrl is non-null. The 4:1 box includes the 10dp bottom padding, so
        // at 320dp width the box is 80dp tall and the image gets 70dp.
        formMessage.bannerUrl?.let { imageUrl ->
            ImageCompose(
                url = imageUrl,
                modifier = Modifier
                    .fillMaxWidth()
                    .aspectRatio(4f)
                    .padding(bottom = 10.dp),
                placeholder = R.mipmap.placeholder_banner
            )
        }

        // Skipped for an empty tag list so that no empty row is laid out; chips wrap onto new
        // lines with 5dp gaps both ways.
        if (formMessage.tags.isNotEmpty())
            FlowRow(
                horizontalArrangement = Arrangement.spacedBy(5.dp),
                verticalArrangement = Arrangement.spacedBy(5.dp),
                modifier = Modifier.fillMaxWidth()
            ) {
                formMessage.tags.forEach {
                    TagRow(tagName = it)
                }
            }

        formMessage.description?.let {
            Text(
                text = it,
                fontSize = 13.sp,
                color = colorResource(id = R.color.colorGray2),
                lineHeight = 22.sp
            )
        }

        // The chat id is updated before sendFormClickEvent runs, so the callback already holds the
        // form id when the event fires.
        FormStartExam(formMessage) { formId ->
            listener.onChatIdUpdated(formId)
            sendFormClickEvent.invoke()
        }

        // The deadline line appears only when endAt is set; the formatted date comes first, with
        // the form_before string appended after it.
        formMessage.endAt?.let {
            Text(
                text = it.formatToDate("yyyy/MM/dd・hh:mm a")
                    .plus(
                        stringResource(id = R.string.form_before)
                    ),
                color = colorResource(id = R.color.colorPrimaryDark),
                fontSize = 13.sp,
                modifier = Modifier.fillMaxWidth(),
                textAlign = TextAlign.Center
            )
        }
    }
}
