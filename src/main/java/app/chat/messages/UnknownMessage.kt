/*
 * Provides a fallback MegaphoneMessage in which every field has a default, so an instance can be
 * built with no arguments.
 */
package app.chat.messages

import app.model2.MessageType
import com.alsaria.auth.model.data.megaphone.MegaphoneUser
import com.alsaria.megaphone.mvvm.model.data.auth.MegaphoneMedia
import com.alsaria.megaphone.mvvm.model.data.chat.MegaphoneMessage
import java.time.OffsetDateTime

/**
 * The type defaults to MessageType.Unknown and the sender to a user named "unknown". createdAt is
 * OffsetDateTime's ISO text for the moment of construction, which carries an offset and so parses
 * with Instant.parse. Two default-built instances therefore usually differ and are not equal.
 */
data class UnKnownMessage(override val messageId: String = "",
                          override val chatId: String = "",
                          override val sender: MegaphoneUser? = MegaphoneUser("unknown", null, null, null),
                          override val type: MessageType = MessageType.Unknown,
                          override val status: String = "",
                          override val isBroadcast: Boolean = false,
                          override val replyTo: MegaphoneMessage? = null,
                          override val createdAt: String = OffsetDateTime.now().toString(),
                          override val broadcastMessageId: String? = null,
                          override val medias: List<MegaphoneMedia>? = null,
                          override val body: String? = null): MegaphoneMessage
