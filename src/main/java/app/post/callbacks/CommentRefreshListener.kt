/*
 * On swipe-to-refresh, reloads the comment screen's post and hides the spinner.
 */
package app.post.callbacks

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.alsaria.social.databinding.ActivityCommentBinding
import com.alsaria.social.mvvm.view.post.CommentActivity

class CommentRefreshListener(
    private val activity: CommentActivity,
    private val binding: ActivityCommentBinding
) : SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() {
        activity.loadPost()
        // The spinner is cleared as soon as loadPost returns, not when new data arrives.
        binding.swipeRefreshLayout.isRefreshing = false
    }

}
