package share

import app.post.ui.DebatePostHolder
import com.alsaria.social.mvvm.model.data.post.PostInfo

/** Shares the debate post once its full text is laid out ([kind] 1: the debate card). */
class ShareRunnable(private val kind: Int, private val holder: DebatePostHolder, private val info: PostInfo) : Runnable {
    override fun run() = holder.actions.onShare(info)
}
