/*
 * A callable that passes its stored item to the owning holder's listener, and does nothing while
 * that listener is null.
 */
package app.post.ui

import app.content.lists.CalraBex

internal class ClickCallbackAction(
    private val owner: DepartmentViewHolder,
    private val item: CalraBex,
) : () -> Unit {

    override fun invoke() {
        with(owner) {
            listener?.invoke(item)
        }
    }
}
