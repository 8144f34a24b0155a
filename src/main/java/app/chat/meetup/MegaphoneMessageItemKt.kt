/*
 * Renders one chat row for a MegaphoneMessage: an optional date header, an optional unsent notice,
 * then a row with the sender's avatar, a column holding any reply preview plus caller-supplied
 * content, and the message time. The caller decides what the message body looks like through the
 * messageContent slot, and whether the date and avatar show through hideDate and isFaded. Taps on
 * a reply preview go back through MegaphoneChatCallback. All text is read from megaphoneMessage
 * through displayDate, displayTime, unsent and getReplyMessageContent.
 */
package app.chat.meetup

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.chat.messages.displayDate
import app.chat.messages.displayTime
import app.chat.messages.getReplyMessageContent
import app.chat.messages.unsent
import app.extension.clickable
import app.ui2.ImageWithUrl
import com.alsaria.megaphone.mvvm.model.data.chat.MegaphoneMessage
import com.obtefen.gale.R
import megaphone.callback.MegaphoneChatCallback

@Composable
fun MegaphoneMessageRow(
    megaphoneMessage: MegaphoneMessage,
    currentUserId: String?,
    isFaded: Boolean,
    hideDate: Boolean,
    listener: MegaphoneChatCallback,
    messageContent: @Composable () -> Unit,
) {
    // The context is read once in composition so it can be passed to getReplyMessageContent
    // further down.
    val context = LocalContext.current
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The date header is drawn only when hideDate is false, centered across the full width
        // above the rest of the row.
        if (!hideDate) {
            Text(
                modifier = Modifier
                    .padding(top = 5.dp)
                    .fillMaxWidth(),
                text = megaphoneMessage.displayDate,
                color = colorResource(id = R.color.colorAccent),
                fontSize = 13.sp,
                textAlign = TextAlign.Center
            )
        }

        // When the message is unsent, this pill notice is added above the regular row, which is
        // still drawn below it. A null sender gives an empty name in the formatted string.
        if (megaphoneMessage.unsent) {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(10.dp),
                contentAlignment = Alignment.Center
            ) {
                Text(
                    modifier = Modifier
                        .background(
                            color = colorResource(id = R.color.color_e7e7e7),
                            shape = CircleShape
                        )
                        .padding(horizontal = 10.dp, vertical = 5.dp),
                    text = stringResource(
                        id = R.string.chatroom_user_unsent_the_message,
                        megaphoneMessage.sender?.name ?: ""
                    ),
                )
            }
        }

        Row(
            modifier = Modifier.padding(vertical = 5.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // With isFaded the avatar gets alpha 0, so it is invisible but still takes its 40dp
            // slot plus start padding. This keeps the message column lined up with the rows around
            // it.
            ImageWithUrl(
                modifier = Modifier
                    .padding(start = 10.dp)
                    .size(40.dp)
                    .alpha(
                        if (isFaded) 0.0f else 1.0f
                    )
                    .clip(CircleShape),
                url = megaphoneMessage.sender?.picture,
                placeholder = R.drawable.icon_female
            )

            // The content column fills 70% of the width left after the avatar. The time text after
            // it takes what remains through weight(1f).
            Column(
                modifier = Modifier
                    .padding(start = 10.dp)
                    .fillMaxWidth(0.7f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The reply header and the quoted preview are composed only when replyTo is
                // non-null. Otherwise the column holds just messageContent.
                megaphoneMessage.replyTo?.let { reply ->
                    Row(
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top
                    ) {
                        Icon(
                            painter = painterResource(id = R.drawable.icon_reply),
                            contentDescription = null,
                            modifier = Modifier.size(15.dp),
                        )

                        // The second format argument is chatroom_you when the reply's sender id
                        // equals currentUserId, otherwise chatroom_myself. If currentUserId is
                        // null and reply.sender is null, null == null holds, so chatroom_you is
                        // chosen. weight(1F) plus ellipsis keeps the line to the width left after
                        // the 15dp icon.
                        Text(
                            modifier = Modifier
                                .weight(1F)
                                .padding(start = 3.dp),
                            text = stringResource(
                                id = R.string.chatroom_user_reply_message,
                                megaphoneMessage.sender?.name ?: "",
                                if (reply.sender?.userId == currentUserId) stringResource(id = R.string.chatroom_you)
                                else stringResource(id = R.string.chatroom_myself)
                            ),
                            fontSize = 11.sp,
                            textAlign = TextAlign.Start,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1
                        )
                    }

                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .clickable {
                                // The callback receives the replied-to message (reply), not the
                                // message this row renders.
                                listener.onMessageReceived(reply)
                            },
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top
                    ) {
                        // The preview text comes from
                        // megaphoneMessage.getReplyMessageContent(context) rather than from reply
                        // itself. A null result shows an empty single-line bubble.
                        Text(
                            modifier = Modifier
                                .background(
                                    color = colorResource(id = R.color.colorGray4),
                                    shape = RoundedCornerShape(10.dp)
                                )
                                .padding(horizontal = 10.dp, vertical = 5.dp),
                            text = megaphoneMessage.getReplyMessageContent(context) ?: "",
                            color = colorResource(id = R.color.colorGray2),
                            fontSize = 13.sp,
                            textAlign = TextAlign.Start,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1
                        )
                    }
                }

                // The caller's body content is drawn below any reply preview, inside the same 70%
                // column.
                messageContent.invoke()
            }

            // The time sits to the right of the content column. It is vertically centered against
            // both the avatar and the column because the row uses CenterVertically.
            Text(
                modifier = Modifier
                    .padding(start = 5.dp)
                    .weight(1f),
                text = megaphoneMessage.displayTime,
                color = colorResource(id = R.color.colorAccent),
                fontSize = 13.sp,
                textAlign = TextAlign.Start
            )
        }
    }
}
