/*
 * Starts a post search when the keyboard's search action fires, reading the trimmed text of the
 * activity's search field and opening the paged post list through Navigator.
 */
package app.post.callbacks

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import app.search.filter.SearchType
import com.alsaria.social.databinding.ActivitySearchPostsBinding
import com.alsaria.social.mvvm.view.post.SearchPostsActivity
import navigation.Navigator

class SearchEditorActionListener constructor(private val activity: SearchPostsActivity) : TextView.OnEditorActionListener {
    override fun onEditorAction(tv_: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        return if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            activity.let { act ->
                with((act.binding as ActivitySearchPostsBinding)) {
                    val searchKeyword = etSearch.text.toString().trim()

                    // Input that is empty or only spaces opens nothing.
                    if (searchKeyword.isNotEmpty())
                        Navigator.openPostsPaging(act, SearchType(searchKeyword), false)
                }
            }
            // A search action counts as handled even when nothing opens; other actions return
            // false so default handling still runs.
            true
        } else
            false
    }
}
