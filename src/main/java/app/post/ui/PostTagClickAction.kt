/*
 * Wraps the bound tag string in a Facility and hands it to the holder listener's
 * onPostUserSelected.
 */
package app.post.ui

import app.search.filter.Facility
import com.alsaria.social.mvvm.view.viewholder.post.PostInfoViewHolder

class PostTagClickAction(
    private val holder: PostInfoViewHolder,
    private val tag: String,
) : () -> Unit {
    override fun invoke() {
        holder.listener.onPostUserSelected(Facility(tag))
    }
}
