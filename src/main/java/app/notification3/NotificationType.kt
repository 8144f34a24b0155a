package app.notification3

import android.content.Context
import com.obtefen.gale.R

/**
 * Events of the social notifications (push payload "event" and the list's "type").
 * [from] matches the wire text against the entry name, ignoring case.
 */
enum class NotificationType(private val contentResId: Int?) {
    OFFICIAL(null),
    NEW_POST(R.string.notification_title_new_post),
    SUPER_LIKE(R.string.notification_content_super_like),
    POST_REPLY(R.string.notification_title_post_reply),
    COMMENT_UPVOTED(R.string.notification_title_comment_upvoted),
    FRIEND_JOIN(null),
    NEW_EVENT(null),
    PLAIN_TEXT(null),
    PASS_USER(null),
    REJECT_USER(null),
    NEW_MESSAGE(null),
    READ_CHAT(null),
    ;

    /**
     * The localized text for this event with [args] filled in, or null when the event has no
     * text of its own.
     */
    fun getContent(context: Context, args: List<String>): String? {
        val resId = contentResId ?: return null
        return context.getString(resId, *args.toTypedArray())
    }

    /**
     * Which notifications a list asks for; [value] (also read as [code]) is the request's
     * category.
     */
    enum class NotificationCategory(val value: String) {
        All("all"),
        Normal("normal"),
        ;

        val code: String
            get() = value
    }

    companion object {
        fun from(value: String?): NotificationType? {
            if (value == null) return null
            return entries.firstOrNull { it.name.equals(value, ignoreCase = true) }
        }

        /**
         * The list's numeric "type": the position of the entry in this enum (OFFICIAL is 0). A
         * code past the last entry gives null, which the lists show as an unknown row.
         */
        fun from(type: Int?): NotificationType? = type?.let { entries.getOrNull(it) }
    }
}
