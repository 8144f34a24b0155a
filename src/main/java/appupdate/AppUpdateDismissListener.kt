package appupdate

/**
 * Dismiss action of the landing screen's update dialog. It holds nothing, so closing the dialog
 * only closes it.
 */
object AppUpdateDismissListener : () -> Unit {
    override fun invoke() {}
}
