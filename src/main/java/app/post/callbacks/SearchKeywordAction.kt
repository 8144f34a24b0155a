/*
 * Reruns a saved search: when invoked, it opens the paged post list for the stored history
 * keyword, the same way a typed search does.
 */
package app.post.callbacks

import app.search.filter.SearchType
import com.alsaria.social.mvvm.model.database.search.SearchHistory
import com.alsaria.social.mvvm.view.post.SearchPostsActivity
import navigation.Navigator

class SearchKeywordAction constructor(private val activity: SearchPostsActivity, private val history:SearchHistory): () -> Unit {
    override fun invoke() {
        Navigator.openPostsPaging(activity, SearchType(history.keyword), false)
    }
}
