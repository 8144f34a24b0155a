/*
 * A callable that calls Navigator.openUpdateCharacter with the holder's host screen, which must be
 * non-null when run.
 */
package app.post.ui

import com.alsaria.social.mvvm.view.viewholder.post.PostInfoViewHolder
import navigation.Navigator

internal class PostSaveAction(
    private val holder: PostInfoViewHolder,
) : () -> Unit {

    override fun invoke() = with(holder) {
        Navigator.openUpdateCharacter(hostScreen!!)
    }

}
