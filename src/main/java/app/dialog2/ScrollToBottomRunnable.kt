/*
 * Runs on the UI thread to mark the current page as scrolled and refresh the dialog's next button.
 */
package app.dialog2

class ScrollToBottomRunnable(private val bridge: PagedWebViewDialog.ScrollBridge) : Runnable {
    override fun run() {
        bridge.dialog.hasScrolledToBottom = true
        bridge.dialog.updateNextButton()
    }
}
