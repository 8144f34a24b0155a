package app.model2

import android.content.Context
import com.obtefen.gale.R

/**
 * Events of the megaphone pushes (the payload's "event" and the body's localization key).
 * [from] matches the wire text against the entry name, ignoring case.
 */
enum class MegaphoneType(private val contentResId: Int?) {
    MEGAPHONE_NEW_MESSAGE(R.string.megaphone_notification_new_message),
    MEGAPHONE_NEW_MESSAGE_FORM_WITH_REWARD(R.string.megaphone_notification_new_form_with_reward),
    MEGAPHONE_NEW_MESSAGE_MEETUP(R.string.megaphone_notification_new_meetup),
    MEGAPHONE_NEW_MESSAGE_MULTIPLE_PAGES(R.string.megaphone_notification_new_multiple_pages),
    MEGAPHONE_NEW_MESSAGE_IMAGE_WITH_TEXT(R.string.megaphone_notification_new_image_with_text),
    MEGAPHONE_READ_CHAT(null),
    MEGAPHONE_UNSENT_MESSAGE(null),
    ;

    /**
     * The localized text for this event with [args] filled in, or null when the event has no
     * text of its own.
     */
    fun getContent(context: Context, args: List<String>): String? {
        val resId = contentResId ?: return null
        return context.getString(resId, *args.toTypedArray())
    }

    companion object {
        fun from(value: String?): MegaphoneType? {
            if (value == null) return null
            return entries.firstOrNull { it.name.equals(value, ignoreCase = true) }
        }
    }
}
