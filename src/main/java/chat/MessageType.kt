package chat

/**
 * Type of a dating chat message, sent and read as its value.
 */
enum class MessageType(val value: Int) {
    Text(1),
    Image(2),
    Question(3)
}
