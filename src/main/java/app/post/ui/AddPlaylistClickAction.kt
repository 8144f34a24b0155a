/*
 * Click handler that forwards a tap on the add-playlist row to its listener's refresh.
 */
package app.post.ui

internal class AddPlaylistClickAction(private val holder: AddPlaylistViewHolder) : () -> Unit {
  override fun invoke() {
    holder.listener.onRefresh()
  }
}
