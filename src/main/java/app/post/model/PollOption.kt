/*
 * Holds the editable text of a single poll option.
 */
package app.post.model

data class PollOption(
        var content: String
)
