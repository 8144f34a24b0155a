package app.chat.messages

/**
 * Currency of a megaphone form's reward fee; None means the form pays nothing.
 */
enum class ApiValueEnum(val value: String) {
    None("none"),
    Twd("twd"),
    Point("point");
}
