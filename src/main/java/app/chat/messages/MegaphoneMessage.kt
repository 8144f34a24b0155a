/*
 * Derives display values from a message's createdAt text and status string, and builds the quoted
 * text shown for a reply. Times are parsed as an ISO-8601 Instant and shifted into the device's
 * zone before formatting. Status checks go through MessageStatus.from. getReplyMessageContent
 * tests for deleted or unsent before testing the message type, so a removed original never shows
 * its content.
 */
package app.chat.messages

import android.content.Context
import app.model2.MessageStatus
import ui.datepicker.formatDateTime
import com.alsaria.megaphone.mvvm.model.data.chat.FormMessage
import com.alsaria.megaphone.mvvm.model.data.chat.ImageMessage
import com.alsaria.megaphone.mvvm.model.data.chat.MeetupMessage
import com.alsaria.megaphone.mvvm.model.data.chat.MegaphoneMessage
import com.alsaria.megaphone.mvvm.model.data.chat.PlainTextMessage
import com.obtefen.gale.R
import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneId

/** The server's ISO-8601 time text (as lastSeenAt is read in ReadStatusUpdater). */
private fun String.toInstant(): Instant = Instant.parse(this)

val MegaphoneMessage.createdAtInLocalDateTime: LocalDateTime get() = createdAt.toInstant().atZone(
    ZoneId.systemDefault()).toLocalDateTime()

/**
 * Integer division truncates to whole epoch seconds, so 1700000000999 ms becomes 1700000000.
 */
val MegaphoneMessage.createdAtInTimestamp: Long get() = createdAt.toInstant().toEpochMilli()/1000

/**
 * The date comes from the device zone, so a message near midnight can show a different day than
 * the server's UTC text.
 */
val MegaphoneMessage.displayDate get() = createdAtInLocalDateTime.formatDateTime("MM月dd日")

val MegaphoneMessage.displayTime get() = createdAtInLocalDateTime.formatDateTime("HH:mm")

val MegaphoneMessage.deleted: Boolean get() = MessageStatus.from(status) == MessageStatus.Deleted

val MegaphoneMessage.unsent: Boolean get() = MessageStatus.from(status) == MessageStatus.Unsent

// Without a reply target this falls through to the "unknown" text.
fun MegaphoneMessage.getReplyMessageContent(context: Context) = replyTo.let { replyToMessage ->
    when {
        // Safe calls make a null target fail this check and fall through to the type checks. A
        // deleted or unsent target shows the "can not get" text whatever its type.
        replyToMessage?.deleted == true || replyToMessage?.unsent == true -> {
            context.getString(R.string.chatroom_can_not_get_original_message)
        }

        replyToMessage is PlainTextMessage -> {
            replyToMessage.body
        }

        replyToMessage is ImageMessage -> {
            context.getString(R.string.chatroom_reply_image);
        }

        replyToMessage is FormMessage -> {
            // The target's title is put into the string resource's placeholder, and the same
            // happens for meetups below.
            context.getString(R.string.chatroom_reply_form, replyToMessage.title);
        }

        replyToMessage is MeetupMessage -> {
            context.getString(R.string.chatroom_reply_meetup, replyToMessage.title);
        }
        else -> {
            context.getString(R.string.chatroom_reply_unknown)
        }
    }
}
