/*
 * Click handler that opens the update-character screen from the holder's host screen, which must
 * be non-null.
 */
package app.post.ui

import navigation.Navigator

internal class ReviewPostAction(private val viewHolder: DebatePostHolder) : () -> Unit {
  override fun invoke() {
    Navigator.openUpdateCharacter(viewHolder.hostScreen!!)
  }
}
