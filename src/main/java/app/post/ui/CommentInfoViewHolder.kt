/*
 * A row holder for a comment that inflates its binding by calling the generated static inflate
 * method through reflection. It also keeps two helpers that are built only when first read: a
 * UserInfoViewModel fetched from Koin, and the result of createMarkwon for the host screen.
 */
package app.post.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import app.adapter.ImageAdapter
import app.base.ui.BindingViewHolder
import app.extension.layoutInflater
import app.text.createMarkwon
import app.viewmodel.coroutine.PostViewModel
import com.alsaria.social.databinding.HolderCommentInfoBinding
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import social.callback.CommentCallback
import app.user.UserInfoViewModel
import kotlin.LazyThreadSafetyMode

class CommentInfoViewHolder(
    parent: ViewGroup,
    val listener: CommentCallback,
    val postViewModel: PostViewModel
) : BindingViewHolder<HolderCommentInfoBinding>(parent.inflate()),
    KoinComponent {
    companion object {
        const val DEFAULT_VALUE = 0

        // Inflates the binding through its generated static inflate method.
        private fun ViewGroup.inflate(): HolderCommentInfoBinding =
            HolderCommentInfoBinding::class.java
                .getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)
                .invoke(null, layoutInflater, this, false) as HolderCommentInfoBinding
    }

    /**
     * Stays null until code outside this class assigns it, since nothing here sets it.
     */
    var imagesAdapter: ImageAdapter? = null

    /**
     * The synchronized lazy runs the Koin lookup at most once, even when several threads read it
     * first.
     */
    internal val userInfoLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { get<UserInfoViewModel>() }

    /**
     * This is built on first read, so hostScreen must be non-null at that moment, or the !!
     * throws.
     */
    internal val detailLazy = lazy {
        createMarkwon(hostScreen!!)
    }
}
