/*
 * Tap action passing the bound tag data to its holder's listener.
 */
package app.social.holder

import com.alsaria.social.mvvm.model.data.news.TagData

class TagClickAction(private val holder: TagHolder, private val data: TagData):()->Unit {
    override fun invoke() {
        holder.listener.onTagClicked(data)
    }
}
