/*
 * Content key with type string user and the given user id.
 */
package app.model

class UserKey(userId: String) : ContentKey("user", userId)
