/*
 * Builds, once in the object's init, one JSON adapter factory for MegaphoneMessage that picks a
 * subclass from the "type" label. Text maps to PlainTextMessage, and Image, Form and Meetup map to
 * their own classes. The base factory is wrapped in a FallbackFactory, and its fields are then
 * copied into the final PolymorphicFactory along with that fallback.
 */
package app.chat.adapter

import app.chat.messages.UnKnownMessage
import app.model2.MessageType
import com.alsaria.megaphone.mvvm.model.data.chat.FormMessage
import com.alsaria.megaphone.mvvm.model.data.chat.ImageMessage
import com.alsaria.megaphone.mvvm.model.data.chat.MeetupMessage
import com.alsaria.megaphone.mvvm.model.data.chat.MegaphoneMessage
import com.alsaria.megaphone.mvvm.model.data.chat.PlainTextMessage
import json.FallbackFactory
import json.PolymorphicFactory

object MegaphoneMessageAdapters {
    val messageAdapter: PolymorphicFactory<MegaphoneMessage, Int, MessageType>

    init {
        val subTypes = emptyList<Class<out MegaphoneMessage>>()
        val labels = emptyList<MessageType>()

        val label = MessageType.Text

        if (labels.contains(label)) {
            throw IllegalArgumentException("The value label must be unique")
        }

        val baseJsonAdapter = PolymorphicFactory<MegaphoneMessage, Int, MessageType>(
            baseType = MegaphoneMessage::class.java,
            labelType = MessageType::class.java,
            labelKey = "type",
            subTypes = buildList {
                addAll(subTypes)
                add(PlainTextMessage::class.java)
            },
            labels = buildList {
                addAll(labels)
                add(label)
            }
        )
            .withSubtype(ImageMessage::class.java, MessageType.Image)
            .withSubtype(FormMessage::class.java, MessageType.Form)
            .withSubtype(MeetupMessage::class.java, MessageType.Meetup)

        // Messages with an unrecognised type decode to UnknownMessage.
        val fallbackJsonAdapter = FallbackFactory(UnKnownMessage(), baseJsonAdapter)

        // Rebuilt from the base factory's own fields, so the result keeps every registered subtype
        // and label and also carries the fallback adapter.
        messageAdapter = PolymorphicFactory(
            baseType = baseJsonAdapter.baseType,
            labelType = baseJsonAdapter.labelType,
            labelKey = baseJsonAdapter.labelKey,
            subTypes = baseJsonAdapter.subTypes,
            labels = baseJsonAdapter.labels,
            fallbackJsonAdapter = fallbackJsonAdapter
        )
    }
}
