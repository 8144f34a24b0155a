/*
 * Content key with type string post and the given post id.
 */
package app.model

class PostKey(postId: String) : ContentKey("post", postId)
