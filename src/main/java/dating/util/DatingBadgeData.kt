/*
 * Badge state for dating: whether cards or messages are pending, with their card and chat counts.
 */
package dating.util

data class DatingBadgeData(
    val hasCards: Boolean,
    val hasMessages: Boolean,
    val cardCount: Int,
    val chatCount: Int,
)
