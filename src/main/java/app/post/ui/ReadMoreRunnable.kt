/*
 * Shows the read-more link only while the content is collapsed and runs past four lines.
 */
package app.post.ui

import androidx.core.view.isVisible
import com.alsaria.social.databinding.HolderPostInfoBinding

class ReadMoreRunnable(
    private val binding: HolderPostInfoBinding,
    private val expanded: Boolean,
) : Runnable {
    override fun run() {
        // Before text layout, lineCount reads zero, so the link stays hidden.
        binding.tvReadMore.isVisible = !expanded && binding.tvPostContent.lineCount > 4
    }
}
