package app.main.lambdas

import com.alsaria.social.mvvm.model.data.post.PostInfo
import com.obtefen.gale.mvvm.view.main.HomeFragment

/**
 * A home tab's post menu: opens the home screen's edit-post dialog for that post.
 */
class EditPostHandler(private val fragment: HomeFragment) : (PostInfo) -> Unit {
    override fun invoke(postInfo: PostInfo) {
        fragment.editPostDialog.showWithPost(postInfo)
    }
}
