/*
 * Renders one chat message as a vertical stack: an optional centered date header, a notice when
 * the message was unsent, an optional circular avatar, then an indented column with the reply
 * header, the quoted text and the caller's content, and finally a right-aligned time. The caller
 * decides through hideAvatar and hideDate whether the repeated headers appear, so neighbouring
 * messages can leave them out. The only tap handled here is on the quoted text, which hands the
 * replied-to message to the MegaphoneChatCallback listener.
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
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.layoutId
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
import app.extension.clickableArea as clickableItem
import app.ui2.ImageWithUrl

import com.alsaria.megaphone.mvvm.model.data.chat.MegaphoneMessage
import com.obtefen.gale.R

import megaphone.callback.MegaphoneChatCallback

/**
 * messageContent is drawn last inside the indented column, after any reply header and quote, so
 * the message body always sits below the quote and shares its 15dp side padding.
 */
@Composable
fun MessageBubble(
    megaphoneMessage: MegaphoneMessage,
    currentUserId: String?,
    hideAvatar: Boolean,
    hideDate: Boolean,
    listener: MegaphoneChatCallback,
    messageContent: @Composable () -> Unit,
) {
    // Read at the top of composition because getReplyMessageContent further down needs a Context
    // to build the quoted text.
    val context = LocalContext.current

    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        if (!hideDate) {
            // display date
            Text(
                modifier = Modifier.padding(top = 5.dp).fillMaxWidth(),
                text = megaphoneMessage.displayDate,
                color = colorResource(id = R.color.colorAccent),
                fontSize = 13.sp,
                textAlign = TextAlign.Center,
            )
        }

        // The unsent notice is added on top of the avatar, reply and content below, not in place
        // of them. If sender is null, the name falls back to an empty string, so the notice still
        // renders.
        if (megaphoneMessage.unsent) {
            Box(
                modifier = Modifier.fillMaxWidth().padding(10.dp),
                contentAlignment = Alignment.Center,
            ) {
                Text(
                    modifier = Modifier
                        .background(colorResource(id = R.color.color_e7e7e7), CircleShape)
                        .padding(10.dp, 5.dp),
                    text = stringResource(R.string.chatroom_user_unsent_the_message, megaphoneMessage.sender?.name ?: ""),
                )
            }
        }

        // The parent is a Column, so the avatar sits on its own line above the bubble rather than
        // beside it. Hiding it removes the 40dp slot entirely instead of leaving a gap.
        if (!hideAvatar) {
            // Avatar
            ImageWithUrl(
                url = megaphoneMessage.sender?.picture,
                modifier = Modifier
                    .padding(start = 10.dp)
                    .size(40.dp)
                    .clip(CircleShape),
                placeholder = R.drawable.icon_female
            )
        }

        Row(
            modifier = Modifier.padding(vertical = 5.dp),
            verticalAlignment = Alignment.Top,
        ) {
            // Reply
            val isReply = megaphoneMessage.replyTo != null
            // Both reply blocks below test the same isReply flag, so the header row and the quoted
            // text either both appear or neither does.
            Column(
                modifier = Modifier.padding(15.dp, 0.dp, 15.dp, 0.dp).fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                if (isReply) {
                    // Show reply info name & message
                    Row(
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Icon(
                            painter = painterResource(id = R.drawable.icon_reply),
                            contentDescription = null,
                            modifier = Modifier
                                .size(15.dp)
                        )
                        // weight(1f) gives the text the width left after the 15dp icon, so a long
                        // name is cut to one line with an ellipsis. The second argument is
                        // chatroom_you when the replied-to sender's userId equals currentUserId,
                        // otherwise chatroom_myself. If the replied-to message has no sender and
                        // currentUserId is null, null == null holds, so chatroom_you is chosen.
                        Text(
                            modifier = Modifier.weight(1f).padding(3.dp, 0.dp, 0.dp, 0.dp),
                            text = stringResource(
                                id = R.string.chatroom_user_reply_message,
                                megaphoneMessage.sender?.name ?: "",
                                if (megaphoneMessage.replyTo?.sender?.userId == currentUserId) {
                                    stringResource(R.string.chatroom_you)
                                } else {
                                    stringResource(R.string.chatroom_myself)
                                },
                            ),
                            fontSize = 11.sp,
                            textAlign = TextAlign.Start,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1
                        )
                    }
                }

                if (isReply) {
                    // Tapping the quoted message hands the original message to the listener
                    Column(
                        modifier = Modifier
                            .layoutId("reply")
                            .clickableItem {
                                // Inside this block isReply is true, so replyTo was non-null when
                                // this was composed, and that message is what the listener
                                // receives.
                                listener.onMessageReceived(megaphoneMessage.replyTo)
                            },
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start,
                    ) {
                        // When getReplyMessageContent returns null, an empty grey pill is still
                        // drawn. Longer quotes are cut to one line.
                        Text(
                            text = megaphoneMessage.getReplyMessageContent(context) ?: "",
                            fontSize = 13.sp,
                            color = colorResource(id = R.color.colorGray2),
                            modifier = Modifier
                                .background(colorResource(id = R.color.colorGray4), RoundedCornerShape(10.dp))
                                .padding(10.dp, 5.dp),
                            textAlign = TextAlign.Start,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                        )
                    }
                }

                messageContent()
            }
        }

        // The time is shown for every message, whatever hideDate and hideAvatar say, and is
        // aligned to the end with 15dp of end padding.
        Text(
            modifier = Modifier.padding(0.dp, 0.dp, 15.dp, 5.dp).fillMaxWidth(),
            text = megaphoneMessage.displayTime,
            color = colorResource(id = R.color.colorAccent),
            fontSize = 13.sp,
            textAlign = TextAlign.End,
        )
    }
}
