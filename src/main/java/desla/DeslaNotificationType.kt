package desla

import android.content.Context
import com.obtefen.gale.R

/**
 * Events of the dating (Desla) pushes (the payload's "event" and the body's localization key).
 * [from] matches the wire text against the entry name, ignoring case.
 */
enum class DeslaNotificationType(private val contentResId: Int?) {
    DESLA_NEW_MESSAGE(R.string.desla_notification_new_message),
    DESLA_READ_CHAT(null),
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
        fun from(value: String?): DeslaNotificationType? {
            if (value == null) return null
            return entries.firstOrNull { it.name.equals(value, ignoreCase = true) }
        }
    }
}
