/*
 * A Runnable that scrolls the given ReceiptInfoDialog's receipt list back to its first item.
 */
package app.receipt

class ScrollToTopRunnable(val fragment: ReceiptInfoDialog): Runnable {

    override fun run() {
        fragment.binding.rvReceiptInfo.scrollToPosition(0)
    }

}
