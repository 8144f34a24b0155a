/*
 * Click handler that asks the add-playlist card holder's listener to refresh.
 */
package app.post.ui

internal class AddPlaylistCardClickAction(private val holder: AddPlaylistCardViewHolder) :
    () -> Unit {
  override fun invoke() {
    holder.listener.onRefresh()
  }
}
