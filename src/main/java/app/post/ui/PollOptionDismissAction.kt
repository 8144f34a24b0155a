/*
 * Click handler that forwards a tap to the holder listener's onDismiss.
 */
package app.post.ui

internal class PollOptionDismissAction(private val holder: AddPollOptionViewHolder) : () -> Unit {
  override fun invoke() {
    holder.listener.onDismiss()
  }
}
