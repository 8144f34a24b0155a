/*
 * Content key with type string comment and the given comment id.
 */
package app.model

class CommentKey(commentId: String) : ContentKey("comment", commentId)
