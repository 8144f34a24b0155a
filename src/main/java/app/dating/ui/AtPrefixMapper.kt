/*
 * Maps a string to itself with "@" prepended, so "abc" becomes "@abc".
 */
package app.dating.ui

object AtPrefixMapper : (String) -> String {
    override fun invoke(p1: String) = "@$p1"
}
