/*
 * Forwards a category row click to the holder's optional listener.
 */
package app.post.ui

import app.category.PostCategory

class OptionalClickAction(val holder: CategoryInfoHolder, val item: PostCategory) : () -> Unit {

    override fun invoke() {
        holder.listener?.invoke(item)
    }

}
